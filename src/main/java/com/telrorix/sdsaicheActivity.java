/*
 * Start screen built on StartScreenActivity that sets up several ad and notification helpers in
 * onCreate and sets their static flags. It schedules a bottom banner ten seconds later through
 * mHandler, and onDestroy clears that handler's queue. The back key is intercepted to call
 * shownofull and wxcs.quit instead of the default back behavior.
 */
package com.telrorix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galmeza.PenguinSlice.activity.StartScreenActivity;
import com.imgview.AdViewLayout;
import com.notify.kgnotify;
import com.notify.myofferwall;
import com.notify.myweigo;
import com.ui.localAdView;
import com.wxcs.wxcs;

public class sdsaicheActivity extends StartScreenActivity {
	
	
    /**
     * The no-argument Handler binds to the creating thread's looper, so the delayed banner
     * runnable runs on the UI thread.
     */
    Handler mHandler = new Handler() ;
    View mAdView = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		wxcs.onCreate(this);
		myofferwall.instance().init(this, new Handler());
        myofferwall.sdelaytime = 200;
     
        
        kgnotify.nposition = 0;
        localAdView.sIsShowNoFull = false;
        localAdView.sbisshowclose = true;
        wxcs.sbIsshowDelay = true;
		
		// show the bottom ad view after a delay
		mHandler.postDelayed(new Runnable() {
	
			@Override
			public void run() {
				// Passes a null view so AddAdview builds its own localAdView.
				AddAdview(sdsaicheActivity.this,null);
			}
		}, 10000);
		
		myweigo.instance().init(this, "YOUR_WEIGO_APP_ID");
	}
	
	@Override
    public void onResume() {
		myweigo.instance().shownofull(this);
          super.onResume();
    }
	public void ShowFacebook()
	{
		
	}
	public static void AddAdview(Activity ac, View adview)
   	{
		// Only a non-null activity with a null adview gets a banner; any other input leaves the
		// screen unchanged.
		if(ac != null && adview == null)
		{
   			// Full width and content height, pinned to the bottom by gravity; addContentView lays
   			// it over the existing content.
   			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    		params.bottomMargin = 0;
       		params.gravity = Gravity.BOTTOM;
       		ac.addContentView(new localAdView(ac, null), params);
       	}
	}
     /**
      * Wraps a new AdViewLayout in a fresh LinearLayout and adds it as extra content, using the
      * same wrap_content parameters for both.
      */
     public void toStart() {
    	LinearLayout mainLayout = new LinearLayout(this);
 		AdViewLayout adViewLayout = new AdViewLayout(this, "YOUR_ADVIEW_KEY");
 		 LinearLayout.LayoutParams paramsApp = new LinearLayout.LayoutParams(
 		         LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 		mainLayout.addView(adViewLayout, paramsApp);   	
 		mainLayout.invalidate();
 		addContentView(mainLayout, paramsApp);
 	}
    @Override
   	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Returning true consumes the back key, so the superclass never sees it and its default
    	// back handling does not run.
    	if (keyCode  == KeyEvent.KEYCODE_BACK) {
     			myweigo.instance().shownofull(this);
     			wxcs.quit(this);
     			return true;
     		} else {
     		return super.onKeyDown(keyCode, event);
     	}
        }
	   
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		
	}
	@Override
	public void onDestroy() {
		// the delayed banner must not reach a destroyed screen
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	public void postMessageOnWall(String str)
	{
		
	}
	public static void showad(final int type)
     {
     }
	 
		/**
		 * Ctx must be an Activity, since Yes casts it and calls finish. Because
		 * setCancelable(false) is set, the dialog closes only through its two buttons.
		 */
		public static void quit(final Context ctx)
		{
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage("Are you sure you want to exit?")
		       .setCancelable(false)
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           @Override
		           public void onClick(DialogInterface dialog, int id) {
		                ((Activity)ctx).finish(); 
		           }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           @Override
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
	
		}
}
