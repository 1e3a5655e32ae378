/*
 * Holds compile-time settings shared by the game: line widths, a win percentage, the preferences
 * file name read by Util.setSharedPref, physics coefficients for balls and walls, a 480 by 800
 * side size, a frame rate and AndEngine colors.
 */
package com.fensalia.sliceapp.utils;

import org.andengine.util.color.Color;

public class Constants {
	public static final int CROSS_LINE_WIDTH = 5;

	public static final int PERCENT_TO_WIN = 30;

	public static final int BORDER_LINE_WIDTH = 2;

	public static final int BORDER_SHADOW_Y_OFFSET = 5;

	/**
	 * Name of the SharedPreferences file that Util.setSharedPref opens in private mode; level
	 * numbers saved under one name are not read back under another.
	 */
	public static final String PREFERENCES = "com.example.sliceapp";

	// Physic constants
	public static final int BALL_VELOCITY_MIN = 5;
	public static final int BALL_VELOCITY_RANGE = 4;

	public static final float BALL_ELACITY = 1f;
	public static final float BALL_FRICTION = 0.01f;
	public static final float BALL_WEIGHT = 0.5f;
	public static final float WALL_ELACITY = 1f;
	public static final float WALL_FRICTION = 0.01f;
	public static final float WALL_WEIGHT = 0f;
	public static final float BALL_WEIGHT_STEP = 0f;

	public static final float VELOCITY_MAX_VALUE = 5;
	public static final float VELOCITY_RESET_VALUE = 1;

	public static final int WIDTH_SIDE = 480;
	public static final int HEIGHT_SIDE = 800;

	public static final int FPS = 60;

	/**
	 * AndEngine Color takes red, green and blue as floats from 0 to 1.
	 */
	public static final Color BACKGROUND_COLOR = new Color(0.12f, 0.52f, 0.81f);
	public static final Color BORDER_COLOR = new Color(1f, 1f, 1f);
	public static final Color CROSS_COLOR = new Color(1f, 0.2f, 0.4f);

	public static final int FONT_COLOR = -1;
}
