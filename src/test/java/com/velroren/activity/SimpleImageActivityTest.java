/*
 * Walks the gallery from the grid to a single image and checks that each Constants.IMAGES entry
 * names the app drawable imgNN, numbered from 01. The helpers decode a drawable URI to its
 * resource ID and compare images by their top-left pixel. StartApp reuses those helpers.
 */
package com.velroren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.renvator.homeinterior1.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleImageActivityTest {

	@Test
	public void gridTapOpensThatImageAlone() throws InterruptedException {
		// The activity is built with no intent extras, so it shows the grid.
		Activity grid = Robolectric.buildActivity(SimpleImageActivity.class).setup().get();
		GridView cells = (GridView) grid.getFragmentManager().findFragmentById(android.R.id.content).getView();
		assertEquals(Constants.IMAGES.length, cells.getAdapter().getCount());

		// Invokes the click listener directly with position 10 and id 10. No cell view is needed,
		// because the listener only reads the position.
		cells.performItemClick(null, 10, 10);
		Intent tapped = shadowOf(grid).getNextStartedActivity();
		assertEquals(SimpleImageActivity.class.getName(), tapped.getComponent().getClassName());
		assertEquals(SimpleImageActivity.ImageFragment.INDEX, tapped.getIntExtra(Constants.Extra.FRAGMENT_INDEX, -1));
		assertEquals(10, tapped.getIntExtra(Constants.Extra.IMAGE_POSITION, -1));

		// The tapped intent is relaunched here by hand, as the system would launch it.
		Activity single = Robolectric.buildActivity(SimpleImageActivity.class, tapped).setup().get();
		ImageView image = (ImageView) single.getFragmentManager().findFragmentById(android.R.id.content).getView();
		// Compares the corner pixel of the decoded resource with the bitmap the view shows. This
		// requires Constants.IMAGES to have at least eleven entries.
		assertEquals(colourOf(Constants.IMAGES[10]), shownColour(image));
	}

	@Test
	public void everyImageIsTheAppsDrawableOfItsNumber() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (int k = 0; k < Constants.IMAGES.length; k++) {
			int id = idOf(Constants.IMAGES[k]);
			// Index 0 must be named img01 and index 9 img10.
			assertEquals(String.format("img%02d", k + 1), res.getResourceEntryName(id));
			assertNotNull(res.getDrawable(id, null));
		}
	}

	static int idOf(String uri) {
		return Integer.parseInt(uri.substring("drawable://".length()));
	}

	static int colourOf(String uri) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), idOf(uri)).getPixel(0, 0);
	}

	/** Runs the main looper until the image loader has put a picture in the view. */
	static int shownColour(ImageView image) throws InterruptedException {
		// Gives the loader up to 500 rounds of 10 ms, about five seconds. Each round sleeps, then
		// runs whatever is queued on the main looper. If no picture arrives, the cast on the next
		// line throws NullPointerException.
		for (int tries = 0; image.getDrawable() == null && tries < 500; tries++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
	}
}
