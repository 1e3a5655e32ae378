// Stand-in for AndEngine's Scene: the root entity; runs its update handlers and hands touches to its listener.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

    private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<>();
    private IOnSceneTouchListener onSceneTouchListener;

    public void registerUpdateHandler(final IUpdateHandler updateHandler) {
        updateHandlers.add(updateHandler);
    }

    public void setOnSceneTouchListener(final IOnSceneTouchListener listener) {
        this.onSceneTouchListener = listener;
    }

    /**
     * Only the scene's own handlers run; AndEngine's update also reaches its child entities.
     */
    public void onUpdate(final float secondsElapsed) {
        for (final IUpdateHandler updateHandler : updateHandlers) {
            updateHandler.onUpdate(secondsElapsed);
        }
    }

    public boolean onSceneTouchEvent(final TouchEvent touchEvent) {
        return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, touchEvent);
    }
}
