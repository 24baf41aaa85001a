/*
 * Shows every image of Constants.IMAGES in a grid, and a tap starts a second instance of the same
 * activity showing the tapped image alone. The FRAGMENT_INDEX intent extra chooses which fragment
 * fills the content area, and IMAGE_POSITION carries the tapped index to the single-image
 * fragment. Both fragments draw through the ImageLoader singleton that onCreate initialises before
 * either fragment is built.
 */
package com.velroren.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renvator.homeinterior1.Constants;

public class SimpleImageActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first init takes effect; later ones are ignored by the loader.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

		// An intent without this extra, such as the one MainActivity starts, gets the grid. Any
		// value other than ImageFragment.INDEX also gets the grid, so 5 would show it too.
		int index = getIntent().getIntExtra(Constants.Extra.FRAGMENT_INDEX, ImageGridFragment.INDEX);
		Fragment fr = index == ImageFragment.INDEX ? new ImageFragment() : new ImageGridFragment();
		// The fragment's view becomes the whole content area, so no layout file is inflated.
		getFragmentManager().beginTransaction().replace(android.R.id.content, fr).commit();
	}

	/** All of Constants.IMAGES, one cell each; a tap opens that image alone. */
	public static class ImageGridFragment extends Fragment {
		/**
		 * The grid and image INDEX values travel in the intent and must differ, or onCreate cannot
		 * tell the two apart.
		 */
		public static final int INDEX = 0;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			GridView grid = new GridView(getActivity());
			grid.setNumColumns(3);
			// The layout resource 0 is never inflated, because getView below builds its own view
			// and never calls super.
			grid.setAdapter(new ArrayAdapter<String>(getActivity(), 0, Constants.IMAGES) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// A recycled view is always an ImageView, since this adapter creates nothing
					// else.
					ImageView imageView = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
					imageView.setAdjustViewBounds(true);
					// getItem(position) is the URI string at that index of Constants.IMAGES.
					ImageLoader.getInstance().displayImage(getItem(position), imageView);
					return imageView;
				}
			});
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent i = new Intent(getActivity(), SimpleImageActivity.class);
					i.putExtra(Constants.Extra.FRAGMENT_INDEX, ImageFragment.INDEX);
					// The position is an index into Constants.IMAGES, so tapping the eleventh cell
					// sends 10.
					i.putExtra(Constants.Extra.IMAGE_POSITION, position);
					startActivity(i);
				}
			});
			return grid;
		}
	}

	/** The image at Constants.Extra.IMAGE_POSITION, shown large. */
	public static class ImageFragment extends Fragment {
		public static final int INDEX = 1;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView imageView = new ImageView(getActivity());
			// A missing extra shows image 0, and a position outside Constants.IMAGES throws
			// ArrayIndexOutOfBoundsException on the next line.
			int position = getActivity().getIntent().getIntExtra(Constants.Extra.IMAGE_POSITION, 0);
			ImageLoader.getInstance().displayImage(Constants.IMAGES[position], imageView);
			return imageView;
		}
	}
}
