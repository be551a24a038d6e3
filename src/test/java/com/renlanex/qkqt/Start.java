/*
 * Test helpers, plus a test that can be run on its own, that launch the app under Robolectric the
 * way Android would. The manifest is read, the launcher activity is started, and the main looper
 * runs until its delayed tasks are done; then the activity it asked for is started. Unity messages
 * are read back from the Robolectric log, where UnityPlayer writes them. splash must run before
 * started, because started reads the next activity that the splash requested.
 */
package com.renlanex.qkqt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.manifest.ActivityData;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.manifest.IntentFilterData;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app under Robolectric as Android would, then prints what reached Unity.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	private static final String MANIFEST = "src/main/AndroidManifest.xml";

	/**
	 * Every message UnityPlayer logs for the AndroidCallback method on the LaunchControl object
	 * begins with this prefix. unity() strips the prefix and the closing parenthesis.
	 */
	private static final String UNITY_CALL = "LaunchControl.AndroidCallback(";

	@Test
	public void run() {
		started(splash());
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
			System.out.println(item.tag + ": " + item.msg);
		}
	}

	/** Launches the manifest's MAIN/LAUNCHER activity, as the home screen would, and lets the splash run out. */
	static Activity splash() {
		Intent launch = null;
		// Robolectric parses the manifest file itself. The two nulls leave out the resource and
		// asset folders, which are not needed to read activities and their intent filters.
		for (ActivityData activity : new AndroidManifest(Paths.get(MANIFEST), null, null).getActivityDatas().values()) {
			for (IntentFilterData filter : activity.getIntentFilters()) {
				// If several activities match, the last one found wins. If none match, launch
				// stays null and start fails with a NullPointerException.
				if (filter.getActions().contains(Intent.ACTION_MAIN) && filter.getCategories().contains(Intent.CATEGORY_LAUNCHER)) {
					launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
							.setClassName(RuntimeEnvironment.getApplication(), activity.getName());
				}
			}
		}
		Activity splash = start(launch).get();
		// runToEndOfTasks runs the posted and delayed tasks and moves the clock forward, so the
		// splash's delayed callback fires before this returns.
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		return splash;
	}

	/** Starts the activity that the given one asked for, with that intent. */
	static ActivityController<? extends Activity> started(Activity from) {
		// getNextStartedActivity removes the intent it returns, so a second call for the same
		// activity finds none and start fails.
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** The messages that reached LaunchControl.AndroidCallback in Unity, in order. */
	static List<String> unity() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
			if (item.msg.startsWith(UNITY_CALL)) {
				// For example, "LaunchControl.AndroidCallback(login#7#u#t)" becomes "login#7#u#t".
				messages.add(item.msg.substring(UNITY_CALL.length(), item.msg.length() - 1));
			}
		}
		return messages;
	}

	@SuppressWarnings("unchecked")
	private static ActivityController<? extends Activity> start(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// setup() runs create, start, postCreate, resume and visible in turn, as a real launch
			// would.
			return Robolectric.buildActivity(type, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
