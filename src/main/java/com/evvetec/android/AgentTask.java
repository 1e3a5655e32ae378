/*
 * Runs one deferred call into the shared mbcAgent.instance on its own thread, picked by the mode
 * given at construction: 0 hands the context to processContext, 1 passes data and extra to
 * processDataWithExtra, 2 passes data to processData, and 3 passes data, name, category and count
 * to processEvent. Each constructor fills only the fields its mode reads. A class-wide lock lets
 * only one task call in at a time, and exceptions are swallowed, logged only when
 * umConstants.testMode is set.
 */
package com.evvetec.android;

import android.content.Context;
import android.util.Log;

final class AgentTask extends Thread {
    /**
     * Static, so every AgentTask thread shares it; Java locks are not fair, so tasks may enter in
     * a different order than they were started.
     */
    private static final Object lock = new Object();
    private Context context;
    private String data;
    private String extra;
    private String name;
    private String category;
    private int count;
    private int mode;

    /**
     * Mode 0 constructor; data, extra, name and category stay null and count stays 0.
     */
    AgentTask(Context localContext, int flag) {
        this.context = localContext;
        this.mode = flag;
    }

    AgentTask(Context localContext, String error, int flag) {
        this.context = localContext;
        this.mode = flag;
        this.data = error;
    }

    AgentTask(Context localContext, String error, String stacktrace, int flag) {
        this.context = localContext;
        this.mode = flag;
        this.data = error;
        this.extra = stacktrace;
    }

    /**
     * Mode 3 constructor, the only one that sets name, category and count.
     */
    AgentTask(Context localContext, String label, String name, String category, int count, int flag) {
        this.context = localContext;
        this.data = label;
        this.name = name;
        this.category = category;
        this.count = count;
        this.mode = flag;
    }

    @Override
    public void run() {
        try {
            synchronized (lock) {
                // A mode outside 0 to 3 matches no branch, so the thread ends without doing
                // anything.
                if (this.mode == 0) {
                    try {
                        // A null context is skipped instead of being passed to processContext.
                        if (this.context == null) {
                            if (umConstants.testMode) {
                                Log.e("MobclickAgent", "unexpected null context in invokehander flag=0");
                            }
                        } else {
                            mbcAgent.instance.processContext(this.context);
                        }
                    } catch (Exception e) {
                        if (umConstants.testMode) {
                            Log.e("MobclickAgent", "unexpected null context in invokehander flag=0");
                            e.printStackTrace();
                        }
                    }
                } else if (this.mode == 1) {
                    mbcAgent.processDataWithExtra(mbcAgent.instance, this.context, this.data, this.extra);
                } else if (this.mode == 2) {
                    mbcAgent.processData(mbcAgent.instance, this.context, this.data);
                } else if (this.mode == 3) {
                    mbcAgent.processEvent(mbcAgent.instance, this.context, this.data, this.name, this.category, this.count);
                }
            }
        } catch (Exception e) {
            if (umConstants.testMode) {
                Log.e("MobclickAgent", "Exception occurred in invokehander.");
                e.printStackTrace();
            }
        }
    }
}
