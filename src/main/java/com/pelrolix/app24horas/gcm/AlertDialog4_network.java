package com.pelrolix.app24horas.gcm;

import android.app.AlertDialog;
import android.content.Context;

import com.pelrolix.app24horas.R;

/**
 * An alert with a title, a message and an OK button; the icon tells success from failure.
 */
public class AlertDialog4_network {

	public void showAlertDialog(Context context, String title, String message, Boolean status) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setIcon(status ? R.drawable.success : R.drawable.fail)
				.setPositiveButton("OK", null).show();
	}
}
