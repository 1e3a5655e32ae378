// Stand-in for the wxcs ad SDK: holds the activity it was set up with; quit leaves the screen.
package com.wxcs;

import android.app.Activity;

public class wxcs {
    public static boolean sbIsshowDelay;
    public static Activity activity;

    public static void onCreate(Activity activity) {
        wxcs.activity = activity;
    }

    public static void quit(Activity activity) {
        activity.finish();
    }
}
