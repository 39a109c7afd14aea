/*
 * Supplies a ViewPager with one page per SupportVine entry: instantiateItem inflates the video
 * layout, paints a thumbnail made from getVineThumb as the page background, fills the video path
 * template with getVineId, and wires a tap to start playback. Each page's root view is also its
 * key object, which isViewFromObject and destroyItem rely on.
 */
package com.pelrolix.app24horas.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.model.SupportVine;

import java.util.ArrayList;

public class AdapterVines extends PagerAdapter {
	Context context;
	/**
	 * Held by reference rather than copied, so getCount follows whatever the caller's list
	 * currently holds.
	 */
	ArrayList<SupportVine> allvines;
	LayoutInflater inflater;
	static String videoPath = "https://vine.co/v/test_id/embed/simple";
	/**
	 * Overwritten on every instantiateItem call, so it only ever points at the most recently built
	 * page.
	 */
	VideoView vineVideo;

	public AdapterVines(Context context, ArrayList<SupportVine> allvines) {
		this.context = context;
		this.allvines = allvines;
		inflater = LayoutInflater.from(context);
		Log.e("horas", "in adapter constructor");
	}

	@Override
	public int getCount() {
		return allvines.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0.equals(arg1);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View convertView;
		convertView = inflater.inflate(R.layout.inflate_video_view, container,
				false);
		vineVideo = (VideoView) convertView.findViewById(R.id.videoView1);
		Bitmap thumb = ThumbnailUtils.createVideoThumbnail(allvines
				.get(position).getVineThumb(),
				MediaStore.Images.Thumbnails.MINI_KIND);

		BitmapDrawable b = new BitmapDrawable(thumb);
		vineVideo.setBackgroundDrawable(b);
		// The placeholder test_id in the template is swapped for this entry's id, so each page
		// gets its own video path.
		String actualVideoPath = videoPath.replaceAll("test_id", allvines
				.get(position).getVineId());
		Log.d("horas", "actualVideoPath-----" + actualVideoPath);
		vineVideo.setVideoPath(actualVideoPath);
		vineVideo.requestFocus();
		Log.e("horas", "in views");
		vineVideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// start the video that was tapped, not the last page instantiated
				((VideoView) arg0).start();
			}
		});

		// The inflated view is returned as the page key, so isViewFromObject's equality check
		// matches it and destroyItem can remove it directly.
		container.addView(convertView, 0);
		return convertView;
	}

}
