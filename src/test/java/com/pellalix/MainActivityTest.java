/*
 * Checks MainActivity under Robolectric. Starting it must register the activity and build the
 * channel named by the manifest. Every lifecycle and activity callback must be relayed to each
 * registered IActivityListener in registration order until the listener is removed. onKeyDown must
 * ask every listener and fall back to Activity only when none claims the key, and the back key
 * must reach the game as an exit request. The tests also fix the rule by which MainActivity.Get
 * picks its activity. Before each test TestHost.reset clears the static listener list, singleton
 * and activity handles, since an earlier test would otherwise leave them set.
 */
package com.pellalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pellalix.channel.s12.MainAgent;
import com.pellalix.channelagent.Accessor;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Records each callback as "name:event" into a shared list; claims keys when asked to. */
    static class Recorder extends IActivityListener {
        final String name;
        /**
         * Shared by all recorders in a test, so the interleaving of a and b shows in one list.
         */
        final List<String> log;
        /**
         * What onKeyDown returns; true makes this recorder claim every key.
         */
        final boolean claimKeys;

        Recorder(String name, List<String> log, boolean claimKeys) {
            this.name = name;
            this.log = log;
            this.claimKeys = claimKeys;
        }

        void add(String event) {
            log.add(name + ":" + event);
        }

        public void onPause() { add("pause"); }
        public void onResume() { add("resume"); }
        public void onStop() { add("stop"); }
        public void onStart() { add("start"); }
        public void onRestart() { add("restart"); }
        public void onDestroy() { add("destroy"); }
        public void onNewIntent(Intent intent) { add("newIntent"); }
        /**
         * The request code is kept so the test can see it passed through: 7 is logged as "a:result
         * 7".
         */
        public void onActivityResult(int requestCode, int resultCode, Intent data) { add("result " + requestCode); }
        public void onConfigurationChanged(Configuration config) { add("config"); }
        public void onRestoreInstanceState(Bundle state) { add("restore"); }
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { add("permissions " + requestCode); }
        public void onBackPressed() { add("back"); }
        public boolean onKeyDown(int keyCode, KeyEvent event) { add("key"); return claimKeys; }
    }

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
    }

    @Test
    public void startBuildsTheManifestChannel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity, MainActivity.Get());
        // The manifest meta-data entry agent_class names MainAgent, as AccessorTest's
        // application-info test shows.
        assertTrue(Accessor.Singleton() instanceof MainAgent);
    }

    @Test
    public void relaysEveryEventToEachListenerInOrderUntilUnListened() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        List<String> log = new ArrayList<>();
        Recorder a = new Recorder("a", log, false);
        Recorder b = new Recorder("b", log, false);
        MainActivity.ListenActivityEvents(a);
        MainActivity.ListenActivityEvents(b);

        // The expected list has restart followed by start before resume, matching what the
        // controller's restart step drives.
        controller.pause().stop().restart().resume();
        controller.newIntent(new Intent());
        // Called directly on the activity rather than through the controller, so each must be
        // relayed by MainActivity's own override.
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        activity.onConfigurationChanged(new Configuration());
        activity.onRestoreInstanceState(new Bundle());
        activity.onRequestPermissionsResult(3, new String[0], new int[0]);
        activity.onBackPressed();
        controller.pause().stop().destroy();

        List<String> expected = new ArrayList<>();
        // Each event is expected once per listener, a before b, because listeners hear events in
        // the order they were added.
        for (String e : Arrays.asList("pause", "stop", "restart", "start", "resume", "newIntent", "result 7",
                "config", "restore", "permissions 3", "back", "pause", "stop", "destroy")) {
            expected.add("a:" + e);
            expected.add("b:" + e);
        }
        assertEquals(expected, log);

        // The listener list is static (TestHost reads it with a null target), so a brand-new
        // activity would still reach any listener left in it. The empty log therefore shows
        // removal worked.
        log.clear();
        MainActivity.UnListenActivityEvents(a);
        MainActivity.UnListenActivityEvents(b);
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        assertEquals(new ArrayList<String>(), log);
    }

    @Test
    public void keyDownAsksEveryListenerAndCallsSuperOnlyWhenNoneClaims() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> log = new ArrayList<>();
        MainActivity.ListenActivityEvents(new Recorder("a", log, false));
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        // Neither MainAgent nor "a" claims the key, so Activity.onKeyDown answers false.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, key));
        // b claims the key and c comes after it; c still being asked shows onKeyDown does not stop
        // at the first claim.
        MainActivity.ListenActivityEvents(new Recorder("b", log, true));
        MainActivity.ListenActivityEvents(new Recorder("c", log, false));
        log.clear();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, key));
        assertEquals(Arrays.asList("a:key", "b:key", "c:key"), log);
    }

    @Test
    public void backKeyAsksTheGameToExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.Events events = new TestHost.Events();
        Accessor.Singleton().SetEventListener(events);
        // The channel claims back, so true comes back and the game's listener sees only an exit
        // request.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(Arrays.asList("exit"), events.events);
    }

    @Test
    public void getPrefersTheSetActivityElseCachesUnitysCurrent() {
        // Built but not created, so these are plain activity handles.
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();
        UnityPlayer.currentActivity = first;
        assertSame(first, MainActivity.Get());
        // Get returned currentActivity the first time and keeps it, so changing currentActivity
        // afterwards still yields first.
        UnityPlayer.currentActivity = second;
        assertSame(first, MainActivity.Get());
        // An activity given to SetMainActivity wins over whatever currentActivity holds.
        MainActivity.SetMainActivity(second);
        UnityPlayer.currentActivity = first;
        assertSame(second, MainActivity.Get());
    }
}
