/* Stand-in for the login/pay SDK's callback: the answer to a report sent to the SDK's server. */
package com.wuyouwan.callback;

public interface HttpDataCallBack {

    void HttpSuccess(String response);

    void HttpFail(int code);
}
