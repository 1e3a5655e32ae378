// Stand-in for AndEngine's Font: a Paint with the typeface and size, used to measure text; renders nothing.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {

    private final Paint paint = new Paint();

    public Font(final Typeface typeface, final float size, final boolean antiAlias, final int color) {
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
    }

    /**
     * Does nothing; AndEngine's load() loads the font texture and registers the font with its
     * FontManager.
     */
    public void load() {
    }

    public float measureText(final CharSequence text) {
        return paint.measureText(text, 0, text.length());
    }

    public float getLineHeight() {
        final Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}
