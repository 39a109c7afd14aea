/*
 * Builds a football news home screen that fills three ViewPagers, a GridView, a slide-in menu
 * dialog and two ad images from XML web-service feeds. onCreate wires the views and, only when a
 * connection is detected, starts one AsyncTask per feed. Each task parses its feed into its own
 * list of string maps on a background thread, then in onPostExecute hands that list to an adapter
 * or to the ad views. Taps pass on a post id to a detail activity, which checkType picks from the
 * post's numeric type. The lists and the map_* fields are shared between tasks and adapters, so an
 * adapter is only attached after its list is complete.
 */
package com.pelrolix.app24horas.zonadeportiva;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.comscore.analytics.comScore;
import com.pelrolix.app24horas.ConnectionDetector;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.Contnt_replace;
import com.pelrolix.app24horas.detail_pgs.detailed_4_all;
import com.pelrolix.app24horas.detail_pgs.detld_lstview4_drawer;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_pst_galery_only;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_pst_vid_clik;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_vid_post;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_wit_galery;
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

public class FT_ball_main extends Activity {
	ViewPager view_pager_1 ;
	ViewPager view_pager_2 ;
	ViewPager view_pager_3 ;
	ImageButton img_popup ;
	GridView grid_view;
	private Menu optionMenu;
	//************** XML Node Keys and URL
	static final String KEY_ITEM = "post"; // parent node
	/**
	 * Child tags read from each carousel post; the carousel feed names its id tag "postid", while
	 * the grid and bottom feeds use "id".
	 */
	static final String KEY_ID = "postid";
	static final String KEY_TITLE = "title";
	static final String KEY_TYPE="type";
	static final String KEY_IMAGE = "image";
	
	/**
	 * Feed endpoints, in order: top carousel, grid list, multimedia pager, menu dialog, bottom
	 * pager and ads; each is fetched by its own AsyncTask in loadAllPagers.
	 */
	static final String URL_wc="http://www.news.example/api/webservice.php?user_action=wc_carrosel&char_count=20&device=android";
	static final String URL_list="http://news.example/api/webservice.php?user_action=wc_featured_news&char_count=20&device=android";
	static final String URL_multi="http://news.example/api/webservice.php?user_action=wc_multimedia&char_count=20&device=android";
	static final String URL_popup="http://news.example/api/webservice.php?user_action=wc_menu";
	static final String URL_botom="http://news.example/api/webservice.php?user_action=wc_recent_news&device=android";
	static final String URL_add ="http://news.example/api/webservice.php?user_action=WCAds&device=android";
	
	//***************View Pager one key****
	HashMap<String, String> map;
	/**
	 * Carousel rows in feed order, filled by LoadPagerTop and read by Pager_Adapter; map holds
	 * whichever row was last parsed or shown.
	 */
	ArrayList<HashMap<String,String>> menuItems;
	
	
	// Comscore Replacing strings

	Contnt_replace repObj = new Contnt_replace();
	//********ConnectionDetector
	ConnectionDetector cd;
	
	
	
	//**********GridView one Key*
	static final String KEY_ITEM_GRDVIEW = "post"; // parent node
	/**
	 * Grid keys: "id" and "post_title" differ from the carousel's tags, and the type is stored
	 * under the shared KEY_TYPE ("type").
	 */
	static final String KEY_ID_GRDVIEW = "id";
	static final String KEY_TITLE_GRDVIEW = "post_title";
	static final String KEY_content_GRDVIEW="content";
	static final String KEY_IMAGE_GRDVIEW = "image";
	/**
	 * Grid rows filled by Async_Grdview and read by Adpter_grdView and the grid click listener.
	 */
	ArrayList<HashMap<String,String>> menuItems_grdView;
	HashMap<String, String> map_grdView;
	//****************************
	//*****************View Pager 2 key 
	static final String KEY_ITEM_viewpgr_2 = "post"; // parent node
	/**
	 * Multimedia keys; these rows go to FT_ball_Detailed through sendFtBallDetailed instead of
	 * through checkType.
	 */
	static final String KEY_id_viewpgr_2 = "postid";
	static final String KEY_TITLE_viewpgr_2 = "title";
	static final String KEY_TYPE_viewpgr_2="type";
	static final String KEY_link_viewpgr_2="link";
	
	static final String KEY_IMAGE_viewpgr_2 = "image";
	/**
	 * Multimedia rows shown three per page by Pager_Adapter_2.
	 */
	ArrayList<HashMap<String,String>> menuItems_multimedia;
	HashMap<String, String> map_multimedia;

	
	//****************For bottomadpater keys
	static final String KEY_ITEM_viewpgr_3 = "post"; // parent node
	/**
	 * Bottom pager keys, which match the grid feed's tag names.
	 */
	static final String KEY_id_viewpgr_3 = "id";
	static final String KEY_TITLE_viewpgr_3 = "post_title";
	static final String KEY_TYPE_viewpgr_3="type";
	static final String KEY_IMAGE_viewpgr_3 = "image";
	/**
	 * Bottom pager rows, filled by Async_viewpgr_bottom and shown three per page by BottomPager.
	 */
	ArrayList<HashMap<String,String>> menuItems_vpr_botom;
	HashMap<String, String> map_vpr_botom;
	
	//*****************Popup keys
	
	static final String KEY_ITEM_popup = "item";
	/**
	 * Menu dialog entries are "item" nodes with an id and a title.
	 */
	static final String KEY_id_popup="id";
	static final String KEY_TITLE_popup = "title";
	
	/**
	 * Menu rows; their order sets the ids array and the position sent by
	 * startDetailedPage_lisview.
	 */
	ArrayList<HashMap<String,String>> menuItems_popup;
	/**
	 * Created empty in findViewsByID so the menu button's size check works before or without a
	 * download; ASYNC4_popup then replaces it with the last parsed item.
	 */
	HashMap<String, String> map_popup;
	ListView lv_popup;
	//********************Add key
	static final String KEY_ITEM_add = "ads"; // parent node
	/**
	 * Each "ads" node carries two image/link pairs, read as image0/link0 and image1/link1.
	 */
	static final String KEY_IMAGE_add_1 = "image0";
	static final String KEY_link_add_1="link0";
	static final String KEY_IMAGE_add_2 = "image1";
	static final String KEY_link_add_2 ="link1";
	
	
	ArrayList<HashMap<String,String>> menuItems_add;
	/**
	 * Holds the last parsed ads node; it stays null when the feed has no ads node, which
	 * onPostExecute in ASYNC4_add checks for.
	 */
	HashMap<String, String> map_add;
	//**************for image loader ****
	DisplayImageOptions options;
	/**
	 * Shared image loader singleton; every image below is displayed with the options built in
	 * onCreate.
	 */
	public ImageLoader imageloader=ImageLoader.getInstance();
@Override
protected void onCreate(Bundle savedInstanceState) {
	// The layout must be set before findViewsByID, because every view lookup below depends on it.
	super.onCreate(savedInstanceState);
	setContentView(R.layout.ftbal_main);
	//**************ActionBar_One shown********
	ActionBar action_bar=getActionBar();
	// The action bar shows only this background drawable, with home icon and title hidden.
	Drawable draw_ble=getResources().getDrawable(R.drawable.hournew);
	//***********ACTION BAR CONTENT*******************************
		action_bar.setDisplayShowHomeEnabled(false);
		action_bar.setDisplayShowTitleEnabled(false);
		action_bar.setBackgroundDrawable(draw_ble);
	
	//**************for image loader *********
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.img_error)
		.showImageOnFail(getResources().getDrawable(R.drawable.img_error))
		.resetViewBeforeLoading(true)
		.cacheOnDisc(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(300))
		
		.build();
	// Reachability is checked once, here; offline the screen stays empty until the user refreshes.
	cd=new ConnectionDetector(FT_ball_main.this);
	Log.e("Name:","home.zona-deportiva");
	// Must run before loadAllPagers and before the click listener is set, since both use the views
	// and map_popup it sets up.
	findViewsByID();
	
	//********************Connection***************
	if (cd.isConnectingToInternet()) {
		// Starts all six downloads at once; they finish in any order because each fills its own
		// list and adapter.
		loadAllPagers();
	}
	
	//**************Popup onclik ***********
	img_popup.setOnClickListener(new OnClickListener() {
		
		public void onClick(View arg0){
			// map_popup only becomes non-empty once ASYNC4_popup has parsed at least one item, so
			// taps before then, or offline, do nothing.
			if (map_popup.size()!=0) {
				popupMethod();
			}
			
		}
	});
}

@Override
protected void onResume() {
	super.onResume();
	// Reports a page view with the fixed label on every resume, including the return from a detail
	// screen.
	HashMap<String, String> labelDict = new HashMap<String, String>();
	labelDict.put("name", "home.zona-deportiva");
	comScore.view(labelDict);
}

//***********Special methods*****************
	private void findViewsByID(){
		//**********For popup method declaration
		img_popup=(ImageButton)findViewById(R.id.img_popup);
		map_popup=new HashMap<String,String>();
		// The map is new and already empty, so this clear leaves it unchanged.
		map_popup.clear();
		//***************** For View Pager adapter*************
			view_pager_1=(ViewPager)findViewById(R.id.pager1);
			view_pager_2=(ViewPager)findViewById(R.id.pager2);
			view_pager_3=(ViewPager)findViewById(R.id.pager3);
			grid_view=(GridView)findViewById(R.id.gridView1);
			
	}
	
	/**
	 * The bottom task is kept in a field so onDestroy can dismiss its progress dialog; the other
	 * tasks are not referenced once started.
	 */
	private void loadAllPagers(){
		new ASYNC4_popup().execute();
		new LoadPagerTop().execute();
		new Async_Grdview().execute();
		new Async_viewpgr_2().execute();
		bottom = new Async_viewpgr_bottom();
		bottom.execute();
		new ASYNC4_add().execute();
	}
	
	/**
	 * Opens FT_ball_Detailed with the post id and its type text, used for multimedia items.
	 */
	void sendFtBallDetailed(String id,String type) {
		Intent sending=new Intent(FT_ball_main.this, FT_ball_Detailed.class);
		sending.putExtra("vpr_2_id", id);
		sending.putExtra("type", type);
		startActivity(sending);
	}
	/**
	 * Passes every menu id plus the tapped position, so the receiving screen can move between menu
	 * sections; the title is cleaned with replaceforComscore before sending.
	 */
	public void startDetailedPage_lisview(int position) {
			String [] id =new String[menuItems_popup.size()];
			for (int i = 0; i < menuItems_popup.size(); i++) {
				id[i]=menuItems_popup.get(i).get(KEY_id_popup);
			}
			
			Intent intent= new Intent(FT_ball_main.this, detld_lstview4_drawer.class);
			intent.putExtra("id", id);
			intent.putExtra("position", position);
			intent.putExtra("title",repObj.replaceforComscore(menuItems_popup.get(position).get(KEY_TITLE_popup)));
			startActivity(intent);
			
			
		}
	// Sending values to Detailed page
	public void sending_viewPgr(int position,ArrayList<HashMap<String, String>> idSource) {
		String [] id =new String[idSource.size()];
		for (int i = 0; i < idSource.size(); i++) {
			id[i]=idSource.get(i).get(KEY_id_viewpgr_2);
		}
		Intent intent = new Intent (FT_ball_main.this,detailed_4_all.class);
		intent.putExtra("id_final", idSource.get(position).get(KEY_id_viewpgr_2));
		intent.putExtra("booleanvalue", false);
		startActivity(intent);
	}


//************** For Refresh button code****************
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Kept so setRefreshActionButtonState can find the refresh item later; it stays null until
	    // the menu is created.
	    optionMenu = menu;
	    getMenuInflater().inflate(R.menu.refresh, menu);
	    return super.onCreateOptionsMenu(menu);
	}
	
	   @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        boolean retval = true;
	        switch (item.getItemId()) {
	        // The refresh item restarts the activity after a delay instead of reloading the feeds
	        // in place.
	        case R.id.airport_menuRefresh:                                     
	                  doTheAutoRefresh();
	            break;
	        default:
	            retval = super.onOptionsItemSelected(item);
	            break;
	        }
	        return retval;
	    }
	   /**
	    * Created while the activity is constructed on the main thread, so posted runnables run on
	    * the UI thread.
	    */
	   private final Handler handler = new Handler();
	    private void doTheAutoRefresh() {
	         // After one second, swaps in the spinner action view, then finishes and restarts this
	         // same intent, so onCreate runs again and every feed is fetched anew.
	         handler.postDelayed(new Runnable() {
	                @Override
	                public void run() {
	                         setRefreshActionButtonState(true);
	                        Intent intent = getIntent();
	                        // Calling overridePendingTransition(0, 0) around finish, together with
	                        // FLAG_ACTIVITY_NO_ANIMATION, suppresses the close and open
	                        // animations, so the restart looks like an in-place reload.
	                        overridePendingTransition(0, 0); 
	                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	                        finish();
	                        overridePendingTransition(0, 0);
	                        // restarts this activity without animation
	                        startActivity(intent);
	                }
	          }, 1000);
	    } 
	  /**
	   * With refreshing true the refresh item shows the refresh_scroll layout as a spinner; with
	   * false its action view is cleared; the only shown caller passes true.
	   */
	  public void setRefreshActionButtonState(boolean refreshing) {
		  if (optionMenu != null) {
	          final MenuItem refreshItem = optionMenu.findItem(R.id.airport_menuRefresh);
	          refreshItem.setActionView(R.layout.refresh_scroll);
	          if (refreshItem != null) {
	              if (!refreshing) {
	                 refreshItem.setActionView(null);
	              }
	          }
	      }
	}
	  //**************popup dialog code
	  	public void popupMethod(){
			// Builds a fresh dialog on each tap; the list adapter reads menuItems_popup, which is
			// complete by then because map_popup was non-empty.
			final Dialog dialog = new Dialog(FT_ball_main.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.ftbal_popup_dialog);
			//************************Dialog Windows position********************************
			 Window window = dialog.getWindow();
			    // The dialog is pinned to the right edge, 100 px from the top and 600 px wide,
			    // with the PauseDialogAnimation style for its entry and exit.
			    WindowManager.LayoutParams window_dialog= dialog.getWindow().getAttributes();
			    dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			    window_dialog.gravity = Gravity.RIGHT ;
			    window_dialog.x = 0;   // x position
			    window_dialog.y = 100;   // y position
			    window_dialog.width=600;
			    window.setAttributes(window_dialog);
			 //************************** List_View action after opening popup dialog******************
			    lv_popup=(ListView)dialog.findViewById(R.id.list_POP);
			    lv_popup.setAdapter(new Img_adapter());
			    lv_popup.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// arg2 is the row position, which matches the index in menuItems_popup because
					// Img_adapter shows that list in order.
					startDetailedPage_lisview(arg2);
					dialog.dismiss();
				}
			});
			
			    dialog.show();
		}
	//******* checking types data and Sending values to Detailed page
  	private void checkType(int type, String id) {
  		if (type == 1) {
  			Intent sending1 = new Intent(FT_ball_main.this,
  					detailed_4_all.class);
  			// Only the type 1 screen also receives booleanvalue false, as sending_viewPgr does.
  			sending1.putExtra("id_final", id);
  			sending1.putExtra("booleanvalue", false);
  			startActivity(sending1);
  		} else if (type == 2) {
  			Intent sending2 = new Intent(FT_ball_main.this,
  					DetldPge_wit_galery.class);
  			sending2.putExtra("id_final", id);
  			startActivity(sending2);

  		} else if (type == 3) {
  			Intent sending3 = new Intent(FT_ball_main.this,
  					DetldPge_pst_galery_only.class);
  			sending3.putExtra("id_final", id);
  			startActivity(sending3);

  		} else if (type == 4) {
  			Intent sending4 = new Intent(FT_ball_main.this,
  					DetldPge_vid_post.class);
  			sending4.putExtra("id_final", id);
  			startActivity(sending4);
  		} else if (type == 5) {
  			Intent sending5 = new Intent(FT_ball_main.this,
  					DetldPge_pst_vid_clik.class);
  			sending5.putExtra("id_final", id);
  			startActivity(sending5);
  		}
  	}
  	//************** same as above, also reporting the view to comScore
  	private void checkType(int type, String sending_id, String catTitle,
  			String contTitle) {
  		 catTitle = repObj.replaceforComscore(catTitle);
  		 contTitle = repObj.replaceforComscore(contTitle);
  		HashMap<String, String> labelDict = new HashMap<String, String>();
  		labelDict.put("name", catTitle+"."+contTitle);
  		comScore.view(labelDict);
  		Log.e("com_log", catTitle+"."+contTitle);		
  		if (type == 1) {
  			Intent sending1 = new Intent(FT_ball_main.this,
  					detailed_4_all.class);
  			sending1.putExtra("id_final", sending_id);
  			sending1.putExtra("booleanvalue", false);
  			startActivity(sending1);
  		} else if (type == 2) {
  			Intent sending2 = new Intent(FT_ball_main.this,
  					DetldPge_wit_galery.class);
  			sending2.putExtra("id_final", sending_id);
  			startActivity(sending2);

  		} else if (type == 3) {
  			Intent sending3 = new Intent(FT_ball_main.this,
  					DetldPge_pst_galery_only.class);
  			sending3.putExtra("id_final", sending_id);
  			startActivity(sending3);

  		} else if (type == 4) {
  			Intent sending4 = new Intent(FT_ball_main.this,
  					DetldPge_vid_post.class);
  			sending4.putExtra("id_final", sending_id);
  			startActivity(sending4);
  		} else if (type == 5) {
  			Intent sending5 = new Intent(FT_ball_main.this,
  					DetldPge_pst_vid_clik.class);
  			sending5.putExtra("id_final", sending_id);
  			startActivity(sending5);
  		}
  	}
	
	
//*********************ASYNC TASK methods**********************
	

	//*********************Logic of ASYNC TASK**************************
	
	private class LoadPagerTop extends AsyncTask<Void, Void, Void> {
		
		/**
		 * Created but never shown, so the isShowing check in onPostExecute is always false for
		 * this task.
		 */
		private final ProgressDialog dialog = new ProgressDialog(FT_ball_main.this);
		
		
		
		@Override
		protected void onPreExecute() {
			
		}
		
		@Override
		protected Void doInBackground(Void... args) {
			
			
			// A new list is assigned before parsing, so the adapter created in onPostExecute sees
			// only this run's rows.
			menuItems = new ArrayList<HashMap<String, String>>();
			//********Instantiating XML_Parser Object of XMLParser.java
			
			XMLParser parser = new XMLParser();
			//******* callfrom getXmlFromUrl to fetch xml values from server
			
			String xml = parser.getXmlFromUrl(URL_wc); 
			Document doc = parser.getDomElement(xml); // getting DOM element
			
			// getElementsByTagName returns every post element in the document in document order,
			// so rows keep the feed's order.
			NodeList nl = doc.getElementsByTagName(KEY_ITEM);
			// looping through all post nodes <post>
			for (int i = 0; i < nl.getLength(); i++) {
				// creating new HashMap
				map = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key => value
				map.put(KEY_ID, parser.getValue(e, KEY_ID));
				
				map.put(KEY_TITLE, parser.getValue(e, KEY_TITLE));
				map.put(KEY_TYPE, parser.getValue(e, KEY_TYPE));
				
				// The image URL is read as the first child node's text, which also covers CDATA
				// content; a post without an image tag stores "".
				Element line = (Element)e.getElementsByTagName("image").item(0);
				map.put(KEY_IMAGE,getCharacterDataFromElement(line) );
		
				// adding HashList to ArrayList
				menuItems.add(map);
				
					
			}
			
		return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			
			// The adapter is attached only here, on the UI thread, after the list is fully built,
			// so getCount never sees a list still being filled.
			view_pager_1.setAdapter(new Pager_Adapter());
				
			
			
		}
		
		/**
		 * Returns the first child's data when it is text or CDATA; a null element, an empty
		 * element or a non-text first child all give "".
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
	
	/**
	 * Top carousel with one post per page; instantiateItem returns the inflated view itself as the
	 * page key.
	 */
	private class Pager_Adapter extends PagerAdapter {
		LayoutInflater inflater = getLayoutInflater();
		
		
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		
		@Override
		public int getCount() {
			// One page per parsed post; an empty feed gives an empty pager.
			return menuItems.size();
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Works because instantiateItem returns the page view itself as its key object.
			return view.equals(object);
		}
		
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {}
		
		@Override
		public Parcelable saveState() {
			// Returns null, so the pager restores no page state.
			return null;
		}
		
		@Override
		public Object instantiateItem(ViewGroup view, final int position) {
			View imageLayout =inflater.inflate(R.layout.ftbal_vewpger_top, view, false);
			
			// Assigns the shared map field; the click listener below re-reads menuItems by
			// position because map changes as other pages are built.
			map=menuItems.get(position);
			
						ImageButton imageView =(ImageButton)imageLayout.findViewById(R.id.img4Viewpgr_wc);
						TextView txt_label=(TextView)imageLayout.findViewById(R.id.img_label_wc);
						txt_label.setText(repObj.charReplaing(map.get(KEY_TITLE)));
						
			//*********************lisners*********
			imageView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// The type text must be a decimal integer, as Integer.parseInt throws
					// otherwise; the type then picks the target in checkType.
					checkType(Integer.parseInt(menuItems.get(position).get(KEY_TYPE)),
							menuItems.get(position).get(KEY_ID));
				}
			});
			
			imageloader.displayImage(repObj.charReplaing(map.get(KEY_IMAGE)), imageView, options,null);
			// Adding at index 0 puts each new page view first among the container's children; the
			// pager places pages by its own layout, not by child order.
			view.addView(imageLayout, 0);
				return imageLayout;
		}
	}
	//****************ADAPTER CLASS***************************
public class Adpter_grdView extends BaseAdapter {
	ImageLoader imageLoader=ImageLoader.getInstance();
    
	private LayoutInflater layout_inflator ;
	
	public Adpter_grdView() {
			layout_inflator=getLayoutInflater();
	}

	@Override
	public int getCount() {
		
		return menuItems_grdView.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself instead of the row map; click handling reads the list
		// directly by position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGrp) {
		ViewHolder view_holdr;
		View view_1= view;
		// A null convertView means a new cell must be inflated and its views cached in the tag;
		// otherwise the cached holder is reused.
		if (view==null) { // lets start the right way
			
			view_holdr=new ViewHolder();
			// inflating gridview
			view_1= LayoutInflater.from(FT_ball_main.this).inflate(R.layout.ftbal_gridview, null);
			//initializing text and image
			
			view_holdr.title =(TextView)view_1.findViewById(R.id.txt_grdview_wc);
			
			view_holdr.img_view =(ImageView)view_1.findViewById(R.id.img_grdview_wc);
			
			view_1.setTag(view_holdr);
		}else {
			view_holdr=(ViewHolder) view.getTag();
		}
		
		//**********************For background color change***********
		
		if (position % 2 == 0) {
			view_holdr.title
					.setBackgroundColor(Color.parseColor("#99F8FBEF"));
			view_holdr.title.setTextColor(Color.parseColor("#030303"));
		} else {
			view_holdr.title
					.setBackgroundColor(Color.parseColor("#99030303"));
			view_holdr.title.setTextColor(Color.parseColor("#FFFEFE"));
		}
		//************************Ends here
		
		map_grdView=menuItems_grdView.get(position);
		view_holdr.title.setText(repObj.charReplaing(map_grdView.get(KEY_TITLE_GRDVIEW)));
		
		// Cell text and URL both go through charReplaing, the same cleanup used for titles and
		// images in the carousel.
		imageLoader.displayImage(repObj.charReplaing(map_grdView.get(KEY_IMAGE_GRDVIEW)), view_holdr.img_view, options);
		
		return view_1;
	}
	
	/**
	 * subTitle and img_view are declared for all rows, but only title and img_view are set here.
	 */
	class ViewHolder {
		TextView title;
		TextView subTitle;
		ImageView img_view;



	}
	
}
	
	
	//******************************************************************Async_Grdview****************|||||||||||||
private class Async_Grdview extends AsyncTask<Void, Void, Void> {
	

		
		@Override
		protected void onPreExecute() {
			
		}
		
		@Override
		protected Void doInBackground(Void... args) {
			
			
			// Fresh list per run; the grid adapter and listener are attached only after it is
			// complete.
			menuItems_grdView = new ArrayList<HashMap<String, String>>();
			//********Instantiating XML_Parser Object of XMLParser.java
			
			XMLParser parser = new XMLParser();
			//******* callfrom getXmlFromUrl to fetch xml values from server
			
			String xml = parser.getXmlFromUrl(URL_list); 
			Document doc = parser.getDomElement(xml); // getting DOM element
			
			NodeList nl = doc.getElementsByTagName(KEY_ITEM_GRDVIEW);
			// looping through all post nodes <post>
			for (int i = 0; i < nl.getLength(); i++) {
				// creating new HashMap
				map_grdView = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key => value
				map_grdView.put(KEY_ID_GRDVIEW, parser.getValue(e, KEY_ID_GRDVIEW));
				map_grdView.put(KEY_TITLE_GRDVIEW, parser.getValue(e, KEY_TITLE_GRDVIEW));
				map_grdView.put(KEY_content_GRDVIEW, parser.getValue(e, KEY_content_GRDVIEW));
				// Grid rows store their type under the shared "type" key, which the click listener
				// reads back with KEY_TYPE.
				map_grdView.put(KEY_TYPE, parser.getValue(e, KEY_TYPE));
				
				Element line = (Element)e.getElementsByTagName(KEY_IMAGE_GRDVIEW).item(0);
				map_grdView.put(KEY_IMAGE_GRDVIEW,getCharacterDataFromElement(line) );
		
				// adding HashList to ArrayList
				menuItems_grdView.add(map_grdView);
				
					
			}
			
		return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
										
				// The adapter and listener are attached together, so any tap already has a full
				// list to index into.
				grid_view.setAdapter(new Adpter_grdView());
				
				grid_view.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						
						// arg2 is the grid position, the same index used by the adapter, so the
						// tapped cell's type and id are routed through checkType.
						checkType(Integer.parseInt(menuItems_grdView
								.get(arg2).get(KEY_TYPE)), menuItems_grdView
								.get(arg2).get(KEY_ID_GRDVIEW));

						
						Log.e("the id_____________",arg2+"");
						
					}
				});
		}
		
		public String getCharacterDataFromElement(Element e) {
		    Node child = e == null ? null : e.getFirstChild();
		    if (child instanceof CharacterData) {
		      CharacterData cd = (CharacterData) child;
		      return cd.getData();
		    }
		    return "";
		  }
		  
	}
	
	//*************************Async_viewpgr_2**************************
	
	private class Async_viewpgr_2 extends AsyncTask<Void, Void, Void> {
	/**
	 * Created but never shown in this task, so the check in onPostExecute finds it not showing.
	 */
	private final ProgressDialog dialog = new ProgressDialog(FT_ball_main.this);
		
		
		
		
		@Override
		protected void onPreExecute() {
			
		}
		
		@Override
		protected Void doInBackground(Void... args) {
			
			
			// Multimedia rows keep id, title, type, link and image; the type text is both shown
			// above each item and sent to FT_ball_Detailed.
			menuItems_multimedia = new ArrayList<HashMap<String, String>>();
			//********Instantiating XML_Parser Object of XMLParser.java
			
			XMLParser parser = new XMLParser();
			//******* callfrom getXmlFromUrl to fetch xml values from server
			
			String xml = parser.getXmlFromUrl(URL_multi); 
			Document doc = parser.getDomElement(xml); // getting DOM element
			
			NodeList nl = doc.getElementsByTagName(KEY_ITEM_viewpgr_2);
			// looping through all post nodes <post>
			for (int i = 0; i < nl.getLength(); i++) {
				// creating new HashMap
				map_multimedia = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key => value
				map_multimedia.put(KEY_id_viewpgr_2, parser.getValue(e, KEY_id_viewpgr_2));
				map_multimedia.put(KEY_TITLE_viewpgr_2, parser.getValue(e, KEY_TITLE_viewpgr_2));
				map_multimedia.put(KEY_TYPE_viewpgr_2, parser.getValue(e, KEY_TYPE_viewpgr_2));
				map_multimedia.put(KEY_link_viewpgr_2, parser.getValue(e, KEY_link_viewpgr_2));
				
				Element line = (Element)e.getElementsByTagName(KEY_IMAGE_viewpgr_2).item(0);
				map_multimedia.put(KEY_IMAGE_viewpgr_2,getCharacterDataFromElement(line) );
		
				// adding HashList to ArrayList
				menuItems_multimedia.add(map_multimedia);
				
					
			}
			
		return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			
				// Attached only after the whole list is parsed, since getCount divides its size by
				// three.
				view_pager_2.setAdapter(new Pager_Adapter_2());
		}
		
		public String getCharacterDataFromElement(Element e) {
		    Node child = e == null ? null : e.getFirstChild();
		    if (child instanceof CharacterData) {
		      CharacterData cd = (CharacterData) child;
		      return cd.getData();
		    }
		    return "";
		  }
		  
	}
	
	/**
	 * Multimedia pager showing three consecutive rows per page: page n covers rows 3n, 3n+1 and
	 * 3n+2.
	 */
	private class Pager_Adapter_2 extends PagerAdapter {
		private LayoutInflater inflater = getLayoutInflater();
		private String[] images;
		
		
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		
		@Override
		public int getCount() {
			// calculating size of list
			 if (menuItems_multimedia.size()%3==0) {//if there is no reminder
					return menuItems_multimedia.size() / 3;
				}else {
					return (menuItems_multimedia.size() / 3) + 1; //if there is reminder increase size
				}
				
			
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}
		
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {}
		
		@Override
		public Parcelable saveState() {
			return null;
		}
		
		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			// each page shows three items
			View imageLayout =inflater.inflate(R.layout.ftbal_multimedia, view, false);
			
			

						ImageView img_1 =(ImageView)imageLayout.findViewById(R.id.img_vp_1);
						TextView text_m1=(TextView)imageLayout.findViewById(R.id.txt_abv_1);
						TextView text_blw_1=(TextView)imageLayout.findViewById(R.id.txt_multi_blw_1);

						ImageView img_2 =(ImageView)imageLayout.findViewById(R.id.img_vp_2);
						TextView text_m2=(TextView)imageLayout.findViewById(R.id.txt_abv_2);
						TextView text_blw_2=(TextView)imageLayout.findViewById(R.id.txt_multi_blw_2);
						
						ImageView img_3 =(ImageView)imageLayout.findViewById(R.id.img_vp_3);
						TextView text_m3=(TextView)imageLayout.findViewById(R.id.txt_abov_3);
						TextView text_blw_3=(TextView)imageLayout.findViewById(R.id.txt_multi_blw_3);
					
							// First row of this page; because position is below the rounded-up
							// page count, p is always a valid index, while p+1 and p+2 may pass
							// the end on the last page.
							final int p=position*3;
							Log.d("horas", p+"");
						// Any failure while filling text or images is caught and printed, so the
						// page is still added with whatever slots were filled.
						try {
							text_m1.setText(repObj.charReplaing(menuItems_multimedia.get(p).get(KEY_TYPE_viewpgr_2)));
							text_blw_1.setText(repObj.charReplaing(menuItems_multimedia.get(p).get(KEY_TITLE_viewpgr_2)));
							imageloader.displayImage(menuItems_multimedia.get(p).get(KEY_IMAGE_viewpgr_2), img_1, options,null);
							Log.d("horas", "array size ---"+menuItems_multimedia.size());
								// On the last page, slots two and three are filled only when their
								// rows exist, and are left blank otherwise.
								if (p + 1 < menuItems_multimedia.size()) {
									text_m2.setText(repObj.charReplaing(menuItems_multimedia.get(p+1).get(KEY_TYPE_viewpgr_2)));
									text_blw_2.setText(repObj.charReplaing(menuItems_multimedia.get(p+1).get(KEY_TITLE_viewpgr_2)));				
									imageloader.displayImage(menuItems_multimedia.get(p+1).get(KEY_IMAGE_viewpgr_2), img_2, options,null);
									}
							  if (p + 2 < menuItems_multimedia.size()) {
								  text_m3.setText(repObj.charReplaing(menuItems_multimedia.get(p+2).get(KEY_TYPE_viewpgr_2)));
								  text_blw_3.setText(repObj.charReplaing(menuItems_multimedia.get(p+2).get(KEY_TITLE_viewpgr_2)));
								  imageloader.displayImage(menuItems_multimedia.get(p+2).get(KEY_IMAGE_viewpgr_2), img_3, options,null);
									}

						} catch (Exception e) {
							 e.printStackTrace();
						}	
					
			// The page is added before the listeners are set; the listeners capture p, so each
			// slot opens the row it shows.
			view.addView(imageLayout, 0);
			
			//*********************lisners*********
			img_1.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					// Slot one needs no bound check because p is always within the list, as shown
					// at the page start.
					sendFtBallDetailed(menuItems_multimedia.get(p).get(KEY_id_viewpgr_2),menuItems_multimedia.get(p).get(KEY_TYPE_viewpgr_2));
				}


					});
			
			img_2.setOnClickListener(new OnClickListener() {
						
				public void onClick(View arg0) {
							// The same bounds as when filling, so a blank slot on the last page
							// ignores taps.
							if (p + 1 < menuItems_multimedia.size()) {
								sendFtBallDetailed(menuItems_multimedia.get(p+1).get(KEY_id_viewpgr_2),menuItems_multimedia.get(p+1).get(KEY_TYPE_viewpgr_2));
								
							}
						
				}
							});	
			
			img_3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if (p + 2 < menuItems_multimedia.size()) {
					sendFtBallDetailed(menuItems_multimedia.get(p+2).get(KEY_id_viewpgr_2),menuItems_multimedia.get(p+2).get(KEY_TYPE_viewpgr_2));
					}
				}
			});
	
				return imageLayout;
		}
	}
	
	//*************************Async_viewpgr_bottom**************************
	Async_viewpgr_bottom bottom;

	@Override
	protected void onDestroy() {
		// Dismissing the bottom task's dialog here keeps it from outliving the activity's window
		// when the screen closes during loading.
		super.onDestroy();
		if (bottom != null)
			bottom.dialog.dismiss();
	}
	
	/**
	 * The only feed task that shows a progress dialog; it stays up from onPreExecute until this
	 * feed is parsed, whatever the other tasks are doing.
	 */
	private class Async_viewpgr_bottom extends AsyncTask<Void, Void, Void> {
	private final ProgressDialog dialog = new ProgressDialog(FT_ball_main.this);
		
		
		
		
		@Override
		protected void onPreExecute() {
			dialog.setMessage("Cargando ...");
			// The window is given a fixed 360 x 500 size before show; the user may cancel it with
			// back, which hides the dialog but does not stop the download.
			dialog.getWindow().setLayout(360, 500);
			dialog.show();
			dialog.setCancelable(true);
			
		}
		
		@Override
		protected Void doInBackground(Void... args) {
			
			
			// Fresh list per run, read later by BottomPager three rows per page.
			menuItems_vpr_botom = new ArrayList<HashMap<String, String>>();
			//********Instantiating XML_Parser Object of XMLParser.java
			
			XMLParser parser = new XMLParser();
			//******* callfrom getXmlFromUrl to fetch xml values from server
			
			String xml = parser.getXmlFromUrl(URL_botom); 
			Document doc = parser.getDomElement(xml); // getting DOM element
			
			NodeList nl = doc.getElementsByTagName(KEY_ITEM_viewpgr_3);
			// looping through all post nodes <post>
			for (int i = 0; i < nl.getLength(); i++) {
				// creating new HashMap
				map_vpr_botom = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key => value
				map_vpr_botom.put(KEY_id_viewpgr_3, parser.getValue(e, KEY_id_viewpgr_3));
				map_vpr_botom.put(KEY_TITLE_viewpgr_3, parser.getValue(e, KEY_TITLE_viewpgr_3));
				map_vpr_botom.put(KEY_TYPE_viewpgr_3, parser.getValue(e, KEY_TYPE_viewpgr_3));
				
				Element line = (Element)e.getElementsByTagName(KEY_IMAGE_viewpgr_3).item(0);
				map_vpr_botom.put(KEY_IMAGE_viewpgr_3,getCharacterDataFromElement(line) );
		
				// adding HashList to ArrayList
				menuItems_vpr_botom.add(map_vpr_botom);
				
					
			}
			
		return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			
				// Attached after parsing so getCount's division by three sees the final size.
				view_pager_3.setAdapter(new BottomPager());
		}
		
		public String getCharacterDataFromElement(Element e) {
		    Node child = e == null ? null : e.getFirstChild();
		    if (child instanceof CharacterData) {
		      CharacterData cd = (CharacterData) child;
		      return cd.getData();
		    }
		    return "";
		  }
		  
	}
	
	/**
	 * Bottom pager with three rows per page, using the same page arithmetic as Pager_Adapter_2,
	 * but taps go through the comScore-reporting checkType.
	 */
	private class BottomPager extends PagerAdapter {
		private LayoutInflater inflater = getLayoutInflater();
		private String[] images;
		
		
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		
		@Override
		public int getCount() {
			// calculating size of list
				int n = menuItems_vpr_botom.size();
				// logic to return the count of pager with three item
				if (n % 3 == 0) {// if there is no reminder
					return n / 3;
				} else {
					return (n / 3) + 1; //if there is reminder increase size
				}
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}
		
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {}
		
		@Override
		public Parcelable saveState() {
			return null;
		}
		
		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			// each page shows three items
			View imageLayout =inflater.inflate(R.layout.ftbal_vewpger_botom, view, false);
			
			map_vpr_botom=menuItems_vpr_botom.get(position);

						ImageView img_1 =(ImageView)imageLayout.findViewById(R.id.img_vp_bottom1);
						TextView text_m1=(TextView)imageLayout.findViewById(R.id.txt_abv_bottom1);

						ImageView img_2 =(ImageView)imageLayout.findViewById(R.id.img_vp_bottom2);
						TextView text_m2=(TextView)imageLayout.findViewById(R.id.txt_abv_bottom2);
						
						ImageView img_3 =(ImageView)imageLayout.findViewById(R.id.img_vp_bottom3);
						TextView text_m3=(TextView)imageLayout.findViewById(R.id.txt_abov_bottom3);
					
							// Page position maps to rows p, p+1 and p+2; for page 1 that is rows
							// 3, 4 and 5.
							final int p=position*3;
						// As in the multimedia pager, a failure while filling is printed and the
						// page is still shown.
						try {
							text_m1.setText(repObj.charReplaing(menuItems_vpr_botom.get(p).get(KEY_TITLE_viewpgr_3)));
							imageloader.displayImage(menuItems_vpr_botom.get(p).get(KEY_IMAGE_viewpgr_3), img_1, options,null);
							
								if (p + 1 < menuItems_vpr_botom.size()) {
									text_m2.setText(repObj.charReplaing(menuItems_vpr_botom.get(p+1).get(KEY_TITLE_viewpgr_3)));
									imageloader.displayImage(menuItems_vpr_botom.get(p+1).get(KEY_IMAGE_viewpgr_3), img_2, options,null);
									}
								  if (p + 2 < menuItems_vpr_botom.size()) {
									  text_m3.setText(repObj.charReplaing(menuItems_vpr_botom.get(p+2).get(KEY_TITLE_viewpgr_3)));
									  imageloader.displayImage(menuItems_vpr_botom.get(p+2).get(KEY_IMAGE_viewpgr_3), img_3, options,null);
										}

						} catch (Exception e) {
							 e.printStackTrace();
						}	
					
			view.addView(imageLayout, 0);
			
			//*********************lisners*********
			img_1.setOnClickListener(new OnClickListener() {
				
				public void onClick(View arg0) {
					
					String item=menuItems_vpr_botom.get(p).get(KEY_id_viewpgr_3);
				
					// Reports the view as "home.zona-deportiva.<cleaned title>" before opening the
					// detail screen chosen by the row's type.
					checkType(Integer.parseInt(menuItems_vpr_botom
							.get(p).get(KEY_TYPE_viewpgr_3)), item,
							"home.zona-deportiva",
							menuItems_vpr_botom
									.get(p)
									.get(KEY_TITLE_viewpgr_3));
					
				}


					});
			
			img_2.setOnClickListener(new OnClickListener() {
						
				public void onClick(View arg0) {
							// Taps on a slot with no row behind it, on the last page, are ignored.
							if (p + 1 < menuItems_vpr_botom.size()) {
								String item=menuItems_vpr_botom.get(p+1).get(KEY_id_viewpgr_3);
								checkType(Integer.parseInt(menuItems_vpr_botom
										.get(p+1).get(KEY_TYPE_viewpgr_3)), item,
										"home.zona-deportiva",
										menuItems_vpr_botom
												.get(p+1)
												.get(KEY_TITLE_viewpgr_3));
								
							}
						
				}
							});	
			
			img_3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if (p + 2 < menuItems_vpr_botom.size()) {
						String item=menuItems_vpr_botom.get(p+2).get(KEY_id_viewpgr_3);
						checkType(Integer.parseInt(menuItems_vpr_botom
								.get(p+2).get(KEY_TYPE_viewpgr_3)), item,
								"home.zona-deportiva",
								menuItems_vpr_botom
										.get(p+2)
										.get(KEY_TITLE_viewpgr_3));
					}
				}
			});
	
				return imageLayout;
		}
	}
	
	
	//****************ADAPTER CLASS FOR popup action***************************
	public class Img_adapter extends BaseAdapter {
	   		private LayoutInflater layout_inflator ;
	   		
	   		@Override
	   		public int getCount() {
	   			return menuItems_popup.size();
	   		}

	   		@Override
	   		public Object getItem(int position) {
	   			return position;
	   		}

	   		@Override
	   		public long getItemId(int position) {
	   			return position;
	   		}

	   		@Override
	   		public View getView(int position, View view, ViewGroup viewGrp) {
	   			ViewHolder view_holdr;
	   			View view_1= view;
	   			// Rows are inflated once and reused through the cached holder in the tag.
	   			if (view==null) { // lets start the right way
	   				
	   				view_holdr=new ViewHolder();
	   				// inflating list row
	   				view_1= LayoutInflater.from(FT_ball_main.this).inflate(R.layout.ftbal_popup_single, null);
	   				
	   				view_holdr.title =(TextView)view_1.findViewById(R.id.title_view);
	   				
	   				view_1.setTag(view_holdr);
	   			}else {
	   				view_holdr=(ViewHolder) view.getTag();
	   			}
	   			
	   			//*****************Title Set up****************************
	   			view_holdr.title.setText(repObj.charReplaing(menuItems_popup.get(position).get(KEY_TITLE_popup)));
	   			
	   			return view_1;
	   		}
	   		
	   		class ViewHolder {
	   			TextView title;
	   			TextView subTitle;
	   			ImageView img_view;

	   		}
	   		
	   	}
	
	//*************GET POPUP VALUES 
		private class ASYNC4_popup extends AsyncTask<Void, Void, Void>{
			
			ListAdapter adapter;
			@Override
			protected void onPreExecute() {
				
			}
			
			@Override
			protected Void doInBackground(Void... arg0) {
				// Builds the menu list that Img_adapter and startDetailedPage_lisview read, and
				// points map_popup at the last parsed item, which enables the menu button.
				menuItems_popup = new ArrayList<HashMap<String, String>>();
				XMLParser parser = new XMLParser();

				String xml = parser.getXmlFromUrl(URL_popup);
				Document doc = parser.getDomElement(xml);

				NodeList nl = doc.getElementsByTagName(KEY_ITEM_popup);
				for (int i = 0; i < nl.getLength(); i++) {
					
					map_popup = new HashMap<String, String>();
					Element e =(Element)nl. item(i);
					
					map_popup.put(KEY_id_popup, parser.getValue(e,KEY_id_popup));
					map_popup.put(KEY_TITLE_popup, parser.getValue(e,KEY_TITLE_popup));
					// Logs each menu title as it is parsed.
					Log.v("title",parser.getValue(e, KEY_TITLE_popup));
					// adding values to ArrayList
					menuItems_popup.add(map_popup);
				}
				

				return null;

			}
			
			
			
			/**
			 * Nothing is done on completion; the list is used only when the menu button is tapped.
			 */
			@Override
			protected void onPostExecute(Void result) {
				
			}
			
			}
		
		//*************GET AD VALUES
			
		private class ASYNC4_add extends AsyncTask<Void, Void, Void>{
				
				ListAdapter adapter;
				@Override
				protected void onPreExecute() {
					
				}
				
				@Override
				protected Void doInBackground(Void... arg0) {
					// Builds one map per ads node; only the last one, left in map_add, is used
					// afterwards.
					menuItems_add = new ArrayList<HashMap<String, String>>();
					XMLParser parser = new XMLParser();

					String xml = parser.getXmlFromUrl(URL_add);
					Document doc = parser.getDomElement(xml);

					NodeList nl = doc.getElementsByTagName(KEY_ITEM_add);
					for (int i = 0; i < nl.getLength(); i++) {
						
						map_add = new HashMap<String, String>();
						Element e =(Element)nl. item(i);
						
						map_add.put(KEY_IMAGE_add_1, parser.getValue(e, KEY_IMAGE_add_1));
						map_add.put(KEY_link_add_1, parser.getValue(e, KEY_link_add_1));
						map_add.put(KEY_IMAGE_add_2, parser.getValue(e, KEY_IMAGE_add_2));
						map_add.put(KEY_link_add_2, parser.getValue(e, KEY_link_add_2));
								
						// adding values to ArrayList
						menuItems_add.add(map_add);
					}
					
					

					return null;

				}
				
				
				
				@Override
				protected void onPostExecute(Void result) {
					// map_add is assigned only inside the loop, so null here means the feed had no
					// ads node and the ad views are left untouched.
					if (map_add == null)
						return;
					Log.e("node",map_add.get(KEY_link_add_1)+"");
					Log.e("node",map_add.get(KEY_IMAGE_add_1)+"");
					ImageView imAdd2 =(ImageView)findViewById(R.id.img_add2);
					ImageView imAdd1 =(ImageView)findViewById(R.id.img_add1);
					
					// When the first image value is empty, neither ad image is loaded and neither
					// view gets a click listener.
					if (!map_add.get(KEY_IMAGE_add_1).equals("")) {
						imageloader.displayImage(
								map_add.get(KEY_IMAGE_add_1), imAdd1, options, null);
						imageloader.displayImage(
								map_add.get(KEY_IMAGE_add_2), imAdd2, options, null);
						
						// -----------------img 11--------------------------------------------
						imAdd1.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// Each ad opens DummyView with that ad's link under the
								// "vpr_2_link" extra; the listener reads map_add when tapped, not
								// when set.
								Intent sending = new Intent(FT_ball_main.this,
										DummyView.class);
								sending.putExtra("vpr_2_link", map_add.get(KEY_link_add_1));
								startActivity(sending);
							}
						});	
						
					// ---------------------------------img 22----------------------
						imAdd2.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Intent sending=new Intent(FT_ball_main.this, DummyView.class);
								sending.putExtra("vpr_2_link", map_add.get(KEY_link_add_2));
								startActivity(sending);
							}
						});
						
						
					}
					
					
					
				}
				
				/**
				 * Has an empty body and no caller in the code shown.
				 */
				private void dialog() {
					
				}
				}

		
}
