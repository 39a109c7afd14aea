/*
 * Shows a grid of audio items read from an XML feed and hands the tapped item's audio URL to
 * whichever installed app can play audio. onCreate builds display options for the image library
 * and starts Async4audio. That task fetches and parses each post into menuitm_audio off the UI
 * thread, then installs AdpterAudioGlery. Each cell shows the title and loads the thumbnail, with
 * a progress bar driven by the image loader's callbacks. Clicks index the same list, so they
 * depend on the load having finished.
 */
package com.pelrolix.app24horas.tab_4;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.Contnt_replace;
import com.pelrolix.app24horas.parser.XMLParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Audio_grid extends Activity {

	/* XML node keys */
	static final String KEY_ITEM_GRDVIEW = "post"; // parent node
	static final String KEY_TITLE_GRDVIEW = "title";
	static final String KEY_CONTENT_GRDVIEW = "content";
	static final String KEY_IMAGE_GRDVIEW = "image";
	static final String KEY_AUDIO_GRDVIEW = "audio_url";

	/**
	 * Written by Async4audio in the background, then read on the UI thread by the adapter and by
	 * startAudioPlayer through the same index.
	 */
	ArrayList<HashMap<String, String>> menuitm_audio;
	/**
	 * Shared scratch row: the parser fills it for each post, and getView overwrites it with the
	 * row being drawn.
	 */
	HashMap<String, String> map = null;
	String encodedurl;
	private static final String URL = "http://www.news-portal.example/api/webservice.php?user_action=multi_audios&char_count=20&device=iphone";
	public ImageLoader imageloader = ImageLoader.getInstance();
	public Contnt_replace replacer = new Contnt_replace();

	DisplayImageOptions options;
	GridView grid_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab4_grd_4all);

		// Empty URIs and failed loads both show img_error. Resetting the view before loading keeps
		// a recycled cell from showing its previous thumbnail. RGB_565 uses 2 bytes per pixel
		// instead of 4, and images fade in over 300 ms.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.img_error)
				.showImageOnFail(getResources().getDrawable(R.drawable.img_error))
				.resetViewBeforeLoading(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();
		grid_view = (GridView) findViewById(R.id.gridView1);
		// the adapter is set once the data has been loaded
		new Async4audio().execute();

		/* on clicking items on gridview */
		grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startAudioPlayer(position);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back is passed to the hosting parent activity instead of finishing this screen directly.
		getParent().onBackPressed();
	}

	/**
	 * position indexes menuitm_audio. The encoded form is only logged, and the intent receives
	 * the raw URL.
	 */
	private void startAudioPlayer(int position) {
		/* To get mp3 data from array list */

		String mp3Files = menuitm_audio.get(position).get(KEY_AUDIO_GRDVIEW);

		// URL-encode the link for logging
		try {
			// This only fills encodedurl for the log. UTF-8 is always supported, so the catch is
			// not expected to run.
			encodedurl = URLEncoder.encode(mp3Files, "UTF-8");
			Log.d("TEST______", encodedurl);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		Intent intent = new Intent();
		intent.setAction(android.content.Intent.ACTION_VIEW);
		Uri file = Uri.parse(mp3Files);
		intent.setDataAndType(file, "audio/*");
		startActivity(intent);

	}

	public class Async4audio extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// The list is replaced at the start of each run, and a new adapter is only set once
			// parsing completes.
			menuitm_audio = new ArrayList<HashMap<String, String>>();
			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(URL); // getting XML

			// getting DOM element and the list of nodes with tag "post"
			NodeList nl = parser.getDomElement(xml).getElementsByTagName(KEY_ITEM_GRDVIEW);
			for (int i = 0; i < nl.getLength(); i++) {
				// Storing each XML child node to HashMap
				map = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				map.put(KEY_TITLE_GRDVIEW, parser.getValue(e, KEY_TITLE_GRDVIEW));
				map.put(KEY_CONTENT_GRDVIEW, parser.getValue(e, KEY_CONTENT_GRDVIEW));
				// using nodelist to get audio url link
				NodeList nodelist_audio = e.getElementsByTagName(KEY_AUDIO_GRDVIEW);
				// Takes the first audio_url element's leading text through
				// getCharacterDataFromElement, so a missing element or an empty one stores "".
				Element aud_line = (Element) nodelist_audio.item(0);
				map.put(KEY_AUDIO_GRDVIEW, getCharacterDataFromElement(aud_line));
				NodeList nodelist_element = e.getElementsByTagName(KEY_IMAGE_GRDVIEW);
				Element line = (Element) nodelist_element.item(0);
				map.put(KEY_IMAGE_GRDVIEW, getCharacterDataFromElement(line));
				menuitm_audio.add(map);
				Log.v("grd-----", "" + map);
			}
			return null;
		}

		/**
		 * Returns the first child's text when it is a text or CDATA node, otherwise "". For
		 * example, <audio_url>a.mp3</audio_url> gives "a.mp3", and null gives "".
		 */
		public String getCharacterDataFromElement(Element e) {
			Node child = e == null ? null : e.getFirstChild();
			String data = "";
			if (child instanceof CharacterData) {
				CharacterData cd = (CharacterData) child;
				data = cd.getData();
			}
			return data;
		}

		@Override
		protected void onPreExecute() {}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after parsing, so the grid first appears with the complete
			// list.
			grid_view.setAdapter(new AdpterAudioGlery());
		}

		public class AdpterAudioGlery extends BaseAdapter {
			@Override
			public int getCount() {
				return menuitm_audio.size();
			}

			@Override
			public Object getItem(int position) {
				// Returns the position itself, and rows read their data from menuitm_audio by
				// index.
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				ViewHolder holder;
				View view = convertView;
				// A null convertView means a cell has to be inflated and its views cached in a
				// holder. Recycled cells reuse that holder.
				if (view == null) {
					view = getLayoutInflater().inflate(R.layout.tab4_sngle_aud, parent, false);
					holder = new ViewHolder();
					assert view != null;
					holder.imageView = (ImageView) view.findViewById(R.id.image);
					holder.txtView = (TextView) view.findViewById(R.id.txtlabel);
					holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
					view.setTag(holder);
				} else {
					holder = (ViewHolder) view.getTag();
				}

				// The title and image URL both pass through charReplaing before they are used.
				map = menuitm_audio.get(position);
				holder.txtView.setText(replacer.charReplaing(map
						.get(KEY_TITLE_GRDVIEW)));
				final ViewHolder holder1 = holder;
				// holder1 is a final copy so the callbacks below can reach this cell's progress
				// bar.
				imageloader.displayImage(replacer.charReplaing(
						map.get(KEY_IMAGE_GRDVIEW)), holder.imageView,
						options, new SimpleImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {
								// The bar is reset to 0 and shown when a load starts; a failed
								// load and a finished load both hide it again.
								holder1.progressBar.setProgress(0);
								holder1.progressBar.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingFailed(String imageUri, View view,
									FailReason failReason) {
								holder1.progressBar.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String imageUri, View view,
									Bitmap loadedImage) {
								holder1.progressBar.setVisibility(View.GONE);
							}
						}, new ImageLoadingProgressListener() {
							@Override
							public void onProgressUpdate(String imageUri, View view,
									int current, int total) {
								// Converts bytes read into a percentage, for example 512 of 2048
								// gives Math.round(25.0f), which is 25.
								holder1.progressBar
										.setProgress(Math.round(100.0f * current
												/ total));
							}
						});
				return view;
			}
		}
	}

	/**
	 * Caches one grid cell's title, thumbnail and progress bar, and is stored as the cell's view
	 * tag.
	 */
	class ViewHolder {
		TextView txtView;
		ImageView imageView;
		ProgressBar progressBar;
	}
}
