/*
 * The activity callbacks that MainActivity relays to each listener added by ListenActivityEvents.
 * onKeyDown returns true when the listener claims the key.
 */
package com.pellalix;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

public abstract class IActivityListener {

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStop();

    public abstract void onStart();

    public abstract void onRestart();

    public abstract void onDestroy();

    public abstract void onNewIntent(Intent intent);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onConfigurationChanged(Configuration config);

    public abstract void onRestoreInstanceState(Bundle savedInstanceState);

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public abstract void onBackPressed();

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);
}
