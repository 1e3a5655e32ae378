// Stand-in for AndEngine's PhysicsConnector: centres a sprite on its body after each physics step (rotation is not kept).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;

public class PhysicsConnector implements IUpdateHandler {

    private final Sprite sprite;
    private final Body body;
    private final boolean updatePosition;

    public PhysicsConnector(final Sprite sprite, final Body body, final boolean updatePosition, final boolean updateRotation) {
        this.sprite = sprite;
        this.body = body;
        this.updatePosition = updatePosition;
    }

    public Body getBody() {
        return body;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (updatePosition) {
            final Vector2 position = body.getPosition();
            final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
            sprite.setPosition(position.x * ratio - sprite.getWidth() / 2, position.y * ratio - sprite.getHeight() / 2);
        }
    }
}
