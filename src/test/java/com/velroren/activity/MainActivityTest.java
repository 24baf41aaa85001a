/*
 * Checks that MainActivity's start image only opens the gallery once the interstitial ad has
 * loaded or failed to load. The ad object's loadAd posts onAdLoaded to the main looper, so the
 * tests control when a load ends by idling that looper.
 */
package com.velroren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.renvator.homeinterior1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startTapOpensTheGalleryOnlyOnceTheAdHasLoaded() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		TextView text = activity.findViewById(R.id.text_start);
		// The posted load callback has not run yet because nothing has idled the main looper, so
		// the label still reads as loading and the tap below starts nothing.
		assertEquals("Loading...", text.getText().toString());
		activity.findViewById(R.id.image_start).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Running the queued tasks delivers onAdLoaded, which switches the label to Start.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Start", text.getText().toString());
		activity.findViewById(R.id.image_start).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SimpleImageActivity.class.getName(), started.getComponent().getClassName());
		// The successful tap also finishes MainActivity, so Back does not return to the start
		// screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void startTapOpensTheGalleryWhenTheAdFailsToLoad() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		// Reads the private field "interstitial" of the activity and "listener" of the ad object
		// by name, so renaming either field breaks this test.
		AdListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "interstitial"), "listener");
		// The failure is reported before the looper is idled, so the label changes without any
		// load ever having completed.
		listener.onAdFailedToLoad(2);
		assertEquals("Start", ((TextView) activity.findViewById(R.id.text_start)).getText().toString());
		activity.findViewById(R.id.image_start).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SimpleImageActivity.class.getName(), started.getComponent().getClassName());
	}
}
