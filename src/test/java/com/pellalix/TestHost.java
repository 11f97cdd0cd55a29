/*
 * Shared test helpers. reset wipes the static host state that one test can leave for the next.
 * Events is an IEventListener that records each callback as a short string and keeps the last
 * login and role data for assertions.
 */
package com.pellalix;

import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.ChargeData;
import com.pellalix.channelagent.IEventListener;
import com.pellalix.channelagent.LoginData;
import com.pellalix.channelagent.PayData;
import com.pellalix.channelagent.UserInfo;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/** Resets the host's static state between tests and records what reaches the game's listener. */
public class TestHost {

    public static void reset() throws Exception {
        // eventListeners and s_Singleton are private statics, so they are reached by reflection.
        // get(null) and set(null, ...) work only because both are static, and renaming either
        // field makes reset throw NoSuchFieldException.
        Field listeners = MainActivity.class.getDeclaredField("eventListeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
        Field singleton = Accessor.class.getDeclaredField("s_Singleton");
        singleton.setAccessible(true);
        // With the singleton nulled, the next Accessor.Singleton() builds a channel again, which
        // AccessorTest needs to change the chosen class between cases.
        singleton.set(null, null);
        MainActivity.SetMainActivity(null);
        UnityPlayer.currentActivity = null;
        // Without this, one test's sdk.account would make a later test's login succeed instead of
        // being cancelled.
        System.clearProperty("sdk.account");
        System.clearProperty("sdk.token");
    }

    public static class Events implements IEventListener {
        /**
         * Login callbacks can come from another thread, so the list is thread-safe and the stored
         * values are volatile for the waiting test thread.
         */
        public final List<String> events = new CopyOnWriteArrayList<>();
        /**
         * Counted down once by onLogin; tests await it instead of sleeping.
         */
        public final CountDownLatch login = new CountDownLatch(1);
        public volatile LoginData loginData;
        public volatile Thread loginThread;
        public volatile UserInfo userInfo;

        public void onLogin(LoginData data) {
            loginData = data;
            loginThread = Thread.currentThread();
            events.add("login");
            login.countDown();
        }

        public void onRefreshUserInfo(UserInfo info) {
            userInfo = info;
            events.add("userInfo");
        }

        public void onLogout(String success) {
            events.add("logout " + success);
        }

        public void onCharge(ChargeData chargeData) {
            events.add("charge");
        }

        public void onPay(PayData payData) {
            events.add("pay");
        }

        public void onInit(String success) {
            events.add("init " + success);
        }

        public void onRequestExit() {
            events.add("exit");
        }
    }
}
