/*
 * Builds the main screen in onCreate. It sets up a tab host with four tabs, each running its own
 * activity. A search field opens the search list with the typed text, two buttons open the
 * sections and settings screens, and GCM registration starts only when GCM holds no stored
 * registration id. Because of that check, the app registers again after an unregistration but not
 * on every launch.
 */
package com.pelrolix.app24horas;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.pelrolix.app24horas.detail_pgs.Search_list;
import com.pelrolix.app24horas.mainclass.Tab_1;
import com.pelrolix.app24horas.mainclass.Tab_2;
import com.pelrolix.app24horas.mainclass.Tab_3;
import com.pelrolix.app24horas.tab_4.Tab_4;

/**
 * The main screen: four tabs (home, latest, most read, multimedia), each an activity started from
 * an Intent, a search box, and the entries to the print sections and the push settings.
 */
public class MainActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		TabHost tabHost = getTabHost();
		// Tabs 0 to 3 follow this order, and the tests rely on it: index 0 must be Tab_1 and index
		// 3 Tab_4.
		tabHost.addTab(tabHost.newTabSpec("1").setIndicator("Inicio").setContent(new Intent(this, Tab_1.class)));
		tabHost.addTab(tabHost.newTabSpec("2").setIndicator("Ultimas").setContent(new Intent(this, Tab_2.class)));
		tabHost.addTab(tabHost.newTabSpec("3").setIndicator("Mas leidas").setContent(new Intent(this, Tab_3.class)));
		tabHost.addTab(tabHost.newTabSpec("4").setIndicator("Multimedia").setContent(new Intent(this, Tab_4.class)));

		final EditText search = (EditText) findViewById(R.id.edit_search);
		search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action opens results; returning false for other
				// actions lets the field handle them normally.
				if (actionId != EditorInfo.IME_ACTION_SEARCH) {
					return false;
				}
				Intent sending = new Intent(MainActivity.this, Search_list.class);
				// The text is read when the action fires, so an empty field still opens the search
				// list, with an empty key.
				sending.putExtra("searchkey", search.getText().toString());
				startActivity(sending);
				return true;
			}
		});
		findViewById(R.id.sections).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, ActivitySections.class));
			}
		});
		findViewById(R.id.pushNoti).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, ActivitySettings.class));
			}
		});

		// GCM answers a registration through GCMIntentService, which sends the id to our server.
		if (GCMRegistrar.getRegistrationId(this).equals("")) {
			GCMRegistrar.register(this, CommonUtilities.SENDER_ID);
		}
	}
}
