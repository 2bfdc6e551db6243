package com.kaopiz.kprogresshud;

public final class m {
	public static final int kprogresshud_default_color = 2131034190;
	public static final int kprogresshud_grey_color = 2131034191;
}
