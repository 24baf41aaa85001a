package com.velroren.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvator.homeinterior1.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	ImageView image_start;
	TextView text_start;
	private InterstitialAd interstitial;
	AdRequest adRequest;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_main);

		text_start = findViewById(R.id.text_start);
		image_start = findViewById(R.id.image_start);

		interstitial = new InterstitialAd(MainActivity.this);
		// The ad unit id has to be set before loadAd is called.
		interstitial.setAdUnitId(getResources().getString(R.string.interstitial_add_unit_id));

		text_start.setText("Loading...");

		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("").build();

		// The listener is attached before loadAd below, so a fast load still reaches onAdLoaded.
		// The Start tap is wired up there, and also when the load fails, so the gallery opens without an ad.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				text_start.setText("Start");

				image_start.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						displayInterstitial();
					}
				});

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				onAdLoaded();
			}

			@Override
			public void onAdClosed() {

			}

			@Override
			public void onAdLeftApplication() {

			}
		});

		interstitial.loadAd(adRequest);

	}

	/**
	 * The next activity starts and this one finishes before show(), which runs only when
	 * isLoaded() is true.
	 */
	public void displayInterstitial() {
		Intent i = new Intent(MainActivity.this, SimpleImageActivity.class);
		startActivity(i);
		finish();

		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}
