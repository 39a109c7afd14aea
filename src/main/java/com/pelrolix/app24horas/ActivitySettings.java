/*
 * Settings screen with one toggle that mirrors the "activate" preference stored through
 * BaseActivity; GCMIntentService reads that same preference to decide whether incoming pushes
 * produce notifications.
 */
package com.pelrolix.app24horas;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

public class ActivitySettings extends BaseActivity {
	
	ToggleButton btnEnablePush;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_settings);
		ActionBar action_bar = this.getActionBar();
        Drawable draw_ble =this.getResources().getDrawable(
                R.drawable.hournew);
        action_bar.setDisplayShowHomeEnabled(false);
        action_bar.setDisplayShowTitleEnabled(false);
        action_bar.setBackgroundDrawable(draw_ble);
		
		findViewsbyIDs();
		
		// The toggle is set from the stored value before its listener is attached, so this initial
		// setChecked does not write the preference back.
		if (getpreference("activate", ActivitySettings.this)) {
			btnEnablePush.setChecked(true);
		}
		else {
			btnEnablePush.setChecked(false);
		}
		btnEnablePush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			
			// Each toggle change writes its new state straight to "activate"; there is no separate
			// save step.
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					setpreference("activate", true, ActivitySettings.this);
				}
				else {
					setpreference("activate", false, ActivitySettings.this);
				}
			}
		});
	}
	
	private void findViewsbyIDs() {
		btnEnablePush = (ToggleButton)findViewById(R.id.toggleButtonPush);
	}

}
