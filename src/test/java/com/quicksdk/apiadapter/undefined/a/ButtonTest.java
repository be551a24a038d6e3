/*
 * Robolectric tests that drive the button class e with touch events made in code and read back its
 * background drawable and text colour. Each test gets a fresh e built on the Robolectric
 * application, calls its one-letter methods, dispatches ACTION_DOWN, ACTION_UP or ACTION_CANCEL
 * through touch, and checks the result through background or the GradientDrawable it expects. The
 * assertions read state only after a touch, so every method call a test depends on must come
 * before the touch it checks.
 */
package com.quicksdk.apiadapter.undefined.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ButtonTest {

	/**
	 * JUnit creates a new instance of the test class for each test method, so no test sees a
	 * button touched by another.
	 */
	private final e button = new e(RuntimeEnvironment.getApplication(), 'x');

	private void touch(int action) {
		// MotionEvent.obtain(downTime, eventTime, action, x, y, metaState) with all zeros gives an
		// event at the view's origin, and dispatchTouchEvent sends it through the view's normal
		// touch handling, as a real tap would.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private int background() {
		// The cast assumes a plain colour background. Tests that expect a resource or rounded
		// background read getBackground themselves, because this would throw ClassCastException
		// for them.
		return ((ColorDrawable) button.getBackground()).getColor();
	}

	@Test
	public void pressAndReleaseSwitchStringColoursAndAnIntWinsOverAString() {
		button.a("#00ff00");
		button.b("#0000ff");
		button.c("#ffffff");
		button.d("#ff0000");

		touch(MotionEvent.ACTION_DOWN);
		assertEquals(Color.BLUE, background());
		assertEquals(Color.RED, button.getCurrentTextColor());
		touch(MotionEvent.ACTION_UP);
		assertEquals(Color.GREEN, background());
		assertEquals(Color.WHITE, button.getCurrentTextColor());

		// The int colours are set after the strings, so the next press and release are expected to
		// show the int colours, which is the rule in the test name.
		button.b(Color.YELLOW);
		button.f(Color.CYAN);
		button.a(Color.MAGENTA);
		button.e(Color.GRAY);
		touch(MotionEvent.ACTION_DOWN);
		assertEquals(Color.YELLOW, background());
		assertEquals(Color.CYAN, button.getCurrentTextColor());
		touch(MotionEvent.ACTION_UP);
		assertEquals(Color.MAGENTA, background());
		assertEquals(Color.GRAY, button.getCurrentTextColor());
	}

	@Test
	public void releaseWithoutNormalColoursTurnsTransparentWithBlackText() {
		button.b(Color.GRAY);
		button.f(Color.RED);

		// The test name's rule is that a release with no normal colours set gives a transparent
		// background and black text, whatever colours were set before.
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);

		assertEquals(Color.TRANSPARENT, background());
		assertEquals(Color.BLACK, button.getCurrentTextColor());
	}

	@Test
	public void aCancelledTouchRestoresTheNormalColours() {
		button.a(Color.GREEN);
		button.e(Color.WHITE);
		button.b(Color.BLUE);
		button.f(Color.RED);

		touch(MotionEvent.ACTION_DOWN);
		// ACTION_CANCEL arrives when a parent view takes over the gesture. It is expected to
		// restore the colours shown at rest, just as a release would.
		touch(MotionEvent.ACTION_CANCEL);

		assertEquals(Color.GREEN, background());
		assertEquals(Color.WHITE, button.getCurrentTextColor());
	}

	@Test
	public void aBackgroundResourceReplacesTheColourOnRelease() {
		button.c(android.R.drawable.ic_delete);
		button.a(Color.RED);

		// A lone ACTION_UP is enough here, with no press first, and the resource is expected to
		// win even though a colour was set after it.
		touch(MotionEvent.ACTION_UP);

		assertFalse(button.getBackground() instanceof ColorDrawable);
	}

	@Test
	public void theRoundedBackgroundKeepsShapeRadiusAndColours() {
		button.g(GradientDrawable.OVAL);
		button.a(12f);
		button.a(true);
		button.b(Color.GRAY);

		// The rounded background is read after a press, so the shape, the radius and the gray
		// colour must all have been carried into the same GradientDrawable.
		touch(MotionEvent.ACTION_DOWN);

		GradientDrawable drawable = (GradientDrawable) button.getBackground();
		assertEquals(GradientDrawable.OVAL, drawable.getShape());
		assertEquals(12f, drawable.getCornerRadius(), 0f);
		// GradientDrawable.getColor() returns a ColorStateList and needs API 24 or later.
		// getDefaultColor gives the single colour it was built from.
		assertEquals(Color.GRAY, drawable.getColor().getDefaultColor());
	}

	@Test
	public void aPressedResourceGivesWayToTheRoundedBackgroundOnRelease() {
		button.a(true);
		button.a(Color.GREEN);
		button.d(android.R.drawable.ic_delete);

		// The resource is expected only while pressed. After the release the rounded
		// GradientDrawable is expected back, filled with the green set above.
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);

		GradientDrawable drawable = (GradientDrawable) button.getBackground();
		assertEquals(Color.GREEN, drawable.getColor().getDefaultColor());
	}
}
