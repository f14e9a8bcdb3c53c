package com.ixleria.transportation;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int bg_window = 2130837504;
		public static final int cancle_normal = 2130837505;
		public static final int cancle_selected = 2130837506;
		public static final int dialog_bg = 2130837507;
		public static final int enter_normal = 2130837508;
		public static final int enter_selected = 2130837509;
		public static final int icon = 2130837510;
		public static final int touming = 2130837511;
	}

	public static final class id {
		public static final int btn_cancel = 2131099654;
		public static final int btn_ok = 2131099653;
		public static final int buttonLayout = 2131099648;
		public static final int exitGameBackground = 2131099652;
		public static final int gameview = 2131099650;
		public static final int glview_root = 2131099649;
		public static final int video_splash = 2131099651;
	}

	public static final class layout {
		public static final int alertdialog_button = 2130903040;
		public static final int alertdialog_button2 = 2130903041;
		public static final int exit_dialog = 2130903042;
		public static final int first_layout = 2130903043;
		public static final int main = 2130903044;
		public static final int shrew_exit_dialog = 2130903045;
	}

	public static final class raw {
		public static final int loading = 2130968576;
	}

	public static final class string {
		public static final int DialogTitle = 2131034113;
		public static final int app_name = 2131034112;
		public static final int closeAppMsg = 2131034114;
		public static final int negativeBtn = 2131034115;
		public static final int positiveBtn = 2131034116;
	}
}
