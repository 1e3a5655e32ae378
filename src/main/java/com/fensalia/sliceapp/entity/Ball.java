/*
 * Builds one ball for the AndEngine and Box2D scene. It picks one of four images at random, draws
 * it at half scale, attaches a dynamic circle body whose density grows with degree, and gives it a
 * random launch impulse. Degree is also stored as the body's user data so it can be read back from
 * the body alone.
 */
package com.fensalia.sliceapp.entity;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.fensalia.sliceapp.utils.Constants;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Ball{

	public float mX = 0;
	public float mY = 0;

	public FixtureDef mBallFixture;
	public BitmapTextureAtlas mBallTextureAtlas;
    public Body mBallBody;
    public ITextureRegion mBallTextureRegion;
    public Sprite mBallSprite;
	
    public Ball(float x, float y, VertexBufferObjectManager ver, TextureManager tM, PhysicsWorld pw, Context c, int degree){
    	this.mBallTextureAtlas = new BitmapTextureAtlas(tM, 100, 100, TextureOptions.BILINEAR);
    	// Math.random() is in [0,1), so the truncated product is 0 to 3 and res is 1 to 4; for
    	// example 0.73 × 4 = 2.92 → 2 → ball_3.png.
    	int res = ((int) (Math.random() * 4)) + 1;
    	this.mBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBallTextureAtlas, 
    			c, "ball_"+res+".png", 0, 0); 

        this.mBallSprite = new Sprite(x, y, this.mBallTextureRegion, ver);
        this.mBallSprite.setScale(0.5f);
        
        // Density is BALL_WEIGHT + BALL_WEIGHT_STEP × degree, so a higher degree gives a heavier
        // ball of the same size.
        this.mBallFixture = PhysicsFactory.createFixtureDef(Constants.BALL_WEIGHT + (Constants.BALL_WEIGHT_STEP * degree), 
        		Constants.BALL_ELACITY, Constants.BALL_FRICTION);
        // In Box2D, fixtures that share a negative group index never collide, so balls pass
        // through each other but still hit other bodies.
        this.mBallFixture.filter.groupIndex = -1;
        // The body has to exist before generateForce runs, because the impulse is applied to it.
        this.mBallBody = PhysicsFactory.createCircleBody(pw, 
                                                         this.mBallSprite, 
                                                         BodyDef.BodyType.DynamicBody, 
                                                         this.mBallFixture);
        
        this.generateForce();
        this.mBallBody.setUserData(degree);
        
        this.mBallTextureAtlas.load();
    }
    
    /**
     * X and y are drawn independently, so each axis gets its own random sign and magnitude.
     */
    public static Vector2 generateForceVector() {
        return new Vector2(generateSpeed(), 
        				   generateSpeed());
    }

    /**
     * Returns −1 whenever the random value is 0.5 or less.
     */
    public static int generateSign() {
    	return (Math.random() > 0.5) ? 1 : -1;
    }
    
    /**
     * Magnitude is uniform in [BALL_VELOCITY_MIN, BALL_VELOCITY_MIN + BALL_VELOCITY_RANGE); for
     * example, with min 5, range 3 and random 0.5 it gives 6.5, then the sign makes it ±6.5.
     */
    public static float generateSpeed() {
		return (Constants.BALL_VELOCITY_MIN + (Constants.BALL_VELOCITY_RANGE * (float) Math.random())) * generateSign();
	}
    
    public void generateForce() {
        // The impulse is applied at the world center, so it adds no spin, and the true flag wakes
        // the body.
        this.mBallBody.applyLinearImpulse(Ball.generateForceVector(), 
        		 this.mBallBody.getWorldCenter(), true);
    }
    
    public Body getBallBody() {
		return this.mBallBody;
	}
	
	public Sprite getBallSprite() {
		return this.mBallSprite;
	}
}
