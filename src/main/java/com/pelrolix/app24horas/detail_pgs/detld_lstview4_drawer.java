/*
 * Shows the posts of one news category as a list. onCreate picks the category id from the string
 * array and index in the launching intent, puts it into the feed URL and starts MyAsyncTask. The
 * task downloads and parses the XML on a worker thread into menuItems_detaild while a modal
 * progress dialog is shown. onPostExecute then attaches Nav_list_adptr, which binds title, content
 * and image for each row. Tapping a row calls startDetailedPage, which opens DetailPageLeftDrawer
 * for that post. onResume logs a comScore view labelled with the category title.
 */
package com.pelrolix.app24horas.detail_pgs;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.comscore.analytics.comScore;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.parser.XMLParser;
import com.pelrolix.app24horas.ui.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class detld_lstview4_drawer extends Activity {

	ImageView img_view;
	String url_final;
	ListView lv;

	/**
	 * Holds whichever row map was touched last: doInBackground reassigns it for each post, and
	 * getView overwrites it with the row being bound, so its value depends on which of them ran
	 * most recently.
	 */
	HashMap<String, String> map_detailed;
	/**
	 * One map per post element, in document order; it is filled on the worker thread and read by
	 * the adapter and the click handler only after onPostExecute has attached them.
	 */
	ArrayList<HashMap<String, String>> menuItems_detaild;
	// XML node keys
	static final String KEY_ITEM = "post"; // parent node
	static final String KEY_id = "id";
	static final String KEY_title = "title";
	static final String KEY_excerp = "excerpt";
	static final String KEY_author = "author";
	static final String KEY_date = "date";
	static final String KEY_content = "content";
	static final String KEY_link = "link";
	static final String KEY_image = "image";
	private static final String STATE_POSITION = "STATE_POSITION";
	
	TextView txt_title;
	TextView txt_time;
	TextView txt_excerp;
	TextView txt_contet;
	TextView txtAuthor;
	
	Contnt_replace replacer = new Contnt_replace();
	/**
	 * The trailing 152@ placeholder is replaced by the chosen category id in onCreate; for
	 * example, id 7 gives a query ending in category&id=7.
	 */
	static final String URL = "http://www.newsportal.example/api/webservice.php?user_action=category&id=152@";
	
	String title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_tab3_4);
		ActionBar action_bar = getActionBar();
		Drawable draw_ble = getResources().getDrawable(R.drawable.hournew);
		action_bar.setDisplayShowHomeEnabled(false);
		action_bar.setDisplayShowTitleEnabled(false);
		action_bar.setBackgroundDrawable(draw_ble);
		
		lv = (ListView) findViewById(R.id.list_tab2);
		Bundle bundle = this.getIntent().getExtras();
		assert bundle != null;
		// The launching intent must supply a string array under id and an index under position; a
		// missing array or an index outside its bounds throws when the URL is built below.
		String[] id_final = bundle.getStringArray("id");
		int id_pos = bundle.getInt("position");
		 title = getIntent().getStringExtra("title");
		url_final = URL.replace("152@", id_final[id_pos]);
		Log.e("hai", url_final);
		// The task is kept in a field because onDestroy reaches its progress dialog through it.
		task = new MyAsyncTask();
		task.execute();
	
	}

	
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		HashMap<String, String> labelDict = new HashMap<String, String>();
		// The label is the category title followed by .portada, so Deportes gives
		// Deportes.portada; a null title becomes null.portada through string concatenation.
		labelDict.put("name", title + ".portada");
		//Logs a views
        
		comScore.view(labelDict);
		Log.e("com_log", title);
	
	}
	
	MyAsyncTask task;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here stops the progress dialog from outliving the window if the activity is
		// destroyed while the download is still running.
		task.dialog.dismiss();
	}

private class MyAsyncTask extends AsyncTask<Void, Void, Void>{

	/**
	 * Built together with the task object, using the activity as its context.
	 */
	private final ProgressDialog dialog =  new ProgressDialog(detld_lstview4_drawer.this);
	@Override
	protected Void doInBackground(Void... params) {
		// A new list is built on every run, so the adapter only sees posts from this download.
		menuItems_detaild = new ArrayList<HashMap<String, String>>();

		XMLParser parser = new XMLParser();
		String xml = parser.getXmlFromUrl(url_final); // getting XML from URL
		Document doc = parser.getDomElement(xml); // getting DOM element
		// Every post element in the document becomes one row; if nothing matches, the list and the
		// ListView stay empty.
		NodeList nl = doc.getElementsByTagName(KEY_ITEM);

		//All your XML is parsed here
		for (int i = 0; i < nl.getLength(); i++) {
			map_detailed = new HashMap<String, String>();
			Element e = (Element) nl.item(i);
			map_detailed.put(KEY_id,parser.getValue(e, KEY_id));
			map_detailed.put(KEY_title,parser.getValue(e, KEY_title));
			map_detailed.put(KEY_excerp, parser.getValue(e, KEY_excerp));
			map_detailed.put(KEY_author,parser.getValue(e, KEY_author));
			map_detailed.put(KEY_date,parser.getValue(e, KEY_date));
			map_detailed.put(KEY_content,parser.getValue(e, KEY_content));
			 map_detailed.put(KEY_link,parser.getValue(e, KEY_link));
			
			/*
			 * getting the text of the first image child node
			 */
			Element line = (Element) e.getElementsByTagName(KEY_image).item(0);
			// A post without an image element, or an image whose first child is not text,
			// yields "".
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
		// Because the dialog is not cancelable, the back key cannot close it; only onPostExecute
		// or onDestroy dismisses it.
		dialog.setCancelable(false);
	}
	@Override
	protected void onPostExecute(Void result) {
		
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		// The adapter is attached only once the list is complete, so getCount and getView never
		// see a list that is still being filled.
		lv.setAdapter(new Nav_list_adptr(detld_lstview4_drawer.this));
		// Click event for single list row
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				startDetailedPage(position);

			}
		});

		
	}
	
	/**
	 * Returns the text of the element's first child when that child is character data, such as
	 * text or CDATA; otherwise it returns an empty string.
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
 * Opens the detail page for the tapped row and passes it the post id, the row position, false
 * under booleanvalue, and the category title.
 */
private void startDetailedPage(int position) {
	Log.e("horas", "id in detailed listview : "+menuItems_detaild.get(position).get(KEY_id));
	Intent intent = new Intent(this,DetailPageLeftDrawer.class);
		intent.putExtra("id_final", menuItems_detaild.get(position).get(KEY_id));
		intent.putExtra("position",  position);
		intent.putExtra("booleanvalue",  false);
		intent.putExtra("cat_title", title);
		
		startActivity(intent);
}

 public  class Nav_list_adptr extends BaseAdapter
	{
		// Declare Variables 
		Context context;
       
        ImageLoader image_lodr;

		
		public  Nav_list_adptr(Context context)
		{
			this.context = context;
			
			// The loader is given the application context rather than the activity.
			image_lodr=new ImageLoader(getApplicationContext());
		}
		
		
		@Override
		public int getCount() {
			return menuItems_detaild.size();
		}
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder view_holdr;
			
			// A row layout is inflated only when no recycled view is offered; the holder kept in
			// the view's tag avoids repeating the findViewById lookups when a view is reused.
			if (convertView==null)
			{
				view_holdr=new ViewHolder();
				convertView = LayoutInflater.from(detld_lstview4_drawer.this).inflate(R.layout.tab3_sngle_itm, null);
				
				
				view_holdr.heading = (TextView) convertView.findViewById(R.id.heading);
				view_holdr.descrp = (TextView) convertView.findViewById(R.id.descripition);
				view_holdr.img_view=(ImageView) convertView.findViewById(R.id.img_tab_3);
				convertView.setTag(view_holdr);
			}
			
			else
				view_holdr=(ViewHolder) convertView.getTag();

			
			// Points the shared map field at this row's data, then binds the title, content and
			// image, each passed through the replacer except the image URL.
			map_detailed=menuItems_detaild.get(position);
			view_holdr.heading.setText((replacer.charReplaing(map_detailed.get(KEY_title))));
			view_holdr.descrp.setText((replacer.charReplaing(map_detailed.get(KEY_content))) );
			image_lodr.DisplayImage((map_detailed.get(KEY_image)), view_holdr.img_view);

			return convertView;
		}
		class ViewHolder {
			TextView heading;
			TextView descrp;
			ImageView img_view;
		}
	

	}
}
