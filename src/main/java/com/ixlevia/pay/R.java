package com.ixlevia.pay;

public final class R {
	private R() {
	}

	static public final class string {
		private string() {
		}

		static public final int app_name = 0x7f10002d;
	}
}
