package com.pelrolix.app24horas;

import android.content.Context;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Tells the push server about this device's GCM registration.
 */
public final class ServerUtilities {

	/** Sends the registration id and the device id to the server, which records them. */
	static void register(Context context, String regId, String deviceId) {
		post("register", regId, deviceId);
	}

	/** Tells the server to drop the registration. */
	static void unregister(Context context, String regId, String deviceId) {
		post("unregister", regId, deviceId);
	}

	private static void post(String action, String regId, String deviceId) {
		try {
			String body = "action=" + action + "&regId=" + URLEncoder.encode(regId, "UTF-8")
					+ "&deviceId=" + URLEncoder.encode(String.valueOf(deviceId), "UTF-8");
			HttpURLConnection connection = (HttpURLConnection) new URL(CommonUtilities.SERVER_URL).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			Log.i(CommonUtilities.TAG, "server answered " + connection.getResponseCode());
			connection.disconnect();
		} catch (Exception e) {
			Log.e(CommonUtilities.TAG, "push server", e);
		}
	}
}
