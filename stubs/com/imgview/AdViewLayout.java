// Stand-in for the AdView SDK's banner layout: a plain 320x50dp band holding its key, no ads.
package com.imgview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdViewLayout extends TextView {
    public final String key;

    public AdViewLayout(Activity activity, String key) {
        super(activity);
        this.key = key;
        setText("Ad");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.GRAY);
        float density = activity.getResources().getDisplayMetrics().density;
        setMinWidth((int) (320 * density));
        setMinHeight((int) (50 * density));
    }
}
