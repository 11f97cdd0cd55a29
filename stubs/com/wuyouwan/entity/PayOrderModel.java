/* Stand-in for the login/pay SDK's paid order; the project reads nothing from it. */
package com.wuyouwan.entity;

public class PayOrderModel {
}
