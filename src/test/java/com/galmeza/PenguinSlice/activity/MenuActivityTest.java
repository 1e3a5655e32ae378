/*
 * Builds the level menu with Robolectric and checks the level buttons, the banner slot and the
 * intent a click sends. The unlocked range comes from the level saved through Util. Robolectric
 * resets shared preferences between tests, so a test that saves nothing sees only level 1.
 */
package com.galmeza.PenguinSlice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fensalia.sliceapp.utils.Util;
import com.prilalia.icecuter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private static LinearLayout levels(MenuActivity menu) {
        return menu.findViewById(R.id.levelsLayout);
    }

    @Test
    public void listsEveryLevelAndHidesTheLockedOnes() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        LinearLayout levels = levels(menu);
        // One button per level; this app has three.
        assertEquals(3, levels.getChildCount());
        for (int i = 0; i < 3; i++) {
            Button button = (Button) levels.getChildAt(i);
            assertEquals((i + 1) + " level", button.getText().toString());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, button.getVisibility());
            // A translucent blue, with alpha 70 of 255.
            assertEquals(Color.argb(70, 0, 0, 255), ((ColorDrawable) button.getBackground()).getColor());
            assertEquals(Color.WHITE, button.getCurrentTextColor());
            // A typeface other than the default has been set.
            assertNotEquals(Typeface.DEFAULT, button.getTypeface());
        }
        int width = menu.getResources().getDisplayMetrics().widthPixels;
        View banner = menu.findViewById(R.id.bannerPlace);
        assertEquals(width, banner.getLayoutParams().width);
        // Full width by a 320 by 50 ratio, so 480 px wide gives 75 high, as Util.setUpSides
        // computes.
        assertEquals(width * 50 / 320, banner.getLayoutParams().height);
    }

    @Test
    public void savedLevelUnlocksTheLevelsUpToIt() {
        Util.setSharedPref(RuntimeEnvironment.getApplication());
        // Saving 2 shows buttons 1 and 2 and keeps 3 gone.
        Util.saveLevelNumber(2);
        LinearLayout levels = levels(Robolectric.setupActivity(MenuActivity.class));
        assertEquals(View.VISIBLE, levels.getChildAt(1).getVisibility());
        assertEquals(View.GONE, levels.getChildAt(2).getVisibility());
    }

    @Test
    public void aLevelClickStartsTheGameWithItsNumberAndTheLevelCount() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        levels(menu).getChildAt(0).performClick();
        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        // The level number and, as maxLevel, the number of levels travel with the intent; 0 would
        // mean the extra is missing.
        assertEquals(1, game.getIntExtra("number", 0));
        assertEquals(3, game.getIntExtra("maxLevel", 0));
    }
}
