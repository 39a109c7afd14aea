/*
 * Shows the photos of one album as swipeable pages. onCreate reads the id array and position
 * extras, substitutes the chosen id into the URL template and starts MyAsyncTask, which shows a
 * progress dialog while it downloads and parses each "post" into menuItems_detaild. onPostExecute
 * dismisses the dialog and installs ImagePagerAdapter, which builds every page from that list plus
 * the album title taken from the intent. onDestroy dismisses the task's dialog, so task must be
 * assigned in onCreate before the activity can be destroyed.
 */
package com.pelrolix.app24horas.tab_4;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.Contnt_replace;
import com.pelrolix.app24horas.parser.XMLParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ImagePagerActivity  extends Activity{
	
	/*CONSTANTE*/
	private static final String STATE_POSITION = "STATE_POSITION";
	
	/*URL*/
	static final String URL ="http://www.newsapp.example/api/webservice.php?user_action=multi_album_photos&post_id=%@&char_count=20&device=iphone";
	
	
	
	/*Constants*/
	static final  String KEY_ITEM = "post";
	/**
	 * These names serve both as XML tag names and as keys in each page's map.
	 */
	static final  String KEY_title = "title";
	static final  String KEY_Desc = "description";
	static final  String KEY_content = "content";
	static final  String KEY_image = "image";
	
	
	
	/*Data Structure*/
	HashMap<String, String> map_detailed;
	/**
	 * Filled by the background task; the pager adapter only reads it after onPostExecute.
	 */
	ArrayList<HashMap<String, String>> menuItems_detaild;
	
	public Contnt_replace replacObj = new Contnt_replace ();
	
	public ImageLoader imageloader = ImageLoader.getInstance();
	
	/**
	 * url_final is built in onCreate before the task starts, so doInBackground always reads the
	 * final URL.
	 */
	String url_final, url_final_nav, title;
	ViewPager pager;
	
	
	DisplayImageOptions options;
	
	/*UIElement*/
	TextView txtAuthor;
	TextView txt_title;
	TextView txt_time;
	TextView txt_excerp;
	TextView txt_contet;
	ImageView img_view;
	
	
	Contnt_replace replacer = new Contnt_replace();
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/*Setting up the action bar*/
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		// The action bar exists only because the window feature was requested before
		// setContentView, and it is hidden at once, so the styling applied below affects a bar
		// that is not visible.
		this.getActionBar().hide();
		setContentView(R.layout.tab_4_viewpager);
		
		ActionBar action_bar = this.getActionBar();
		Drawable draw_ble = getResources().getDrawable(R.drawable.top_logo);
		
		action_bar.setDisplayShowHomeEnabled(false);
		action_bar.setDisplayShowTitleEnabled(false);
		action_bar.setBackgroundDrawable(draw_ble);
		
	
		
		/*Initializing UI*/
		pager = (ViewPager) findViewById(R.id.pager);
	
		
		// Both the id array and the position are read without fallbacks, so this activity expects
		// to be started with the extras that ImageGalery supplies.
		Bundle bundel = getIntent().getExtras();
		assert bundel != null;
		// Both extras come from ImageGalery.startDetailedPage. id_album[id_pos] is the tapped
		// album's id.
		String[] id_album = bundel.getStringArray("id");
		int id_pos = bundel.getInt("position");
		
		title = bundel.getString("title");
		
		// replacing %@ with the selected post id
		url_final = URL.replaceAll("%@", id_album[id_pos]);
		
		// For example, with id_album {"7", "12"} and id_pos 1, url_final carries post_id=12.
		Log.v("horas", url_final);
		
		// resetViewBeforeLoading clears a reused ImageView so it does not show the previous
		// bitmap, EXACTLY scales to the view size, and RGB_565 uses 2 bytes per pixel instead of
		// 4; there is no memory cache, only disk, and images fade in over 300 ms.
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.img_error) // resource or drawable
		.showImageOnFail(getResources().getDrawable(R.drawable.img_error)) // resource or drawable
		.resetViewBeforeLoading(true)
		.cacheOnDisc(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(300))
		.build();
		
		if(savedInstanceState != null){
			
			id_pos = savedInstanceState.getInt(STATE_POSITION);
			
		}
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setCurrentItem(id_pos);
		
		// Kept in a field so onDestroy can reach the task's dialog.
		task = new MyAsyncTask();
		task.execute();
		

		
		
	}
	
	private class ImagePagerAdapter extends PagerAdapter{
		
		private LayoutInflater inflaters;
		
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			
			// A page's key object is the layout view returned by instantiateItem, so identity
			// equality decides ownership.
			return view.equals(object);
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position,Object object) {
			
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			
			return menuItems_detaild.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			
			inflaters =getLayoutInflater();
			
			// Inflated without attaching, using the container only for layout params; the view is
			// added explicitly further down.
			View imageLayout = inflaters.inflate(R.layout.tab_4_pager_single, view, false);
			assert imageLayout != null;
			
			ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image_multi);
			TextView txt_title  = (TextView) imageLayout.findViewById(R.id.txt_title_multi);
			TextView txt_desc  = (TextView) imageLayout.findViewById(R.id.txt_desc);
			TextView txt_content  = (TextView) imageLayout.findViewById(R.id.txt_content_multi);
			TextView txt_content_title  = (TextView) imageLayout.findViewById(R.id.txt_content_title);
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
			
			
			
			
			// The item's title goes into txt_title, KEY_content text into txt_desc and KEY_Desc
			// text into txt_content, while the album title from the intent fills txt_content_title
			// on every page.
			txt_title.setText(replacObj.charReplaing( menuItems_detaild.get(position).get(KEY_title)));
			txt_desc.setText(replacObj.charReplaing(menuItems_detaild.get(position).get(KEY_content)));
			txt_content_title.setText(replacObj.charReplaing(title));
			txt_content.setText(replacObj.charReplaing(menuItems_detaild.get(position).get(KEY_Desc)));
		
			
			// The image URL is passed through the same character replacement as the text before
			// loading.
			imageloader.displayImage(replacer.charReplaing(menuItems_detaild.get(position).get(KEY_image)), imageView,options);
			
		
			
			// The page view has to be added to the container here, because ViewPager expects
			// instantiateItem to attach the view it returns.
			view.addView(imageLayout,0);
			
			return imageLayout;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			
			return null;
		}
		
	}
	
	
	
	MyAsyncTask task;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the dialog so it does not outlive the activity's window if the activity is
		// destroyed while loading.
		task.dialog.dismiss();
	}

	private class  MyAsyncTask extends AsyncTask<Void, Void, Void>{

		/**
		 * Created with the activity context when the task is constructed, so it is bound to this
		 * activity's window.
		 */
		private final ProgressDialog dialog  = new ProgressDialog(ImagePagerActivity.this);
		
		
		
		@Override
		protected void onPreExecute() {
			dialog.setMessage("Cargando ...");
			dialog.show();
			// Cancelable lets back dismiss the dialog, but the download keeps running.
			dialog.setCancelable(true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			// A new list is created on each run, so rows are never duplicated.
			menuItems_detaild = new ArrayList<HashMap<String, String>>();

			// Creating new instance of XmlParser
			XMLParser parser = new XMLParser();

			// getting XML from online webservice
			String xml = parser.getXmlFromUrl(url_final);

			// parsing the XML into a DOM document
			Document doc = parser.getDomElement(xml);

			// search all post nodes
			NodeList node_list = doc.getElementsByTagName(KEY_ITEM);
			
			
			/*iterating nodes*/
			
			for ( int i=0; i < node_list.getLength(); i++) {
				
				map_detailed = new HashMap<String, String>();
				
				Element e = (Element) node_list.item(i);
				
			
				
				map_detailed.put(KEY_title, parser.getValue(e, KEY_title));
				map_detailed.put(KEY_Desc, parser.getValue(e, KEY_Desc));
				map_detailed.put(KEY_content, parser.getValue(e, KEY_content));
				
				// A missing image element gives null here, which the helper below turns into "".
				Element line  =  (Element) e.getElementsByTagName(KEY_image).item(0);
				map_detailed.put(KEY_image, getCharacterDataFromElement(line));
				
				menuItems_detaild.add(map_detailed);
				
			}
			
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			
			// The dialog may already be gone if the user cancelled it, hence the check before
			// dismissing.
			if(dialog.isShowing()){
				dialog.dismiss();
			}
			// The adapter is installed only after parsing, so getCount sees the full list.
			pager.setAdapter(new ImagePagerAdapter());
		}
		
		  /**
		   * Returns the first child's text when it is a Text or CDATA node, otherwise "".
		   */
		  public  String getCharacterDataFromElement(Element e) {
		        Node child = e == null ? null : e.getFirstChild();
		        if (child instanceof CharacterData) {
		           CharacterData cd = (CharacterData) child;
		           return cd.getData();
		        }
		        return "";
		      }
		  
		
	}

}
