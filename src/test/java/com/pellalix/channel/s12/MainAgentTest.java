/*
 * Tests the MainAgent channel against the calls the login/pay SDK logs. setUp starts MainActivity,
 * takes Accessor.Singleton() and attaches a TestHost.Events recorder. What the game receives is
 * read from that recorder, and what the channel sent to the SDK is read back from Robolectric's
 * ShadowLog under the SDK's tag. giveRole does the game's half of the role exchange, which Pay and
 * the role triggers then draw on.
 */
package com.pellalix.channel.s12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.pellalix.MainActivity;
import com.pellalix.TestHost;
import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.PayRequest;
import com.pellalix.channelagent.UserInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainAgentTest {

    private Accessor agent;
    private TestHost.Events events;

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
        // Started before Singleton() is first called, as in every test that expects the manifest's
        // channel.
        Robolectric.buildActivity(MainActivity.class).setup();
        agent = Accessor.Singleton();
        events = new TestHost.Events();
        agent.SetEventListener(events);
    }

    /** What reached the SDK stand-in, as it logged it. */
    private static List<String> sdkCalls() {
        List<String> calls = new ArrayList<>();
        // Entries come back in logging order, so callers take the last ones for the most recent
        // calls.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDKInstace"))
            calls.add(item.msg);
        return calls;
    }

    /** Does the game's part of the role data: fills the UserInfo it was handed and gives it back. */
    private void giveRole() {
        agent.GetUserInfo();
        // Assumes GetUserInfo has already called onRefreshUserInfo synchronously; otherwise info
        // is null here.
        UserInfo info = events.userInfo;
        info.SetZoneId(3);
        info.SetZoneName("East");
        info.SetRoleId(42);
        info.SetRoleName("Hero");
        info.SetRoleLevel(9);
        agent.OnUserInfoGet(info);
    }

    @Test
    public void initReportsZeroAndFailureSendsNothing() {
        agent.Init();
        assertEquals(Arrays.asList("init 0"), events.events);

        // With both activity handles cleared, the SDK's initialize reports failure. The list still
        // holding one entry shows that a failed init reaches the game as nothing.
        MainActivity.SetMainActivity(null);
        UnityPlayer.currentActivity = null;
        agent.Init();
        assertEquals(Arrays.asList("init 0"), events.events);
    }

    @Test
    public void loginSendsTokenAndAccountOnANewThread() throws Exception {
        System.setProperty("sdk.account", "10086");
        System.setProperty("sdk.token", "abc");
        agent.Login();
        // Login is delivered on another thread, so the test waits on the latch instead of checking
        // at once.
        assertTrue(events.login.await(5, TimeUnit.SECONDS));
        assertEquals("abc", events.loginData.GetToken());
        assertEquals("10086", events.loginData.GetAccountId());
        assertNotSame(Thread.currentThread(), events.loginThread);
    }

    @Test
    public void cancelledLoginSendsNothing() throws Exception {
        agent.Login();
        // No sdk.account is set, so the SDK's login panel cancels; the short wait only confirms
        // nothing arrives.
        assertFalse(events.login.await(300, TimeUnit.MILLISECONDS));
        assertEquals(new ArrayList<String>(), events.events);
    }

    @Test
    public void logoutSignsOutOfTheSdk() throws Exception {
        System.setProperty("sdk.account", "10086");
        agent.Login();
        agent.Logout();
        // The SDK logs the account it had signed in as it logs out, so this line shows Logout
        // reached it after the login as 10086.
        assertTrue(sdkCalls().contains("MemberLogout account=10086"));
    }

    @Test
    public void userInfoIsNewAndStoredForPay() {
        agent.GetUserInfo();
        UserInfo first = events.userInfo;
        giveRole();
        // Each GetUserInfo hands the game a fresh UserInfo rather than the earlier one.
        assertNotSame(first, events.userInfo);
        PayRequest request = new PayRequest();
        request.SetOrderId("order-1");
        request.SetMoneyAmount(30);
        agent.Pay(request);
        List<String> calls = sdkCalls();
        // Only the prefix is checked, since rate, unit, flag, count and account follow. zoneId=3
        // comes from the role stored by OnUserInfoGet, not from the PayRequest.
        String pay = calls.get(calls.size() - 1);
        assertTrue(pay, pay.startsWith("PayOperatePanel orderId=order-1 zoneId=3 amount=30 "));
        // No "pay" entry appears because the SDK's pay panel never calls PaySuccess.
        assertEquals(Arrays.asList("userInfo", "userInfo"), events.events);
    }

    @Test
    public void roleEventsReportTheStoredRole() {
        giveRole();
        agent.OnBehaviourTrigger("RoleLogin");
        agent.OnBehaviourTrigger("LevelUp");
        agent.OnBehaviourTrigger("Other");
        List<String> calls = sdkCalls();
        // RoleLogin gives InGame, with the zone id also sent as serverId, and LevelUp gives
        // MemberLevelUp. Because these are the last two entries, "Other" sent nothing.
        assertEquals(Arrays.asList(
                "InGame zoneId=3 zoneName=East serverId=3 roleId=42 roleName=Hero",
                "MemberLevelUp zoneId=3 roleName=Hero level=9"),
                calls.subList(calls.size() - 2, calls.size()));
    }
}
