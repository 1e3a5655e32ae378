/*
 * Builds the level menu from the numbered XML files in the level asset folder. It sorts their
 * numbers and inflates one button per file, hiding levels above the number Util.loadLevelNumber
 * returns. A button starts MainActivity with its level number and the total count of level files,
 * which MainActivity uses to tell when the last level is done.
 */
package com.galmeza.PenguinSlice.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prilalia.icecuter.R;
import com.fensalia.sliceapp.utils.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class MenuActivity extends Activity{
	/**
	 * Counts every level button, hidden ones included, so after onCreate it equals the number of
	 * level files.
	 */
	private int maxLevel = 0;
	@Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
 		// The banner height keeps a 50:320 ratio to screen width; integer division drops the
 		// fraction, so 720 px wide gives 112 px, not 112.5.
 		LinearLayout.LayoutParams levelParams = new LinearLayout.LayoutParams(displayMetrics.widthPixels, Math.round((displayMetrics.widthPixels*50)/320));
 		findViewById(R.id.bannerPlace).setLayoutParams(levelParams);
        
        Util.setSharedPref(this);
        AssetManager assetManager = getAssets();  
        String[] files=null;
        try{
           // An IOException leaves files null.
           files = assetManager.list("level");
        }catch(IOException e){
        	e.printStackTrace();
        }
        
        final OnClickListener levelClickListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tag holds the level number set when the button was built.
				int currentLevel  = (Integer)v.getTag();
				Intent startGame = new Intent(MenuActivity.this, MainActivity.class);
				startGame.putExtra("number", currentLevel);
				// maxLevel is read at click time, after the loop has counted all the files.
				startGame.putExtra("maxLevel", maxLevel);
				startActivity(startGame);
			}
		};
		LinearLayout levelsWrapper = findViewById(R.id.levelsLayout);
		
		
		int level  = Util.loadLevelNumber();
		
		Typeface typeFace = Typeface.createFromAsset(
				getAssets(), "font/good_times.ttf");
		Button tvLevel;
		LayoutInflater inflater = getLayoutInflater();
		ArrayList<Integer> intFileList = new ArrayList<Integer>(files.length);
		// Level files are named "<number>.xml"
		for (String fileName : files) {
			if (fileName.contains("xml")) {
				// Cuts the last four characters, the ".xml" extension, so "12.xml" parses to 12.
				intFileList.add(Integer.parseInt(fileName.substring(0,
						fileName.length() - 4)));
			}
		}
		// Sorting the numbers puts 2 before 10, which sorting the file names as strings would not.
		Collections.sort(intFileList); 
		for (Integer currentLevel : intFileList) {
			tvLevel = (Button) inflater.inflate(R.layout.level_number_button,
					null);
			tvLevel.setTypeface(typeFace);
			
			// Levels not unlocked yet stay hidden
			if(currentLevel>level){
				
				tvLevel.setVisibility(View.GONE);
			}
			tvLevel.setText(currentLevel+" level");
			tvLevel.setTag(currentLevel);
			tvLevel.setOnClickListener(levelClickListener);
			
			// Translucent blue, with alpha 70 of 255.
			tvLevel.setBackgroundColor(Color.argb(70, 0, 0, 255));
			tvLevel.setTextColor(Color.WHITE);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.setMargins(5, 5, 5, 5);
			tvLevel.setLayoutParams(lp);
		
			
			levelsWrapper.addView(tvLevel);
			maxLevel++;
			
			
		}

    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	}
	@Override
	protected void onStop() {
	    super.onStop();
	    
	}
    
}
