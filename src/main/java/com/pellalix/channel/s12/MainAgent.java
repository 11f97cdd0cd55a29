/*
 * Adapts a third-party game SDK to the Accessor contract under agent id "s12". Init starts the SDK
 * with the main activity and reports "0" through InitCallBack on success; Login opens the SDK's
 * login panel and forwards token and account id as LoginData. OnUserInfoGet stores the role data
 * that Pay and the RoleLogin and LevelUp behaviours read, so it has to be called before them. The
 * back key is answered with doExit.
 */
package com.pellalix.channel.s12;

import android.util.Log;

import com.pellalix.MainActivity;
import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.LoginData;
import com.pellalix.channelagent.PayRequest;
import com.pellalix.channelagent.UserInfo;
import com.wuyouwan.callback.HttpDataCallBack;
import com.wuyouwan.callback.InitCallBack;
import com.wuyouwan.callback.MemberLoginCallBack;
import com.wuyouwan.callback.MemberPayCallBack;
import com.wuyouwan.core.SDKInstace;
import com.wuyouwan.entity.PayOrderModel;

public class MainAgent extends Accessor {

    private UserInfo mUserInfo;

    @Override
    public void Init() {
        mLog("init");
        SDKInstace.SDKInitialize(MainActivity.Get(), 17, new InitCallBack() {
            @Override
            public void InitSuccess(int i) {
                mLog("初始化成功");
                // Reaches the game listener's onInit; InitFail below only logs, so on failure the
                // listener is never notified.
                Accessor.Singleton().InitCallBack("0");
            }

            @Override
            public void InitFail(int code) {
                mLog("初始化失败"+code);
            }
        });
    }

    @Override
    public String AgentId() {
        return "s12";
    }

    @Override
    public void Login() {
        mLog("Login");
        SDKInstace.MemberRegLoginPanel(true, new MemberLoginCallBack() {
            @Override
            public void Success(long accountId, String token) {
                mLog("success:sssss:"+token +",,llll:"+accountId);
                LoginData data = new LoginData();
                data.SetToken(token);
                // The numeric id is sent as its decimal text, e.g. 10086 becomes "10086".
                data.SetAccountId(String.valueOf(accountId));
                // LoginCallBack delivers this on a new thread; cancel and failure below only log
                // and send nothing.
                Accessor.Singleton().LoginCallBack(data);
            }

            @Override
            public void Canel() {
                mLog("Canel");
            }

            @Override
            public void Fail(String reason) {
                mLog("Fail"+reason);
            }
        });
    }

    @Override
    public void Logout() {
        SDKInstace.MemberLogout();
    }

    @Override
    public void OnUserInfoGet(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    public boolean SDKHasUpdateVoid() {
        return false;
    }

    @Override
    public void Charge(String productId, String productName, int amount) {

    }

    @Override
    public void Pay(PayRequest payRequest) {
        // Order id and amount come from the request and the zone id is read from the stored
        // UserInfo; success is only logged and no PayCallBack is issued here.
        SDKInstace.PayOperatePanel(payRequest.GetOrderId(), String.valueOf(mUserInfo.GetZoneId()), payRequest.GetMoneyAmount(), 1, "元宝", false, 10, new MemberPayCallBack() {
            @Override
            public void PaySuccess(PayOrderModel payOrderModel) {
                mLog("充值成功");
            }
        });
    }

    @Override
    protected boolean onExitPressed() {

        // doExit asks the listener for onRequestExit, and returning true makes Accessor.onKeyDown
        // claim the back key so MainActivity skips its own handling.
        doExit();
        return true;
    }

    @Override
    public void OnBehaviourTrigger(String behaviour) {
        // The base method is empty; both cases below send the stored zone and role data, and any
        // other behaviour string is ignored.
        super.OnBehaviourTrigger(behaviour);
        switch (behaviour){
            case "RoleLogin":
                //进入游戏
                SDKInstace.InGame(String.valueOf(mUserInfo.GetZoneId()), mUserInfo.GetZoneName(), String.valueOf(mUserInfo.GetZoneId()), String.valueOf(mUserInfo.GetRoleId()), mUserInfo.GetRoleName(), new HttpDataCallBack() {
                    @Override
                    public void HttpSuccess(String response) {

                    }

                    @Override
                    public void HttpFail(int code) {

                    }
                });
                break;

            case "LevelUp":
                SDKInstace.MemberLevelUp(String.valueOf(mUserInfo.GetZoneId()), mUserInfo.GetRoleName(), mUserInfo.GetRoleLevel(), new HttpDataCallBack() {
                    @Override
                    public void HttpSuccess(String response) {
                    }

                    @Override
                    public void HttpFail(int code) {
                    }
                });
                break;
        }
    }

    private void mLog(String m){
        // Logged at error level under a single tag.
        Log.e("agentlog",m);
    }
}
