/*
 * Hosts three tabs ("Fotos", "Videos" and "Audio"), each running its own activity (ImageGalery,
 * VideoGalery or Audio_grid) through an intent. onCreate builds and adds the tab specs, paints the
 * initially selected tab white, and registers a change listener that calls setTabColor to repaint
 * the tabs whenever the user switches.
 */
package com.pelrolix.app24horas.tab_4;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TabHost;

import com.comscore.analytics.comScore;
import com.pelrolix.app24horas.R;

import java.util.HashMap;

public class Tab_4 extends TabActivity{
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_4_ui);
		final TabHost tabHost = getTabHost();
		// Removes the divider drawn between tab indicators.
		tabHost.getTabWidget().setDividerDrawable(null);
		
		TabHost.TabSpec tab_1;
		TabHost.TabSpec tab_2;
		TabHost.TabSpec tab_3;
		
	
		/*Tab_1*/
		tab_1 = tabHost.newTabSpec("1");
		tab_1.setIndicator("Fotos",getResources().getDrawable(R.drawable.audieo_ctrl_icn01));
		Intent photosIntent= new Intent(this,ImageGalery.class);
		tab_1.setContent(photosIntent);
		
		/*Tab_2*/
		tab_2 = tabHost.newTabSpec("2");
		tab_2.setIndicator("Videos",getResources().getDrawable(R.drawable.audieo_ctrl_icn02));
		Intent videosIntent= new Intent(this,VideoGalery.class);
		tab_2.setContent(videosIntent);
		
		
		/*Tab_3*/
		tab_3 = tabHost.newTabSpec("3");
		tab_3.setIndicator("Audio",getResources().getDrawable(R.drawable.audieo_ctrl_icn03));
		Intent songsIntent= new Intent(this,Audio_grid.class);
		tab_3.setContent(songsIntent);
		
		
		
	
		/*addTab*/
		tabHost.addTab(tab_1);
		tabHost.addTab(tab_2);
		tabHost.addTab(tab_3);
	
		
		// The change listener fires only on a switch, so the first tab is painted white here; the
		// other tabs keep their default background until the first switch.
		if( tabHost.getCurrentTab()==0){
		
			tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#FFFFFF"));}
		
		   tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
				@Override
				public void onTabChanged(String tabId) {
					
					setTabColor(tabHost);
				}
			});
		  
	}
	
	  @Override
	    protected void onResume() {
	        super.onResume();
	        HashMap<String, String> labels = new HashMap<String, String>();
	        labels.put("name", "multimedia.portada");
	        comScore.view(labels);
	        // The view label is reported on each resume.
	        Log.e("com_log", "multimedia.portada");
	        
	    }
	  @Override
		public void onBackPressed() {
			
			 // Back is forwarded to the parent, because this tab host is itself nested in another
			 // activity.
			 getParent().onBackPressed();
		}
	
	
	@SuppressWarnings("deprecation")
	public static void setTabColor(TabHost tabhost) {
		  // Paints every tab grey and then paints the current one white; with three tabs and
		  // current tab 1, tabs 0 and 2 end up grey and tab 1 white.
		  for(int i=0;i<tabhost.getTabWidget().getChildCount();i++)
		  {
		    tabhost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#A4A4A4")); //unselected
		  
		  }
		  tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(Color.parseColor("#FFFFFF")); // selected
		}
}
