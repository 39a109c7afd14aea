/*
 * Shows a pull-to-refreshable list of posts read from an XML web service and opens a detail screen
 * for the tapped post. A background task downloads the feed and parses each post element into a
 * string map. Back on the UI thread it builds a new Img_adptr, whose constructor replaces
 * menuItems, the list that click handling reads. A load starts in onCreate when a connection is
 * present and again on each pull; a pull without a connection shows a toast and ends the refresh.
 * The post's numeric type decides which detail activity receives its id.
 */
package com.pelrolix.app24horas.mainclass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.pelrolix.app24horas.ui.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class Tab_3 extends Activity implements OnRefreshListener {

	ListView lv;
	PullToRefreshLayout mPulltoRefreshLayout;
	// XML node keys
	static final String KEY_ITEM = "post"; // parent node
	static final String KEY_ID = "id";
	static final String KEY_NAME = "post_title";
	static final String KEY_IMAGE = "image";
	static final String KEY_date = "date";
	static final String KEY_CONTENT = "content";
	static final String KEY_TYPE = "type";
	ImageView image_1;
	/**
	 * Rows of the adapter on screen, assigned only in the Img_adptr constructor; click positions
	 * index into it, so it stays null until the first load has finished.
	 */
	ArrayList<HashMap<String, String>> menuItems;
	HashMap<String, String> map; // The row the adapter read last
	Contnt_replace replaceer = new Contnt_replace();

	/**
	 * Stays false until the first pull-to-refresh. After that, onPreExecute skips the blocking
	 * progress dialog, and the pull-to-refresh indicator is the only feedback for later loads.
	 */
	private boolean checkPdialog = false;

	/* parsing xml data */
	static final String URL = "http://www.news-portal.example/api/webservice.php?user_action=mas_leidas&device=android";
	ConnectionDetector cd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_tab23);
		cd = new ConnectionDetector(this);
		lv = (ListView) findViewById(R.id.list_tab2);
		mPulltoRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pulltorefreshNews);
		// Make the list pullable and refresh through this activity
		ActionBarPullToRefresh.from(this).theseChildrenArePullable(R.id.list_tab2).listener(this)
				.setup(mPulltoRefreshLayout);

		// With no connection at start-up no task runs, and the list stays empty until a pull
		// succeeds.
		if (cd.isConnectingToInternet()) {
			task = new AsyncTask_Tab3();
			task.execute();
		}
		// The position is the adapter row, which is the same index into menuItems.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				startDetailedPage(pos);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On every return to the foreground, reports a comScore page view whose "name" label
		// identifies this screen.
		HashMap<String, String> labels = new HashMap<String, String>();
		String comscore_label = "mas-leidas.portada";
		labels.put("name", comscore_label);
		comScore.view(labels);
		Log.e("com_log", comscore_label);
	}

	@Override
	public void onBackPressed() {
		// Back is passed to the hosting parent activity, so leaving is handled by the container
		// rather than by finishing this tab alone.
		getParent().onBackPressed();
	}

	private void startDetailedPage(int pos) {
		// The type value must be a decimal integer string; otherwise Integer.parseInt throws
		// NumberFormatException.
		checkType(Integer.parseInt(menuItems.get(pos).get(KEY_TYPE)), menuItems.get(pos).get(KEY_ID));
	}

	/**
	 * Types 1 to 5 each open a different detail activity with the post id under "id_final". Any
	 * other value starts nothing, so the tap is ignored.
	 */
	private void checkType(int type, String id_send) {
		if (type == 1) {
			Intent sending1 = new Intent(Tab_3.this, detailed_4_all.class);
			sending1.putExtra("id_final", id_send);
			// Only type 1 also passes "booleanvalue" as false.
			sending1.putExtra("booleanvalue", false);
			startActivity(sending1);
		} else if (type == 2) {
			Intent sending2 = new Intent(Tab_3.this, DetldPge_wit_galery.class);
			sending2.putExtra("id_final", id_send);
			startActivity(sending2);
		} else if (type == 3) {
			Intent sending3 = new Intent(Tab_3.this, DetldPge_pst_galery_only.class);
			sending3.putExtra("id_final", id_send);
			startActivity(sending3);
		} else if (type == 4) {
			Intent sending4 = new Intent(Tab_3.this, DetldPge_vid_post.class);
			sending4.putExtra("id_final", id_send);
			startActivity(sending4);
		} else if (type == 5) {
			Intent sending5 = new Intent(Tab_3.this, DetldPge_pst_vid_clik.class);
			sending5.putExtra("id_final", id_send);
			startActivity(sending5);
		}
	}

	@Override
	public void onRefreshStarted(View arg0) {
		if (cd.isConnectingToInternet()) {
			// Setting the flag before execute lets this refresh and every later load skip the
			// modal dialog.
			checkPdialog = true;
			task = new AsyncTask_Tab3();
			task.execute();
		} else {
			Toast.makeText(this, "No network", Toast.LENGTH_SHORT).show();
			// Without setRefreshComplete the pull indicator would keep showing progress, since no
			// task will end it.
			mPulltoRefreshLayout.setRefreshComplete();
		}
	}

	/**
	 * Fetches and parses the feed off the UI thread into a new list, then installs a fresh adapter
	 * that makes it menuItems.
	 */
	AsyncTask_Tab3 task;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the most recent task's dialog is dismissed, because each load replaces the task
		// field.
		if (task != null)
			task.dialog.dismiss();
	}

	private class AsyncTask_Tab3 extends AsyncTask<Void, Void, Void> {
		/* pre XML parsing */
		private final ProgressDialog dialog = new ProgressDialog(Tab_3.this);
		ListAdapter adapter;
		/**
		 * A fresh list is made on every run, so a load in progress never touches the list held by
		 * the adapter on screen.
		 */
		ArrayList<HashMap<String, String>> loaded;

		@Override
		protected Void doInBackground(Void... arg0) {
			loaded = new ArrayList<HashMap<String, String>>();
			XMLParser parser = new XMLParser();
			// This blocking network call is allowed here only because doInBackground runs off the
			// UI thread.
			String xml = parser.getXmlFromUrl(URL); // getting XML
			Log.v("hai", xml);

			// getting DOM element and the list of nodes with tag "post"
			NodeList nl = parser.getDomElement(xml).getElementsByTagName(KEY_ITEM);
			for (int i = 0; i < nl.getLength(); i++) {
				// Storing each XML child node to HashMap
				HashMap<String, String> map = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				// adding each list_data to HashMap key => value
				map.put(KEY_ID, parser.getValue(e, KEY_ID));
				map.put(KEY_NAME, parser.getValue(e, KEY_NAME));
				map.put(KEY_CONTENT, parser.getValue(e, KEY_CONTENT));
				map.put(KEY_TYPE, parser.getValue(e, KEY_TYPE));
				// The image is read from the first image element's leading text node rather than
				// through getValue. A post without an image element gives null, which
				// getCharacterDataFromElement turns into "".
				Element line1 = (Element) e.getElementsByTagName(KEY_IMAGE).item(0);
				map.put(KEY_IMAGE, getCharacterDataFromElement(line1));
				loaded.add(map);
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			// The dialog is shown and made non-cancelable only before the first refresh. Setting
			// the flag back to false here does not change it.
			if (!checkPdialog) {
				dialog.setMessage("Cargando ...");
				dialog.show();
				dialog.setCancelable(false);
				checkPdialog = false;
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			// Closing the dialog and ending the pull indicator come before the adapter swap, so
			// both loading indicators clear whether the list is empty or full.
			if (dialog.isShowing()) {dialog.dismiss();}
			mPulltoRefreshLayout.setRefreshComplete();
			// Building the adapter points menuItems at the freshly loaded list, so taps index the
			// rows now shown.
			lv.setAdapter(new Img_adptr(Tab_3.this, loaded));
		}

		/**
		 * Returns the first child's text when it is a text or CDATA node, otherwise "". For
		 * example, <image>abc.jpg</image> yields "abc.jpg", while <image/> or a null element
		 * yields "".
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
	}

	public class Img_adptr extends BaseAdapter {
		Context context;
		LayoutInflater inflater;
		ImageLoader image_lodr;
		Tab_2 parse_obj = new Tab_2();

		Img_adptr(Context c, ArrayList<HashMap<String, String>> menuItems_2) {
			context = c;
			menuItems = menuItems_2;
			// The image loader gets the application context rather than the activity.
			image_lodr = new ImageLoader(getApplicationContext());
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return menuItems.size();
		}

		@Override
		public Object getItem(int position) {
			// Rows are never read through getItem; clicks and getView go straight to menuItems by
			// position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			final ViewHolder view_holdr;
			// A null view means no recycled row is available, so a row is inflated once and its
			// child views are cached in a holder tag. Recycled rows skip the findViewById lookups.
			if (view == null) {
				view_holdr = new ViewHolder();
				view = inflater.inflate(R.layout.tab3_sngle_itm, null);

				view_holdr.heading = (TextView) view.findViewById(R.id.heading);
				view_holdr.descrp = (TextView) view.findViewById(R.id.descripition);
				view_holdr.img_view = (ImageView) view.findViewById(R.id.img_tab_3);
				view.setTag(view_holdr);

			} else {
				view_holdr = (ViewHolder) view.getTag();
			}

			try {
				// map is a field shared with the rest of the activity. If the lookup throws, the
				// row that was read last is displayed instead.
				map = menuItems.get(position);
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (Exception e) {}
			view_holdr.heading.setText(replaceer.charReplaing(map.get(KEY_NAME)));
			view_holdr.descrp.setText(replaceer.charReplaing(map.get(KEY_CONTENT)));
			Log.v("hooooo", "" + map);
			// The image URL goes through the same character replacement as the texts before
			// ImageLoader fetches it into this row's view.
			image_lodr.DisplayImage(replaceer.charReplaing(map.get(KEY_IMAGE)), view_holdr.img_view);
			return view;
		}

		class ViewHolder {
			TextView heading, descrp;
			ImageView img_view;
		}
	}
}
