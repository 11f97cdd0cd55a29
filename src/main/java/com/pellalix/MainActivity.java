/*
 * Relays the Unity host activity's lifecycle, result, permission and key callbacks to a static
 * list of listeners, and keeps a static handle to the current activity. Creating the activity
 * calls Accessor.Singleton(), whose constructor adds the channel accessor to that list, so it
 * receives every later event. Each override except onKeyDown runs the base class first and then
 * notifies listeners in registration order.
 */
package com.pellalix;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pellalix.channelagent.Accessor;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends UnityPlayerActivity {
    // 监听Activity生命周期函数
    private static List<IActivityListener> eventListeners = new ArrayList<IActivityListener>();

    /**
     * Listeners are appended without a duplicate check, so adding the same one twice makes it
     * receive each event twice; the list is iterated directly, so add or remove must not be called
     * from inside a callback.
     */
    public static void ListenActivityEvents(IActivityListener l) {
        eventListeners.add(l);
    }

    /**
     * Removes only the first occurrence of an instance that was added more than once.
     */
    public static void UnListenActivityEvents(IActivityListener l) {
        eventListeners.remove(l);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners get no onCreate call; only the accessor receives the bundle, and calling
        // Singleton() here is what builds and registers it.
        Accessor.Singleton().onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (IActivityListener l : eventListeners)
            l.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (IActivityListener l : eventListeners)
            l.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (IActivityListener l : eventListeners)
            l.onStop();
    }

    @Override
    protected void onStart() {

        super.onStart();

        for (IActivityListener l : eventListeners)

            l.onStart();

    }

    @Override
    protected void onRestart() {

        super.onRestart();

        for (IActivityListener l : eventListeners)

            l.onRestart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (IActivityListener l : eventListeners)
            l.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (IActivityListener l : eventListeners)
            l.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IActivityListener l : eventListeners)
            l.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        for (IActivityListener l : eventListeners)
            l.onConfigurationChanged(config);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (IActivityListener l : eventListeners)
            l.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (IActivityListener l : eventListeners)
            l.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        for (IActivityListener l : eventListeners)
            l.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every listener is asked, even after one has returned true, and the base handler runs
        // only when none claimed the key; for example with listeners returning false and then
        // true, both are called and super.onKeyDown is skipped.
        boolean ret = false;
        for (IActivityListener l : eventListeners)
            if (l.onKeyDown(keyCode, event))
                ret = true;
        return ret || super.onKeyDown(keyCode, event);
    }

    // 取主Activity
    private static Activity s_MainActivity = null;

    /**
     * An activity set here takes precedence over the Unity fallback in Get().
     */
    public static void SetMainActivity(Activity ac) {
        s_MainActivity = ac;
    }

    public static Activity Get() {
        // Falls back lazily to Unity's current activity and caches it, so later calls keep
        // returning that instance until SetMainActivity replaces it.
        if (s_MainActivity == null)
            s_MainActivity = UnityPlayer.currentActivity;
        return s_MainActivity;
    }
}
