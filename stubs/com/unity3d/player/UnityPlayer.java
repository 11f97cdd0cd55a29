/*
 * Stand-in for the Unity engine's UnityPlayer (the engine is not rebuilt): only the static handle
 * to the activity that the engine runs in.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

    public static Activity currentActivity;
}
