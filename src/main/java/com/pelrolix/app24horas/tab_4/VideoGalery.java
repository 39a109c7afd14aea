/*
 * Shows a grid of video thumbnails loaded from an XML web service and plays the tapped video in
 * the YouTube standalone player. onCreate builds the image display options and starts Async4video.
 * The task downloads and parses the XML off the main thread into menuItems_grdView, one map per
 * <video> element, then installs AdpterVideoGlery on the grid in onPostExecute. Because the grid
 * has no adapter until then, clicks and getView only ever see the filled list. A click turns the
 * item's video_url into a YouTube id and launches the player, and onActivityResult closes the
 * comScore active window that the click opened.
 */
package com.pelrolix.app24horas.tab_4;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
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
import android.widget.Toast;

import com.comscore.analytics.comScore;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VideoGalery extends Activity
{

	/**
	 * Request codes for the player and the service-missing dialog; onActivityResult acts only on
	 * REQ_START_STANDALONE_PLAYER.
	 */
	private static final int	REQ_START_STANDALONE_PLAYER	= 1;
	private static final int	REQ_RESOLVE_SERVICE_MISSING	= 2;
	/**
	 * Key passed to YouTubeStandalonePlayer.createVideoIntent on every grid click.
	 */
	public static final String	DEVELOPER_KEY				= "YOUR_YOUTUBE_API_KEY";

	/**
	 * Built once in onCreate and shared by every cell's image load, so it must exist before the
	 * adapter calls getView.
	 */
	DisplayImageOptions			options;
	public ImageLoader			imageloader					= ImageLoader.getInstance();
	/**
	 * Cleans each title before it is shown in a cell.
	 */
	Contnt_replace				replacer					= new Contnt_replace();
	// XML node keys
	static final String			KEY_ITEM_GRDVIEW			= "video";	// parent
	/**
	 * Child tag names read inside each <video> element; the same strings are the keys of each item
	 * map.
	 */
	static final String			KEY_TITLE_GRDVIEW			= "title";
	static final String			KEY_video_GRDVIEW			= "video_url";
	static final String			KEY_image_GRDVIEW			= "image";
	static final String			KEY_ID						= "postid";

	/**
	 * Endpoint fetched once per onCreate by Async4video.
	 */
	static final String			URL							= "http://www.news-portal.example/api/webservice.php?user_action=multi_videos&device=iphone";
	GridView					grdView;

	/**
	 * Scratch map reused by the task for each parsed item and overwritten by getView with the
	 * bound item, so it only holds the last item touched.
	 */
	HashMap<String, String>		map_grdView;
	/**
	 * Replaced by a new list at the start of doInBackground; its indexes match grid positions.
	 */
	ArrayList<HashMap<String, String>>	menuItems_grdView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab4_grd_4all);

		grdView = (GridView) findViewById(R.id.gridView1);

		// Empty or failing URIs show img_error; resetting the view before loading keeps a recycled
		// cell from showing the previous thumbnail. RGB_565 uses 2 bytes per pixel instead of 4,
		// and thumbnails fade in over 300 ms.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.img_error).showImageOnFail(getResources().getDrawable(R.drawable.img_error))
				.resetViewBeforeLoading(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();

		// Started after options is set, because the adapter installed by the task reads it.
		new Async4video().execute();

		grdView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id)
			{
				// position indexes menuItems_grdView directly, which holds because getCount
				// returns that list's size; a URL that does not match yields "" as the id.
				String video_id = getYoutubeVideoId(menuItems_grdView.get(position).get(KEY_video_GRDVIEW));
				Log.e("video id", video_id + "||");
				// Starts at 0 ms with autoplay on and lightbox mode off.
				Intent lIntent = YouTubeStandalonePlayer.createVideoIntent(VideoGalery.this, DEVELOPER_KEY, video_id, 0, true, false);

				if (lIntent != null)
				{
					// Launches only if some activity can handle the intent; otherwise the
					// library's SERVICE_MISSING dialog is shown.
					if (canResolveIntent(lIntent))
					{
						// Opens an active-UX window that onActivityResult closes on both success
						// and failure.
						comScore.onUxActive();
						startActivityForResult(lIntent, REQ_START_STANDALONE_PLAYER);
					}
					else
					{
						// Could not resolve the intent - must need to
						// install or update the YouTube API service.
						YouTubeInitializationResult.SERVICE_MISSING.getErrorDialog(VideoGalery.this, REQ_RESOLVE_SERVICE_MISSING).show();
					}
				}
			}

		});
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume()
	{
		super.onResume();
		// Records a page view on every resume, including the return from the player.
		HashMap<String, String> labels = new HashMap<String, String>();
		labels.put("name", "multimedia.videos");
		comScore.view(labels);
		Log.e("com_log", "multimedia.videos");
	}

	@Override
	public void onBackPressed()
	{
		// Back is forwarded to the embedding parent activity instead of finishing this one.
		getParent().onBackPressed();
	}

	private boolean canResolveIntent(Intent intent)
	{
		// True only when at least one activity matches the intent.
		List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(intent, 0);
		return resolveInfo != null && !resolveInfo.isEmpty();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// On failure the reason is read from the returned data: a user-recoverable error shows the
		// library's dialog, and any other reason is shown in a toast formatted with
		// R.string.youtube_error.
		if (requestCode == REQ_START_STANDALONE_PLAYER && resultCode != RESULT_OK)
		{
			comScore.onUxInactive();
			YouTubeInitializationResult errorReason = YouTubeStandalonePlayer.getReturnedInitializationResult(data);
			if (errorReason.isUserRecoverableError())
			{
				errorReason.getErrorDialog(this, 0).show();
			}
			else
			{
				String errorMessage = String.format(getString(R.string.youtube_error), errorReason.toString());
				Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
			}
		}
		else if (requestCode == REQ_START_STANDALONE_PLAYER && resultCode == RESULT_OK)
		{
			comScore.onUxInactive();
		}
	}

	/**
	 * Returns "" for null, blank or non-http input, or when the pattern does not match.
	 */
	public static String getYoutubeVideoId(String youtubeUrl)
	{
		Log.e("video url", youtubeUrl);
		String video_id = "";
		if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.startsWith("http"))
		{

			Log.e("1st", "1st");
			final String expString = "^.*((youtu.be" + "\\/)" + "|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
			final CharSequence input = youtubeUrl;
			final Pattern pattern = Pattern.compile(expString, Pattern.CASE_INSENSITIVE);
			final Matcher matcher = pattern.matcher(input);
			if (matcher.matches())
			{
				// Group 7 is the id capture after the optional ?, v and =.
				final String groupIndex1 = matcher.group(7);
				Log.e("2st", "2st" + groupIndex1.length());
				if (groupIndex1 != null)
				{
					Log.e("3st", "3st");
					video_id = groupIndex1;
				}
			}
		}
		return video_id;
	}

	/**
	 * Fetch and parse run in doInBackground off the main thread; onPostExecute runs on the main
	 * thread, where the adapter can be attached.
	 */
	public class Async4video extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... arg0)
		{

			// creating a new array list
			menuItems_grdView = new ArrayList<HashMap<String, String>>();
			// The list is created before the download, so the adapter sees an empty list rather
			// than null if nothing is added.
			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(URL); // getting XML from URL

			Document doc = parser.getDomElement(xml); // getting DOM element

			// Matches every <video> element at any depth in the document.
			NodeList nl = doc.getElementsByTagName(KEY_ITEM_GRDVIEW);

			Log.e("parse-----", nl.getLength() + "");
			// looping through all item nodes <video>
			for (int i = 0; i < nl.getLength(); i++)
			{

				// A fresh map per element keeps each list entry distinct.
				map_grdView = new HashMap<String, String>();

				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key => value
				map_grdView.put(KEY_TITLE_GRDVIEW, parser.getValue(e, KEY_TITLE_GRDVIEW));
				map_grdView.put(KEY_video_GRDVIEW, parser.getValue(e, KEY_video_GRDVIEW));

				// the image URL is the text of the first <image> element

				NodeList image = e.getElementsByTagName(KEY_image_GRDVIEW);
				// Only the first <image> is used; if none exists, item(0) is null and the helper
				// returns "".
				Element line = (Element) image.item(0);
				map_grdView.put(KEY_image_GRDVIEW, getCharacterDataFromElement(line));
				// adding HashList to ArrayList
				menuItems_grdView.add(map_grdView);

				Log.e("parse-----", getCharacterDataFromElement(line) + "|" + i);

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			// Set only after parsing finishes, which gates both cell rendering and clicks on a
			// complete list.
			grdView.setAdapter(new AdpterVideoGlery());
		}

		/**
		 * Returns the first child's text only when that child is text or CDATA; a null element, no
		 * child or an element child gives "".
		 */
		public String getCharacterDataFromElement(Element e)
		{
			Node child = e == null ? null : e.getFirstChild();

			if (child instanceof CharacterData)
			{
				CharacterData cd = (CharacterData) child;
				return cd.getData();
			}
			return "";
		}

		/**
		 * getItem and getItemId both return the position itself; cell data is read from
		 * menuItems_grdView by position.
		 */
		public class AdpterVideoGlery extends BaseAdapter
		{

			@Override
			public int getCount()
			{
				return menuItems_grdView.size();
			}

			@Override
			public Object getItem(int position)
			{
				return position;
			}

			@Override
			public long getItemId(int position)
			{
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{

				final ViewHolder holder;

				View view = convertView;

				// Inflates and caches child views only for a new cell; recycled cells reuse the
				// holder stored in the tag.
				if (view == null)
				{

					view = getLayoutInflater().inflate(R.layout.tab4_sngle_vid, parent, false);
					holder = new ViewHolder();
					assert view != null;
					holder.imageView = (ImageView) view.findViewById(R.id.image);
					holder.txtView = (TextView) view.findViewById(R.id.txtlabel);
					holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
					view.setTag(holder);
				}
				else
				{
					holder = (ViewHolder) view.getTag();
				}

				// Overwrites the shared scratch map with this position's item.
				map_grdView = menuItems_grdView.get(position);
				holder.txtView.setText(replacer.charReplaing(map_grdView.get(KEY_TITLE_GRDVIEW)));

				// The listeners drive this cell's progress bar during the thumbnail load.
				imageloader.displayImage(menuItems_grdView.get(position).get(KEY_image_GRDVIEW), holder.imageView, options, new SimpleImageLoadingListener()
				{

					@SuppressWarnings("deprecation")
					@Override
					public void onLoadingStarted(String imageUri, View view)
					{
						// Resets and shows the bar when a load begins.
						holder.progressBar.setProgress(0);
						holder.progressBar.setVisibility(View.VISIBLE);
					}

					@SuppressWarnings("deprecation")
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason)
					{
						// Hidden on failure, while the fail image from options is displayed.
						holder.progressBar.setVisibility(View.GONE);
					}

					@SuppressWarnings("deprecation")
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
					{
						// Hidden once the bitmap is shown.
						holder.progressBar.setVisibility(View.GONE);
					}

				}, new ImageLoadingProgressListener()
				{
					@SuppressWarnings("deprecation")
					@Override
					public void onProgressUpdate(String imageUri, View view, int current, int total)
					{
						// Converts bytes to percent, for example 512 of 2048 gives 25.
						holder.progressBar.setProgress(Math.round(100.0f * current / total));
					}
				});
				return view;
			}

		}

	}// aysncTask

	/**
	 * Caches a cell's three child views so findViewById runs only when the cell is inflated.
	 */
	class ViewHolder
	{
		ImageView	imageView;
		ProgressBar	progressBar;
		TextView	txtView;
	}
}
