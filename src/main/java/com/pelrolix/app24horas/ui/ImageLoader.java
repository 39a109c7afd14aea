package com.pelrolix.app24horas.ui;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows an image from a URL in a view through the universal image loader, which the application
 * initialises at start.
 */
public class ImageLoader {

	public ImageLoader(Context context) {
	}

	public void DisplayImage(String url, ImageView imageView) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView);
	}
}
