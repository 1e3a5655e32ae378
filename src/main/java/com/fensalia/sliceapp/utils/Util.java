/*
 * Static helpers for the game: segment intersection of two AndEngine lines, float rounding, an
 * integer midpoint of two points, a highest-level counter kept in SharedPreferences, and sizing a
 * LinearLayout from the screen width. The preferences object is static and null until
 * setSharedPref is called, so that call has to come before loadLevelNumber or saveLevelNumber.
 */
package com.fensalia.sliceapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import org.andengine.entity.primitive.Line;

public class Util {
    private static SharedPreferences pref;

    private static double det(final double a, final double b, final double c, final double d) {
        return a * d - b * c;
    }

    /**
     * Uses the determinant formula for the crossing of the two infinite lines, then returns null
     * unless the point lies inside both segments' x and y ranges; coordinates are truncated to
     * int. For a from (0,0) to (10,10) and b from (0,10) to (10,0): d is 0, e is -100 and the
     * denominator is -200, giving (5,5).
     */
    public static Point getLineLineIntersection(Line a, Line b) {
        Point intersection = null;
        float x1 = a.getX1(), y1 = a.getY1(), x2 = a.getX2(), y2 = a.getY2(), x3 = b.getX1(), y3 = b.getY1(), x4 = b.getX2(), y4 = b.getY2();


        double d = Util.det(x1, y1, x2, y2);
        double e = Util.det(x3, y3, x4, y4);
        double x_diff = x1 - x2;
        double y_diff = y1 - y2;
        double xd_diff = x3 - x4;
        double yd_diff = y3 - y4;

        // Zero when the lines are parallel
        double denominator = Util.det(x_diff, y_diff, xd_diff, yd_diff);

        // Collinear segments also give zero here and return null even when they overlap.
        if (denominator == 0) {
            return intersection;
        } else {
            double pX = Util.det(d, x_diff, e, xd_diff) / denominator;
            double pY = Util.det(d, y_diff, e, yd_diff) / denominator;
            if (notInsideOf(pX, x1, x2) || notInsideOf(pX, x3, x4) || notInsideOf(pY, y1, y2) || notInsideOf(pY, y3, y4)) {
                return intersection;
            } else {
                return new Point((int) pX, (int) pY);
            }
        }
    }

    private static boolean notInsideOf(double value, double o1, double o2) {
        double from = Math.min(o1, o2);
        double to = Math.max(o1, o2);
        return value < from || value > to;
    }

    /**
     * The multiplier is 10 to the power places, but at least 10, since the loop runs only when
     * places is above 1. For example, 3.14159 with 2 places becomes 314.159, rounds to 314 and
     * returns 3.14. The int cast truncates toward zero, so -1.26 with 1 place gives -1.2.
     */
    public static float round(float value, int places) {
        int multipler = 10;
        for (int i = 1; i < places; i++) {
            multipler *= 10;
        }
        value *= multipler;
        int temp = (int) value;
        if (value - temp >= 0.5f) {
            value = temp + 1;
        } else {
            value = temp;
        }
        value = value / multipler;
        return value;
    }

    /**
     * Adds half of each span, truncated, to the smaller coordinate: (1,1) and (4,2) give (2,1).
     */
    public static Point middlePoint(Point p1, Point p2) {
        int middleXOffset = (int) ((Math.max(p1.x, p2.x) - Math.min(p1.x, p2.x)) / 2.0f);
        int middleYOffset = (int) ((Math.max(p1.y, p2.y) - Math.min(p1.y, p2.y)) / 2.0f);
        return new Point(Math.min(p1.x, p2.x) + middleXOffset, Math.min(p1.y, p2.y) + middleYOffset);
    }

    public static int loadLevelNumber() {
        // Defaults to 1 when nothing has been saved.
        return pref.getInt("number", 1);
    }

    public static void saveLevelNumber(int number) {
        // Only a higher number is stored, so the saved value is the highest level reached; commit
        // writes synchronously.
        if (loadLevelNumber() < number) {
            pref.edit().putInt("number", number).commit();
        }
    }

    public static void setSharedPref(Context context) {
        pref = context.getSharedPreferences(Constants.PREFERENCES, Context.MODE_PRIVATE);
    }

    public static int[] setUpSides(Context context, LinearLayout linear_layout) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Height keeps a 50:320 ratio to the screen width with integer division, so 480 px wide
        // gives 75 px.
        int mLineHeight = metrics.widthPixels * 50 / 320;
        int mLineWidth = metrics.widthPixels;
        linear_layout.setLayoutParams(new LinearLayout.LayoutParams(
                mLineWidth, mLineHeight));
        return new int[]{mLineWidth, mLineHeight};
    }
}
