// Stand-in for the analytics SDK's agent: records each call it is handed, in order, and sends nothing.
package com.evvetec.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class mbcAgent {
    static mbcAgent instance = new mbcAgent();
    final List<List<Object>> calls = new ArrayList<>();

    private synchronized void record(Object... call) {
        calls.add(Arrays.asList(call));
    }

    void processContext(Context context) {
        record("context", context);
    }

    static void processDataWithExtra(mbcAgent agent, Context context, String data, String extra) {
        agent.record("dataWithExtra", context, data, extra);
    }

    static void processData(mbcAgent agent, Context context, String data) {
        agent.record("data", context, data);
    }

    static void processEvent(mbcAgent agent, Context context, String label, String name, String category, int count) {
        agent.record("event", context, label, name, category, count);
    }
}
