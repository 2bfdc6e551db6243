package com.kaopiz.kprogresshud;

public final class n {
	public static final int kprogresshud_spinner = 2131165694;
}
