package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine: a message sent to a game object is written to the Android log
 * under the tag "Unity", as "gameObject.method(message)".
 */
public class UnityPlayer {

	public static final String TAG = "Unity";

	/**
	 * Only writes the call to the log, unlike Unity, which calls the method on the named game
	 * object.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i(TAG, gameObject + "." + method + "(" + message + ")");
	}
}
