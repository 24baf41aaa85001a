/*
 * Drives the app through the start screen, the grid and the single image a user would see, and
 * prints what each screen holds. It picks the cell from the position system property. It then
 * finds which Constants.IMAGES entry was shown by matching corner pixels with the helpers of
 * SimpleImageActivityTest.
 */
package com.velroren.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvator.homeinterior1.Constants;
import com.renvator.homeinterior1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app with Robolectric as its host: mvn -B -q test -Dtest=StartApp -Dposition=N.
 * Surefire's default pattern leaves it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws InterruptedException {
		// Only create runs here, so the first printout shows the label before the later lifecycle
		// steps.
		ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).create();
		TextView text = start.get().findViewById(R.id.text_start);
		System.out.println("Start screen: " + text.getText());
		Activity main = start.start().resume().visible().get();
		System.out.println("Start screen, main looper run: " + text.getText());

		main.findViewById(R.id.image_start).performClick();
		// The intent MainActivity started on the tap is launched as a new activity, so this step
		// depends on the ad load having been delivered first.
		Activity grid = Robolectric.buildActivity(SimpleImageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		GridView cells = (GridView) grid.getFragmentManager().findFragmentById(android.R.id.content).getView();
		System.out.println("Grid screen: " + cells.getAdapter().getCount() + " cells");

		// Reads -Dposition and defaults to cell 0 when it is unset or is not a number.
		int position = Integer.getInteger("position", 0);
		cells.performItemClick(null, position, position);
		Intent tapped = shadowOf(grid).getNextStartedActivity();
		Activity single = Robolectric.buildActivity(SimpleImageActivity.class, tapped).setup().get();
		int shown = SimpleImageActivityTest.shownColour((ImageView) single.getFragmentManager().findFragmentById(android.R.id.content).getView());
		// Prints every entry whose corner pixel matches. Entries sharing a corner colour each
		// print a line, and no match prints nothing.
		for (int k = 0; k < Constants.IMAGES.length; k++) {
			if (SimpleImageActivityTest.colourOf(Constants.IMAGES[k]) == shown) {
				System.out.println("Image screen, cell " + position + ": Constants.IMAGES[" + k + "] = " + Constants.IMAGES[k]);
			}
		}
	}
}
