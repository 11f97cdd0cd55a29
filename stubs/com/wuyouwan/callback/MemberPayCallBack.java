/* Stand-in for the login/pay SDK's callback: the result of the pay panel. */
package com.wuyouwan.callback;

import com.wuyouwan.entity.PayOrderModel;

public interface MemberPayCallBack {

    void PaySuccess(PayOrderModel payOrderModel);
}
