package com.ixlevia.togglebutton;

public final class R {
	private R() {
	}

	static public final class attr {
		private attr() {
		}

		static public final int animate = 0x7f03002c;
		static public final int border_Width = 0x7f030068;
		static public final int offBorderColor = 0x7f03023a;
		static public final int offColor = 0x7f03023b;
		static public final int onColor = 0x7f03023c;
		static public final int spotColor = 0x7f030299;
	}

	static public final class styleable {
		private styleable() {
		}

		static public final int[] ToggleButton = { 0x7f03002c, 0x7f030068,
				0x7f03023a, 0x7f03023b, 0x7f03023c, 0x7f030299 };
		static public final int ToggleButton_animate = 0;
		static public final int ToggleButton_border_Width = 1;
		static public final int ToggleButton_offBorderColor = 2;
		static public final int ToggleButton_offColor = 3;
		static public final int ToggleButton_onColor = 4;
		static public final int ToggleButton_spotColor = 5;
	}
}
