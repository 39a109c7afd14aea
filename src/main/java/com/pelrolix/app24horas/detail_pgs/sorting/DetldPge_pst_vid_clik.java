/*
 * Loads and shows one news post with its video thumbnails. onCreate builds the post URL from the
 * "id_final" intent extra and starts MyAsyncTask_4_post, which downloads and parses the post XML
 * off the UI thread, then fills the text views, the WebView body and a ViewPager of thumbnails.
 * Tapping a thumbnail extracts a YouTube id and launches the standalone player, and
 * onActivityResult reports player start failures. The share button, the header image click and the
 * view updates all read map_detailed, which the task sets while parsing.
 */
package com.pelrolix.app24horas.detail_pgs.sorting;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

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

public class DetldPge_pst_vid_clik extends Activity {

	
	public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";
	/**
	 * Request codes for the player launch and the service-missing dialog; onActivityResult checks
	 * only REQ_START_STANDALONE_PLAYER.
	 */
	private static final int REQ_START_STANDALONE_PLAYER = 1;
	private static final int REQ_RESOLVE_SERVICE_MISSING = 2;
	private static final String STATE_POSITION = "STATE_POSITION";
	
	/**
	 * Tag names in the post XML, also reused as keys in the parsed maps; KEY_ITEM names each post
	 * element and the rest its children.
	 */
	static final String KEY_ITEM = "post"; // parent node
	static final String KEY_ID = "postid";
	static final String KEY_title = "title";
	static final String KEY_excerp = "excerpt";
	static final String KEY_author = "author";
	static final String KEY_date = "date";
	static final String KEY_image = "image";
	static final String KEY_link = "link";
	static final String KEY_content = "content";
	static final String KEY_vid_link = "video";
	static final String KEY_vid_link_link = "video_link";
	static final String KEY_vid_thumb = "video_thumb";
	
	
	
	// post detail webservice, "@$+" is replaced by the post id
	static final String URL = "http://news.example/api/webservice.php?user_action=post&id=@$+&char_count=20";
	
	TextView txt_title, txtAuthor, txt_time,txt_excerp;
	WebView txt_contet ;
	ImageView img_view,img_tump_click;
	public ImageLoader imageloader = ImageLoader.getInstance();
	ArrayList<HashMap<String, String>> menuItems_detaild;
	DisplayImageOptions options;
	HashMap<String, String> map_detailed;
	public Contnt_replace replObj = new Contnt_replace();
	String id_final;
	ViewPager pager_4Videos;
	String url_final;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
setContentView(R.layout.detail_wth_vid_click_web);
ActionBar action_bar = getActionBar();
	Drawable draw_ble = getResources().getDrawable(R.drawable.hournew);
		action_bar.setDisplayShowHomeEnabled(false);
		action_bar.setDisplayShowTitleEnabled(false);
		action_bar.setBackgroundDrawable(draw_ble);

		
		txt_title = (TextView)findViewById(R.id.txt_heading_vid_clk);
		txtAuthor = (TextView)findViewById(R.id.txt_author_vid_clk);
		txt_time = (TextView)findViewById(R.id.txt_time_vid_clk);
		txt_contet=(WebView)findViewById(R.id.txt_dscp_2_vid_clk);
		WebSettings webSettings = txt_contet.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setDefaultFontSize(12);
		txt_excerp = (TextView)findViewById(R.id.txt_excript_vid_clk);
		img_view = (ImageView)findViewById(R.id.img_detl_vid_pst_clk);
		pager_4Videos = (ViewPager)findViewById(R.id.pager);
		id_final = getIntent().getStringExtra("id_final");
		Log.i("horas", "vid_click : "+id_final);
		// String.replace is literal, not regex, so "@$+" is swapped as plain text: id "123" gives
		// "id=123&char_count=20". The "id_final" extra must be present, since replace needs a
		// non-null replacement.
		url_final = URL.replace("@$+", id_final);
		
		 // Shared by the header image and every pager thumbnail: empty URIs and failed loads show
		 // img_error, RGB_565 uses 2 bytes per pixel instead of 4, and images fade in over 300 ms.
		 options = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.img_error)
			.showImageOnFail(getResources().getDrawable(R.drawable.img_error))
			
	       .resetViewBeforeLoading(true)
	       .cacheOnDisk(true)
	       .imageScaleType(ImageScaleType.EXACTLY)
	       .bitmapConfig(Bitmap.Config.RGB_565)
	       .considerExifParams(true)
	       .displayer(new FadeInBitmapDisplayer(300))
	       .build();
		 // Kept in a field so onDestroy can reach the task's progress dialog.
		 task = new MyAsyncTask_4_post();
		 task.execute();
		 
		 
		 View mCustomView = LayoutInflater.from(this).inflate(R.layout.share_btn, null);
			action_bar.setCustomView(mCustomView);
			action_bar.setDisplayShowCustomEnabled(true);
			ImageButton imgShare = (ImageButton) mCustomView.findViewById(R.id.img_share);
			imgShare.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	 Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					    sharingIntent.setType("text/plain");
					    // The link is the shared text, while the subject is the title passed
					    // through Html.fromHtml with the link appended.
					    String shareBody = map_detailed.get(KEY_link);
					    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,Html.fromHtml("<h3>"+ map_detailed.get(KEY_title)+"</h3></br>")  + map_detailed.get(KEY_link));
					    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
					    startActivity(Intent.createChooser(sharingIntent, "Share via"));
			    }
			});
			
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	
	/**
	 * Queries activities for a plain-text ACTION_SEND and takes the first whose lowercased package
	 * or activity name contains type, pinning the intent to that package. Returns null when
	 * nothing resolves or nothing matches, so type should be lowercase to match.
	 */
	private Intent getShareIntent(String type,String subject,String text) {
		    boolean found = false;
		    Intent share = new Intent(android.content.Intent.ACTION_SEND);
		    share.setType("text/plain");

		    // gets the list of intents that can be loaded.
		    List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
		    System.out.println("resinfo: " + resInfo);
		    if (!resInfo.isEmpty()){
		        for (ResolveInfo info : resInfo) {
		            if (info.activityInfo.packageName.toLowerCase().contains(type) || 
		                    info.activityInfo.name.toLowerCase().contains(type) ) {
		                share.putExtra(Intent.EXTRA_SUBJECT,  subject);
		                share.putExtra(Intent.EXTRA_TEXT,     text);
		                share.setPackage(info.activityInfo.packageName);
		                found = true;
		                break;
		            }
		        }
		        if (!found)
		            return null;

		        return share;
		    }
		    return null;
		}

	MyAsyncTask_4_post task;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the task's progress dialog so its window is not left attached to the destroyed
		// activity.
		task.dialog.dismiss();
	}

	public class MyAsyncTask_4_post extends AsyncTask<Void, Void, Void> {
		private final ProgressDialog dialog = new ProgressDialog(DetldPge_pst_vid_clik.this);
		HashMap<String, String> eachVideoList;
		/**
		 * Collects the videos of every post node in one list; it is not reset between posts.
		 */
		ArrayList<HashMap<String, String>> totalVideos = new ArrayList<HashMap<String, String>>();
		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the UI thread and only parses, leaving every view update to onPostExecute.
			menuItems_detaild = new ArrayList<HashMap<String, String>>();
			
			// Creating XMLParser instance
			XMLParser parser = new XMLParser();

			// getting XML from URL
			String xml = parser.getXmlFromUrl(url_final);
			
			// getting DOM element
			Document doc = parser.getDomElement(xml);

			// looping through all post nodes
			NodeList nl = doc.getElementsByTagName(KEY_ITEM);
			// Each pass replaces map_detailed, so after the loop it holds the last post, which is
			// the one displayed, while menuItems_detaild keeps all of them. With no post nodes it
			// stays null.
			for (int i = 0; i < nl.getLength(); i++) {
				// creating new HashMap
			 map_detailed = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				
				map_detailed.put(KEY_title, parser.getValue(e, KEY_title));
				map_detailed.put(KEY_ID, parser.getValue(e, KEY_ID));
				map_detailed.put(KEY_excerp, parser.getValue(e, KEY_excerp));
				map_detailed.put(KEY_author, parser.getValue(e, KEY_author));
				map_detailed.put(KEY_date, parser.getValue(e, KEY_date));
				map_detailed.put(KEY_link, parser.getValue(e, KEY_link));
				map_detailed.put(KEY_vid_link, parser.getValue(e, KEY_vid_link));
				
				
				// Content and image are read as the raw first child's character data, such as a
				// CDATA section, rather than through parser.getValue; a missing element yields "".
				Element extractedData = (Element) e.getElementsByTagName("content").item(0);
				map_detailed.put(KEY_content, getCharacterDataFromElement(extractedData));
				
				// getElementsByTagName searches all descendants, so every nested "video" element
				// of this post is added.
				NodeList videoslist = e.getElementsByTagName("video");
				
				for(int j = 0;j < videoslist.getLength();j++){
					eachVideoList = new HashMap<String, String>();
					Element video = (Element)videoslist.item(j);
					eachVideoList.put(KEY_vid_link_link, parser.getValue(video, KEY_vid_link_link));
					eachVideoList.put(KEY_vid_thumb, parser.getValue(video, KEY_vid_thumb));
					totalVideos.add(eachVideoList);
				}
				Element line = (Element) e.getElementsByTagName("image").item(0);
				map_detailed.put(KEY_image, getCharacterDataFromElement(line));
				// adding HashList to ArrayList
				menuItems_detaild.add(map_detailed);
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			 dialog.setMessage("Cargando ...");
		        dialog.show();
		        // Not cancelable, so the user cannot dismiss it while the download runs.
		        dialog.setCancelable(false);
		}

		@Override
		protected void onPostExecute(Void result) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// Null means no post node was parsed, so the activity shows a toast and closes instead
			// of filling views.
			if (map_detailed == null) {
				Toast.makeText(DetldPge_pst_vid_clik.this, "Data cant be decoded", Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			txt_title.setText(replObj.charReplaing(map_detailed.get(KEY_title)));
			txt_excerp.setText(replObj.charReplaing(map_detailed.get(KEY_excerp)));
			txtAuthor.setText(replObj.charReplaing(map_detailed.get(KEY_author)));
			txt_time.setText(replObj.charReplaing(map_detailed.get(KEY_date)));
			/////////////////// report the page view to comScore /////////////////////////////
			HashMap<String, String> labelDict = new HashMap<String, String>();
			// The page-view label is "portada." followed by the title as transformed by
			// replaceforComscore.
			labelDict.put("name", "portada."+replObj.replaceforComscore(map_detailed.get(KEY_title)));
			comScore.view(labelDict);
			Log.e("com_log",replObj.replaceforComscore(map_detailed.get(KEY_title)));
			////////////// unescape the html tags in the content ////////////////
			String customHtml = "<html><body><p align=\"justify\">"+map_detailed.get(KEY_content)+"</p></body></html>";
			// Wraps the content in a justified paragraph, runs charReplaing, then turns literal
			// "&amp;lt;" and "&amp;gt;" into angle brackets so escaped markup renders:
			// "&amp;lt;b&amp;gt;" becomes "<b>".
			String htmlcntent = replObj.charReplaing(customHtml).replace("&amp;lt;", "<").replace("&amp;gt;", ">");
			Log.e("horas", htmlcntent);
			// The asset base URL lets relative references in the HTML resolve to files in the
			// app's assets; JavaScript stays disabled from onCreate.
			txt_contet.loadDataWithBaseURL("file:///android_asset/", htmlcntent, "text/html", "UTF-8", null);
			Log.v("%%%%%%%%%%", map_detailed.get(KEY_title));
			imageloader.displayImage(map_detailed.get(KEY_image), img_view, options);
			// One page per collected video; with no videos the pager is empty.
			pager_4Videos.setAdapter(new videoPagerAdapter(totalVideos));
			img_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The gallery receives the same post id this screen was opened with.
					Intent sending = new Intent(DetldPge_pst_vid_clik.this, ImageGallery.class);
					sending.putExtra("id_final", id_final);
					startActivity(sending);
				}
			});
			
			
		}

		public String getCharacterDataFromElement(Element e) {
			// A null element, or a first child that is not character data, gives "".
			Node child = e == null ? null : e.getFirstChild();
			if (child instanceof CharacterData) {
				CharacterData cd = (CharacterData) child;
				return cd.getData();
			}
			return "";
		}

	}
	
	
	/**
	 * Pages a list of video maps, one page per map, each showing KEY_vid_thumb with a tap target
	 * that plays KEY_vid_link_link.
	 */
	private class videoPagerAdapter extends PagerAdapter{
		
		private LayoutInflater inflaters;
		ArrayList<HashMap<String, String>> allVideos;
		public videoPagerAdapter(ArrayList<HashMap<String, String>> menuItems_detaild) {
			allVideos = menuItems_detaild;
			Log.e("horas",allVideos.size()+"");
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}

		@Override
		public int getCount() {
			return allVideos.size();
		}
		@Override
		public Object instantiateItem(ViewGroup view, final int position) {
			inflaters = getLayoutInflater();
			View imageLayout = inflaters.inflate(R.layout.videopageradapter, view, false);
			assert imageLayout != null;
			ImageView imageView = (ImageView) imageLayout.findViewById(R.id.img_vid_tumpnail);
			// This field is overwritten for each page built; each listener uses the final position
			// parameter, not the field, to pick its video.
			img_tump_click = (ImageView) imageLayout.findViewById(R.id.img_vid_tump_click);
			imageloader.displayImage(allVideos.get(position).get(KEY_vid_thumb), imageView, options);
			Log.e("horas", allVideos.get(position).get(KEY_vid_thumb));
			img_tump_click.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

		            // Prefixing the embed URL lets the regex's "embed/" branch return the stored
		            // value: "abc123" becomes ".../embed/abc123" and yields "abc123".
		            String videoId = getYoutubeVideoId("http://www.youtube.com/embed/"+allVideos.get(position).get(KEY_vid_link_link));
		            Log.e("video id", videoId+"||");
		         
		            // Start time 0 ms, autoplay on, lightbox mode off.
		            Intent intent = YouTubeStandalonePlayer.createVideoIntent(
		                    DetldPge_pst_vid_clik.this, DEVELOPER_KEY, videoId, 0, true, false);
		            if (intent != null) {
		                // If no activity can handle the intent, the SERVICE_MISSING dialog is
		                // shown instead of starting the player.
		                if (canResolveIntent(intent)) {
		                    startActivityForResult(intent, REQ_START_STANDALONE_PLAYER);
		                } else {
		                    // Could not resolve the intent - must need to install or update the YouTube API service.
		                    YouTubeInitializationResult.SERVICE_MISSING
		                            .getErrorDialog(DetldPge_pst_vid_clik.this, REQ_RESOLVE_SERVICE_MISSING).show();
		                }
		            }
				
			 }
			});
			// The page view itself is returned as the key object, which isViewFromObject compares
			// by equality.
			view.addView(imageLayout, 0);
			return imageLayout;
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}
		/**
		 * No state is kept; pages are rebuilt from allVideos.
		 */
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
			
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}
	
	public static String getYoutubeVideoId(String youtubeUrl) {
	  Log.e("video url", youtubeUrl);
	  String video_id = "";
	  if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.startsWith("http")) {
	    Log.e("1st", "1st");
	    String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
	    CharSequence input = youtubeUrl;
	    Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
	    Matcher matcher = pattern.matcher(input);
	    if (matcher.matches()) {
	      String groupIndex1 = matcher.group(7);
	      Log.e("2st", "2st"+groupIndex1.length());
	      if (groupIndex1 != null) {
	        Log.e("3st", "3st");
	        video_id = groupIndex1;
	      }
	    }
	  }
	  return video_id;
	}
	
	private boolean canResolveIntent(Intent intent) {
        List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(intent, 0);
        return resolveInfo != null && !resolveInfo.isEmpty();
    }
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Only non-OK results of the player request are handled: recoverable errors show the
	    // library's dialog, and others show a toast built from R.string.youtube_error.
	    if (requestCode == REQ_START_STANDALONE_PLAYER && resultCode != RESULT_OK) {
	        YouTubeInitializationResult errorReason =
	                YouTubeStandalonePlayer.getReturnedInitializationResult(data);
	        if (errorReason.isUserRecoverableError()) {
	            errorReason.getErrorDialog(this, 0).show();
	        } else {
	            String errorMessage =
	                    String.format(getString(R.string.youtube_error), errorReason.toString());
	            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
	        }
	    }
	}
}
