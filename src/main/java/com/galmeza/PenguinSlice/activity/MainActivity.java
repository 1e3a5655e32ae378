/*
 * Runs one level of the slicing game on AndEngine with a Box2D world. Resources and a zero-gravity
 * physics world are built first, then the scene with its layered entities and snow particles, and
 * after that touches drive play. A drag draws a line backed by a sensor body, and any contact with
 * that sensor ends the round. A finished drag asks the Level to slice and checks its progress for
 * a win. The flags gameOver, gameWon, canGoOn and ableToSlice are shared by the touch handler, the
 * contact listener and a timer thread, they choose which branch a touch takes, and loadLevel
 * resets them.
 */
package com.galmeza.PenguinSlice.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.prilalia.icecuter.R;
import com.telrorix.sdsaicheActivity;
import com.fensalia.sliceapp.entity.Level;
import com.fensalia.sliceapp.utils.Constants;
import com.fensalia.sliceapp.utils.Util;

import is.kul.tutorial.snow.RegisterXSwingEntityModifierInitializer;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity implements
		IOnSceneTouchListener {
	public Sound slice;

	/**
	 * Shows the Level's progress value followed by a percent sign; setPercentage keeps it
	 * right-aligned.
	 */
	private Text areaText;

	private Scene mScene;
	private PhysicsWorld mPhysicsWorld;
	private Font font;

	// ---------------------------------------
	// FIELDS
	// ---------------------------------------

	private Level level;
	/**
	 * Number of the level being played; victory increments it before the next level loads.
	 */
	private int currentLevel;
	/**
	 * Count of level files passed in by the menu; once currentLevel exceeds it, a win leads back
	 * to the start screen.
	 */
	private int maxLevel;
	private VertexBufferObjectManager vbom;
	private Text  levelCounter;
	/**
	 * Set by gameOver and victory, these route touches in onSceneTouchEvent and stop
	 * checkForZeroVelocity from nudging balls.
	 */
	private boolean gameOver = false;
	private boolean gameWon = false;
	/**
	 * The visible drag line and its sensor body exist only during a drag, and clearCrossLine
	 * removes both.
	 */
	private Line sliceLine;
	private Body sliceLineBody;
	private FixtureDef sliceLineSensorFd;
	private float mEndX;
	private float mEndY;
	private float mStartX;
	private float mStartY;
	private Text victory;
	private Text defeat;
	/**
	 * Cleared when the sensor is crossed so that the release of that drag does not slice;
	 * loadLevel sets it again.
	 */
	private boolean ableToSlice;

	// ---------------------------------------
	// METHODS
	// ---------------------------------------

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {

		super.onCreate(pSavedInstanceState);
		// Both extras are put by MenuActivity's level buttons, so getExtras must not be null here.
		currentLevel = getIntent().getExtras().getInt("number");
		maxLevel = getIntent().getExtras().getInt("maxLevel");
		showEducationDialog();
		sdsaicheActivity.AddAdview(this, null);
		
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// Steps the engine at the fixed Constants.FPS rate, the same step the physics world uses.
		return new FixedStepEngine(pEngineOptions, Constants.FPS);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		final Camera camera = new Camera(0, 0, Constants.WIDTH_SIDE, Constants.HEIGHT_SIDE);
		
		// The scene is rotated 90 degrees inside the camera while the screen itself is locked to
		// portrait.
		camera.setCameraSceneRotation(90);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				camera);
		// Sound must be enabled here for getSoundManager to serve the slice sound later.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getRenderOptions().setMultiSampling(true);
		return engineOptions;
	}
	private ITextureRegion mSnowParticleRegion;
	private ITexture mSnowParticle;

	@Override
	protected void onCreateResources() {
		// A failure loading the snow texture is swallowed and leaves the particle region null.
		try {
			this.mSnowParticle = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "snow-particle.png", TextureOptions.BILINEAR);
			this.mSnowParticleRegion = TextureRegionFactory.extractFromTexture(this.mSnowParticle);
			

			this.mSnowParticle.load();
		} catch (Exception ex) {
		}
		// With zero gravity, balls move only from impulses and collisions.
		mPhysicsWorld = new FixedStepPhysicsWorld(Constants.FPS, new Vector2(0, 0), false);
		mPhysicsWorld.setContactListener(new CrossContactListener());
		// Zero density, elasticity and friction; as a sensor the fixture reports contacts without
		// pushing bodies apart.
		sliceLineSensorFd = PhysicsFactory.createFixtureDef(0, 0, 0);
		sliceLineSensorFd.isSensor = true;
		vbom = this.getVertexBufferObjectManager();

		BitmapTextureAtlas tex = new BitmapTextureAtlas(this.getTextureManager(),
				256, 256, TextureOptions.BILINEAR);
		font = FontFactory.createFromAsset(this.getFontManager(), tex,
				this.getAssets(), "font/robotoblack.ttf", 40, true,
				Color.WHITE);

		// The initial strings size the Text buffers: 11 characters for the percentage and 10 for
		// the level number.
		areaText = new Text(0, 0, font, "1234567890%",
				this.getVertexBufferObjectManager());
		levelCounter = new Text(0, 0, font, "1234567890",
				this.getVertexBufferObjectManager());
		victory = new Text(0, 0, font, getResources().getString(R.string.level_success),
				this.getVertexBufferObjectManager());
		// Centres the text on the point (240, 400); the defeat text below uses the same point.
		victory.setPosition(240-victory.getWidth()/2,  400-victory.getHeight()/2);
		defeat = new Text(0, 0, font, getResources().getString(R.string.level_fail),
				this.getVertexBufferObjectManager());
		defeat.setPosition(240-defeat.getWidth()/2,  400-defeat.getHeight()/2);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		borderAtlas = new BitmapTextureAtlas(getTextureManager(), 256, 256,
				TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);

		borderTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(borderAtlas, this.getAssets(),
						"111.jpg", 0, 0);

		innerAtlas = new BitmapTextureAtlas(getTextureManager(), 256, 256,
				TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);

		innerTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(innerAtlas, this.getAssets(),
						"inner.png", 0, 0);

		bgAtlas = new BitmapTextureAtlas(getTextureManager(), 256, 256,
				TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);

		bgTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bgAtlas, this.getAssets(),
						"water_deep.png", 0, 0);

		// Sizing the region to the camera dimensions with a repeating texture option tiles the
		// water image over the whole background.
		bgTextureRegion.setTextureHeight(Constants.HEIGHT_SIDE);
		bgTextureRegion.setTextureWidth(Constants.WIDTH_SIDE);
		borderAtlas.load();
		innerAtlas.load();
		bgAtlas.load();
		try {
			// If the asset fails to load, the trace is printed and slice stays null.
			slice = SoundFactory.createSoundFromAsset(this.getSoundManager(),
					this, "mfx/whip3.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Entity background;

	public BitmapTextureAtlas innerAtlas;

	public TextureRegion innerTexture;

	public Entity back;

	public BitmapTextureAtlas borderAtlas;

	public BitmapTextureAtlas bgAtlas;

	public TextureRegion borderTexture;

	public TextureRegion bgTextureRegion;
	public Sprite bgSprite;

	public Entity middle;

	public Entity front;
	/**
	 * Becomes true 1.5 seconds after the defeat timer starts; only then may a released touch
	 * restart the level.
	 */
	private boolean canGoOn=false;
	/**
	 * Keeps further touches from starting the same timer thread twice while it sleeps.
	 */
	private boolean threadStarted = false;

	@Override
	protected Scene onCreateScene() {
		mScene = new Scene();
		// Registering the physics world as an update handler steps it on each scene update.
		mScene.registerUpdateHandler(mPhysicsWorld);

		font.load();


		background = new Entity();
		back = new Entity();
		middle = new Entity();
		front = new Entity();
		background.attachChild(new Sprite(0, 0, bgTextureRegion,
				this.getVertexBufferObjectManager()));
		
		loadLevel(currentLevel);

		// Attach order sets draw order: the background first, then the two texts and the back,
		// middle and front layers, with the snow on top. The slice line and result texts are
		// attached later and draw above them all.
		mScene.attachChild(background);
		mScene.attachChild(areaText);
		mScene.attachChild(levelCounter);
		mScene.attachChild(back);
		mScene.attachChild(middle);
		mScene.attachChild(front);
		mScene.setOnSceneTouchListener(this);
		
		
		// Emits along a strip one unit high, centred at x 240, y 0 and as wide as the screen, at
		// 0.1 to 0.75 particles per second with at most 20 alive.
		BatchedPseudoSpriteParticleSystem particleSystem = new BatchedPseudoSpriteParticleSystem(new RectangleParticleEmitter( 240, 0, Constants.WIDTH_SIDE, 1), 0.1f, 0.75f, 20, this.mSnowParticleRegion, this.getVertexBufferObjectManager());

		// Source alpha with GL_ONE gives additive blending, so overlapping flakes brighten.
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		// Each flake gets a random velocity (x from -5 to 5, y from 0 to 10) and acceleration (x
		// from -2 to 2, y from 0 to 3), so flakes drift sideways while their y grows.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<org.andengine.entity.particle.data.BatchedPseudoSpriteParticle>(-5, 5, 0, 10));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<org.andengine.entity.particle.data.BatchedPseudoSpriteParticle>(-2, 2, 0, 3));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<org.andengine.entity.particle.data.BatchedPseudoSpriteParticle>(0, 360));
		// Particles fade from alpha 1 to 0 between 6 and 10 seconds. They are removed at 30
		// seconds.
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<org.andengine.entity.particle.data.BatchedPseudoSpriteParticle>(30));
		particleSystem.addParticleInitializer(new ScaleParticleInitializer<org.andengine.entity.particle.data.BatchedPseudoSpriteParticle>(0.2f, 0.4f));

		particleSystem.addParticleInitializer(new RegisterXSwingEntityModifierInitializer<org.andengine.entity.particle.data.BatchedPseudoSpriteParticle>(10, 0, 25.132742f, 3, 25, true));

		particleSystem.addParticleModifier(new AlphaParticleModifier<org.andengine.entity.particle.data.BatchedPseudoSpriteParticle>(6, 10, 1, 0));

		mScene.attachChild(particleSystem);
		
		
		return mScene;
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent pSceneTouchEvent) {
		
		// After a defeat, the first touch of any kind starts the timer thread. Once the timer sets
		// canGoOn, a released touch clears and reloads the same level and builds a fresh Thread,
		// because a finished Thread cannot be started again.
		if (gameOver) {
			if (canGoOn){
				if (pSceneTouchEvent.isActionUp()){
					level.clear();
					loadLevel(currentLevel);
					thread = new Thread(gameOverRunnable);
				}
			}else{
				if(!threadStarted){
					threadStarted = true;
					thread.start();
					
				}
			}
		} else {
			// After a win, currentLevel already names the next level. With 5 level files,
			// finishing level 5 gives 6 > 5 and opens StartScreenActivity; otherwise the next
			// level loads, since showVictory already cleared the old Level.
			if (gameWon){
				if (pSceneTouchEvent.isActionUp()){
					if (currentLevel>maxLevel){
						startActivity(new Intent(this, StartScreenActivity.class));
					}else{
						loadLevel(currentLevel);
					}
				}
			}else{

				// The line always runs from this start point to the latest move point.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					mStartX = pSceneTouchEvent.getX();
					mStartY = pSceneTouchEvent.getY();
				}
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
					int x = (int) pSceneTouchEvent.getX();
					int y = (int) pSceneTouchEvent.getY();
	
					if (sliceLine == null) {
						sliceLine = new Line(mStartX, mStartY, x, y, Constants.CROSS_LINE_WIDTH, vbom);
						sliceLine.setColor(Constants.CROSS_COLOR);
						mScene.attachChild(sliceLine);
	
					} else
						sliceLine.setPosition(mStartX, mStartY, x, y);
	
					// The sensor body is rebuilt from the line on each move so that it covers the
					// current segment; contacts with it reach CrossContactListener.
					if (sliceLineBody != null){
						mPhysicsWorld.destroyBody(sliceLineBody);
					}
	
					sliceLineBody = null;
					
					if (sliceLineBody == null) {
						sliceLineBody = PhysicsFactory.createLineBody(
								mPhysicsWorld, sliceLine, sliceLineSensorFd);
					}
	
				}
	
				// On release, the Level tries the slice only if no ball has touched the line. The
				// line and sensor are then removed and the progress redrawn, and a value below
				// Constants.PERCENT_TO_WIN wins the level.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					mEndX = pSceneTouchEvent.getX();
					mEndY = pSceneTouchEvent.getY();
					if (ableToSlice)
						this.level.trySlice(mStartX, mStartY, mEndX, mEndY);
					
					clearCrossLine();
					int progress = this.level.getProgress();
					setPercentage(progress);
					if (progress<Constants.PERCENT_TO_WIN)
						victory();
				}
	
			}

		}
		
		// Every touch is reported as consumed.
		return true;
	}

	// ---------------------------------------
	// INNER CLASSES
	// ---------------------------------------

	private class CrossContactListener implements ContactListener {

		@Override
		public void beginContact(Contact contact) {
			Fixture fa = contact.getFixtureA();
			Fixture fb = contact.getFixtureB();
			// A ball touching the slice line sensor ends the game, once
			if ((fa.isSensor() || fb.isSensor()) && !gameOver) {
				OnBallGotCrossed();
			}
			// Both bodies are nudged after each contact starts, since either fixture may belong to
			// a ball.
			checkForZeroVelocity(fa.getBody());
			checkForZeroVelocity(fb.getBody());
		}

		@Override
		public void endContact(Contact contact) {

		}

		@Override
		public void preSolve(Contact contact, Manifold oldManifold) {

		}

		@Override
		public void postSolve(Contact contact, ContactImpulse impulse) {

		}

	}

	/**
	 * Ends the round and blocks the slice that the current drag's release would otherwise make.
	 */
	private void OnBallGotCrossed() {
		gameOver();
		ableToSlice = false;

	}

	// Nudges a slow moving ball so it keeps bouncing
	private void checkForZeroVelocity(Body body) {
		// Each axis is handled on its own. With a velocity of (0, 8) and, say, a limit of 5, only
		// the x impulse of Constants.VELOCITY_RESET_VALUE is applied. Impulses always push in the
		// positive direction and act at the centre of mass, so they add no spin.
		if (body.getType() == BodyDef.BodyType.DynamicBody && !gameOver && !gameWon) {
			Vector2 velocity = body.getLinearVelocity();
			float vx = Math.abs(velocity.x);
			float vy = Math.abs(velocity.y);
			if (vx < Constants.VELOCITY_MAX_VALUE) {
				body.applyLinearImpulse(new Vector2(Constants.VELOCITY_RESET_VALUE, 0), body.getWorldCenter(), true);
			}
			if (vy<Constants.VELOCITY_MAX_VALUE){
				body.applyLinearImpulse(new Vector2(0, Constants.VELOCITY_RESET_VALUE), body.getWorldCenter(), true);
			}
		}
	}

	/**
	 * Removes whichever of the line and its sensor body exist and nulls them, so the next drag
	 * builds a new line.
	 */
	private void clearCrossLine() {
		if (this.sliceLine != null) {
			this.mScene.detachChild(this.sliceLine);
			this.sliceLine = null;
		}
		if (this.sliceLineBody != null) {
			this.mPhysicsWorld.destroyBody(this.sliceLineBody);
			this.sliceLineBody = null;
		}
	}
	/**
	 * Resets all state flags. The previous Level is not cleared here, so callers clear it first
	 * when needed, as the restart after a defeat does.
	 */
	private void loadLevel(int number) {
		// Removes any result text left from the previous round before the new Level is built.
		mScene.detachChild(defeat);
		mScene.detachChild(victory);
		clearCrossLine();
		gameOver  = false;
		gameWon = false;
		canGoOn=false;
		level = new Level(number, this.getVertexBufferObjectManager(),
				mPhysicsWorld, this);
		setPercentage(level.getProgress());
		levelCounter.setText(String.valueOf(number));
		ableToSlice=true;

	}
	// Waits before a touch may restart the level after a defeat
	private Runnable gameOverRunnable = new Runnable() {
		
		@Override
		public void run() {
			
			try {
				// Sleeping on its own thread keeps the game updating; when it ends, the next
				// released touch restarts the level and a later defeat may start a new timer.
				Thread.sleep(1500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			canGoOn=true;
			threadStarted=false;
		}
	};
	/**
	 * Field initialisers run in order, so this wraps the already-built runnable; each restart
	 * replaces it.
	 */
	Thread thread  = new Thread(gameOverRunnable);

	private void setPercentage(int i) {
		areaText.setText(String.valueOf(i) + "%");
		// Right-aligns the text with a margin of 5% of its width: a text 100 units wide starts 105
		// units left of the right edge.
		float newX = Constants.WIDTH_SIDE - 1.05f * (areaText.getWidth());
		areaText.setX(newX);
		
	}

	public void showEducationDialog() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The dialog appears only while this flag is false; it is written right after the dialog
		// opens, and commit stores it synchronously.
		boolean educationShowen = prefs.getBoolean("education_showen", false);
		if (!educationShowen) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setMessage(getString(R.string.education));
			builder.create().show();
			prefs.edit().putBoolean("education_showen", true).commit();
		}

	}
	public void gameOver() {
		gameOver  = true;
		// Stops the balls and shows the defeat text; the Level stays on screen until a restart
		// clears it.
		level.stopBalls();
		showGameOver();
	}
	public void victory(){
		// Stores the incremented number through Util; MenuActivity reads Util.loadLevelNumber to
		// decide which level buttons to show.
		currentLevel++;
		Util.saveLevelNumber(currentLevel);
		gameWon  = true;
		level.stopBalls();
		clearCrossLine();
		showVictory();
	}
	

	public void showGameOver() {
		mScene.attachChild(defeat);
	}
	public void showVictory() {
		mScene.attachChild(victory);
		// Clearing the Level here lets the win branch of onSceneTouchEvent load the next level
		// directly.
		level.clear();
	}
}
