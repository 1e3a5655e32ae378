/*
 * Every test reaches MainActivity through open, which saves the level so its menu button exists,
 * clicks that button and builds the game from the intent the menu started. Helpers then read the
 * running game. Scene children at fixed indexes give the percent and level texts. Touches are
 * given in a 480 by 800 space and scaled to the game view, play advances the paused main looper,
 * and balls reads the physics bodies out of private fields. A check sees only what the looper has
 * run so far.
 */
package com.galmeza.PenguinSlice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.fensalia.sliceapp.entity.Ball;
import com.fensalia.sliceapp.utils.Util;
import com.prilalia.icecuter.R;
import com.ui.localAdView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Plays levels as a user does: from the menu's level button, by touches on the game view and the app's clock. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Set by each open and read by every helper, so a second open in one test moves them all to
     * the new game.
     */
    private MainActivity game;

    private MainActivity open(int level) {
        Util.setSharedPref(RuntimeEnvironment.getApplication());
        // Saving unlocks the levels up to this one in the menu, so its button is the one clicked.
        Util.saveLevelNumber(level);
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        ((LinearLayout) menu.findViewById(R.id.levelsLayout)).getChildAt(level - 1).performClick();
        // Carries the level number and the level count as extras, which the game reads.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return game;
    }

    private Scene scene() {
        return game.getEngine().getScene();
    }

    private String text(int index) {
        // Index 1 is the percent text and index 2 the level number, because the scene adds them in
        // that order.
        return ((Text) scene().getChildByIndex(index)).getText().toString();
    }

    private String percent() {
        return text(1);
    }

    private String lastText() {
        IEntity last = scene().getChildByIndex(scene().getChildCount() - 1);
        // After a win the last child is the success text; otherwise, for example when it is the
        // particle system, this gives an empty string.
        return last instanceof Text ? ((Text) last).getText().toString() : "";
    }

    private void touch(int action, float x, float y) {
        View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // A point in 480 by 800 space is scaled to the view's pixels: on a 960 by 1600 view, (240,
        // 400) becomes (480, 800). The first two zeros are the down time and event time, the last
        // is the meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
    }

    private void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        // A single move goes straight to the end, so the cut runs from the down point to the up
        // point.
        touch(MotionEvent.ACTION_MOVE, x2, y2);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    private void play(long millis) {
        // Robolectric's main looper is paused, so game work queued on it runs only here, up to the
        // given span of its clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on the owner's own class, not inherited ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @SuppressWarnings("unchecked")
    private List<Body> balls() throws Exception {
        List<Body> bodies = new ArrayList<>();
        for (Ball ball : (List<Ball>) field(field(game, "level"), "balls")) {
            bodies.add(ball.getBallBody());
        }
        return bodies;
    }

    @Test
    public void firstGameShowsTheEducationAndLoadsTheLevel() {
        open(2);
        AlertDialog education = ShadowAlertDialog.getLatestAlertDialog();
        // The first game on a fresh install opens the education dialog.
        assertEquals(game.getString(R.string.education), shadowOf(education).getMessage().toString());
        assertTrue(game.background.getChildByIndex(0) instanceof Sprite);
        assertEquals("100%", percent());
        Text area = (Text) scene().getChildByIndex(1);
        // The percent text is right-aligned so that its x plus 1.05 of its width lands on the
        // right edge, 480.
        assertEquals(480, area.getX() + 1.05f * area.getWidth(), 0.01f);
        assertEquals("2", text(2));
        assertEquals(5, game.back.getChildCount());
        assertEquals(5, game.middle.getChildCount());
        assertNotNull(game.innerTexture);
        assertEquals(2, game.front.getChildCount());
        assertTrue(scene().getChildByIndex(scene().getChildCount() - 1) instanceof BatchedPseudoSpriteParticleSystem);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof localAdView);
        open(1);
        // Opening a second level shows no new dialog, so the education appears only once.
        assertSame(education, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ballsBounceOffWallsAndBlocksPassThroughEachOtherAndSlowOnesGetNudged() throws Exception {
        open(2);
        Sprite first = (Sprite) game.front.getChildByIndex(0);
        float startX = first.getX();
        // 300 steps of 100 ms give 30 s of play, with every ball checked after each step.
        for (int i = 0; i < 300; i++) {
            play(100);
            for (Body ball : balls()) {
                // Box2D positions are in meters, and the test converts them at 32 px per meter.
                // Balls must stay inside x 40 to 440 and y 120 to 760 and out of the block
                // spanning 280 to 380 by 200 to 300.
                Vector2 at = ball.getPosition().cpy().scl(32);
                assertTrue(at.toString(), at.x > 40 && at.x < 440 && at.y > 120 && at.y < 760);
                assertTrue(at.toString(), at.x < 280 || at.x > 380 || at.y < 200 || at.y > 300);
            }
        }
        // The first front sprite has moved, so it follows its ball.
        assertNotEquals(startX, first.getX());
        Body a = balls().get(0);
        Body b = balls().get(1);
        a.setTransform(5, 14, 0);
        // 0.2 m apart is 6.4 px, so the balls overlap; moving together for 100 ms they stay about
        // 0.2 m apart, which shows that balls pass through each other.
        b.setTransform(5.2f, 14, 0);
        a.setLinearVelocity(6, 6);
        b.setLinearVelocity(6, 6);
        play(100);
        assertEquals(0.2f, a.getPosition().dst(b.getPosition()), 0.1f);
        a.setTransform(a.getPosition().set(6, 15), 0);
        // The velocity is horizontal and slow; an upward speed above 1 after 3 s shows the ball
        // was nudged.
        a.setLinearVelocity(-3, 0);
        play(3000);
        assertTrue(a.getLinearVelocity().toString(), a.getLinearVelocity().y > 1);
    }

    private void assertInnerLinesWithin(float top, float bottom) {
        for (int i = 0; i < game.middle.getChildCount(); i++) {
            if (game.middle.getChildByIndex(i) instanceof Line) {
                Line line = (Line) game.middle.getChildByIndex(i);
                // Both ends of every inner line must lie between top and bottom.
                assertTrue(line.getY1() >= top && line.getY1() <= bottom && line.getY2() >= top && line.getY2() <= bottom);
            }
        }
    }

    @Test
    public void aDragCutsOffTheSideWithoutBallsAndClipsInnerBlocks() {
        open(2);
        // A full-width cut at y = 250 drops the ball-free part above it, taking 100% to 79%. It
        // plays the slice sound once and clips the block, which the check below puts between 250
        // and 300.
        drag(0, 250, 480, 250);
        assertEquals("79%", percent());
        assertEquals(1, game.slice.playCount);
        assertEquals(5, game.middle.getChildCount());
        assertInnerLinesWithin(250, 300);
        drag(0, 700, 480, 700);
        assertEquals("70%", percent());
        // The cut at 320 passes below the block, so the block lies in the dropped part and middle
        // empties; each of the three cuts played the sound.
        drag(0, 320, 480, 320);
        assertEquals("59%", percent());
        assertEquals(0, game.middle.getChildCount());
        assertEquals(3, game.slice.playCount);
    }

    @Test
    public void noCutWithBallsOnBothSidesOrFewerThanTwoCrossings() {
        open(2);
        // A vertical line at x = 160 has balls on both sides, so nothing is cut, yet the sound
        // plays.
        drag(160, 0, 160, 800);
        assertEquals("100%", percent());
        assertEquals(1, game.slice.playCount);
        // A half-width line crosses the border only once, so there is no cut and no sound.
        drag(0, 250, 240, 250);
        assertEquals("100%", percent());
        assertEquals(1, game.slice.playCount);
        assertEquals(5, game.back.getChildCount());
    }

    @Test
    public void cuttingBelowThirtyPercentWinsSavesTheNextLevelAndMovesOn() throws Exception {
        open(1);
        // Two cuts bring level 1 to 12%; anything under 30% is a win, which stops the ball, shows
        // the success text and saves level 2.
        drag(0, 400, 480, 400);
        drag(0, 480, 480, 480);
        assertEquals("12%", percent());
        assertEquals(game.getString(R.string.level_success), lastText());
        assertEquals(0, balls().get(0).getLinearVelocity().len(), 0);
        assertEquals(2, Util.loadLevelNumber());
        // After a win, a touch loads the next level in the same activity, here level 2 with two
        // balls.
        touch(MotionEvent.ACTION_UP, 240, 400);
        assertEquals("2", text(2));
        assertEquals("100%", percent());
        assertEquals(2, balls().size());

        open(3);
        drag(0, 420, 480, 420);
        drag(0, 630, 480, 630);
        // The third cut wins the last level, 3 of 3, so the touch leaves for the start screen
        // instead.
        drag(200, 0, 200, 800);
        assertEquals(game.getString(R.string.level_success), lastText());
        touch(MotionEvent.ACTION_UP, 240, 400);
        assertEquals(StartScreenActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    private int defeatTexts() {
        // Counted so the test can show that the loss text is added once and later removed.
        int count = 0;
        for (int i = 0; i < scene().getChildCount(); i++) {
            IEntity child = scene().getChildByIndex(i);
            if (child instanceof Text && ((Text) child).getText().toString().equals(game.getString(R.string.level_fail))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aLineThroughBothBallsLosesOnceAndATouchAfterTheWaitReloads() throws Exception {
        open(3);
        assertEquals(9, game.middle.getChildCount());
        // The line from the down point to the move point crosses both balls, and the loss follows
        // within 50 ms without an up.
        touch(MotionEvent.ACTION_DOWN, 353, 380);
        touch(MotionEvent.ACTION_MOVE, 182, 680);
        play(50);
        assertEquals(1, defeatTexts());
        for (Body ball : balls()) {
            assertEquals(0, ball.getLinearVelocity().len(), 0);
        }
        // The up after a loss makes no cut.
        touch(MotionEvent.ACTION_UP, 182, 680);
        assertEquals("100%", percent());
        // A touch is expected to reload only after this thread ends, so the thread is joined
        // first.
        game.thread.join();
        touch(MotionEvent.ACTION_UP, 240, 400);
        assertEquals(0, defeatTexts());
        assertEquals("3", text(2));
        assertEquals(9, game.middle.getChildCount());
        // The reload restores level 3 with its 9 inner parts, and the balls are moving again.
        assertNotEquals(0, balls().get(0).getLinearVelocity().len(), 0);
    }
}
