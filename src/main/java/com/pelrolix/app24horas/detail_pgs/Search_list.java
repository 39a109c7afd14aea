/*
 * Shows search results for the "searchkey" extra. onCreate builds the search URL and starts
 * Async4_list only when ConnectionDetector reports a connection. The task parses each <post> into
 * a map in menuItems_serch_list on a worker thread. onPostExecute then sets a fresh Img_adptr on
 * the list and routes taps to sending_viewPgr, which reads the row's type and id. checkType then
 * opens the matching detail activity. Pull-to-refresh reruns the same task with checkPdialog set,
 * so the progress dialog is skipped.
 */
package com.pelrolix.app24horas.detail_pgs;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrolix.app24horas.ConnectionDetector;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_pst_galery_only;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_pst_vid_clik;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_vid_post;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_wit_galery;
import com.pelrolix.app24horas.parser.XMLParser;
import com.pelrolix.app24horas.ui.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class Search_list extends Activity implements OnRefreshListener {

	String URL;

	/**
	 * The URL that is actually fetched; URL keeps the string before the space replacement.
	 */
	String finalURL;

	String url_final;

	ListView lstView;

	ArrayList<HashMap<String, String>> menuItems_serch_list;

	/**
	 * Reassigned for every parsed post, so after the loop it holds the last one; getView reads it.
	 */
	HashMap<String, String> map_srch_list;

	PullToRefreshLayout mPulltoRefreshLayout;

	ConnectionDetector cd;

	/**
	 * Set to true when a pull-to-refresh starts; while it is true, onPreExecute skips the dialog.
	 * Nothing here sets it back to false, so later loads in this activity skip the dialog too.
	 */
	private boolean checkPdialog = false;

	Contnt_replace replacer;

	// XMl node keys
	static final String KEY_ITEM = "post"; // parent node
	static final String KEY_title = "title";
	static final String KEY_id = "id";
	static final String KEY_content = "content";
	static final String KEY_date = "date";
	static final String KEY_image = "image";
	static final String KEY_TYPE = "type";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_list);
		ActionBar action_bar = getActionBar();
		Drawable draw_ble = getResources().getDrawable(R.drawable.hournew);

		action_bar.setDisplayShowHomeEnabled(false);
		action_bar.setDisplayShowTitleEnabled(false);
		action_bar.setBackgroundDrawable(draw_ble);

		cd = new ConnectionDetector(this);
		replacer = new Contnt_replace();


		lstView = (ListView) findViewById(R.id.list_search);

		mPulltoRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pulltorefreshNews);

		// Only pulls on list_search trigger onRefreshStarted.
		ActionBarPullToRefresh.from(this)
				.theseChildrenArePullable(R.id.list_search).listener(this)
				.setup(mPulltoRefreshLayout);


		Bundle bundle = getIntent().getExtras();
		// A Java assert runs only when assertions are enabled, so missing extras would show up as
		// a NullPointerException on the next line.
		assert bundle != null;
		String keys = bundle.getString("searchkey");
		// Uri.encode percent-escapes the key; for example, "la paz" becomes "la%20paz". The query
		// asks for at most 10 results with 30-character excerpts.
		URL = "http://www.daily-news.example/app/webservice.php?user_action=search&key="
				+ Uri.encode(keys) + "&char_count=30&limit=10&device=android";
		finalURL = URL.replaceAll(" ", "%20");
		Log.v("serch++++++++++++", "" + keys);
		Log.v("api++++++++++++", "" + URL);

		// With no connection, no task starts, task stays null and the list stays empty.
		if (cd.isConnectingToInternet()) {
			task = new Async4_list();
			task.execute();
		}
	}

	Async4_list task;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null check because task exists only after a connected start or refresh.
		if (task != null)
			task.dialog.dismiss();
	}

	private class Async4_list extends AsyncTask<Void, Void, Void> {
		private final ProgressDialog dialog = new ProgressDialog(Search_list.this);

		@Override
		protected Void doInBackground(Void... url) {
			// The list is replaced on each run, so a refresh replaces results rather than
			// appending.
			menuItems_serch_list = new ArrayList<HashMap<String, String>>();
			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(finalURL); // getting XML from
															// URL
			Document doc = parser.getDomElement(xml); // getting DOM element

			NodeList nl = doc.getElementsByTagName(KEY_ITEM);
			// looping through all item nodes <post>
			for (int i = 0; i < nl.getLength(); i++) {
				// creating new HashMap
				map_srch_list = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key => value

				map_srch_list.put(KEY_id, parser.getValue(e, KEY_id));
				map_srch_list.put(KEY_title, parser.getValue(e, KEY_title));
				map_srch_list
						.put(KEY_content, parser.getValue(e, KEY_content));
				map_srch_list.put(KEY_date, parser.getValue(e, KEY_date));
				map_srch_list.put(KEY_TYPE, parser.getValue(e, KEY_TYPE));

				// The image tag is read as character data; a missing tag yields "".
				Element line = (Element) e.getElementsByTagName(KEY_image).item(0);
				String image = getCharacterDataFromElement(line);
				map_srch_list.put(KEY_image, image);

				menuItems_serch_list.add(map_srch_list);

			}
			return null;
		}

		@Override
		protected void onPreExecute() {


			// The dialog is shown only while no pull-to-refresh has started; the assignment inside
			// leaves the flag at false.
			if (!checkPdialog) {
			dialog.setMessage("Cargando ...");
			dialog.show();
			// Cancelable here, so the back key can close the dialog while the search loads.
			dialog.setCancelable(true);
			checkPdialog = false;
			}

		}

		@Override
		protected void onPostExecute(Void result) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}

			// Ends the pull indicator started by onRefreshStarted.
			mPulltoRefreshLayout.setRefreshComplete();
			// A new adapter over the freshly built list replaces the old one.
			lstView.setAdapter(new Img_adptr());

			lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					sending_viewPgr(arg2);
				}
			});

		}

		// Returns the element's text if its first child is character data (e.g. CDATA), otherwise ""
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
	 * position is also the index in menuItems_serch_list, since the adapter shows one row per map.
	 * type must be numeric, because Integer.parseInt throws NumberFormatException otherwise.
	 */
	public void sending_viewPgr(int position) {

		checkType(
				Integer.parseInt(menuItems_serch_list.get(position).get(KEY_TYPE)),
				menuItems_serch_list.get(position).get(KEY_id));

	}

	/**
	 * Type 1 opens detailed_4_all with booleanvalue false, and types 2 to 5 open the gallery and
	 * video detail pages. Any other number opens nothing.
	 */
	private void checkType(int type, String id) {

		if (type == 1) {
			Intent sending1 = new Intent(this, detailed_4_all.class);
			sending1.putExtra("id_final", id);
			sending1.putExtra("booleanvalue", false);
			startActivity(sending1);

		} else if (type == 2) {
			Intent sending2 = new Intent(this, DetldPge_wit_galery.class);
			sending2.putExtra("id_final", id);
			startActivity(sending2);

		} else if (type == 3) {
			Intent sending3 = new Intent(this, DetldPge_pst_galery_only.class);
			sending3.putExtra("id_final", id);
			startActivity(sending3);

		} else if (type == 4) {
			Intent sending4 = new Intent(this, DetldPge_vid_post.class);
			sending4.putExtra("id_final", id);
			startActivity(sending4);

		} else if (type == 5) {
			Intent sending5 = new Intent(this, DetldPge_pst_vid_clik.class);
			sending5.putExtra("id_final", id);
			startActivity(sending5);

		}
	}

	/**
	 * Binds each map in menuItems_serch_list to a tab3_sngle_itm row. getItem returns the
	 * position, not the map.
	 */
	public class Img_adptr extends BaseAdapter {

		String[] contnts = null;
		int[] items = null;

		Context context;
		ImageLoader image_lodr;
		LayoutInflater inflater;

		public Img_adptr() {
			// Uses the app's own ui ImageLoader, built on the application context.
			image_lodr = new ImageLoader(getApplicationContext());
			inflater = LayoutInflater.from(Search_list.this);
		}

		@Override
		public int getCount() {
			return menuItems_serch_list.size();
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
			View view_1 = convertView;
			ViewHolder view_holdr;
			// A row is inflated and its views are looked up only when no recycled view is passed
			// in; otherwise the cached ViewHolder is reused.
			if (view_1 == null) {
				view_holdr = new ViewHolder();
				view_1 = inflater.inflate(R.layout.tab3_sngle_itm, null);
				view_holdr.heading = (TextView) view_1
						.findViewById(R.id.heading);
				view_holdr.descrp = (TextView) view_1
						.findViewById(R.id.descripition);
				view_holdr.img_view = (ImageView) view_1
						.findViewById(R.id.img_tab_3);
				view_1.setTag(view_holdr);

			} else {
				view_holdr = (ViewHolder) view_1.getTag();
			}

			// Reads map_srch_list, the last parsed post, rather than the row at position, and only
			// logs.
			if (replacer.charReplaing(map_srch_list.get(KEY_title))
					.equals("")) {
				Log.v("hai", "NO result found");
			}

			// Any exception while binding is caught, and the row is returned with whatever the
			// recycled view already showed.
			try {
				view_holdr.heading.setText(replacer
						.charReplaing(menuItems_serch_list.get(position).get(
								KEY_title)));

				view_holdr.descrp.setText(replacer
						.charReplaing(menuItems_serch_list.get(position).get(
								KEY_content)));
				image_lodr.DisplayImage(
						replacer.charReplaing(menuItems_serch_list.get(position)
								.get(KEY_image)), view_holdr.img_view);
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (Exception e) {
			}
			return view_1;

		}

		class ViewHolder {
			TextView heading;
			TextView descrp;
			ImageView img_view;
		}
	}

	@Override
	public void onRefreshStarted(View view) {

		if (cd.isConnectingToInternet()) {
			// Set before execute so that onPreExecute skips the dialog while the pull indicator is
			// visible.
			checkPdialog = true;
			task = new Async4_list();
			task.execute();
		} else {
			Toast.makeText(Search_list.this, "No network", Toast.LENGTH_SHORT)
					.show();
			// Without a network, the pull indicator is closed at once.
			mPulltoRefreshLayout.setRefreshComplete();
		}
	}

}
