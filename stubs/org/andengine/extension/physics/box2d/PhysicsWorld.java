// Stand-in for AndEngine's PhysicsWorld: steps a real Box2D World on each update, then moves the connected sprites.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {

    private static boolean box2dLoaded;

    private final World world;
    private final ArrayList<PhysicsConnector> physicsConnectors = new ArrayList<>();

    public PhysicsWorld(final Vector2 gravity, final boolean allowSleep) {
        if (!box2dLoaded) {
            Box2D.init();
            box2dLoaded = true;
        }
        world = new World(gravity, allowSleep);
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        world.step(pSecondsElapsed, 8, 8);
        for (final PhysicsConnector physicsConnector : physicsConnectors) {
            physicsConnector.onUpdate(pSecondsElapsed);
        }
    }

    public void setContactListener(final ContactListener contactListener) {
        world.setContactListener(contactListener);
    }

    public Body createBody(final BodyDef bodyDef) {
        return world.createBody(bodyDef);
    }

    public void destroyBody(final Body body) {
        // Also drops the body's connectors; AndEngine's destroyBody leaves them registered until
        // unregisterPhysicsConnector is called.
        physicsConnectors.removeIf(physicsConnector -> physicsConnector.getBody() == body);
        world.destroyBody(body);
    }

    public void registerPhysicsConnector(final PhysicsConnector physicsConnector) {
        physicsConnectors.add(physicsConnector);
    }
}
