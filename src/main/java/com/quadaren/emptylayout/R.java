package com.quadaren.emptylayout;

public final class R {
	public static final class style {
		public static final int AppBaseTheme=0x7f0c00b0;
		public static final int AppTheme=0x7f0c00b1;
	}
	public static final class string {
		public static final int action_settings=0x7f09011a;
		public static final int app_name=0x7f090068;
		public static final int empty_button=0x7f0902b1;
		public static final int empty_message=0x7f0902b2;
		public static final int error_button=0x7f0902b8;
		public static final int error_message=0x7f0902b9;
		public static final int loading_button=0x7f09033e;
		public static final int loading_message=0x7f09033f;
	}
	public static final class mipmap {
		public static final int xiadanba=0x7f030185;
	}
	public static final class layout {
		public static final int view_empty=0x7f04025e;
		public static final int view_error=0x7f040260;
		public static final int view_loading=0x7f040261;
	}
	public static final class id {
		public static final int buttonEmpty=0x7f110738;
		public static final int buttonError=0x7f11073b;
		public static final int buttonLoading=0x7f11073d;
		public static final int imageViewLoading=0x7f11073c;
		public static final int textViewMessage=0x7f110737;
	}
	public static final class drawable {
		public static final int ic_empty=0x7f0207b4;
		public static final int ic_error=0x7f0207b5;
		public static final int ic_loading=0x7f0207b7;
		public static final int xiadanba=0x7f020a57;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f0b0023;
		public static final int activity_vertical_margin=0x7f0b0066;
	}
}
