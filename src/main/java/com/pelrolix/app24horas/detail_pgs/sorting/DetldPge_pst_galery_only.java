/*
 * Shows one post together with its image gallery. onCreate reads the post id from the intent and
 * puts it into two feed URLs, a post query and a gallery query. It then starts two tasks, each
 * with its own modal progress dialog. The post task fills in the heading and header image and logs
 * a comScore view; the gallery task gives the ViewPager one page per gallery item. An action bar
 * share button sends the post's link and title through a chooser, reading the map_detailed field
 * that the post task fills.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.comscore.analytics.comScore;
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

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DetldPge_pst_galery_only extends Activity 
{

	ViewPager vPager;
	ImageView img_view;
	String url_final_post;
	String url_final_gallery;
	
	/**
	 * The last post map parsed; it stays null until the post task has parsed at least one post
	 * element, and both the share button and onPostExecute read it.
	 */
	HashMap<String, String> map_detailed;
	ArrayList<HashMap<String, String>> menuItems_detaild;
	
	/**
	 * One map per gallery post, built by the gallery task and read page by page by
	 * ImagePagerAdapter.
	 */
	HashMap<String, String> map_detailed_gal;
	ArrayList<HashMap<String, String>> menuItems_detaild_gal;
	
	// XML node keys
	static final String KEY_ITEM = "post"; // parent node
	static final String KEY_title = "title";
	static final String KEY_link = "link";
	static final String KEY_image = "image";
	/**
	 * The gallery feed uses the same post, title and image names as the post feed, plus a
	 * description child for each page's text.
	 */
	static final String KEY_ITEM_gallery = "post"; // parent node
	static final String KEY_title_gallery = "title";
	static final String KEY_image_gallery = "image";
	static final String KEY_image_gallery_content = "description";
	private static final String STATE_POSITION = "STATE_POSITION";
	
	TextView txt_title;
	DisplayImageOptions options;
	
	public ImageLoader imageloader=ImageLoader.getInstance();
	public Contnt_replace replacObj= new Contnt_replace();
	
	/**
	 * The @$- placeholder is replaced by the post id in onCreate; for example, id 123 gives a
	 * gallery query ending in id=123.
	 */
	static final String URL_4_gallery="http://www.newsportal.example/app/webservice.php?user_action=gallery&id=@$-";
	/**
	 * The same placeholder substitution gives a post query containing id=123&char_count=20 for id
	 * 123.
	 */
	String url_4_post="http://www.newsportal.example/api/webservice.php?user_action=post&id=@$-&char_count=20";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_pst_galery_only);
		
		ActionBar action_bar = getActionBar();
		Drawable draw_ble = getResources().getDrawable(R.drawable.hournew);
		action_bar.setDisplayShowHomeEnabled(false);
		action_bar.setDisplayShowTitleEnabled(false);
		action_bar.setBackgroundDrawable(draw_ble);
		
		txt_title = (TextView) findViewById(R.id.txt_heading_3);
		img_view = (ImageView) findViewById(R.id.img_detail_3);
		
		String id_final=getIntent().getStringExtra("id_final"); 
		Log.i("horas", "pst_gallry : "+id_final);
		url_final_gallery=URL_4_gallery.replace("@$-", id_final);
		url_final_post=url_4_post.replace("@$-", id_final);
		
		// These options are shared by the header image and every gallery page. The error drawable
		// is shown for an empty URI, on failure and while loading; the view is reset before each
		// load; images are cached on disk, scaled to fit the target exactly, decoded as RGB_565 at
		// two bytes per pixel with EXIF orientation applied, and faded in over 300 ms.
		options = new DisplayImageOptions.Builder()
		 	.showImageForEmptyUri(R.drawable.img_error)
			.showImageOnFail(getResources().getDrawable(R.drawable.img_error))
			.showImageOnLoading(getResources().getDrawable(R.drawable.img_error))
			.resetViewBeforeLoading(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true)
			.displayer(new FadeInBitmapDisplayer(300))
			.build();
		
		// Both tasks are kept in fields so that onDestroy can dismiss both progress dialogs.
		postTask = new MyAsyncTask_4_post();
		postTask.execute();
		galleryTask = new MyAsyncTask_4_gallery();
		galleryTask.execute();
		
		
	
		// The custom view holding the share button fills the action bar, whose home icon and title
		// were hidden above.
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.share_btn, null);
		action_bar.setCustomView(mCustomView);
		action_bar.setDisplayShowCustomEnabled(true);
		
		ImageButton imgShare = (ImageButton) mCustomView.findViewById(R.id.img_share);
		imgShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				
				// The body is the post link. The subject is the title wrapped in heading markup,
				// turned into text by Html.fromHtml, with the link appended through string
				// concatenation.
				String shareBody = map_detailed.get(KEY_link);
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Html.fromHtml("<h3>"+map_detailed.get(KEY_title)+"</h3></br>") + map_detailed.get(KEY_link));
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			
			}
		});
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		
	}
	
	
	MyAsyncTask_4_post postTask;
	MyAsyncTask_4_gallery galleryTask;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both dialogs are dismissed so that neither outlives the window when the activity goes
		// away mid-load.
		postTask.dialog.dismiss();
		galleryTask.dialog.dismiss();
	}

	public class MyAsyncTask_4_post extends AsyncTask<Void, Void, Void> {

		private final ProgressDialog dialog = new ProgressDialog(DetldPge_pst_galery_only.this);

		@Override
		protected Void doInBackground(Void... params) {
			// A new list is built on every run, so only this download's posts are kept.
			menuItems_detaild = new ArrayList<HashMap<String, String>>();

			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(url_final_post); // getting XML from URL
			Document doc = parser.getDomElement(xml); // getting DOM element
			NodeList nl = doc.getElementsByTagName(KEY_ITEM);
			
			// All your XML is parsed here
			for (int i = 0; i < nl.getLength(); i++) {
				map_detailed = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				map_detailed.put(KEY_title, parser.getValue(e, KEY_title));
				map_detailed.put(KEY_link, parser.getValue(e, KEY_link));

				/*
				 * getting the text of the first image child node
				 */
				Element line = (Element) e.getElementsByTagName(KEY_image).item(
						0);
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
			dialog.setCancelable(false);
		};

		@Override
		protected void onPostExecute(Void result) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// If the response held no post element, map_detailed is still null, so the user gets a
			// toast and the activity closes instead of binding the post.
			if (map_detailed == null) {
				Toast.makeText(DetldPge_pst_galery_only.this, "Data cant be decoded", Toast.LENGTH_LONG).show();
				finish();
				return;
			}
				txt_title.setText(replacObj.charReplaing(map_detailed.get(KEY_title)));

			    HashMap<String, String> labelDict = new HashMap<String, String>();
			    // The comScore label is portada. followed by the title after replaceforComscore
			    // has processed it.
			    labelDict.put("name", "portada."+ replacObj.replaceforComscore(map_detailed.get(KEY_title)));
			    //Logs a view
			    comScore.view(labelDict);
			    
			    Log.e("com_log", replacObj.replaceforComscore(map_detailed.get(KEY_title)));
				
			    // The header image URL is passed through charReplaing before loading, while the
			    // gallery page URLs are loaded exactly as parsed.
			    imageloader.displayImage(replacObj.charReplaing(map_detailed.get(KEY_image)), img_view,options);
				
		};
	}

	
public class MyAsyncTask_4_gallery extends AsyncTask<Void, Void, Void>
{
	
	private final ProgressDialog dialog =  new ProgressDialog(DetldPge_pst_galery_only.this);
	
	@Override
	protected Void doInBackground(Void... params) {
		menuItems_detaild_gal = new ArrayList<HashMap<String, String>>();

		XMLParser parser = new XMLParser();
		String xml = parser.getXmlFromUrl(url_final_gallery); // getting XML from URL
		Document doc = parser.getDomElement(xml); // getting DOM element
		NodeList nl = doc.getElementsByTagName(KEY_ITEM_gallery);
		
		// All your XML is parsed here
		for (int i = 0; i < nl.getLength(); i++) {
			map_detailed_gal = new HashMap<String, String>();
			Element e = (Element) nl.item(i);
					map_detailed_gal.put(KEY_title_gallery, parser.getValue(e, KEY_title_gallery));
					map_detailed_gal.put(KEY_image_gallery_content, parser.getValue(e, KEY_image_gallery_content));
				/*
				 * getting the text of the first image child node
				 */
				Element line = (Element) e.getElementsByTagName(KEY_image_gallery).item(0);
					map_detailed_gal.put(KEY_image_gallery, getCharacterDataFromElement(line));
					// adding HashList to ArrayList
					menuItems_detaild_gal.add(map_detailed_gal);
			}
			return null;
	}

		@Override
		protected void onPreExecute() {
			dialog.setMessage("Cargando ...");
			dialog.show();
			dialog.setCancelable(false);
		}
		@Override
		protected void onPostExecute(Void result) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			
			Log.e("hai", ""+ (map_detailed_gal == null ? null : map_detailed_gal.get(KEY_image_gallery)));
			 Log.e("hai", ""+ menuItems_detaild_gal);
			 
			// The pager is found and given its adapter only here, once the gallery list is
			// complete, so getCount and instantiateItem read a finished list.
			vPager=(ViewPager) findViewById(R.id.pager_glery);
			 vPager.setAdapter(new ImagePagerAdapter());
			
		}
		
		/**
		 * Builds one page per gallery map on demand and removes it in destroyItem; the page view
		 * itself serves as the key object that identifies the page.
		 */
		private class ImagePagerAdapter extends PagerAdapter {
			private LayoutInflater inflaters;
			
			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public int getCount() {
				return menuItems_detaild_gal.size();
			}
			
			@Override
			public Object instantiateItem(ViewGroup view, int position) {
				inflaters = getLayoutInflater();
				View imageLayout = inflaters.inflate(R.layout.detail_pst_galery_only_pgr_sngl, view, false);
				assert imageLayout != null;
				ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image_multi_sngl);
				TextView txt_title=(TextView) imageLayout.findViewById(R.id.txt_title_multi_sngl);
				TextView txt_desc=(TextView) imageLayout.findViewById(R.id.txt_title_multi_sngl_cntnt);
				ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

				txt_title.setText((replacObj.charReplaing(menuItems_detaild_gal.get(position).get(KEY_title_gallery))));
				txt_desc.setText((replacObj.charReplaing(menuItems_detaild_gal.get(position).get(KEY_image_gallery_content))));
				
				imageloader.displayImage((menuItems_detaild_gal.get(position).get(KEY_image_gallery)), imageView, options);
				Log.e("hai",  ""+menuItems_detaild_gal.get(position).get(KEY_image_gallery));
			
				// The page is inserted at index 0 of the container, and isViewFromObject later
				// matches it by comparing it to the returned view.
				view.addView(imageLayout, 0);
				return imageLayout;
			}
			
			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view.equals(object);
			}
			
			/**
			 * The adapter holds no state of its own, so restoring does nothing and saving returns
			 * null.
			 */
			@Override
			public void restoreState(Parcelable state, ClassLoader loader) {
			}
			
			@Override
			public Parcelable saveState() {
				return null;
			}
		}
	}

	/**
	 * Builds a plain-text send intent aimed at the first installed activity whose lower-cased
	 * package or class name contains type, for example mail, and attaches subject and text to it.
	 * It returns null when no activity handles the send or none matches. Only the candidate names
	 * are lower-cased, so type must already be in lower case to match.
	 */
	private Intent getShareIntent(String type,String subject,String text) {
	    boolean found = false;
	    Intent share = new Intent(android.content.Intent.ACTION_SEND);
	    share.setType("text/plain");

	    // gets the list of activities that can handle the intent
	    List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
	    System.out.println("resinfo: " + resInfo);
	   
	    if (!resInfo.isEmpty()){
	        for (ResolveInfo info : resInfo) {
	            if (info.activityInfo.packageName.toLowerCase().contains(type) || 
	                    info.activityInfo.name.toLowerCase().contains(type) ) {
	            	
	            	share.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
	            	share.putExtra(android.content.Intent.EXTRA_TEXT, text);

	            	share.setPackage(info.activityInfo.packageName);
	                found = true;
	                break;
	            }
	        }
	        if (!found)
	           share=null;
	    }
	    else
	    	share=null;
	    
	    return share;
	}

	
	/**
	 * Returns the text of the element's first child when that child is character data; for a null
	 * element, a missing child or a child that is not text, it returns an empty string.
	 */
	public String getCharacterDataFromElement(Element e) {
		Node child = e == null ? null : e.getFirstChild();
		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			return cd.getData();
		}
		return "";
	}
	
	
}
