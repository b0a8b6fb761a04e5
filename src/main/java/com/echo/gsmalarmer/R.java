package com.echo.gsmalarmer;

public final class R {
	private R() {
	}

	public static final class attr {
		public static final int buttonBarButtonStyle = 2130903151;
		public static final int buttonBarStyle = 2130903155;

		private attr() {
		}
	}

	public static final class color {
		public static final int black_overlay = 2131034145;

		private color() {
		}
	}

	public static final class drawable {
		public static final int advance_item_bg = 2131165270;
		public static final int advance_item_bg_n = 2131165271;
		public static final int advance_item_bg_s = 2131165272;
		public static final int back = 2131165275;
		public static final int back_n = 2131165276;
		public static final int back_s = 2131165277;
		public static final int bg = 2131165278;
		public static final int bottom_bg = 2131165279;
		public static final int btn_bg = 2131165280;
		public static final int btn_bg_n = 2131165281;
		public static final int btn_bg_s = 2131165282;
		public static final int edit_bg = 2131165296;
		public static final int ic_launcher = 2131165299;
		public static final int ic_launcher_background = 2131165300;
		public static final int ic_launcher_foreground = 2131165301;
		public static final int icon1 = 2131165309;
		public static final int icon1_n = 2131165310;
		public static final int icon1_s = 2131165311;
		public static final int icon2 = 2131165312;
		public static final int icon2_n = 2131165313;
		public static final int icon2_s = 2131165314;
		public static final int icon3 = 2131165315;
		public static final int icon3_n = 2131165316;
		public static final int icon3_s = 2131165317;
		public static final int icon4 = 2131165318;
		public static final int icon4_n = 2131165319;
		public static final int icon4_s = 2131165320;
		public static final int icon5 = 2131165321;
		public static final int icon5_n = 2131165322;
		public static final int icon5_s = 2131165323;
		public static final int info_edit_bg = 2131165324;
		public static final int info_item_bg = 2131165325;
		public static final int info_item_bg_n = 2131165326;
		public static final int info_item_bg_s = 2131165327;
		public static final int item_num_bg = 2131165328;
		public static final int num0 = 2131165370;
		public static final int num0_n = 2131165371;
		public static final int num0_s = 2131165372;
		public static final int num1 = 2131165373;
		public static final int num1_n = 2131165374;
		public static final int num1_s = 2131165375;
		public static final int num2 = 2131165376;
		public static final int num2_n = 2131165377;
		public static final int num2_s = 2131165378;
		public static final int num3 = 2131165379;
		public static final int num3_n = 2131165380;
		public static final int num3_s = 2131165381;
		public static final int num4 = 2131165382;
		public static final int num4_n = 2131165383;
		public static final int num4_s = 2131165384;
		public static final int num5 = 2131165385;
		public static final int num5_n = 2131165386;
		public static final int num5_s = 2131165387;
		public static final int num6 = 2131165388;
		public static final int num6_n = 2131165389;
		public static final int num6_s = 2131165390;
		public static final int num7 = 2131165391;
		public static final int num7_n = 2131165392;
		public static final int num7_s = 2131165393;
		public static final int num8 = 2131165394;
		public static final int num8_n = 2131165395;
		public static final int num8_s = 2131165396;
		public static final int num9 = 2131165397;
		public static final int num9_n = 2131165398;
		public static final int num9_s = 2131165399;
		public static final int num_del = 2131165400;
		public static final int num_del_n = 2131165401;
		public static final int num_del_s = 2131165402;
		public static final int num_null = 2131165403;
		public static final int password_bg = 2131165404;
		public static final int right = 2131165405;
		public static final int setting_btn_bg = 2131165406;
		public static final int setting_btn_bg_n = 2131165407;
		public static final int setting_btn_bg_s = 2131165408;
		public static final int setting_icon = 2131165409;
		public static final int setting_item_bg = 2131165410;
		public static final int setting_item_bg_n = 2131165411;
		public static final int setting_item_bg_s = 2131165412;
		public static final int title2_bg = 2131165415;
		public static final int title_bg = 2131165416;

		private drawable() {
		}
	}

	public static final class id {
		public static final int ItemImage = 2131230725;
		public static final int ItemText = 2131230726;
		public static final int bottom_layout = 2131230809;
		public static final int checkbox = 2131230818;
		public static final int gridview = 2131230897;
		public static final int info_name_edit = 2131230913;
		public static final int info_number_edit = 2131230914;
		public static final int info_ussd_edit = 2131230915;
		public static final int item1 = 2131230919;
		public static final int item1_title = 2131230920;
		public static final int item2 = 2131230921;
		public static final int item2_title = 2131230922;
		public static final int item3 = 2131230923;
		public static final int item3_title = 2131230924;
		public static final int item_name = 2131230926;
		public static final int item_title = 2131230927;
		public static final int listview = 2131230940;
		public static final int name_title = 2131230995;
		public static final int new_layout = 2131231004;
		public static final int new_title = 2131231005;
		public static final int number_title = 2131231012;
		public static final int old_layout = 2131231014;
		public static final int old_title = 2131231015;
		public static final int passwdEdit1 = 2131231025;
		public static final int passwdEdit1_new = 2131231026;
		public static final int passwdEdit2 = 2131231027;
		public static final int passwdEdit2_new = 2131231028;
		public static final int passwdEdit3 = 2131231029;
		public static final int passwdEdit3_new = 2131231030;
		public static final int passwdEdit4 = 2131231031;
		public static final int passwdEdit4_new = 2131231032;
		public static final int password_layout = 2131231033;
		public static final int password_title = 2131231034;
		public static final int setting_btn = 2131231078;
		public static final int title = 2131231146;
		public static final int top_layout = 2131231152;
		public static final int ussd_title = 2131231167;

		private id() {
		}
	}

	public static final class layout {
		public static final int activity_login = 2131427356;
		public static final int advance = 2131427357;
		public static final int change_password = 2131427358;
		public static final int detail = 2131427375;
		public static final int detail_item = 2131427376;
		public static final int edit = 2131427377;
		public static final int grid_item = 2131427378;
		public static final int home = 2131427379;
		public static final int info = 2131427380;
		public static final int info_item = 2131427381;
		public static final int setting = 2131427437;

		private layout() {
		}
	}

	public static final class string {
		public static final int add_number = 2131623963;
		public static final int advance = 2131623964;
		public static final int app_name = 2131623966;
		public static final int arm = 2131623968;
		public static final int balance = 2131623969;
		public static final int cancel = 2131623972;
		public static final int change_password = 2131623973;
		public static final int check = 2131623977;
		public static final int delete = 2131623980;
		public static final int delete_success = 2131623981;
		public static final int dialer_number = 2131623982;
		public static final int dialer_password = 2131623983;
		public static final int disarm = 2131623984;
		public static final int dummy_button = 2131623985;
		public static final int dummy_content = 2131623986;
		public static final int edit = 2131623987;
		public static final int enter_new_password = 2131623988;
		public static final int enter_old_password = 2131623989;
		public static final int enter_password = 2131623990;
		public static final int information = 2131623997;
		public static final int modify_success = 2131624044;
		public static final int name = 2131624081;
		public static final int off = 2131624082;
		public static final int ok = 2131624083;
		public static final int on = 2131624084;
		public static final int out1 = 2131624085;
		public static final int out2 = 2131624086;
		public static final int out3 = 2131624087;
		public static final int out4 = 2131624088;
		public static final int password = 2131624089;
		public static final int password_incorrect = 2131624090;
		public static final int please_enter_new_password = 2131624096;
		public static final int please_enter_old_password = 2131624097;
		public static final int please_enter_the_name = 2131624098;
		public static final int please_enter_the_number = 2131624099;
		public static final int please_enter_the_password = 2131624100;
		public static final int save_success = 2131624101;
		public static final int send_fail = 2131624103;
		public static final int send_success = 2131624104;
		public static final int setting = 2131624105;
		public static final int show_password = 2131624106;
		public static final int sure_to_exit = 2131624108;
		public static final int yes = 2131624109;

		private string() {
		}
	}

	public static final class style {
		public static final int AppBaseTheme = 2131689480;
		public static final int AppTheme = 2131689481;
		public static final int ButtonBar = 2131689747;
		public static final int ButtonBarButton = 2131689748;
		public static final int FullscreenActionBarStyle = 2131689753;
		public static final int FullscreenTheme = 2131689754;

		private style() {
		}
	}

	public static final class styleable {
		public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 0;
		public static final int ButtonBarContainerTheme_buttonBarStyle = 1;
		public static final int[] ButtonBarContainerTheme = { 2130903151, 2130903155 };

		private styleable() {
		}
	}

	public static final class xml {
		public static final int backup_rules = 2131820544;
		public static final int data_extraction_rules = 2131820545;

		private xml() {
		}
	}
}
