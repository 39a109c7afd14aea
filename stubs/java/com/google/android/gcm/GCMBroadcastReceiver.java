/*
 * Stand-in for the GCM client helper's receiver: it passes GCM's c2dm intents on to the app's
 * GCMIntentService (the class GCMIntentService in the app's package).
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		handOn(context, intent);
	}

	static void handOn(Context context, Intent intent) {
		intent.setClassName(context.getPackageName(), context.getPackageName() + ".GCMIntentService");
		context.startService(intent);
	}
}
