/*
 * Walks the whole channel flow once in Robolectric as a printed transcript, not a check, because
 * nothing is asserted. onLogin may come on another thread, so run blocks on a one-count latch
 * before asking for role data. The UserInfo that onRefreshUserInfo delivers is kept in a one-slot
 * array so the anonymous listener can pass it back to the test body.
 */
package com.pellalix;

import android.view.KeyEvent;

import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.ChargeData;
import com.pellalix.channelagent.IEventListener;
import com.pellalix.channelagent.LoginData;
import com.pellalix.channelagent.PayData;
import com.pellalix.channelagent.PayRequest;
import com.pellalix.channelagent.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Plays the Unity game's part. Launches MainActivity, hands in a listener that prints
 * every event, and calls each accessor action. Values come from system properties:
 * mvn -q test -Dtest=HostExample -Dsdk.account=10086 -Dsdk.token=abc -Dzone=1 -Drole=Hero
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    private static void print(String line) {
        System.out.println("[game] " + line);
    }

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output, including the SDK's tagged call lines and Debugger
        // errors, to stdout so everything reads as one transcript.
        ShadowLog.stream = System.out;
        final CountDownLatch login = new CountDownLatch(1);
        final UserInfo[] role = new UserInfo[1];

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Accessor accessor = Accessor.Singleton();
        print("channel " + accessor.getClass().getName() + ", AgentId " + accessor.AgentId()
                + ", AccountVariant " + accessor.AccountVariant()
                + ", SDKHasUpdateVoid " + accessor.SDKHasUpdateVoid());
        // Set before Init and Login because AccessorTest shows that callbacks made while no
        // listener is set are dropped.
        accessor.SetEventListener(new IEventListener() {
            public void onLogin(LoginData d) {
                print("onLogin token=" + d.GetToken() + " accountId=" + d.GetAccountId()
                        + " on " + Thread.currentThread().getName());
                login.countDown();
            }
            public void onRefreshUserInfo(UserInfo u) { print("onRefreshUserInfo"); role[0] = u; }
            public void onLogout(String s) { print("onLogout " + s); }
            public void onCharge(ChargeData c) { print("onCharge"); }
            public void onPay(PayData p) { print("onPay"); }
            public void onInit(String s) { print("onInit " + s); }
            public void onRequestExit() { print("onRequestExit"); }
        });

        accessor.Init();
        accessor.Login();
        // Waits at most five seconds. With no sdk.account property the SDK's login panel cancels,
        // onLogin never comes and the run goes on.
        if (!login.await(5, TimeUnit.SECONDS))
            print("no onLogin (login cancelled or failed)");

        // Relies on GetUserInfo calling onRefreshUserInfo before it returns; otherwise role[0] is
        // still null below.
        accessor.GetUserInfo();
        // Absent properties fall back to the defaults given. A non-numeric zone, roleId, level or
        // amount makes the parse throw NumberFormatException.
        role[0].SetZoneId(Integer.parseInt(System.getProperty("zone", "1")));
        role[0].SetZoneName(System.getProperty("zoneName", "Zone 1"));
        role[0].SetRoleId(Long.parseLong(System.getProperty("roleId", "1001")));
        role[0].SetRoleName(System.getProperty("role", "Hero"));
        role[0].SetRoleLevel(Integer.parseInt(System.getProperty("level", "10")));
        accessor.OnUserInfoGet(role[0]);

        PayRequest pay = new PayRequest();
        pay.SetOrderId(System.getProperty("order", "order-1"));
        pay.SetMoneyAmount(Integer.parseInt(System.getProperty("amount", "6")));
        accessor.Pay(pay);
        // MainAgentTest shows these two names reported to the SDK as InGame and MemberLevelUp.
        accessor.OnBehaviourTrigger("RoleLogin");
        accessor.OnBehaviourTrigger("LevelUp");
        accessor.Logout();

        // MainActivityTest expects the back key to be claimed and to reach the listener as
        // onRequestExit.
        boolean claimed = activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        print("back key claimed by the channel: " + claimed);
    }
}
