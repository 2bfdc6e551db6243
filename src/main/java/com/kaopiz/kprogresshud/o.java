package com.kaopiz.kprogresshud;

public final class o {
	public static final int background = 2131230817;
	public static final int container = 2131230885;
	public static final int details_label = 2131230902;
	public static final int label = 2131230987;
}
