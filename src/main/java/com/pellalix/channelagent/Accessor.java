/*
 * Base class for channel adapters and the bridge from them to the game-side IEventListener.
 * Singleton() builds one adapter lazily by reflection from the "agent_class" setting, falling back
 * to DefaultChannel, and every constructed instance registers itself with MainActivity for
 * lifecycle events. Subclasses implement the SDK actions and report results through the final
 * callback methods, which forward to the listener given to SetEventListener. The back key reaches
 * a subclass only through onExitPressed; the other activity callbacks default to doing nothing.
 */
package com.pellalix.channelagent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pellalix.IActivityListener;
import com.pellalix.MainActivity;
import com.pellalix.utility.Debugger;

public abstract class Accessor extends IActivityListener {

    private String deviceId = "";

    protected SdkInfo sdkInfo = new SdkInfo();

    public SdkInfo GetSdkInfo() {
        return sdkInfo;
    }

    protected Accessor() {
        // Runs for every subclass, so an adapter created through Singleton() is in MainActivity's
        // listener list from construction on.
        MainActivity.ListenActivityEvents(this);
    }


    private static Accessor s_Singleton;

    /**
     * Meta-data is read first and the string resource is used only when the meta-data value is
     * null; for example meta-data agent_class set to com.pellalix.channel.s12.MainAgent loads that
     * class and calls its no-argument constructor. Any exception, such as an unknown class name or
     * a class that is not an Accessor, is logged and leaves the field null.
     */
    public static Accessor Singleton() {
        if (s_Singleton == null) {
            try {

                // 渠道实现类名：优先取meta-data，其次取字符串资源
                String pName = MainActivity.Get().getPackageName();
                // getIdentifier returns 0 when no such string resource exists, which disables the
                // resource branch.
                int resourceId = MainActivity.Get()
                        .getResources()
                        .getIdentifier("agent_class", "string", pName);
                ApplicationInfo ai = getApplicationInfo(MainActivity.Get());
                String channelClass = null;
                if (ai != null && ai.metaData != null) {
                    channelClass = ai.metaData.getString("agent_class");
                }
                if (channelClass != null) {
                    Class<?> agentClass = Class.forName(channelClass);
                    if (agentClass != null)
                        s_Singleton = (Accessor) agentClass.newInstance();

                } else if (resourceId != 0) {
                    String resourceChannelClass = MainActivity.Get()
                            .getResources()
                            .getString(resourceId);
                    Class<?> agentClass = Class.forName(resourceChannelClass);
                    if (agentClass != null) {
                        s_Singleton = (Accessor) agentClass.newInstance();
                    }
                }
            } catch (Exception e) {
                Debugger.LogE(e.toString());
            }

            // Makes the result non-null whatever happened above.
            if (s_Singleton == null) {
                s_Singleton = new DefaultChannel();
            }
        }
        return s_Singleton;
    }

    public final void SetEventListener(IEventListener l) {
        // Until this is called, every callback method below drops its event because the listener
        // is null.
        eventListener = l;
    }

    /**
     * Returns null when the package manager or name is missing, when reading them throws a
     * RuntimeException, or when the package is not found; GET_META_DATA is needed for metaData to
     * be filled.
     */
    public static ApplicationInfo getApplicationInfo(Context context) {
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager;
        String packageName;
        try {
            packageManager = context.getPackageManager();
            packageName = context.getPackageName();
            if (packageManager == null || packageName == null) {
                return applicationInfo;
            }
        } catch (RuntimeException e) {
            return applicationInfo;
        }
        try {
            applicationInfo = packageManager.getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return applicationInfo;
    }

    public void FacebookActive(String id) {
    }

    public String AccountVariant() {
        // Defaults to the channel id, e.g. "s12" for MainAgent.
        return AgentId();
    }

    public void ConnectSdkGM() {
    }

    public void SdkShared(String arg) {
    }

    // 监听用户信息接口
    private IEventListener eventListener;

    // 渠道相关必选成员方法
    public abstract void Init();

    public abstract String AgentId();

    public abstract void Login();

    public void OnBehaviourTrigger(String gmCommand) {

    }

    public abstract void Logout();


    public abstract void OnUserInfoGet(UserInfo userInfo);

    // 是否有更新
    public abstract boolean SDKHasUpdateVoid();

    public abstract void Charge(String productId, String productName, int amount);

    public abstract void Pay(PayRequest payRequest);

    public final void LoginCallBack(LoginData loginData) {
        // The listener is looked up through Singleton() on the new thread, and unlike the other
        // callbacks onLogin runs off the caller's thread, with exceptions printed rather than thrown.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    if (Accessor.Singleton().eventListener != null)
                        Accessor.Singleton().eventListener.onLogin(loginData);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    public final void GetUserInfo() {

        // A new UserInfo is passed to the listener's onRefreshUserInfo; nothing is returned to the
        // caller.
        UserInfo userInfo = new UserInfo();
        if (eventListener != null)

            eventListener.onRefreshUserInfo(userInfo);
    }

    public final void LogoutCallBack(String success) {

        if (eventListener != null)
            eventListener.onLogout(success);
    }

    public final void ChargeCallBack(ChargeData chargeData) {

        if (eventListener != null)

            eventListener.onCharge(chargeData);
    }

    public final void PayCallBack(PayData payData) {

        if (eventListener != null)

            eventListener.onPay(payData);
    }

    public final void InitCallBack(String success) {

        if (eventListener != null)

            eventListener.onInit(success);
    }

    public final void doExit() {
        if (eventListener != null)
            eventListener.onRequestExit();
    }

    // 返回键处理，返回true表示已处理
    protected boolean onExitPressed() {
        // Default leaves the back key unhandled so MainActivity falls through to super.onKeyDown.
        return false;
    }


    /*************** Activity回调 ***************/

    public void onCreate(Bundle savedInstanceState) {

    }

    public void onDestroyed() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Final so subclasses cannot intercept other keys; only KEYCODE_BACK is routed to
        // onExitPressed, and every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return onExitPressed();
        }
        return false;
    }
}
