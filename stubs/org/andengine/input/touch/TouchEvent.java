// Stand-in for AndEngine's TouchEvent: a MotionEvent action at a point in scene coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

    private final int action;
    private final float x;
    private final float y;

    public TouchEvent(final int action, final float x, final float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public int getAction() {
        return action;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isActionUp() {
        return action == MotionEvent.ACTION_UP;
    }
}
