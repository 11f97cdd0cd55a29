/*
 * Stand-in for the third-party login/pay SDK (sign-in and billing are not rebuilt). It logs every
 * call under the tag "SDKInstace". Initializing needs an activity. The login panel signs in the
 * account id and token given by the system properties sdk.account and sdk.token, and is cancelled
 * when no account is set. The pay panel answers unpaid: PaySuccess is never called. Role reports
 * are only logged.
 */
package com.wuyouwan.core;

import android.app.Activity;
import android.util.Log;

import com.wuyouwan.callback.HttpDataCallBack;
import com.wuyouwan.callback.InitCallBack;
import com.wuyouwan.callback.MemberLoginCallBack;
import com.wuyouwan.callback.MemberPayCallBack;

public class SDKInstace {

    private static final String TAG = "SDKInstace";

    private static Long signedInAccount;

    public static void SDKInitialize(Activity activity, int appId, InitCallBack callBack) {
        Log.i(TAG, "SDKInitialize appId=" + appId + " activity=" + activity);
        if (activity == null)
            callBack.InitFail(appId);
        else
            callBack.InitSuccess(appId);
    }

    public static void MemberRegLoginPanel(boolean flag, MemberLoginCallBack callBack) {
        String account = System.getProperty("sdk.account");
        String token = System.getProperty("sdk.token", "");
        Log.i(TAG, "MemberRegLoginPanel flag=" + flag + " account=" + account);
        if (account == null || account.isEmpty()) {
            callBack.Canel();
            return;
        }
        try {
            signedInAccount = Long.parseLong(account);
        } catch (NumberFormatException e) {
            callBack.Fail("account is not a number: " + account);
            return;
        }
        callBack.Success(signedInAccount, token);
    }

    public static void MemberLogout() {
        Log.i(TAG, "MemberLogout account=" + signedInAccount);
        signedInAccount = null;
    }

    public static void PayOperatePanel(String orderId, String zoneId, int amount, int rate,
                                       String unitName, boolean flag, int count,
                                       MemberPayCallBack callBack) {
        Log.i(TAG, "PayOperatePanel orderId=" + orderId + " zoneId=" + zoneId + " amount=" + amount
                + " rate=" + rate + " unit=" + unitName + " flag=" + flag + " count=" + count
                + " account=" + signedInAccount + ": unpaid");
    }

    public static void InGame(String zoneId, String zoneName, String serverId, String roleId,
                              String roleName, HttpDataCallBack callBack) {
        Log.i(TAG, "InGame zoneId=" + zoneId + " zoneName=" + zoneName + " serverId=" + serverId
                + " roleId=" + roleId + " roleName=" + roleName);
    }

    public static void MemberLevelUp(String zoneId, String roleName, int level,
                                     HttpDataCallBack callBack) {
        Log.i(TAG, "MemberLevelUp zoneId=" + zoneId + " roleName=" + roleName + " level=" + level);
    }
}
