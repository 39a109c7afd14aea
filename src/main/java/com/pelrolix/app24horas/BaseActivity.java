package com.pelrolix.app24horas;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the app's on/off settings; a setting that was never stored is off.
 */
public class BaseActivity extends Activity {

	public static boolean getpreference(String key, Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
	}

	public static void setpreference(String key, boolean value, Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}
}
