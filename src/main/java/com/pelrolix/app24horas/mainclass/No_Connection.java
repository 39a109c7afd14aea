/*
 * Decides the app's first screen at launch by checking connectivity, then routing the user onward.
 * When offline it shows an alert, and the refresh menu item restarts this activity to run the
 * check again. When online, a stored preference flag chooses between a one-time full-screen
 * tutorial dialog and going straight to MainActivity. After that it sets a zero badge count for
 * this package through a content provider.
 */
package com.pelrolix.app24horas.mainclass;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.pelrolix.app24horas.ConnectionDetector;
import com.pelrolix.app24horas.MainActivity;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.gcm.AlertDialog4_network;

public class No_Connection extends Activity{
	ConnectionDetector cd;
	AlertDialog4_network dialog;
	/**
	 * Display size in pixels, measured in onCreate and reused by dialog_tutorial to size the
	 * dialog window.
	 */
	int width,height;
	Dialog dialogTuto;
	ImageButton imgClosed;
	/**
	 * Constructed with the activity on the main thread, so runnables posted from doTheAutoRefresh
	 * run on the UI thread.
	 */
	private final Handler handler = new Handler();
	/**
	 * Stays null until the system calls onCreateOptionsMenu, which is why
	 * setRefreshActionButtonState checks it.
	 */
	private Menu optionMenu;
		
	@SuppressLint("NewApi") protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar action_bar=getActionBar();
		Drawable draw_ble=getResources().getDrawable(R.drawable.hournew);
		action_bar.setDisplayShowHomeEnabled(false);
		action_bar.setDisplayShowTitleEnabled(false);
		action_bar.setBackgroundDrawable(draw_ble);
		action_bar.setDisplayHomeAsUpEnabled(true);
		cd=new ConnectionDetector(this);
		dialog=new AlertDialog4_network();
		
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		 width = size.x;
		 height = size.y; 
		 Log.e("size", width+"--"+height);
	 try {
	// Returning here also skips the badge update below, so that update runs only when the
	// connectivity check passes or the block throws.
	if(!cd.isConnectingToInternet()){
		dialog.showAlertDialog(No_Connection.this,"Error de conexión, se requiere conexión a internet","Presione refresh para intentar nuvamente....", false);
		return;
		}
	// A key that was never written reads as "nodata", so the first launch fails the "yes" test.
	// The flag is saved before the tutorial opens, so later launches skip it even if the tutorial
	// is never closed.
	if(!getpreference("storedata_2nd").equalsIgnoreCase("yes")){
		setpreference("storedata_2nd", "yes");
		dialog_tutorial();
		}else{
			// Finishing removes this screen from the back stack, so Back from MainActivity does
			// not return here.
			Intent sending=new Intent(this,MainActivity.class);
			startActivity(sending);
			finish();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
      // Reset the launcher badge count through the Samsung badge provider
      Uri uri = Uri.parse("content://com.sec.badge/apps");
	    // If the provider does not exist the query returns null, and the method ends without an
	    // update.
	    Cursor c = getContentResolver().query(uri, null, null, null, null);
	    if (c == null) {
	        return;
	    }
	    try {
	        // An empty table also ends the method, so the update runs only when the provider holds
	        // at least one row.
	        if (!c.moveToFirst()) {
	            return;
	        }
	        // moveToFirst already moved to row 0, so rewinding to -1 lets moveToNext start the
	        // loop at row 0.
	        c.moveToPosition(-1);
	        while (c.moveToNext()) {
	            String the_package = c.getString(1);
	            String the_class = c.getString(2);
	            int badge_count = c.getInt(3);
	        }
	    } finally {
	        c.close();
	    }
	    ContentValues cv = new ContentValues();
	    cv.put("package", getPackageName());
	    cv.put("class", "com.example.badge.activity.Test");
	    cv.put("badgecount", 1);
	    // Both puts use the same key and the later replaces the earlier, so the row is written
	    // with 0.
	    cv.put("badgecount", 0);
	    // Only rows whose package column equals this app's package name are changed.
	    getContentResolver().update(Uri.parse("content://com.sec.badge/apps"), cv, "package=?", new String[]{getPackageName()});
}
	/**
	 * The file is private to this app. commit() writes synchronously, so the flag is stored
	 * before the tutorial opens.
	 */
	public void setpreference(String key,String data) {
		SharedPreferences preferences=getSharedPreferences("APP_NURSE",MODE_PRIVATE);
		SharedPreferences.Editor e=preferences.edit();
		e.putString(key, data);
		e.commit();
	}
	/**
	 * Returns "nodata" for a missing key rather than null, so callers can compare the result
	 * directly.
	 */
	public String getpreference(String key) {
		SharedPreferences preferences=getSharedPreferences("APP_NURSE",MODE_PRIVATE);
		return preferences.getString(key, "nodata");
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		optionMenu=menu;
		getMenuInflater().inflate(R.menu.refresh,menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.airport_menuRefresh:
			doTheAutoRefresh();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * After 1000 ms the activity relaunches itself with its own intent, so onCreate runs the
	 * connectivity check again.
	 */
	private void doTheAutoRefresh() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setRefreshActionButtonState(true);
				Intent intent = getIntent();
				// Zero transitions around finish, plus FLAG_ACTIVITY_NO_ANIMATION, make the
				// relaunch appear in place.
				overridePendingTransition(0, 0);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				finish();
				overridePendingTransition(0, 0);
				startActivity(intent);
			}
		}, 1000);
	}
	/**
	 * With true the refresh item shows the refresh_scroll layout. With false that layout is set
	 * and then cleared, which leaves the plain icon.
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
	public void dialog_tutorial() {
		dialogTuto=new Dialog(this);
		dialogTuto.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogTuto.setContentView(R.layout.tutorial_dialog);
		Window window=dialogTuto.getWindow();
		
		// These params are copied before setLayout runs, so the setAttributes calls below replace
		// MATCH_PARENT with the pixel width and height measured in onCreate.
		WindowManager.LayoutParams window_dialog=new WindowManager.LayoutParams();
		window_dialog.copyFrom(dialogTuto.getWindow().getAttributes());
		window_dialog.gravity = Gravity.CENTER;
		  window_dialog.width = width;
			 window_dialog.height = height;
			 
			 window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			 window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			
			dialogTuto.getWindow().setAttributes(window_dialog);
			window.setAttributes(window_dialog);
			imgClosed=(ImageButton)dialogTuto.findViewById(R.id.image_close);
			// Closing opens MainActivity and finishes this activity, and finishing leads to the
			// dialog being dismissed in onStop.
			imgClosed.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent sending=new Intent(No_Connection.this,MainActivity.class);
					startActivity(sending);
					finish();
				}
			});
			dialogTuto.show();
	}
	@Override
	protected void onStop() {
		super.onStop();
		// dialogTuto is null whenever the tutorial was never shown (offline or on a later launch).
		// The NullPointerException catch covers that case.
		try{
			if(dialogTuto.isShowing()){
				dialogTuto.dismiss();
				}
			}catch (NullPointerException e) {
		    	e.printStackTrace();
				}
		}
}
