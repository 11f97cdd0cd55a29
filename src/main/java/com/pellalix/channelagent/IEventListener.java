/*
 * Implemented by the game and handed to Accessor.SetEventListener; receives the channel's results.
 */
package com.pellalix.channelagent;

public interface IEventListener {

    void onLogin(LoginData loginData);

    void onRefreshUserInfo(UserInfo userInfo);

    void onLogout(String success);

    void onCharge(ChargeData chargeData);

    void onPay(PayData payData);

    void onInit(String success);

    void onRequestExit();
}
