package com.prilalia.icecuter;

public final class R {
	public static final class attr {
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f040000;
		public static final int activity_vertical_margin=0x7f040001;
	}
	public static final class drawable {
		public static final int b_play=0x7f020000;
		public static final int background=0x7f020005;
		public static final int bg=0x7f020001;
		public static final int btn=0x7f020006;
		public static final int bts=0x7f020007;
		public static final int gamename=0x7f020002;
		public static final int ic_launcher=0x7f020003;
		public static final int icon=0x7f020004;
		public static final int menubutton=0x7f020008;
		public static final int off=0x7f020009;
		public static final int on=0x7f02000a;
		public static final int onoff_bg=0x7f02000b;
	}
	public static final class id {
		public static final int adView=0x7f07000b;
		public static final int bannerPlace=0x7f070002;
		public static final int buttonPlay=0x7f070004;
		public static final int free=0x7f070009;
		public static final int imageView1=0x7f070003;
		public static final int levelsLayout=0x7f070001;
		public static final int linearLayout1=0x7f070005;
		public static final int quit=0x7f07000a;
		public static final int scrollView1=0x7f070000;
		public static final int selectmap=0x7f070008;
		public static final int startgame=0x7f070006;
		public static final int textView1=0x7f070007;
	}
	public static final class layout {
		public static final int activity_menu=0x7f030000;
		public static final int activity_start_screen=0x7f030001;
		public static final int level_number_button=0x7f030002;
		public static final int level_number_button_locked=0x7f030003;
		public static final int mainactivyty=0x7f030004;
	}
	public static final class string {
		public static final int app_name=0x7f050000;
		public static final int title_activity_menu=0x7f050002;
		public static final int title_activity_start_screen=0x7f050001;
		public static final int education=0x7f050005;
		public static final int level_fail=0x7f050003;
		public static final int level_success=0x7f050004;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f060000;
		public static final int AppTheme=0x7f060001;
	}
}
