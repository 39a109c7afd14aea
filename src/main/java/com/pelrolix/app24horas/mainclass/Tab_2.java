/*
 * Shows the latest-news list and opens a detail screen for the tapped post. MyAsyncTask downloads
 * XML from URL in the background and turns each post element into a map of id, title, content,
 * date, type and image. On the main thread it then installs a new Img_adptr. The adapter's
 * constructor stores that list in menuItems, the field that item clicks read to pick a detail
 * activity from the post's numeric type. The initial load shows a blocking progress dialog, while
 * pull-to-refresh loads rely on the pull indicator instead.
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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class Tab_2 extends Activity implements OnRefreshListener
{
	HashMap<String, String> map = null;
	/**
	 * Null until the first adapter is built. Clicks and getView index into it by list position.
	 */
	ArrayList<HashMap<String, String>> menuItems;
	
	static final String URL = "https://www.news-portal.example/api/webservice.php?user_action=ultimas_noticias&device=android";
	/**
	 * These tag names serve both as XML element names and as the keys of each row map.
	 */
	static final String KEY_ITEM = "post";
	static final String KEY_ID = "id";
	static final String KEY_HEADING = "title";
	static final String KEY_CONTENT = "content";
	static final String KEY_IMAGE = "image";
	static final String KEY_date="date";	
	static final String KEY_TYPE="type";
ImageView image_1;
private ListView lv;
ConnectionDetector cd;
PullToRefreshLayout mPulltoRefreshLayout;
Contnt_replace replace=new Contnt_replace();
/**
 * While false, a load shows the progress dialog. onRefreshStarted sets it true and nothing sets it
 * back, so after the first pull every later load runs without the dialog.
 */
private boolean checkPdialog=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_tab23);
		cd=new ConnectionDetector(this);
		lv=(ListView)findViewById(R.id.list_tab2);
		mPulltoRefreshLayout= (PullToRefreshLayout) findViewById(R.id.pulltorefreshNews);
		// Only the list view can start a pull, and the pull calls this activity's
		// onRefreshStarted.
		ActionBarPullToRefresh.from(this).theseChildrenArePullable(R.id.list_tab2).listener(this).setup(mPulltoRefreshLayout);
		// Offline at start means no task runs, the list stays empty and task stays null.
		if(cd.isConnectingToInternet()) {
		task = new MyAsyncTask();
		task.execute();
		}
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) 
			{	
				startDetailedPage(position);
			}
		});		
}

@Override
protected void onResume() {
	super.onResume();
	HashMap<String, String> labelDict = new HashMap<String, String>();
	labelDict.put("name", "ultimas.portada");
	comScore.view(labelDict);
	Log.e("com_log", "ultimas.portada");
}
@Override
public void onBackPressed(){
	 getParent().onBackPressed();
}

private void startDetailedPage(int position){
	// The type string goes through Integer.parseInt, so a missing or non-numeric type throws
	// NumberFormatException. For example, type "3" opens DetldPge_pst_galery_only.
	checkType(Integer.parseInt(menuItems.get(position).get(KEY_TYPE)),menuItems.get(position).get(KEY_ID));
	}

/**
 * Types 1 to 5 each open one detail activity, passing the post id as "id_final", and type 1 also
 * passes "booleanvalue" false. Any other number opens nothing.
 */
private void checkType(int type,String id){
if(type==1){
	Intent sending1=new Intent(this,detailed_4_all.class);
	sending1.putExtra("id_final", id);
	sending1.putExtra("booleanvalue", false);
	startActivity(sending1);
}else if(type==2){
	Intent sending2=new Intent(this,DetldPge_wit_galery.class);
	sending2.putExtra("id_final", id);
	startActivity(sending2);
}else if(type==3){
	Intent sending3=new Intent(this,DetldPge_pst_galery_only.class);
	sending3.putExtra("id_final", id);
	startActivity(sending3);
}else if(type==4){
	Intent sending4=new Intent(this,DetldPge_vid_post.class);
	sending4.putExtra("id_final", id);
	startActivity(sending4);
}else if(type==5){
	Intent sending5=new Intent(this,DetldPge_pst_vid_clik.class);
	sending5.putExtra("id_final", id);
	startActivity(sending5);
}
}



public class Img_adptr extends BaseAdapter{

	Tab_2 parse_obj=new Tab_2();	
	Context context;
	ImageLoader image_lodr;
	/**
	 * Replaces the outer menuItems with the list shown, so click positions and row positions refer
	 * to the same data.
	 */
	Img_adptr(Context cont,ArrayList<HashMap<String, String>> list){
		this.context=cont;
		menuItems=list;
		image_lodr=new ImageLoader(getApplicationContext());
		mLayoutInflater=LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
	return menuItems.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the row map.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ViewHolder view_holdr;
		
		View view_1 = arg1;
		// A new row inflates the layout and caches its views in a ViewHolder tag, while a recycled
		// row reuses those cached lookups.
		if (view_1 == null) {
			view_holdr = new ViewHolder();
			view_1 = mLayoutInflater.inflate(R.layout.tab3_sngle_itm, null);
			view_holdr.heading = (TextView) view_1.findViewById(R.id.heading);
			view_holdr.descrp = (TextView) view_1.findViewById(R.id.descripition);
			view_holdr.img_view = (ImageView) view_1.findViewById(R.id.img_tab_3);
			view_1.setTag(view_holdr);
		} else {
			view_holdr = (ViewHolder) view_1.getTag();
		}
		try {
			// map is the outer field, so it holds whatever row was read last.
			map = menuItems.get(arg0);
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
		}
	
		// Title, content and image URL all pass through charReplaing before use.
		view_holdr.heading.setText(replace.charReplaing(map.get(KEY_HEADING)));
		view_holdr.descrp.setText(replace.charReplaing(map.get(KEY_CONTENT)));
		
		Log.v("hooooo",""+map);	
	
			image_lodr.DisplayImage(replace.charReplaing(map.get(KEY_IMAGE)), view_holdr.img_view);
		
		return view_1;
	}

	class ViewHolder {
		TextView heading, descrp;
		ImageView img_view;
	}

	private LayoutInflater mLayoutInflater;
}
	
@Override
public void onRefreshStarted(View view) {

		
	// Online, a new task starts without the progress dialog. Offline, a toast appears and the pull
	// indicator is ended at once.
	if(cd.isConnectingToInternet())
		{
		checkPdialog=true;
		task = new MyAsyncTask();
		task.execute();
	}
	else{Toast.makeText(this, "No network", Toast.LENGTH_SHORT).show(); mPulltoRefreshLayout.setRefreshComplete();}
	
}

MyAsyncTask task;

@Override
protected void onDestroy() {
	super.onDestroy();
	// Only the most recent task's dialog is dismissed, so it does not outlive the activity window.
	if (task != null)
		task.dialog.dismiss();
}

private class MyAsyncTask extends AsyncTask<Void, Void, Void> {
	/**
	 * Each task creates its own dialog, bound to this activity.
	 */
	ProgressDialog dialog=new ProgressDialog(Tab_2.this);
	ArrayList<HashMap<String, String>> loaded;
   	@Override
   	protected Void doInBackground(Void... params) {
   		// A fresh list is built on every run, so a completed load replaces all rows rather than
   		// appending.
   		loaded = new ArrayList<HashMap<String, String>>();
   		XMLParser parser = new XMLParser();
   		// Downloading and parsing both run on the background thread.
   		String xml = parser.getXmlFromUrl(URL);
   		Log.v("hai", xml);
   			
   		Document doc = parser.getDomElement(xml); 
   		// Each post element becomes one row, in document order.
   		NodeList nl = doc.getElementsByTagName(KEY_ITEM);   
   	   for(int i = 0; i < nl.getLength(); i++) {    			   
   			HashMap<String, String> map = new HashMap<String, String>();
   			Element e = (Element) nl.item(i);
   		   
   			map.put(KEY_ID, parser.getValue(e, KEY_ID));
   			map.put(KEY_HEADING, parser.getValue(e, KEY_HEADING));
   			map.put(KEY_CONTENT, parser.getValue(e, KEY_CONTENT));
   			map.put(KEY_date, parser.getValue(e, KEY_date));
   			map.put(KEY_TYPE, parser.getValue(e, KEY_TYPE));
   			// The image URL is taken from the first child as character data, which covers CDATA
   			// sections; a post without an image element gets "".
   			Element line = (Element) e.getElementsByTagName(KEY_IMAGE).item(0);
   			map.put(KEY_IMAGE, getCharacterDataFromElement(line));
   			loaded.add(map);
   		}
   		return null;
   	}

   	protected void onPreExecute() {
   		// This runs on the main thread before doInBackground starts.
   		if(!checkPdialog)
   		{
   		dialog.setMessage("Cargando ...");
   		dialog.show();
   		// Not cancelable, so Back cannot close the dialog while loading.
   		dialog.setCancelable(false);
   		checkPdialog=false;
   	}
   	}
   
   	   @Override
   	protected void onPostExecute(Void result) {
   		   // Pull-refresh loads never show the dialog, hence the check.
   		   if (dialog.isShowing()) {
   	            dialog.dismiss();
   	        }
   		   // Ends the pull indicator for both initial and refresh loads.
   		   mPulltoRefreshLayout.setRefreshComplete();  		
   		 lv.setAdapter(new Img_adptr(Tab_2.this, loaded));
   		   String[] test = {KEY_IMAGE};
   		   Log.d("!!!!!!!", "" + test);
   	}
   	   
   	   
   	public String getCharacterDataFromElement(Element e) {
	     // A first child that is not character data, such as a nested element, also yields "".
	     Node child = e == null ? null : e.getFirstChild();
	     if (child instanceof CharacterData) {
	        CharacterData cd = (CharacterData) child;
	        return cd.getData();
	     }
	     return "";
	  }
}
}
