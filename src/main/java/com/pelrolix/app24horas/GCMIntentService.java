/*
 * Handles GCM callbacks for the app. Registration reads the device's ANDROID_ID, broadcasts a
 * status text through CommonUtilities.displayMessage and reports the registration id and device id
 * to the server on a background task; unregistration reports them the same way. Incoming messages,
 * only while the "activate" preference is on, and deleted-message notices are broadcast and turned
 * into status-bar notifications, with a big-text builder on Jelly Bean and later. Errors are only
 * logged and broadcast.
 */
package com.pelrolix.app24horas;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.pelrolix.app24horas.detail_pgs.Contnt_replace;

public class GCMIntentService extends GCMBaseIntentService {

	private static final String TAG = "GCMIntentService";
	/**
	 * Refreshed from Settings.Secure.ANDROID_ID in both the register and the unregister callbacks,
	 * before it is sent to the server.
	 */
	private String android_id;
	Contnt_replace cr;
	AsyncTask<Void, Void, Void> mRegisterTask;
	int notificationId;

	public GCMIntentService() {
		super(CommonUtilities.SENDER_ID);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		android_id = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);

		Log.i(TAG, "Device registered: regId = " + registrationId);
		CommonUtilities.displayMessage(context,"Your device registred with GCM");
		registerGCM(context, registrationId, android_id);

	}


	@Override
	protected void onUnregistered(Context context, String registrationId) {
		android_id = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		Log.i(TAG, "Device unregistered");
		CommonUtilities.displayMessage(context,getString(R.string.gcm_unregistered));
		// Unregistration calls the server directly, without the AsyncTask that registration uses.
		ServerUtilities.unregister(context, registrationId,android_id);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.i(TAG, "Received message");

		
		// When the user has switched notifications off in ActivitySettings, the message is dropped
		// entirely, including the broadcast.
		if(BaseActivity.getpreference("activate", context)){
			// The text comes from the "price" extra; only the notification gets it after
			// Contnt_replace.charReplaing, while the broadcast gets it unchanged.
			String message = intent.getExtras().getString("price");
			cr = new Contnt_replace();
			
			CommonUtilities.displayMessage(context, message);
			// Casting the millisecond time to int keeps its low 32 bits, which may be negative. It
			// serves as both the notification id and the PendingIntent request code, so each new
			// message normally gets its own notification rather than replacing the last one.
			notificationId = (int) System.currentTimeMillis();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
				generateNotification_On_AboveJelly(context, cr.charReplaing(message),notificationId);
			}else{
				generateNotification(context, cr.charReplaing(message), notificationId);
			}
			
			
		}

	}


	@Override
	protected void onDeletedMessages(Context context, int total) {
		Log.i(TAG, "Received deleted messages notification");
		// The gcm_deleted text is formatted with total, the count the GCM library reports for this
		// callback.
		String message = getString(R.string.gcm_deleted, total);
		CommonUtilities.displayMessage(context, message);
		// notifies user
		notificationId = (int) System.currentTimeMillis();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			generateNotification_On_AboveJelly(context, message,notificationId);
		}else{
			generateNotification(context, message, notificationId);
		}
		
		
		
	}

	@Override
	public void onError(Context context, String errorId) {
		Log.i(TAG, "Received error: " + errorId);
		CommonUtilities.displayMessage(context,getString(R.string.gcm_error, errorId));
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		// log message
		Log.i(TAG, "Received recoverable error: " + errorId);
		CommonUtilities.displayMessage(context,getString(R.string.gcm_recoverable_error, errorId));
		// Returns the base class's own decision, so its retry behaviour is left unchanged.
		return super.onRecoverableError(context, errorId);
	}

	/**
	 * Issues a notification to inform the user that server has sent a message.
	 */
	private static void generateNotification(Context context, String message, int notificationId) {
		NotificationCompat.Builder mBuilder =
		        new NotificationCompat.Builder(context)
		        .setSmallIcon(R.drawable.appicon_2)
		        .setContentTitle("24Horas")
		        .setTicker(message)
		        .setContentText(message)
		        .setAutoCancel(true);
		// Creates an explicit intent for an Activity in your app
		Intent resultIntent = new Intent(context, MainActivity.class);
		// SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity in the task and closes the
		// activities above it, instead of stacking another copy.
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent =
		        PendingIntent.getActivity(context, notificationId, resultIntent,
		            	0);
		mBuilder.setContentIntent(pendingIntent);
		NotificationManager mNotificationManager =
		    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.notify(notificationId, mBuilder.build());
	}

	/**
	 * Shared by every notification built on the Jelly Bean path in this process and only ever
	 * incremented, so the shown count keeps growing; the third such message shows 3.
	 */
	private static int numMessages = 0;
	public static void generateNotification_On_AboveJelly( Context context, String message, int notificationId){
		Log.i("Start", "notification");
		NotificationCompat.Builder  mBuilder = new NotificationCompat.Builder(context);
		mBuilder.setContentTitle("24Horas");
		mBuilder.setContentText(message);
		mBuilder.setTicker(message);
		mBuilder.setSmallIcon(R.drawable.appicon_2).setAutoCancel(true);
        mBuilder.setNumber(++numMessages);
        // BigTextStyle lets the expanded notification show the whole message instead of a single
        // truncated line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        mBuilder.setStyle(bigTextStyle);
        
        
        Intent resultIntent = new Intent(context, MainActivity.class);

		resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, notificationId, resultIntent,
            	0);
		mBuilder.setContentIntent(resultPendingIntent);
        /* Get Notification-Manager */
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        /* Issues the notification */
        mNotificationManager.notify(notificationId, mBuilder.build());
	}
	
	/**
	 * Keeps the task in mRegisterTask and clears that field when the server call finishes; the
	 * call and its log line run off the main thread.
	 */
	private void registerGCM(final Context context, final String regId, final String deviceId) {
		mRegisterTask = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {

				ServerUtilities.register(context, regId, deviceId);
				Log.e("horas", "trying to register on server >>>>>>>>> : "+regId);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				mRegisterTask = null;
			}

		};
		// execute AsyncTask
		mRegisterTask.execute(null, null, null);
	}

}
