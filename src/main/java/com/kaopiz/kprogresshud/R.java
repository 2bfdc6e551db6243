package com.kaopiz.kprogresshud;

public final class R {
	public static final class color {
		public static final int kprogresshud_default_color = 2131034190;
		public static final int kprogresshud_grey_color = 2131034191;
	}

	public static final class drawable {
		public static final int kprogresshud_spinner = 2131165694;
	}

	public static final class id {
		public static final int background = 2131230817;
		public static final int container = 2131230885;
		public static final int details_label = 2131230902;
		public static final int label = 2131230987;
	}

	public static final class layout {
		public static final int kprogresshud_hud = 2131361854;
	}
}
