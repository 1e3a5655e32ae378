/*
 * Runs the launcher activity sdsaicheActivity through Robolectric and checks its start screen and
 * the ad and analytics setup it performs. It also checks the banner posted after a delay, the
 * back-key and quit-dialog paths, toStart and the Play button. The SDK classes hold their settings
 * in static fields and shared single instances, so counters are read before an action and compared
 * after it rather than against fixed values.
 */
package com.telrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galmeza.PenguinSlice.activity.MenuActivity;
import com.imgview.AdViewLayout;
import com.notify.kgnotify;
import com.notify.myofferwall;
import com.notify.myweigo;
import com.prilalia.icecuter.R;
import com.ui.localAdView;
import com.wxcs.wxcs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Field initializers run per test, so each test gets a fresh activity that is already created,
     * started and resumed.
     */
    private final ActivityController<sdsaicheActivity> controller = Robolectric.buildActivity(sdsaicheActivity.class).setup();
    private final sdsaicheActivity activity = controller.get();

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private View lastContent() {
        return content().getChildAt(content().getChildCount() - 1);
    }

    @Test
    public void launchShowsPlayAndSetsUpTheSdks() {
        Button play = activity.findViewById(R.id.buttonPlay);
        assertEquals("Play", play.getText().toString());
        assertSame(activity, wxcs.activity);
        // The offer wall keeps this activity and a delay of 200; the weigo SDK keeps its app id.
        assertSame(activity, myofferwall.instance().activity);
        assertEquals(200, myofferwall.sdelaytime);
        assertEquals("YOUR_WEIGO_APP_ID", myweigo.instance().appId);
        assertEquals(0, kgnotify.nposition);
        assertTrue(localAdView.sbisshowclose && !localAdView.sIsShowNoFull && wxcs.sbIsshowDelay);
        int shown = myweigo.instance().shownofullCount;
        controller.pause().resume();
        // A pause and resume cycle asks for one full-screen ad.
        assertEquals(shown + 1, myweigo.instance().shownofullCount);
    }

    @Test
    public void bannerIsPinnedToTheBottomTenSecondsAfterLaunch() {
        int views = content().getChildCount();
        // Nothing is added at 9.9 s; the next 100 ms reach the 10 s delay, and the banner is
        // appended last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        assertEquals(views, content().getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(lastContent() instanceof localAdView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lastContent().getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
        // Full width, own height, pinned to the bottom of the content frame.
        assertEquals(Gravity.BOTTOM, params.gravity);
        sdsaicheActivity.AddAdview(null, null);
        sdsaicheActivity.AddAdview(activity, new View(activity));
        // After both calls the count is still one above the start: the null call adds nothing, and
        // the other leaves no extra child beside the banner.
        assertEquals(views + 1, content().getChildCount());
    }

    @Test
    public void backLeavesThroughQuitAndOtherKeysTakeTheDefaultPath() {
        int shown = myweigo.instance().shownofullCount;
        // Other keys take the default path, returning false, and leave the activity running.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(activity.isFinishing());
        // Back is consumed, asks for one full-screen ad and leaves the activity finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(shown + 1, myweigo.instance().shownofullCount);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitAsksAndYesFinishesWhileNoCancels() {
        sdsaicheActivity.quit(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        // The dialog dismisses on the main looper, so the looper is idled before checking; No
        // keeps the activity open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        sdsaicheActivity.quit(activity);
        // Yes finishes the activity once the looper has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toStartAddsAWrappedAdViewLayout() {
        activity.toStart();
        LinearLayout layout = (LinearLayout) lastContent();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, layout.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, layout.getLayoutParams().height);
        // The added layout wraps its content and holds an AdViewLayout as its first child.
        assertTrue(layout.getChildAt(0) instanceof AdViewLayout);
    }

    @Test
    public void playOpensTheLevelMenu() {
        activity.findViewById(R.id.buttonPlay).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second poll returns null, so one click starts exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
