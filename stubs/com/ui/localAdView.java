// Stand-in for the local ad SDK's banner: a plain 50dp band, no ads.
package com.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class localAdView extends TextView {
    public static boolean sIsShowNoFull;
    public static boolean sbisshowclose;

    public localAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.DKGRAY);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }
}
