// Stand-in for the kgnotify ad SDK: only the position setting.
package com.notify;

public class kgnotify {
    public static int nposition;
}
