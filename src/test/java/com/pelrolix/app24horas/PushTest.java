/*
 * Exercises push handling from registration to notification. The main screen's registration is
 * handed to GCMIntentService, which records the device on the news server and removes it again on
 * unregistration. Messages become notifications only after the settings toggle turns push on.
 * Deleted-message notices produce a notification and registration errors produce a broadcast. The
 * toggle's state survives a restart of its screen.
 */
package com.pelrolix.app24horas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ToggleButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import newsserver.NewsServer;

public class PushTest extends AppTest {

	/** Hands the next intent that was sent to a service to GCMIntentService, as Android would. */
	static void deliverToService() {
		// The service intent is taken from the application's queue of started services; a wrong
		// class fails the assertion.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), intent.getComponent().getClassName());
		// onHandleIntent is called directly on the test thread, so the service's work is done
		// before the next assertion runs.
		Robolectric.buildService(GCMIntentService.class, intent).create().get().onHandleIntent(intent);
	}

	static Intent gcm(String action) {
		// Limiting the intent to the app's package means only this app's receivers get the
		// broadcast.
		return new Intent(action).setPackage("com.pelrolix.app24horas");
	}

	static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void mainScreenRegistersAndTheServerRecordsTheDevice() {
		// The server records this Android id as the device id, which is how the test finds the
		// device's entry.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
				"device-7");
		start(MainActivity.class, null);
		deliverToService();
		settle();
		assertTrue(NewsServer.registrations().containsValue("device-7"));

		String regId = null;
		for (String id : NewsServer.registrations().keySet()) {
			// Scans every entry and keeps the last registration id whose device id is "device-7";
			// it stays null if none matches.
			regId = NewsServer.registrations().get(id).equals("device-7") ? id : regId;
		}
		RuntimeEnvironment.getApplication().sendBroadcast(
				gcm("com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", "com.pelrolix.app24horas"));
		settle();
		deliverToService();
		assertFalse(NewsServer.registrations().containsKey(regId));
	}

	@Test
	public void messageBecomesANotificationOnlyWhilePushIsOn() {
		Intent message = gcm("com.google.android.c2dm.intent.RECEIVE").putExtra("price", "Gol de Chile en el minuto 88 &#x00A1;Vamos!");
		RuntimeEnvironment.getApplication().sendBroadcast(message);
		settle();
		deliverToService();
		// Push starts off because an unset preference reads false, so the first message gives no
		// notification.
		assertEquals(0, shadowOf(notifications()).size());

		ActivitySettings settings = start(ActivitySettings.class, null);
		((ToggleButton) settings.findViewById(R.id.toggleButtonPush)).performClick();
		RuntimeEnvironment.getApplication().sendBroadcast(message);
		settle();
		deliverToService();
		Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
		assertEquals("24Horas", shown.extras.getString(Notification.EXTRA_TITLE));
		// The character reference in the sent text must be decoded in the shown text, turning
		// "&#x00A1;" into "¡".
		assertEquals("Gol de Chile en el minuto 88 ¡Vamos!", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void deletedMessagesAreNotifiedAndErrorsAreReported() {
		RuntimeEnvironment.getApplication().sendBroadcast(gcm("com.google.android.c2dm.intent.RECEIVE")
				.putExtra("message_type", "deleted_messages").putExtra("total_deleted", "3"));
		settle();
		deliverToService();
		Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
		assertEquals("El servidor borró 3 mensajes pendientes", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		RuntimeEnvironment.getApplication().sendBroadcast(
				gcm("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "ACCOUNT_MISSING"));
		settle();
		deliverToService();
		Intent shownMessage = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
		assertEquals("Error de notificaciones: ACCOUNT_MISSING", shownMessage.getStringExtra(CommonUtilities.EXTRA_MESSAGE));
	}

	@Test
	public void pushToggleKeepsItsStateAcrossARestart() {
		ActivityController<ActivitySettings> first = Robolectric.buildActivity(ActivitySettings.class).setup();
		ToggleButton toggle = (ToggleButton) first.get().findViewById(R.id.toggleButtonPush);
		assertFalse(toggle.isChecked());
		toggle.performClick();
		// Destroying the first screen and building a new one shows the checked state comes from
		// storage, not from the old view.
		first.pause().stop().destroy();
		ActivitySettings again = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		assertTrue(((ToggleButton) again.findViewById(R.id.toggleButtonPush)).isChecked());
		// The state is stored under the "activate" key that BaseActivity reads.
		assertTrue(BaseActivity.getpreference("activate", again));
	}
}
