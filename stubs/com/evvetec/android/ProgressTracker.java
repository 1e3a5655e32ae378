// Stand-in for the analytics SDK's progress tracker: keeps the last byte total reported to it.
package com.evvetec.android;

class ProgressTracker {
    long total;

    static void updateProgress(ProgressTracker tracker, long total) {
        tracker.total = total;
    }
}
