/*
 * Builds a news home screen. When the device is online, it starts nine background tasks, and each
 * one fetches one XML feed from the news web service. Each task parses the feed's elements into
 * string maps held in fields, then on the UI thread binds an adapter or shows a banner or popup.
 * Four view pagers and a grid read those lists directly, so each adapter is created only after its
 * own task has filled its list. Item clicks go through one of two checkType overloads, which map a
 * numeric post type to a detail activity. The alert, special-coverage, breaking-news and world-cup
 * feeds toggle a banner, a list dialog, a centered popup and an image button.
 */
package com.pelrolix.app24horas.mainclass;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comscore.analytics.comScore;
import com.pelrolix.app24horas.ConnectionDetector;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.Contnt_replace;
import com.pelrolix.app24horas.detail_pgs.detailed_4_all;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_pst_galery_only;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_pst_vid_clik;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_vid_post;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_wit_galery;
import com.pelrolix.app24horas.parser.XMLParser;
import com.pelrolix.app24horas.zonadeportiva.FT_ball_main;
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

/**
 * It includes horizontalScrolling view pagers,Gridview and an end view pagers.
 */
public class Tab_1 extends FragmentActivity {
	/**
	 * Shared Universal Image Loader singleton used by the pager adapters and the world-cup status
	 * task; the grid and popup adapters fetch the same instance themselves.
	 */
	public ImageLoader imageloader = ImageLoader.getInstance();
	/**
	 * Created in onCreate; its answer decides whether any feed task is started at all.
	 */
	ConnectionDetector cd;
	// Top view Pager
	ViewPager view_pager_1;
	// Top Horizontal view pagers
	ViewPager view_pager_2, view_pager_3;
	// Last view pager
	ViewPager view_pager_4;
	// Gridview
	GridView grid_view;
	// Hash map
	HashMap<String, String> map, map_grdView, map_vpgr_2, map_vpgr_3,
			map_vpgr_4;
	/**
	 * Every displayed title, and most image URLs, go through repObj.charReplaing before display;
	 * the analytics overload of checkType uses its replaceforComscore for the label parts.
	 */
	Contnt_replace repObj = new Contnt_replace();
	// hash map array list
	ArrayList<HashMap<String, String>> menuItems, menuItems_vpgr_3,
			menuItems_vpgr_4, menuItems_grdView, menuItems_vpgr_2;
	// Special coverage
	// hashmap
	HashMap<String, String> hash_special, hash_status;
	/**
	 * array_special is filled by SpecialCoverage_popup_Asynk and read by the popup adapter and its
	 * click listener; array_status is only created by MyAsync_status.
	 */
	ArrayList<HashMap<String, String>> array_special, array_status;
	// other variables
	String postTypeAlerta, postIdAlerta, newsAlerta;
	/**
	 * Set by AlertaAsynk from the post_type of an alert whose status is non-zero, and read with
	 * postIdAlerta by the alert banner's click listener.
	 */
	public int postTypeAlerta_int;
	RelativeLayout layoutalerta, layoutSpecial;
	TextView textAlerta, textViewSpecial;
	/**
	 * Built at the end of onCreate and passed to every displayImage call in this class.
	 */
	DisplayImageOptions options;
	String titleSpecial;
	String postIdSpecial;
	ListView special_list;
	ImageButton image_worldCup;
	private static long back_pressed;
	/**
	 * Several feeds share the parent tag "post" but name their children differently: the id is
	 * "postid" here and in pagers 2 and 3, "post_id" in pager 4 and special coverage, and "id" in
	 * the grid, so each loader must use its own key set.
	 */
	static final String KEY_ITEM = "post"; // parent node
	static final String KEY_ID = "postid";
	static final String KEY_TITLE = "title";
	static final String KEY_IMAGE = "image";
	static final String KEY_CONTENT = "content";
	static final String KEY_TYPE = "type";
	// special contents
	static final String KEY_ITEM_SPECIAL = "post"; // parent node
	static final String KEY_special_postID = "post_id";
	static final String KEY_special_title = "title";
	static final String KEY_special_image = "image";
	/**
	 * Read only from the first special-coverage post; zero keeps every post out of array_special.
	 */
	static final String KEY_special_status = "status";
	/**
	 * Parent tag of the world-cup status feed, whose wc_status of "1" shows the world-cup button.
	 */
	static final String KEY_ITEM_status = "worldcup";
	static final String KEY_id_status = "wc_status";
	static final String KEY_image = "wc_image";
	// breaking news
	static final String KEY_ITEM_BRKNEWS = "breakingNews";
	static final String KEY_brknews_postID = "post_id";
	static final String KEY_brknews_postType = "post_type";
	static final String KEY_brknews_status = "status";
	static final String KEY_brknews_news = "news";
	// Alerta
	static final String KEY_ITEM_ALERTA = "alerta";
	static final String KEY_alerta_postID = "post_id";
	static final String KEY_alerta_postType = "post_type";
	static final String KEY_alerta_status = "status";
	static final String KEY_alerta_news = "news";
	// second Pager
	static final String KEY_ITEM_viewpgr_2 = "post"; // parent node
	static final String KEY_id_viewpgr_2 = "postid";
	static final String KEY_TITLE_viewpgr_2 = "catname";
	static final String KEY_CONTENT_viewpgr_2 = "title";
	static final String KEY_IMAGE_viewpgr_2 = "image";
	// third Pager
	static final String KEY_ITEM_viewpgr_3 = "post"; // parent node
	static final String KEY_id_viewpgr_3 = "postid";
	static final String KEY_TITLE_viewpgr_3 = "author";
	static final String KEY_descrp_viewpgr_3 = "title";
	static final String KEY_IMAGE_viewpgr_3 = "image";
	// fourth Pager
	static final String KEY_ITEM_viewpgr_4 = "post"; // parent node
	static final String KEY_id_viewpgr_4 = "post_id";
	static final String KEY_TITLE_viewpgr_4 = "title";
	static final String KEY_IMAGE_viewpgr_4 = "image";
	// Grid view
	static final String KEY_ITEM_GRDVIEW = "post"; // parent node
	static final String KEY_ID_GRDVIEW = "id";
	static final String KEY_TITLE_GRDVIEW = "post_title";
	static final String KEY_IMAGE_GRDVIEW = "image";
	static final String KEY_DATE_GRDVIEW = "date";
	static final String KEY_content_GRDVIEW = "content";
	static final String KEY_TITLE1 = "audio";
	static final String KEY_TITLE2 = "video";
	/**
	 * Each URL constant is fetched by exactly one loader task; this one feeds the second pager.
	 */
	private static final String URL_viewpgr_2 = "http://www.daily-news.example/api/webservice.php?user_action=feturedcatposts&char_count=20&device=android";
	private static final String URL_viewpgr_3 = "http://www.daily-news.example/api/webservice.php?user_action=columnaslider&char_count=20&device=android";
	private static final String URL_viewpgr_4 = "http://www.daily-news.example/api/webservice.php?user_action=recomendaciones_del_editor&device=android";
	private static final String URL_GRDview = "http://www.daily-news.example/api/webservice.php?user_action=breaking_news&device=android";
	/**
	 * Feed of the top carousel, read by TopViewPager.
	 */
	static final String URL = "http://www.daily-news.example/api/webservice.php?user_action=carrosel&char_count=20&device=android";
	// Special coverage
	private static final String URL_special = "http://www.daily-news.example/api/webservice.php?user_action=special_coverage&device=android";
	// world cup status
	private static final String URL_adds = "http://www.daily-news.example/api/webservice.php?user_action=WCStatus&device=android";
	// breaking news
	private static final String URL_breakingnews = "http://www.daily-news.example/api/webservice.php?user_action=breaking_news_top&device=android";
	// alerta
	private static final String URL_alerta = "http://www.daily-news.example/api/webservice.php?user_action=alerta&device=android";

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_1_ui);
		// Views must be looked up first, because the listeners attached below dereference these
		// fields.
		findviewsByID();

		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		// The screen size is only logged; nothing below uses it.
		int width = d.getWidth();
		int height = d.getHeight();
		Log.e("fun", width + "====" + height);
		cd = new ConnectionDetector(this);
		// general internet check to the application
		if (cd.isConnectingToInternet()) {
			// Without a connection no task runs, so every list field stays null; the click
			// listeners below are still attached.
			loadDetails4AllPager();
		}

		layoutSpecial.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// hash_special is the last map built by SpecialCoverage_popup_Asynk, and it only
				// gets entries when the status read from the first post was non-zero, so the popup
				// opens only for active special coverage.
				if (hash_special.size() != 0) {
					popupMethod();
					Log.v("map", hash_special + "");
				}
			}
		});

		layoutalerta.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Type and id come from AlertaAsynk; the two-argument overload is used, so no
				// analytics view is reported for this click.
				checkType(postTypeAlerta_int, postIdAlerta);

			}
		});
		image_worldCup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the world-cup section; the button is shown or hidden by MyAsync_status.
				Intent sending = new Intent(Tab_1.this, FT_ball_main.class);
				startActivity(sending);

			}
		});

		// The options are assigned after the tasks were started, but each task's onPostExecute
		// runs on this main thread only after onCreate returns, so adapters see the built options.
		// Empty URIs and failed loads show img_error, images are cached on disc, RGB_565 uses two
		// bytes per pixel, and images fade in over 300 ms.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.img_error)
				.showImageOnFail(getResources().getDrawable(R.drawable.img_error))
				.resetViewBeforeLoading(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the home screen to comScore as "inicio.portada" on every resume, including
		// returns from detail pages.
		HashMap<String, String> labelDict = new HashMap<String, String>();
		labelDict.put("name", "inicio.portada");
		comScore.view(labelDict);
		Log.e("com_log", "inicio.portada");
	}

	private void findviewsByID() {
		view_pager_1 = (ViewPager) findViewById(R.id.pager1);
		view_pager_2 = (ViewPager) findViewById(R.id.pager2);
		view_pager_3 = (ViewPager) findViewById(R.id.pager3);
		view_pager_4 = (ViewPager) findViewById(R.id.pager4);
		grid_view = (GridView) findViewById(R.id.gridView1);
		layoutalerta = (RelativeLayout) findViewById(R.id.layoutAlerta);
		layoutSpecial = (RelativeLayout) findViewById(R.id.layoutSpecial);
		textAlerta = (TextView) findViewById(R.id.textAlerta);
		textViewSpecial = (TextView) findViewById(R.id.textViewSpecial);
		image_worldCup = (ImageButton) findViewById(R.id.img_worldcup);
	}

	private void loadDetails4AllPager() {
		// All nine loaders start together and each writes its own list and its own view in
		// onPostExecute. Only the pager 4 task is kept, in pager4, so onDestroy can reach its
		// progress dialog.
		new BreakinNewsAsynk().execute();
		new MyAsync_status().execute();
		new SpecialCoverage_popup_Asynk().execute();
		new AlertaAsynk().execute();
		new TopViewPager().execute();
		new Async_Grdview().execute();
		new Async_viewpgr_2().execute();
		new Async_viewpgr_3().execute();
		pager4 = new Async_viewpgr_4();
		pager4.execute();
	}

	// Special coverage popups
	public class Special_cov_adptr extends BaseAdapter {
		Context context;
		ImageLoader image_lodr = ImageLoader.getInstance();
		Tab_2 parse_obj = new Tab_2();
		String[] contnts = null;
		int[] items = null;

		@Override
		public int getCount() {
			Log.w("hai123", array_special.size() + "");
			// The count is read live from array_special, so it reflects the list at the time the
			// ListView asks.
			return array_special.size();
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder view_holdr;

			View view_1 = convertView;

			// A row is inflated only when no recycled view is passed in; the holder kept in the
			// tag saves repeated findViewById calls on reused rows.
			if (view_1 == null) {
				view_holdr = new ViewHolder();
				view_1 = LayoutInflater.from(Tab_1.this).inflate(
						R.layout.special_cov_singl, null);
				view_holdr.heading = (TextView) view_1
						.findViewById(R.id.txt_spcw_blw_1);
				view_holdr.img_view = (ImageView) view_1
						.findViewById(R.id.img_spc_1);
				view_1.setTag(view_holdr);
			} else {
				view_holdr = (ViewHolder) view_1.getTag();
			}

			view_holdr.heading.setText(repObj.charReplaing(array_special.get(
					position).get("title")));

			// The image URL goes through charReplaing before loading, like the title.
			image_lodr.displayImage(
					repObj.charReplaing(array_special.get(position).get(
							"image")), view_holdr.img_view, options);

			Log.w("hai123", array_special.get(position).get("title"));

			return view_1;
		}

		class ViewHolder {
			TextView heading, descrp;
			ImageView img_view;
		}
	}

	/** Loads the items of the top view pager. */
	private class TopViewPager extends AsyncTask<Void, Void, Void> {
		private final ProgressDialog dialog = new ProgressDialog(Tab_1.this);

		@Override
		protected Void doInBackground(Void... params) {

			// A fresh list replaces the previous one on each run; it is filled here on the worker
			// thread and only bound to the pager in onPostExecute.
			menuItems = new ArrayList<HashMap<String, String>>();
			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(URL);
			Log.d("horas", xml);
			Document doc = parser.getDomElement(xml); // getting DOM element
			// Each post element becomes one map of id, title, content, type and image text.
			NodeList nl = doc.getElementsByTagName(KEY_ITEM);
			for (int i = 0; i < nl.getLength(); i++) {
				// creating new HashMap
				map = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key => value

				map.put(KEY_ID, parser.getValue(e, KEY_ID));
				map.put(KEY_TITLE, parser.getValue(e, KEY_TITLE));
				map.put(KEY_CONTENT, parser.getValue(e, KEY_CONTENT));
				map.put(KEY_TYPE, parser.getValue(e, KEY_TYPE));
				// The image is read from the element's first child, so a missing image tag stores
				// "" rather than failing.
				Element line = (Element) e.getElementsByTagName(KEY_IMAGE)
						.item(0);
				map.put(KEY_IMAGE, getCharacterDataFromElement(line));

				menuItems.add(map);

				Log.v("node", parser.getValue(e, KEY_TITLE) + "");
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (dialog.isShowing()) {
				dialog.dismiss();

			}
			// The adapter is created only now that menuItems is complete, because getCount and
			// instantiateItem read it directly.
			view_pager_1.setAdapter(new Pager_Adapter());
		}
	}

	/**
	 * This adapter helps to write the corresponding set of data items to the
	 * page view of the view pager.
	 */
	private class Pager_Adapter extends PagerAdapter {
		private LayoutInflater inflater = getLayoutInflater();

		Pager_Adapter() {
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Pages are added in instantiateItem and removed here; the page view itself serves as
			// the key object.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return menuItems.size();
		}

		public Object instantiateItem(ViewGroup view, int position) {
			View imageLayout = inflater.inflate(R.layout.tab_1_viewpage_1,
					view, false);
			// The shared map field is reused as scratch for the current page.
			map = menuItems.get(position);

			ImageView imageView = (ImageView) imageLayout
					.findViewById(R.id.img4Viewpgr);
			ProgressBar bar = (ProgressBar) imageLayout
					.findViewById(R.id.progressBar1);
			TextView txt_label = (TextView) imageLayout
					.findViewById(R.id.img_label);
			txt_label.setText(repObj.charReplaing(map.get(KEY_TITLE)));
			imageloader.displayImage(repObj.charReplaing(menuItems
					.get(position).get(KEY_IMAGE)), imageView,options, null);

			// imageview onclick perform
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Opens the detail page chosen by the post's type, without analytics;
					// Integer.parseInt throws NumberFormatException when the type text is not a
					// whole number.
					checkType(
							Integer.parseInt(menuItems.get(position).get(
									KEY_TYPE)),
							menuItems.get(position).get(KEY_ID));

				}
			});

			view.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// A plain equality check suffices because instantiateItem returns the page view itself
			// as the key.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is saved, so pages are always rebuilt from the list.
			return null;
		}
	}

	/**
	 * Shows three items of the second view pager per page.
	 */
	private class Pager_Adapter_2 extends PagerAdapter {
		private String[] images;
		private LayoutInflater inflater = getLayoutInflater();

		Pager_Adapter_2() {
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			// Ceiling of size / 3: 7 items give 7 % 3 = 1, so 7 / 3 + 1 = 3 pages; 6 items give 2
			// pages; an empty list gives 0.
			return ((menuItems_vpgr_2.size() % 3) == 0) ? menuItems_vpgr_2
					.size() / 3 : (menuItems_vpgr_2.size() / 3) + 1;
		}

		public Object instantiateItem(ViewGroup view, int position) {
			View imageLayout = inflater.inflate(R.layout.tab_1_viewpgr_2, view,
					false);
			map_vpgr_2 = menuItems_vpgr_2.get(position);

			final ImageView img_1 = (ImageView) imageLayout
					.findViewById(R.id.img_vp_1);
			TextView text_m1 = (TextView) imageLayout
					.findViewById(R.id.txt_abv_1);
			TextView text_s1 = (TextView) imageLayout
					.findViewById(R.id.txt_belo_1);
			final ImageView img_2 = (ImageView) imageLayout
					.findViewById(R.id.img_vp_2);

			TextView text_m2 = (TextView) imageLayout
					.findViewById(R.id.txt_abv_2);
			TextView text_s2 = (TextView) imageLayout
					.findViewById(R.id.txt_blw_2);

			final ImageView img_3 = (ImageView) imageLayout
					.findViewById(R.id.img_vp_3);
			TextView text_m3 = (TextView) imageLayout
					.findViewById(R.id.txt_abov_3);
			TextView text_s3 = (TextView) imageLayout
					.findViewById(R.id.txt_blw_3);
			// Index of the page's first item. For page 2 with 7 items, p is 6, and p + 1 = 7 and p
			// + 2 = 8 fail the size checks, so slots two and three keep their layout defaults.
			final int p = position * 3;

			// Any exception while filling the slots is printed and swallowed, so the page is still
			// added and returned.
			try {
				text_m1.setText(repObj.charReplaing(menuItems_vpgr_2.get(p)
						.get(KEY_TITLE_viewpgr_2)));
				text_s1.setText(repObj.charReplaing(menuItems_vpgr_2.get(p)
						.get(KEY_CONTENT_viewpgr_2)));
				// This pager hands the image URL to the loader unchanged, while pagers 1, 3 and 4
				// pass it through charReplaing first.
				imageloader.displayImage(menuItems_vpgr_2.get(p).get(
						KEY_IMAGE_viewpgr_2), img_1, options, null);

				if (p + 1 < menuItems_vpgr_2.size()) {
					text_m2.setText(repObj.charReplaing(menuItems_vpgr_2.get(
							p + 1).get(KEY_TITLE_viewpgr_2)));
					text_s2.setText(repObj.charReplaing(menuItems_vpgr_2.get(
							p + 1).get(KEY_CONTENT_viewpgr_2)));
					imageloader.displayImage(
							menuItems_vpgr_2.get(p + 1).get(KEY_IMAGE_viewpgr_2),
							img_2, options, null);
				}
				if (p + 2 < menuItems_vpgr_2.size()) {
					text_m3.setText(repObj.charReplaing(menuItems_vpgr_2.get(
							p + 2).get(KEY_TITLE_viewpgr_2)));
					text_s3.setText(repObj.charReplaing(menuItems_vpgr_2.get(
							p + 2).get(KEY_CONTENT_viewpgr_2)));
					imageloader.displayImage(
							menuItems_vpgr_2.get(p + 2).get(KEY_IMAGE_viewpgr_2),
							img_3, options, null);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			view.addView(imageLayout, 0);

			// onclick perform on image view
			img_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The first slot needs no bounds check: for any page below getCount, p is at
					// most 3 * ceil(n / 3) - 3, which is below n. The analytics label is built
					// from the category name and the title.
					checkType(
							Integer.parseInt(menuItems_vpgr_2.get(p).get(
									KEY_TYPE)),
							menuItems_vpgr_2.get(p).get(KEY_id_viewpgr_2),
							menuItems_vpgr_2.get(p).get(KEY_TITLE_viewpgr_2),
							menuItems_vpgr_2.get(p).get(KEY_CONTENT_viewpgr_2));
				}
			});
			// onclick perform on image view for second one
			img_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The guard makes a click on an empty second or third slot do nothing.
					if (p + 1 < menuItems_vpgr_2.size())
						checkType(Integer.parseInt(menuItems_vpgr_2.get(p + 1)
								.get(KEY_TYPE)), menuItems_vpgr_2.get(p + 1)
								.get(KEY_id_viewpgr_2), menuItems_vpgr_2
								.get(p + 1).get(KEY_TITLE_viewpgr_2),
								menuItems_vpgr_2.get(p + 1).get(
										KEY_CONTENT_viewpgr_2));

				}
			});

			// onclick perform on image view for third one
			img_3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (p + 2 < menuItems_vpgr_2.size())
						checkType(Integer.parseInt(menuItems_vpgr_2.get(p + 2)
								.get(KEY_TYPE)), menuItems_vpgr_2.get(p + 2)
								.get(KEY_id_viewpgr_2), menuItems_vpgr_2
								.get(p + 2).get(KEY_TITLE_viewpgr_2),
								menuItems_vpgr_2.get(p + 2).get(
										KEY_CONTENT_viewpgr_2));
				}
			});

			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}

	/**
	 * Opens the detail page of a special coverage post.
	 */
	private void startDetailedPage(String string) {
		Intent intent = new Intent(Tab_1.this, detailed_4_all.class);
		intent.putExtra("id_final", string);
		// The same post id goes out both as id_final and as a String under "position";
		// booleanvalue false matches the type 1 route of checkType.
		intent.putExtra("position", string);
		intent.putExtra("booleanvalue", false);
		startActivity(intent);

	}

	/**
	 * This function allows to open a special coverage posts
	 */

	public void popupMethod() {
		// Builds an untitled list dialog anchored to the right edge, 600 px wide and 100 px from
		// the top, that uses the PauseDialogAnimation style.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.special_cov_list);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams window_dialog = dialog.getWindow()
				.getAttributes();
		// getAttributes returns the same params object held in window_dialog, so this animation is
		// applied together with the values set below.
		dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		window_dialog.gravity = Gravity.RIGHT;
		window_dialog.x = 0;
		window_dialog.y = 100;
		window_dialog.width = 600;

		// Gravity, offsets and width take effect only once the params are written back here.
		window.setAttributes(window_dialog);
		special_list = (ListView) dialog.findViewById(R.id.listView1);
		special_list.setAdapter(new Special_cov_adptr());
		special_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The ListView has no header, so the clicked position is the index into
				// array_special; the dialog closes after the detail page is started.
				startDetailedPage(array_special.get(arg2).get(
						KEY_special_postID));
				dialog.dismiss();

			}
		});

		dialog.show();

	}

	/**
	 * This function allows to open based on a post type and id
	 * 
	 * @param type
	 * @param id
	 */
	private void checkType(int type, String id) {

		// Types 1 to 5 each start a different detail activity with the id as id_final, and only
		// type 1 also sends booleanvalue false. Any other value, for example 0 or 6, starts
		// nothing.
		if (type == 1) {

			Intent sending1 = new Intent(Tab_1.this, detailed_4_all.class);
			sending1.putExtra("id_final", id);
			sending1.putExtra("booleanvalue", false);
			startActivity(sending1);
		} else if (type == 2) {
			Intent sending2 = new Intent(Tab_1.this,
					DetldPge_wit_galery.class);
			sending2.putExtra("id_final", id);
			startActivity(sending2);
		} else if (type == 3) {
			Intent sending3 = new Intent(Tab_1.this,
					DetldPge_pst_galery_only.class);
			sending3.putExtra("id_final", id);
			startActivity(sending3);
		} else if (type == 4) {
			Intent sending4 = new Intent(Tab_1.this, DetldPge_vid_post.class);
			sending4.putExtra("id_final", id);
			startActivity(sending4);
		} else if (type == 5) {
			Intent sending5 = new Intent(Tab_1.this,
					DetldPge_pst_vid_clik.class);
			sending5.putExtra("id_final", id);
			startActivity(sending5);
		}

	}
	private void checkType(int type, String id, String title, String contn_title) {
		// Same routing as the two-argument overload, but first reports a comScore view named
		// category and title joined by a dot, each part passed through replaceforComscore.
		String catTit = repObj.replaceforComscore(title);
		String ContTitle = repObj.replaceforComscore(contn_title);
		HashMap<String, String> labelDict = new HashMap<String, String>();

		labelDict.put("name", catTit + "." + ContTitle);
		comScore.view(labelDict);
		Log.e("com_log", catTit + "." + ContTitle);
		if (type == 1) {

			Intent sending1 = new Intent(Tab_1.this, detailed_4_all.class);
			sending1.putExtra("id_final", id);
			sending1.putExtra("booleanvalue", false);
			startActivity(sending1);
		} else if (type == 2) {
			Intent sending2 = new Intent(Tab_1.this,
					DetldPge_wit_galery.class);
			sending2.putExtra("id_final", id);

			startActivity(sending2);
		} else if (type == 3) {
			Intent sending3 = new Intent(Tab_1.this,
					DetldPge_pst_galery_only.class);
			sending3.putExtra("id_final", id);
			startActivity(sending3);
		} else if (type == 4) {
			Intent sending4 = new Intent(Tab_1.this, DetldPge_vid_post.class);
			sending4.putExtra("id_final", id);
			startActivity(sending4);
		} else if (type == 5) {
			Intent sending5 = new Intent(Tab_1.this,
					DetldPge_pst_vid_clik.class);
			sending5.putExtra("id_final", id);
			startActivity(sending5);
		}

	}

	/**
	 * Opens the detail page with the post ids of the given list and the
	 * selected position.
	 * 
	 * @param position
	 * @param idSource
	 */
	public void sending_viewPgr(int position,
			ArrayList<HashMap<String, String>> idSource) {
		String[] id;
		// The array is built from the "postid" value of each map in list order. Maps keyed
		// otherwise, such as pager 4's "post_id" or the grid's "id", give null entries.
		id = new String[idSource.size()];

		for (int i = 0; i < idSource.size(); i++) {
			id[i] = idSource.get(i).get(KEY_id_viewpgr_3);

		}
		Intent sending = new Intent(Tab_1.this, detailed_4_all.class);
		sending.putExtra("booleanvalue", false);
		// The detail page gets the whole id array plus the chosen position, so it can start at the
		// selected post.
		sending.putExtra("id", id);
		sending.putExtra("position", position);
		startActivity(sending);

	}

	/**
	 * Passes the back press on to the parent activity.
	 */

	@Override
	public void onBackPressed() {
		// Back is forwarded to the activity this one is embedded in, so the host decides what back
		// does.
		getParent().onBackPressed();
	}

	/**
	 * 
	 * This function allows get a character data
	 */
	public String getCharacterDataFromElement(Element e) {
		// Returns the data of the element's first child when that child is text or CDATA, so
		// <image><![CDATA[a.jpg]]></image> gives a.jpg. A null element, meaning the tag is
		// missing, or a first child that is another element gives "".
		Node child = e == null ? null : e.getFirstChild();
		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			return cd.getData();
		}
		return "";
	}

	/**
	 * Shows two items of the third view pager per page.
	 */
	private class Pager_Adapter_3 extends PagerAdapter {
		private String[] images;
		private LayoutInflater inflater = getLayoutInflater();

		Pager_Adapter_3() {
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {

			// Ceiling of size / 2: 5 items give 3 pages, and the last page, with p = 4, shows only
			// one item; 4 items give 2 pages.
			return ((menuItems_vpgr_3.size() % 2) == 0) ? menuItems_vpgr_3
					.size() / 2 : (menuItems_vpgr_3.size() / 2) + 1;
		}

		public Object instantiateItem(ViewGroup view, final int position) {
			View imageLayout = inflater.inflate(R.layout.tab_1_viewpgr_3, view,
					false);
			assert imageLayout != null;
			map_vpgr_3 = menuItems_vpgr_3.get(position);
			final ImageView imageView_1 = (ImageView) imageLayout
					.findViewById(R.id.img_vpgr3_1);
			final ImageView imageView_2 = (ImageView) imageLayout
					.findViewById(R.id.img_vpgr3_2);
			TextView txt_up_1 = (TextView) imageLayout
					.findViewById(R.id.txt_img1_itm1);
			TextView txt_up_2 = (TextView) imageLayout
					.findViewById(R.id.txt_img1_itm2);
			TextView txt_up2_1 = (TextView) imageLayout
					.findViewById(R.id.txt_img2_itm1);
			TextView txt_up2_2 = (TextView) imageLayout
					.findViewById(R.id.txt_img2_itm2);
			// Index of the page's first item, so page 1 starts at item 2.
			final int p = position * 2;

			try {

				// The left column shows the author above the post title, and the right column does
				// the same for the next item.
				txt_up_1.setText(repObj.charReplaing(menuItems_vpgr_3.get(p)
						.get(KEY_TITLE_viewpgr_3)));
				txt_up_2.setText(repObj.charReplaing(menuItems_vpgr_3.get(p)
						.get(KEY_descrp_viewpgr_3)));

				imageloader.displayImage(repObj.charReplaing(menuItems_vpgr_3
						.get(p).get(KEY_IMAGE_viewpgr_3)), imageView_1,
						options, null);

				if (p + 1 < menuItems_vpgr_3.size()) {
					txt_up2_1.setText(repObj.charReplaing(menuItems_vpgr_3.get(
							p + 1).get(KEY_TITLE_viewpgr_3)));
					txt_up2_2.setText(repObj.charReplaing(menuItems_vpgr_3.get(
							p + 1).get(KEY_descrp_viewpgr_3)));

					imageloader.displayImage(repObj.charReplaing(menuItems_vpgr_3
							.get(p + 1).get(KEY_IMAGE_viewpgr_3)), imageView_2,
							options, null);
				}

			} catch (Exception e) {

				e.printStackTrace();
			}
			view.addView(imageLayout, 0);

			// onclick perform on image view
			imageView_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// An item whose post id is the empty string is not opened.
					if (!"".equals(menuItems_vpgr_3.get(p).get(KEY_id_viewpgr_3)))
						checkType(Integer.parseInt(menuItems_vpgr_3.get(p).get(
								KEY_TYPE)),

						menuItems_vpgr_3.get(p).get(KEY_id_viewpgr_3),
								menuItems_vpgr_3.get(p).get(KEY_TITLE_viewpgr_3),
								menuItems_vpgr_3.get(p).get(KEY_descrp_viewpgr_3)
								);
				}

			});
			// onclick perform on image view
			imageView_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The guard keeps an empty second slot on the last page from opening anything.
					if (p + 1 < menuItems_vpgr_3.size())
						checkType(Integer.parseInt(menuItems_vpgr_3.get(p + 1)
								.get(KEY_TYPE)), menuItems_vpgr_3.get(p + 1)
								.get(KEY_id_viewpgr_3), menuItems_vpgr_3.get(p + 1)
								.get(KEY_TITLE_viewpgr_3), menuItems_vpgr_3.get(p + 1)
								.get(KEY_descrp_viewpgr_3));

				}

			});
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}

	/**
	 * Shows two items of the last view pager per page.
	 */
	private class Pager_Adapter_4 extends PagerAdapter {
		private String[] images;
		private LayoutInflater inflater = getLayoutInflater();

		Pager_Adapter_4() {
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {

			// Same two-per-page ceiling as pager 3: 3 items give 2 pages.
			return ((menuItems_vpgr_4.size() % 2) == 0) ? menuItems_vpgr_4
					.size() / 2 : (menuItems_vpgr_4.size() / 2) + 1;
		}

		public Object instantiateItem(ViewGroup view, final int position) {
			View imageLayout = inflater.inflate(R.layout.tab_1_viewpgr_4, view,
					false);
			assert imageLayout != null;
			map_vpgr_4 = menuItems_vpgr_4.get(position);
			final ImageView img_1 = (ImageView) imageLayout
					.findViewById(R.id.img_pgr4_1);
			final ImageView img_2 = (ImageView) imageLayout
					.findViewById(R.id.img_pgr4_2);
			TextView text_m3 = (TextView) imageLayout
					.findViewById(R.id.txt_pgr4_1);
			TextView text_s3 = (TextView) imageLayout
					.findViewById(R.id.txt_pgr4_2);
			final int p = position * 2;

			try {
				// text_m3 labels the first image and text_s3 the second; this feed supplies only a
				// title per item.
				text_m3.setText(repObj.charReplaing(menuItems_vpgr_4.get(p)
						.get(KEY_TITLE_viewpgr_4)));
				imageloader.displayImage(repObj.charReplaing(menuItems_vpgr_4
						.get(p).get(KEY_IMAGE_viewpgr_4)), img_1, options, null);

				if (p + 1 < menuItems_vpgr_4.size()) {
					text_s3.setText(repObj.charReplaing(menuItems_vpgr_4.get(
							p + 1).get(KEY_TITLE_viewpgr_4)));
					imageloader.displayImage(repObj.charReplaing(menuItems_vpgr_4
							.get(p + 1).get(KEY_IMAGE_viewpgr_4)), img_2,
							options, null);
				}

			} catch (Exception e) {

				e.printStackTrace();
			}
			view.addView(imageLayout, 0);

			// onclick perform on image view
			img_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// This feed's maps have no category field, so the title is passed for both
					// parts of the analytics label.
					checkType(Integer.parseInt(menuItems_vpgr_4.get(p).get(
							KEY_TYPE)),
							menuItems_vpgr_4.get(p).get(KEY_id_viewpgr_4),
							menuItems_vpgr_4.get(p).get(KEY_TITLE_viewpgr_4),
							menuItems_vpgr_4.get(p).get(KEY_TITLE_viewpgr_4));
				}

			});
			// onclick perform on image view for second one
			img_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The guard keeps an empty second slot from opening anything.
					if (p + 1 < menuItems_vpgr_4.size())
						checkType(Integer.parseInt(menuItems_vpgr_4.get(p + 1)
								.get(KEY_TYPE)), menuItems_vpgr_4.get(p + 1)
								.get(KEY_id_viewpgr_4), menuItems_vpgr_4.get(p + 1)
								.get(KEY_TITLE_viewpgr_4), menuItems_vpgr_4.get(p + 1)
								.get(KEY_TITLE_viewpgr_4));

				}

			});
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}

	/**
	 * Loads the items of the second view pager.
	 */

	private class Async_viewpgr_2 extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// The category name is stored under KEY_TITLE_viewpgr_2 ("catname") and the post title
			// under KEY_CONTENT_viewpgr_2 ("title"); Pager_Adapter_2 shows them above and below
			// each image.
			menuItems_vpgr_2 = new ArrayList<HashMap<String, String>>();
			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(URL_viewpgr_2);
			Document doc = parser.getDomElement(xml); // getting DOM element
			NodeList nl = doc.getElementsByTagName(KEY_ITEM_viewpgr_2);
			for (int i = 0; i < nl.getLength(); i++) {
				map_vpgr_2 = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key => value
				map_vpgr_2.put(KEY_id_viewpgr_2, parser.getValue(e,
						KEY_id_viewpgr_2));
				map_vpgr_2.put(KEY_TITLE_viewpgr_2, parser.getValue(e,
						KEY_TITLE_viewpgr_2));

				map_vpgr_2.put(KEY_CONTENT_viewpgr_2, parser.getValue(e,
						KEY_CONTENT_viewpgr_2));
				map_vpgr_2.put(KEY_TYPE,
						parser.getValue(e, KEY_TYPE));

				Element line = (Element) e.getElementsByTagName(KEY_IMAGE_viewpgr_2)
						.item(0);
				map_vpgr_2
						.put(KEY_IMAGE_viewpgr_2,
								getCharacterDataFromElement(line));
				menuItems_vpgr_2.add(map_vpgr_2);

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Bound only after the list is complete, because Pager_Adapter_2 reads
			// menuItems_vpgr_2 directly.
			view_pager_2.setAdapter(new Pager_Adapter_2());
		}

		/**
		 * Same first-child text or CDATA rule as the outer getCharacterDataFromElement.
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
	 * Loads the items of the third view pager.
	 */

	private class Async_viewpgr_3 extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// Stores the author under "author" and the post title under "title" for each post.
			menuItems_vpgr_3 = new ArrayList<HashMap<String, String>>();
			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(URL_viewpgr_3);
			Document doc = parser.getDomElement(xml); // getting DOM element
			NodeList nl = doc.getElementsByTagName(KEY_ITEM_viewpgr_3);
			for (int i = 0; i < nl.getLength(); i++) {
				map_vpgr_3 = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key => value
				map_vpgr_3.put(KEY_id_viewpgr_3, parser.getValue(e,
						KEY_id_viewpgr_3));
				map_vpgr_3.put(KEY_TITLE_viewpgr_3, parser.getValue(e,
						KEY_TITLE_viewpgr_3));

				map_vpgr_3.put(KEY_descrp_viewpgr_3, parser.getValue(e,
						KEY_descrp_viewpgr_3));
				map_vpgr_3.put(KEY_TYPE,
						parser.getValue(e, KEY_TYPE));

				Element line = (Element) e.getElementsByTagName(KEY_IMAGE_viewpgr_3)
						.item(0);
				map_vpgr_3
						.put(KEY_IMAGE_viewpgr_3,
								getCharacterDataFromElement(line));
				menuItems_vpgr_3.add(map_vpgr_3);

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Bound only after menuItems_vpgr_3 is complete.
			view_pager_3.setAdapter(new Pager_Adapter_3());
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
	 * Kept only so onDestroy can reach the progress dialog of the last pager's task.
	 */
	Async_viewpgr_4 pager4;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog belongs to this activity's window; dismissing it here keeps it from outliving
		// the activity when that is destroyed before the load ends.
		if (pager4 != null)
			pager4.dialog.dismiss();
	}

	private class Async_viewpgr_4 extends AsyncTask<Void, Void, Void> {
		private final ProgressDialog dialog = new ProgressDialog(Tab_1.this);

		@Override
		protected void onPreExecute() {
			// Shown before the fetch starts. Cancelling it only hides it: the task keeps running
			// and still binds the adapter.
			dialog.setMessage("Cargando....");
			dialog.show();
			dialog.setCancelable(true);
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Each post here keeps its id from the "post_id" tag, plus title, type and image.
			menuItems_vpgr_4 = new ArrayList<HashMap<String, String>>();
			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(URL_viewpgr_4);
			Document doc = parser.getDomElement(xml); // getting DOM element
			NodeList nl = doc.getElementsByTagName(KEY_ITEM_viewpgr_4);
			for (int i = 0; i < nl.getLength(); i++) {
				map_vpgr_4 = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key => value
				map_vpgr_4.put(KEY_id_viewpgr_4, parser.getValue(e,
						KEY_id_viewpgr_4));
				map_vpgr_4.put(KEY_TITLE_viewpgr_4, parser.getValue(e,
						KEY_TITLE_viewpgr_4));

				map_vpgr_4.put(KEY_TYPE, parser.getValue(e, KEY_TYPE));

				Element line = (Element) e.getElementsByTagName(KEY_IMAGE_viewpgr_4)
						.item(0);
				map_vpgr_4
						.put(KEY_IMAGE_viewpgr_4,
								getCharacterDataFromElement(line));
				menuItems_vpgr_4.add(map_vpgr_4);

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (dialog.isShowing()) {
				dialog.dismiss();

			}
			// Bound only after menuItems_vpgr_4 is complete.
			view_pager_4.setAdapter(new Pager_Adapter_4());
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
	 * Loads the breaking news posts and shows them in the gridview.
	 */
	private class Async_Grdview extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {

			// Each post keeps id, post_title, content, date, type and image; only title, image,
			// type and id are used by the grid.
			menuItems_grdView = new ArrayList<HashMap<String, String>>();
			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(URL_GRDview);
			Document doc = parser.getDomElement(xml); // getting DOM element
			NodeList nl = doc.getElementsByTagName(KEY_ITEM_GRDVIEW);
			for (int i = 0; i < nl.getLength(); i++) {
				map_grdView = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key => value
				map_grdView.put(KEY_ID_GRDVIEW, parser.getValue(e, KEY_ID_GRDVIEW));
				map_grdView.put(KEY_TITLE_GRDVIEW, parser.getValue(e, KEY_TITLE_GRDVIEW));

				map_grdView.put(KEY_content_GRDVIEW,
						parser.getValue(e, KEY_content_GRDVIEW));
				map_grdView.put(KEY_DATE_GRDVIEW, parser.getValue(e, KEY_DATE_GRDVIEW));
				map_grdView.put(KEY_TYPE, parser.getValue(e, KEY_TYPE));
				Element line = (Element) e.getElementsByTagName(KEY_IMAGE_GRDVIEW)
						.item(0);
				map_grdView.put(KEY_IMAGE_GRDVIEW,
						getCharacterDataFromElement(line));
				menuItems_grdView.add(map_grdView);

			}
			return null;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(Void result) {

			// Kept final so the click listener can read its blank_no offset.
			final Adpter_grdView adapter = new Adpter_grdView();
			grid_view.setAdapter(adapter);
			// onclickListner for grid view
			grid_view.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3)

				{

					// The leading padding cells open nothing; a post cell opens its own post.
					if (arg2 >= adapter.blank_no) {
						checkType(Integer.parseInt(menuItems_grdView
								.get(arg2 - adapter.blank_no).get(KEY_TYPE)),
								menuItems_grdView.get(arg2 - adapter.blank_no).get(KEY_ID_GRDVIEW));

					}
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

	/**
	 * This adapter helps to write the corresponding set of data items to the
	 * Gridview.
	 */
	public class Adpter_grdView extends BaseAdapter {
		/**
		 * Number of leading placeholder cells, from 0 to 2.
		 */
		private int blank_no = 0;
		ImageLoader imageLoader = ImageLoader.getInstance();

		public Adpter_grdView() {
			Log.v("horas", "grid view size : " + menuItems_grdView.size());
			// The cell count is padded up to a multiple of three so every row is full, and the
			// blank cells come first. Example: 7 posts give remainder 1 and blank_no 2, so getCount
			// returns 9 and post 0 appears at position 2.
			int remainder = menuItems_grdView.size() % 3;
			// pad the grid with blank cells so every row is full
			if (remainder != 0) {
				blank_no = 3 - remainder;
			} else {
				blank_no = 0;
			}

		}

		public int getCount() {
			// Posts plus placeholders, always a multiple of three.
			return menuItems_grdView.size() + blank_no;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int postion) {
			// Ids are shifted by blank_no, so the placeholders come before the posts in id order
			// as well.
			return postion + blank_no;
		}

		public View getView(int position, View view, ViewGroup viewGrp) {
			ViewHolder view_holdr;

			View view_1 = view;

			if (view == null) {
				view_holdr = new ViewHolder();
				view_1 = LayoutInflater.from(Tab_1.this).inflate(
						R.layout.tab_1_grid_single, null);
				view_holdr.title = (TextView) view_1
						.findViewById(R.id.txt_grdview_1);
				view_holdr.img_view = (ImageView) view_1
						.findViewById(R.id.img_grdview_1);
				view_1.setTag(view_holdr);
			} else {
				view_holdr = (ViewHolder) view.getTag();
			}

			// Placeholder cells show fixed heading text, disabled, in white on a transparent
			// background, and cancel any pending image load so a recycled cell does not later
			// receive a post image.
			if (position < blank_no) {
				view_holdr.title.setText(Html
						.fromHtml("<h3>NOTICIAS</h3></br>EL DIARIO SIN LIMITES"));
				view_holdr.title.setEnabled(false);
				view_holdr.title.setTextColor(Color.parseColor("#FFFFFF"));
				view_holdr.title.setBackgroundColor(Color.TRANSPARENT);
				imageLoader.cancelDisplayTask(view_holdr.img_view);
				view_holdr.img_view.setImageDrawable(null);
			} else {
				view_holdr.title.setEnabled(true);
				// The background alternates by absolute grid position, placeholders included: with
				// blank_no 2, post 0 sits at position 2 and gets the light background, and post 1
				// the dark one.
				if(position % 2 == 0){
					view_holdr.title.setBackgroundColor(Color.parseColor("#99F8FBEF"));
					view_holdr.title.setTextColor(Color.parseColor("#030303"));
				}else{

					view_holdr.title.setBackgroundColor(Color.parseColor("#99030303"));
					view_holdr.title.setTextColor(Color.parseColor("#FFFEFE"));
				}

				// Subtracting blank_no maps the cell back to its post, so position 2 with blank_no
				// 2 shows post 0.
				map_grdView = menuItems_grdView.get(position - blank_no);
				view_holdr.title.setText(repObj.charReplaing(map_grdView
						.get(KEY_TITLE_GRDVIEW)));
				imageLoader.displayImage(repObj.charReplaing(map_grdView
						.get(KEY_IMAGE_GRDVIEW)),view_holdr.img_view,options);
			}

			return view_1;

		}

		class ViewHolder {
			TextView title, subTitle;
			ImageView img_view;

		}
	}

	/**
	 * Loads the world cup status and shows or hides its button.
	 */

	private class MyAsync_status extends AsyncTask<Void, Void, Void> {
		String type = "";

		@Override
		protected Void doInBackground(Void... params) {

			// Each worldcup element overwrites hash_status, so only the last one decides the
			// outcome; array_status is not filled here.
			array_status = new ArrayList<HashMap<String, String>>();
			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(URL_adds);
			Document doc = parser.getDomElement(xml); // getting DOM
														// element
			NodeList nl = doc.getElementsByTagName(KEY_ITEM_status);
			for (int i = 0; i < nl.getLength(); i++) {
				// creating new HashMap
				hash_status = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key => value
				// Get status

				hash_status.put(KEY_id_status,
						parser.getValue(e, KEY_id_status));
				hash_status.put(KEY_image,
						parser.getValue(e, KEY_image));

				Log.v("node",hash_status.get(KEY_image) + "");
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			// Only the exact string "1" shows the button and loads its image from wc_image; any
			// other value hides it.
			if (hash_status.get(KEY_id_status).equals("1")) {
				image_worldCup.setVisibility(View.VISIBLE);
				imageloader.displayImage(hash_status.get(KEY_image), image_worldCup,options,
						null);

			} else {
				image_worldCup.setVisibility(View.GONE);
			}

		}

	}

	private class SpecialCoverage_popup_Asynk extends
			AsyncTask<Void, Void, Void> {
		String type = "";
		public int integerStatus;

		@Override
		protected Void doInBackground(Void... params) {

			array_special = new ArrayList<HashMap<String, String>>();
			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(URL_special);
			Document doc = parser.getDomElement(xml); // getting DOM
														// element
			NodeList nl = doc.getElementsByTagName(KEY_ITEM_SPECIAL);
			for (int i = 0; i < nl.getLength(); i++) {
				// creating new HashMap
				hash_special = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key => value
				// Get status
				if (i == 0) {
					String specialStatus = parser.getValue(e,
							KEY_special_status);
					integerStatus = Integer.valueOf(specialStatus);
				}
				if (integerStatus != 0) {
					hash_special.put(KEY_special_postID,
							parser.getValue(e, KEY_special_postID));
					hash_special.put(KEY_special_title,
							parser.getValue(e, KEY_special_title));
					Element line = (Element) e.getElementsByTagName(KEY_special_image)
							.item(0);
					hash_special.put(KEY_special_image,
							getCharacterDataFromElement(line));

					array_special.add(hash_special);

				}

			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			// Status 1 shows the banner with the first post's title; another non-zero status fills
			// array_special without showing the banner.
			if (integerStatus == 1) {
				layoutSpecial.setVisibility(View.VISIBLE);
				textViewSpecial.setText(array_special.get(0).get(
						KEY_special_title));
			}

		}

	}

	/**
	 * this class get alerta data from the server
	 */
	private class AlertaAsynk extends AsyncTask<Void, Void, Void> {
		String type = "";
		public int integerStatus;
		private final ProgressDialog dialog = new ProgressDialog(Tab_1.this);

		@Override
		protected Void doInBackground(Void... params) {

			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(URL_alerta);

			Document doc = parser.getDomElement(xml); // getting DOM
														// element
			NodeList nl = doc.getElementsByTagName(KEY_ITEM_ALERTA);
			// Every alerta element is read in order, and the last one's status decides the banner;
			// text, id and type are updated only by non-zero elements, so they can come from an
			// earlier element.
			for (int i = 0; i < nl.getLength(); i++) {

				Element e = (Element) nl.item(i);
				// Get status

				String alertaStatus = parser.getValue(e, KEY_alerta_status);
				integerStatus = Integer.valueOf(alertaStatus);
				if (integerStatus != 0) {
					newsAlerta = parser.getValue(e, KEY_alerta_news);
					postIdAlerta = parser.getValue(e, KEY_alerta_postID);
					postTypeAlerta = parser.getValue(e, KEY_alerta_postType);
					postTypeAlerta_int = Integer.valueOf(postTypeAlerta);
				}
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			if (dialog.isShowing()) {
				dialog.dismiss();

			}
			// Only status 1 shows the banner; its click listener in onCreate then uses
			// postTypeAlerta_int and postIdAlerta.
			if (integerStatus == 1) {
				layoutalerta.setVisibility(View.VISIBLE);
				textAlerta.setText(newsAlerta);

			}

		}

	}

	/**
	 * this class get breaking news data from the server
	 */
	private class BreakinNewsAsynk extends AsyncTask<Void, Void, Void> {
		public int integerStatus;
		private final ProgressDialog dialog = new ProgressDialog(Tab_1.this);
		String newsBreaking, postIdbrknews, postTypebrknews;
		public int postType;

		@Override
		protected Void doInBackground(Void... params) {

			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(URL_breakingnews);

			Document doc = parser.getDomElement(xml); // getting DOM
														// element
			NodeList nl = doc.getElementsByTagName(KEY_ITEM_BRKNEWS);
			// Same last-element rule as the alert feed: the final status wins, and text, id and
			// type come from the last non-zero element.
			for (int i = 0; i < nl.getLength(); i++) {

				Element e = (Element) nl.item(i);
				// Get status

				String brknewsStatus = parser.getValue(e, KEY_brknews_status);
				integerStatus = Integer.valueOf(brknewsStatus);
				if (integerStatus != 0) {
					newsBreaking = parser.getValue(e, KEY_brknews_news);
					postIdbrknews = parser.getValue(e, KEY_brknews_postID);
					postTypebrknews = parser.getValue(e, KEY_brknews_postType);
					postType = Integer.valueOf(postTypebrknews);
					Log.i("brk", newsBreaking);
				}
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			if (dialog.isShowing()) {
				dialog.dismiss();

			}
			// Only status 1 opens the popup, passing the text, post id and numeric type parsed
			// above.
			if (integerStatus == 1) {
				breakingNewsPopup(newsBreaking, postIdbrknews, postType);

			}

		}

	}

	/**
	 * this function call for breaking news the popup
	 * 
	 * @param got_breakingNews
	 * @param got_postIdbrknews
	 * @param postType
	 */
	public void breakingNewsPopup(String got_breakingNews,
			final String got_postIdbrknews, final int postType) {
		// Builds a centered, untitled dialog with a transparent window background, so only the
		// layout's own drawing shows.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_breakingnews);

		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

		dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		WindowManager.LayoutParams window_dialog = dialog.getWindow()
				.getAttributes();
		// Touches outside do not close it, so it closes only through the two buttons below or
		// back.
		dialog.setCanceledOnTouchOutside(false);
		window_dialog.gravity = Gravity.CENTER;
		window_dialog.x = 0;
		window_dialog.y = 0;
		ImageButton closePopup;
		TextView tvBreakingNews;
		closePopup = (ImageButton) dialog.findViewById(R.id.closePopup);

		tvBreakingNews = (TextView) dialog
				.findViewById(R.id.textView_breakingNews);
		tvBreakingNews.setText(got_breakingNews);
		Log.i("brk", got_breakingNews);

		tvBreakingNews.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the post through the two-argument checkType, so no analytics view is sent,
				// then closes the popup.
				checkType(postType, got_postIdbrknews);
				dialog.dismiss();

			}
		});
		closePopup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

}
