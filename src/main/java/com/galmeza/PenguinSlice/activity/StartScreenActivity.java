/*
 * Shows the start layout and turns a click on its Play button into an explicit intent that opens
 * MenuActivity.
 */
package com.galmeza.PenguinSlice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.prilalia.icecuter.R;

/**
 * Start screen. Its Play button opens the level menu.
 */
public class StartScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first; before it, findViewById finds no buttonPlay and the
		// listener call fails on null.
		setContentView(R.layout.activity_start_screen);
		findViewById(R.id.buttonPlay).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(StartScreenActivity.this, MenuActivity.class));
			}
		});
	}
}
