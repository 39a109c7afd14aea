/* Stand-in for the YouTube player's start-up results (see YouTubeStandalonePlayer.java here). */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
	SUCCESS, SERVICE_MISSING, UNKNOWN_ERROR;

	public boolean isUserRecoverableError() {
		return this == SERVICE_MISSING;
	}

	public Dialog getErrorDialog(Activity activity, int requestCode) {
		String message = this == SERVICE_MISSING ? "The YouTube player app is missing."
				: "The YouTube player failed: " + name();
		// Only an OK button here, unlike the library's dialog, which offers to install the app.
		return new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).create();
	}
}
