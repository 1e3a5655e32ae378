// Stand-in for the weigo ad SDK: holds its app id, counts full-screen ad requests, shows none.
package com.notify;

import android.app.Activity;

public class myweigo {
    private static final myweigo sInstance = new myweigo();
    public String appId;
    public int shownofullCount;

    public static myweigo instance() {
        return sInstance;
    }

    public void init(Activity activity, String appId) {
        this.appId = appId;
    }

    public void shownofull(Activity activity) {
        shownofullCount++;
    }
}
