// Stand-in for the offer-wall ad SDK: holds what it was set up with and shows nothing.
package com.notify;

import android.app.Activity;
import android.os.Handler;

public class myofferwall {
    public static int sdelaytime;
    private static final myofferwall sInstance = new myofferwall();
    public Activity activity;
    public Handler handler;

    public static myofferwall instance() {
        return sInstance;
    }

    public void init(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
