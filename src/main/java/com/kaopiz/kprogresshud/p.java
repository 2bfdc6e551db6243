package com.kaopiz.kprogresshud;

public final class p {
	public static final int kprogresshud_hud = 2131361854;
}
