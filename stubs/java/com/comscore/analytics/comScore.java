/*
 * Stand-in for comScore's analytics client (the old static comScore API, which is not served in a
 * usable form). Plain stand-in: it sends nothing anywhere and only logs what the app reports.
 */
package com.comscore.analytics;

import android.content.Context;
import android.util.Log;

import com.comscore.utils.TransmissionMode;

import java.util.Map;

public class comScore {

	static final String TAG = "comScore";

	public static void setAppContext(Context context) {
	}

	public static void setCustomerC2(String c2) {
	}

	public static void setPublisherSecret(String secret) {
	}

	public static void setAppName(String name) {
		Log.i(TAG, "app " + name);
	}

	public static void allowLiveTransmission(TransmissionMode mode) {
	}

	public static void allowOfflineTransmission(TransmissionMode mode) {
	}

	public static void flushCache() {
	}

	public static void setKeepAliveEnabled(boolean enabled) {
	}

	public static void setLabel(String name, String value) {
	}

	public static void enableAutoUpdate(int intervalSeconds, boolean foregroundOnly) {
	}

	public static void start() {
		Log.i(TAG, "start");
	}

	public static void onUxActive() {
	}

	public static void onUxInactive() {
	}

	/** Reports a page view; the stand-in logs the label it was given. */
	public static void view(Map<String, String> labels) {
		Log.i(TAG, "view " + labels.get("name"));
	}
}
