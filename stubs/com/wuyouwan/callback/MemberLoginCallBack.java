/* Stand-in for the login/pay SDK's callback: the result of the login panel. */
package com.wuyouwan.callback;

public interface MemberLoginCallBack {

    void Success(long accountId, String token);

    void Canel();

    void Fail(String reason);
}
