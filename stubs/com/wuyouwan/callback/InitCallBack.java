/* Stand-in for the login/pay SDK's callback: the result of SDKInstace.SDKInitialize. */
package com.wuyouwan.callback;

public interface InitCallBack {

    void InitSuccess(int code);

    void InitFail(int code);
}
