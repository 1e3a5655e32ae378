// Stand-in for AndEngine's Text: holds a string and measures it with its font; draws nothing.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {

    private final Font font;
    private CharSequence text;

    public Text(final float x, final float y, final Font font, final CharSequence text, final VertexBufferObjectManager vbom) {
        setPosition(x, y);
        this.font = font;
        this.text = text;
    }

    /**
     * Accepts any length; AndEngine's Text throws OutOfCharactersException if the text outgrows
     * the length given at construction.
     */
    public void setText(final CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    public float getWidth() {
        return font.measureText(text);
    }

    public float getHeight() {
        return font.getLineHeight();
    }
}
