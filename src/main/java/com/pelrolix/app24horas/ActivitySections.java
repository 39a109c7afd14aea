/*
 * Lists news sections read from a remote XML feed and opens the chosen one in
 * ActivitySectionDetail. onCreate binds an empty list to AdapterSections and, if
 * ConnectionDetector reports a connection, starts GetAllSections and sets the click handler;
 * otherwise it only shows a toast. GetAllSections downloads and parses the feed off the UI thread
 * into its own list, then on the UI thread appends it to the shared sections list and refreshes
 * the adapter. onDestroy closes the task's progress dialog.
 */
package com.pelrolix.app24horas;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.pelrolix.app24horas.adapter.AdapterSections;
import com.pelrolix.app24horas.model.Sections;
import com.pelrolix.app24horas.parser.XMLParser;

import java.util.ArrayList;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ActivitySections extends Activity{
	
	ConnectionDetector cd;
	ListView listSections;
	ArrayList<Sections> sections;
	AdapterSections adapter;
	
	String url = "http://www.news-portal.example/app/webservice.php?user_action=impresa";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sections);
		
		ActionBar action_bar = this.getActionBar();
        Drawable draw_ble =this.getResources().getDrawable(
                R.drawable.hournew);
        action_bar.setDisplayShowHomeEnabled(true);
        action_bar.setDisplayShowTitleEnabled(false);
        action_bar.setBackgroundDrawable(draw_ble);
        action_bar.setDisplayHomeAsUpEnabled(false);
        
        cd = new ConnectionDetector(getApplicationContext());
		listSections = (ListView)findViewById(R.id.listSections);
		sections = new ArrayList<Sections>();
		
		// The adapter is given the same sections list that the task later appends to, so the list
		// has to be created first.
		adapter = new AdapterSections(sections, ActivitySections.this);
		listSections.setAdapter(adapter);
		
		if (cd.isConnectingToInternet()) {
			task = new GetAllSections();
			task.execute();
			
			// The click handler is attached only when online; each click sends that row's link to
			// the detail screen under the "link" extra it reads.
			listSections.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					String link = adapter.getlink(position);
					Log.e("horas", link);
					
					Intent i = new Intent(ActivitySections.this, ActivitySectionDetail.class);
					i.putExtra("link", link);
					startActivity(i);
				}
	        });
		}
		else {
			Toast.makeText(getApplicationContext(), "Internet Connection Error",Toast.LENGTH_SHORT).show();
		}
	}
	
	GetAllSections task;

	/**
	 * Dismissing here keeps the loading dialog from outliving the activity while the task may
	 * still be running.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (task != null)
			task.pd.dismiss();
	}

	private class GetAllSections extends AsyncTask < Void, Void, Void> {
		
		
		/**
		 * Shown in onPreExecute and dismissed either when loading finishes or in the activity's
		 * onDestroy.
		 */
		ProgressDialog pd = new ProgressDialog(ActivitySections.this);
		/**
		 * Filled only on the background thread and copied into sections on the UI thread, so the
		 * adapter's list is never changed off the UI thread.
		 */
		ArrayList<Sections> loaded = new ArrayList<Sections>();
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setTitle("Loading");
			pd.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(url);

			Document doc = parser.getDomElement(xml);
			Log.d("horas", xml);
			// Each <post> element becomes one Sections entry holding its title and the text of its
			// first <link> child.
			NodeList nl = doc.getElementsByTagName("post");
			// looping through all post nodes <post>
			for (int i = 0; i < nl.getLength(); i++) {
				Element e = (Element) nl.item(i);
				String heading = parser.getValue(e, "title");
				Element elink = (Element) e.getElementsByTagName("link").item(0);
				String link = getCharacterDataFromElement(elink);
				Sections sec = new Sections();
				
				sec.setHeading(heading);
				sec.setLink(link);
				
				loaded.add(sec);
			}
			
			
			return null;
		}
		
		 
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pd.isShowing()) {
				pd.dismiss();
			}

			sections.addAll(loaded);
			adapter.notifyDataSetChanged();
		}
		
		/**
		 * Reads only the first child: returns its text when it is a CharacterData node, such as
		 * plain text or CDATA, and an empty string when the element is null or its first child is
		 * something else, such as a nested element.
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

}
