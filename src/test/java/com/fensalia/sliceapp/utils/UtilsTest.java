/*
 * Checks Util's geometry and rounding helpers, its layout sizing and its saved level, then
 * Logger's message format. The level tests depend on setSharedPref being called before any load or
 * save. The Logger tests read back the newest entry that Robolectric's ShadowLog recorded under
 * Logger.TAG.
 */
package com.fensalia.sliceapp.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.widget.LinearLayout;

import java.util.List;

import org.andengine.entity.primitive.Line;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Line line(float x1, float y1, float x2, float y2) {
        return new Line(x1, y1, x2, y2, null);
    }

    @Test
    public void segmentsCrossOnlyInsideBothSegments() {
        // The lines meet at (5.7, 2); Point keeps ints, so x is cut down to 5, not rounded to 6.
        assertEquals(new Point(5, 2), Util.getLineLineIntersection(line(0, 2, 10, 2), line(5.7f, 0, 5.7f, 10)));
        // A crossing at an end point counts, so segment bounds are inclusive.
        assertEquals(new Point(10, 2), Util.getLineLineIntersection(line(0, 2, 10, 2), line(10, 0, 10, 10)));
        assertNull(Util.getLineLineIntersection(line(0, 0, 10, 0), line(0, 5, 10, 5)));
        // The lines would meet at x = 5, past the first segment's end at x = 4.
        assertNull(Util.getLineLineIntersection(line(0, 2, 4, 2), line(5, 0, 5, 10)));
        // The vertical segment starts at y = 3, above the horizontal one at y = 2.
        assertNull(Util.getLineLineIntersection(line(0, 2, 10, 2), line(5, 3, 5, 10)));
    }

    @Test
    public void roundMiddlePointAndSides() {
        // A half rounds up, so 1.25 gives 1.3; 1.2449 to two places gives 1.24.
        assertEquals(1.3f, Util.round(1.25f, 1), 0.0001f);
        assertEquals(1.24f, Util.round(1.2449f, 2), 0.0001f);
        // The exact middle (1.5, 2.5) is cut down to ints.
        assertEquals(new Point(1, 2), Util.middlePoint(new Point(3, 5), new Point(0, 0)));
        int width = context.getResources().getDisplayMetrics().widthPixels;
        LinearLayout layout = new LinearLayout(context);
        // The banner keeps a 320 by 50 ratio across the full width: a 480 px screen gives 480 by
        // 75, and the same height is set on the layout.
        assertArrayEquals(new int[] {width, width * 50 / 320}, Util.setUpSides(context, layout));
        assertEquals(width * 50 / 320, layout.getLayoutParams().height);
    }

    @Test
    public void savedLevelDefaultsToOneAndNeverLowers() {
        Util.setSharedPref(context);
        assertEquals(1, Util.loadLevelNumber());
        Util.saveLevelNumber(3);
        // A lower level does not overwrite a higher saved one.
        Util.saveLevelNumber(2);
        assertEquals(3, Util.loadLevelNumber());
    }

    private static LogItem lastLog() {
        List<LogItem> logs = ShadowLog.getLogsForTag(Logger.TAG);
        return logs.get(logs.size() - 1);
    }

    @Test
    public void loggerPrefixesTheCallerAndNamesAnonymousClassesByTheirEnclosingClass() {
        Logger.i("plain <text>");
        // The prefix is the simple class name, method and line in brackets; \w+ covers the rest of
        // the long method name.
        assertTrue(lastLog().msg.matches("\\[UtilsTest:loggerPrefixes\\w+:\\d+\\]: plain <text>"));
        assertEquals(Log.INFO, lastLog().type);
        new Runnable() {
            @Override
            public void run() {
                Logger.w();
            }
        }.run();
        // Inside an anonymous class the name shown is the enclosing UtilsTest, not UtilsTest$1,
        // and a call with no arguments logs an empty message.
        assertTrue(lastLog().msg.matches("\\[UtilsTest:run:\\d+\\]: "));
        Exception error = new Exception("boom");
        Logger.e(error);
        assertEquals(error, lastLog().throwable);
    }

    @Test
    public void debugAndVerboseFormatXmlAndKeepPlainText() {
        String xml = "<level><point x=\"1\"/></level>";
        Logger.d(xml);
        assertTrue(lastLog().msg.endsWith("]: " + Logger.XmlUtils.formatXml(xml)));
        // Each element goes on its own line, indented two spaces per depth, with a trailing
        // newline.
        assertEquals("<level>\n  <point x=\"1\"/>\n</level>\n", Logger.XmlUtils.formatXml(xml));
        Logger.v("a < b > c");
        // Text with angle brackets but no XML structure is logged unchanged.
        assertTrue(lastLog().msg.endsWith("]: a < b > c"));
        // With arguments the message is a format string, so 5 and %% give 5%.
        Logger.d("%d%%", 5);
        assertTrue(lastLog().msg.endsWith("]: 5%"));
    }
}
