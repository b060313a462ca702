package com.umeng.socialize.core;

public final class R {
	private R() {
	}
	public static final class drawable {
		public static final int umeng_socialize_back_icon = 2131231393;
		public static final int umeng_socialize_btn_bg = 2131231394;
		public static final int umeng_socialize_copy = 2131231395;
		public static final int umeng_socialize_copyurl = 2131231396;
		public static final int umeng_socialize_delete = 2131231397;
		public static final int umeng_socialize_edit_bg = 2131231398;
		public static final int umeng_socialize_menu_default = 2131231400;
		public static final int umeng_socialize_more = 2131231401;
		public static final int umeng_socialize_share_music = 2131231404;
		public static final int umeng_socialize_share_video = 2131231405;
		public static final int umeng_socialize_share_web = 2131231406;

		private drawable() {
		}
	}

	public static final class id {
		public static final int progress_bar_parent = 2131363072;
		public static final int root = 2131363119;
		public static final int socialize_image_view = 2131363282;
		public static final int socialize_text_view = 2131363283;
		public static final int umeng_back = 2131363469;
		public static final int umeng_del = 2131363470;
		public static final int umeng_image_edge = 2131363471;
		public static final int umeng_share_btn = 2131363472;
		public static final int umeng_share_icon = 2131363473;
		public static final int umeng_socialize_follow = 2131363474;
		public static final int umeng_socialize_follow_check = 2131363475;
		public static final int umeng_socialize_share_bottom_area = 2131363476;
		public static final int umeng_socialize_share_edittext = 2131363477;
		public static final int umeng_socialize_share_titlebar = 2131363478;
		public static final int umeng_socialize_share_word_num = 2131363479;
		public static final int umeng_socialize_titlebar = 2131363480;
		public static final int umeng_title = 2131363481;
		public static final int umeng_web_title = 2131363482;
		public static final int webView = 2131363518;

		private id() {
		}
	}

	public static final class layout {
		public static final int socialize_share_menu_item = 2131558784;
		public static final int umeng_socialize_oauth_dialog = 2131558826;
		public static final int umeng_socialize_share = 2131558827;

		private layout() {
		}
	}

	public static final class string {
		public static final int umeng_socialize_sharetodouban = 2131820856;
		public static final int umeng_socialize_sharetolinkin = 2131820857;
		public static final int umeng_socialize_sharetorenren = 2131820858;
		public static final int umeng_socialize_sharetosina = 2131820859;
		public static final int umeng_socialize_sharetotencent = 2131820860;
		public static final int umeng_socialize_sharetotwitter = 2131820861;

		private string() {
		}
	}

	public static final class style {
		public static final int Theme_UMDefault = 2131886635;
		public static final int umeng_socialize_popup_dialog = 2131886937;

		private style() {
		}
	}
}
