// Stand-in for AndEngine's PhysicsFactory: builds real Box2D fixture definitions and bodies from scene pixels.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.Sprite;

public class PhysicsFactory {

    private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

    public static FixtureDef createFixtureDef(final float density, final float elasticity, final float friction) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = elasticity;
        fixtureDef.friction = friction;
        return fixtureDef;
    }

    public static Body createLineBody(final PhysicsWorld physicsWorld, final Line line, final FixtureDef fixtureDef) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        final Body body = physicsWorld.createBody(bodyDef);
        final EdgeShape shape = new EdgeShape();
        shape.set(line.getX1() / RATIO, line.getY1() / RATIO, line.getX2() / RATIO, line.getY2() / RATIO);
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        shape.dispose();
        return body;
    }

    public static Body createCircleBody(final PhysicsWorld physicsWorld, final Sprite sprite, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        // Uses the sprite's local x and y plus half its unscaled size; AndEngine takes the
        // sprite's centre in scene coordinates, and its rotation as the body angle.
        bodyDef.position.set((sprite.getX() + sprite.getWidth() / 2) / RATIO, (sprite.getY() + sprite.getHeight() / 2) / RATIO);
        final Body body = physicsWorld.createBody(bodyDef);
        final CircleShape shape = new CircleShape();
        shape.setRadius(sprite.getWidth() * sprite.getScaleX() / 2 / RATIO);
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        shape.dispose();
        return body;
    }
}
