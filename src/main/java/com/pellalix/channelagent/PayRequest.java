/*
 * An order that the game asks the channel to pay.
 */
package com.pellalix.channelagent;

public class PayRequest {

    private String orderId = "";
    private int moneyAmount;

    public String GetOrderId() {
        return orderId;
    }

    public void SetOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int GetMoneyAmount() {
        return moneyAmount;
    }

    public void SetMoneyAmount(int moneyAmount) {
        this.moneyAmount = moneyAmount;
    }
}
