/*
 * The adapter that Accessor.Singleton() falls back to when no channel class loads: there is no
 * SDK, so Init reports "0" at once and the other actions only log.
 */
package com.pellalix.channelagent;

import com.pellalix.utility.Debugger;

public class DefaultChannel extends Accessor {

    @Override
    public void Init() {
        InitCallBack("0");
    }

    @Override
    public String AgentId() {
        return "default";
    }

    @Override
    public void Login() {
        Debugger.LogE("DefaultChannel: Login");
    }

    @Override
    public void Logout() {
        Debugger.LogE("DefaultChannel: Logout");
    }

    @Override
    public void OnUserInfoGet(UserInfo userInfo) {
        Debugger.LogE("DefaultChannel: OnUserInfoGet");
    }

    @Override
    public boolean SDKHasUpdateVoid() {
        return false;
    }

    @Override
    public void Charge(String productId, String productName, int amount) {
        Debugger.LogE("DefaultChannel: Charge " + productId);
    }

    @Override
    public void Pay(PayRequest payRequest) {
        Debugger.LogE("DefaultChannel: Pay " + payRequest.GetOrderId());
    }
}
