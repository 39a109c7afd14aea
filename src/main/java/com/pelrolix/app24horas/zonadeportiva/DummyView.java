/*
 * Shows in a WebView the page whose address, without a scheme, arrives in the "vpr_2_link" extra,
 * under an action bar that shows only the hournew background.
 */
package com.pelrolix.app24horas.zonadeportiva;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebView;

import com.pelrolix.app24horas.R;

public class DummyView extends Activity {
	
	WebView webView;
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ftbal_webview_multimedia);
		
		/*------------custom Action bar */

		ActionBar action_bar= getActionBar();
		 Drawable draw_ble=getResources().getDrawable(R.drawable.hournew);
		 // Home icon and title are hidden so only the background drawable shows.
		 action_bar.setDisplayShowHomeEnabled(false);
			action_bar.setDisplayShowTitleEnabled(false);
		 
		 action_bar.setBackgroundDrawable(draw_ble);
		
		// get bundle extras

		Bundle bundle_2 = getIntent().getExtras();
		// The extras must be present; the next line reads the link from them.
		assert bundle_2!= null;
		
		String vpr_2=bundle_2.getString("vpr_2_link");

		webView=(WebView)findViewById(R.id.webView_multi);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://"+vpr_2);
		
		
	} // oncreate exits
	
	
	

	
}
