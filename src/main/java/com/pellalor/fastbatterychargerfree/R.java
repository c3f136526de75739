package com.pellalor.fastbatterychargerfree;

public final class R
{

	public static final class string
	{
		public static final int app_name = 0x7f040000;

		public static final int hello_world = 0x7f040001;

		public static final int menu_settings = 0x7f040002;

		public static final int title_activity_main = 0x7f040003;

		public static final int AppHelpText = 0x7f040004;

		public static final int buy_pro_text = 0x7f040005;

		public static final int buy_btn_text = 0x7f040006;

		public static final int later_btn_text = 0x7f040007;

	}

	public static final class style
	{
		public static final int AppTheme = 0x7f050000;

	}

	public static final class id
	{

		public static final int menu_settings = 0x7f070015;

		public static final int appTitle = 0x7f070000;

		public static final int labelStatus = 0x7f070002;
		public static final int onOffButton1 = 0x7f070003;
		public static final int scrollView1 = 0x7f070004;
		public static final int textView1 = 0x7f070005;
		public static final int adView = 0x7f070001;
		public static final int textView2 = 0x7f070007;
		public static final int btnGetApp = 0x7f070008;
		public static final int btnLater = 0x7f070009;
		public static final int imageView = 0x7f07000a;
		public static final int textView = 0x7f07000b;
		public static final int textViewTitel = 0x7f07000c;
		public static final int textViewDescription = 0x7f07000d;
		public static final int btnRate = 0x7f07000e;
		public static final int btnRateLater = 0x7f07000f;
		public static final int adView1 = 0x7f070006;
		public static final int progressBar1 = 0x7f070010;
		public static final int boostingStatus = 0x7f070011;
		public static final int progressBar2 = 0x7f070012;
		public static final int btnBuyPro = 0x7f070013;
		public static final int btnMayBeLater = 0x7f070014;

	}

	public static final class layout
	{

		public static final int activity_main = 0x7f030000;
		public static final int ads_dialog = 0x7f030001;
		public static final int airpush_notify = 0x7f030002;
		public static final int app_rater = 0x7f030003;
		public static final int boosting_dialog = 0x7f030004;
		public static final int demo_dialog_layout = 0x7f030005;

	}

	public static final class menu
	{

		public static final int activity_main = 0x7f060000;

	}

	public static final class drawable
	{
		public static final int bg = 0x7f020000;
		public static final int ic_action_search = 0x7f020001;
		public static final int ic_launcher = 0x7f020002;
		public static final int off = 0x7f020003;
		public static final int on = 0x7f020004;
		public static final int push_icon = 0x7f020005;
		public static final int repeatbg = 0x7f020006;

	}

	public static final class attr
	{

	}

}
