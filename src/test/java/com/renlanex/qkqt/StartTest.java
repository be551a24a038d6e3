/*
 * Checks the whole launch path through Start: the application is MyApplication, the splash is
 * finishing after it hands over, the next activity is MainActivity, and Unity has heard only the
 * init report so far.
 */
package com.renlanex.qkqt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void theSplashHandsOverToMainActivityAndUnityHearsTheInit() {
		Activity splash = Start.splash();
		Activity main = Start.started(splash).get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertTrue(splash instanceof SplashActivity);
		assertTrue(splash.isFinishing());
		assertTrue(main instanceof MainActivity);
		assertEquals(Arrays.asList("debugLog#初始化成功"), Start.unity());
	}
}
