package com.welratec.reader;

/**
 * Resource-identifier holder class. Groups the styleable arrays, the style constants
 * and the string constants used by the application.
 */
public final class R {

	public static final class styleable {
		public static final int[] ActionBar = {
			0x7f01000e
		};
		public static final int ActionBar_title = 0;

		public static final int[] BottomTabLayout = {
			0x7f011100, 0x7f011101, 0x7f011102, 0x7f011103
		};
		public static final int BottomTabLayout_tabview_background = 0;
		public static final int BottomTabLayout_tabview_txt_color = 1;
		public static final int BottomTabLayout_tabview_txt_selected_color = 2;
		public static final int BottomTabLayout_tabview_txt_size = 3;

		public static final int[] InputTxtStyle = {
			0x7f011104, 0x7f011105, 0x7f011106, 0x7f011107, 0x7f011108, 0x7f011109,
			0x7f01110a, 0x7f01110b, 0x7f01110c, 0x7f01110d, 0x7f01110e
		};
		public static final int InputTxtStyle_labelTxt = 0;
		public static final int InputTxtStyle_labelColor = 1;
		public static final int InputTxtStyle_labelSize = 2;
		public static final int InputTxtStyle_conHintTxt = 3;
		public static final int InputTxtStyle_conHintTxtColor = 4;
		public static final int InputTxtStyle_conTxt = 5;
		public static final int InputTxtStyle_conTxtColor = 6;
		public static final int InputTxtStyle_conTxtSize = 7;
		public static final int InputTxtStyle_conTxtLen = 8;
		public static final int InputTxtStyle_conTxtType = 9;
		public static final int InputTxtStyle_isPasswordMode = 10;

		public static final int[] NoScrollListView = {
			0x7f01001a
		};
		public static final int NoScrollListView_dividerHeight = 0;

		public static final int[] ObservableScrollView = {
			0x7f010013, 0x7f010014, 0x7f010015
		};
		public static final int ObservableScrollView_minResizableHeight = 0;
		public static final int ObservableScrollView_maxResizableHeight = 1;
		public static final int ObservableScrollView_firstResizablePaddingTop = 2;

		public static final int[] ParallaxScrollView = {
			0x7f01001b
		};
		public static final int ParallaxScrollView_parallexOffset = 0;

		public static final int[] PullToRefresh = {
			0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012
		};
		public static final int PullToRefresh_adapterViewBackground = 0;
		public static final int PullToRefresh_headerBackground = 1;
		public static final int PullToRefresh_headerTextColor = 2;
		public static final int PullToRefresh_moder = 3;

		public static final int[] RoundImageView = {
			0x7f01110f, 0x7f011110
		};
		public static final int RoundImageView_rect_radius = 0;
		public static final int RoundImageView_roundimg_type = 1;

		public static final int[] SlidingMenu = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
			0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d
		};
		public static final int SlidingMenu_mode = 0;
		public static final int SlidingMenu_viewAbove = 1;
		public static final int SlidingMenu_viewBehind = 2;
		public static final int SlidingMenu_behindOffset = 3;
		public static final int SlidingMenu_behindWidth = 4;
		public static final int SlidingMenu_behindScrollScale = 5;
		public static final int SlidingMenu_touchModeAbove = 6;
		public static final int SlidingMenu_shadowDrawable = 7;
		public static final int SlidingMenu_shadowWidth = 8;
		public static final int SlidingMenu_behindFadeEnabled = 9;
		public static final int SlidingMenu_behindFadeDegree = 10;
		public static final int SlidingMenu_marginThreshold = 11;
		public static final int SlidingMenu_selectorEnabled = 12;
		public static final int SlidingMenu_selectorDrawable = 13;

		public static final int[] SwitchButton = {
			0x7f010016, 0x7f010017, 0x7f010018
		};
		public static final int SwitchButton_background = 0;
		public static final int SwitchButton_btnSlip = 1;
		public static final int SwitchButton_switchState = 2;

		public static final int[] ViewFlow = {
			0x7f010019
		};
		public static final int ViewFlow_sidebuffer = 0;
	}

	public static final class style {
		public static final int ActionBar = 0x7f090007;
		public static final int ActionBarHomeItem = 0x7f090009;
		public static final int ActionBarHomeLogo = 0x7f09000a;
		public static final int ActionBarItem = 0x7f090008;
		public static final int ActionBarProgressBar = 0x7f09000b;
		public static final int AppBaseTheme = 0x7f09000c;
		public static final int AppTheme = 0x7f09000d;
		public static final int DashboardButton = 0x7f090006;
		public static final int Dialog_Fullscreen = 0x7f090004;
		public static final int MyActionBar = 0x7f09000e;
		public static final int Notitle_Fullscreen = 0x7f090005;
		public static final int SwitchButtonStyle = 0x7f09001c;
		public static final int Theme_UMDefault = 0x7f090018;
		public static final int Theme_UMDialog = 0x7f090017;
		public static final int arrow = 0x7f090027;
		public static final int arrow_menu = 0x7f09003a;
		public static final int arrow_more = 0x7f09003b;
		public static final int cat_imageview = 0x7f090028;
		public static final int checkbox = 0x7f090036;
		public static final int checkbox_register = 0x7f090037;
		public static final int classifi_empty_key = 0x7f090031;
		public static final int classifi_key = 0x7f090030;
		public static final int classifi_key_around_layout = 0x7f090032;
		public static final int classifi_key_line_layout = 0x7f090033;
		public static final int classifi_title = 0x7f09002e;
		public static final int dialog = 0x7f09002b;
		public static final int edit_input = 0x7f090043;
		public static final int history_key = 0x7f09002c;
		public static final int horizontal_progressBar = 0x7f090045;
		public static final int hot_key = 0x7f09002f;
		public static final int image_title_progressBar = 0x7f090046;
		public static final int key_title = 0x7f09002d;
		public static final int lan_DialogWindowAnim = 0x7f090001;
		public static final int layout_scroll = 0x7f090021;
		public static final int loadDialog = 0x7f09002a;
		public static final int menu_textview = 0x7f090038;
		public static final int more_round_bg_layout = 0x7f09003c;
		public static final int more_row_layout = 0x7f09003d;
		public static final int more_textview = 0x7f090039;
		public static final int notitle = 0x7f09001d;
		public static final int notitleDialog = 0x7f090003;
		public static final int order_text = 0x7f090044;
		public static final int paper_intro_text = 0x7f090035;
		public static final int paper_intro_title = 0x7f090034;
		public static final int paper_type_menu = 0x7f090047;
		public static final int pendant_text_style = 0x7f090048;
		public static final int progress = 0x7f090029;
		public static final int ratingbar = 0x7f090024;
		public static final int ratingbar_big = 0x7f090025;
		public static final int red_titlebar = 0x7f09001f;
		public static final int round_arrow = 0x7f090041;
		public static final int round_pay_layout = 0x7f09003e;
		public static final int round_select_layout = 0x7f09003f;
		public static final int round_text = 0x7f090040;
		public static final int scrshot_dlg_style = 0x7f090000;
		public static final int share_pop_animation = 0x7f090049;
		public static final int snapshotDialogWindowAnim = 0x7f090002;
		public static final int submit_button = 0x7f090042;
		public static final int text_label = 0x7f090022;
		public static final int text_title = 0x7f090020;
		public static final int textview_white_shadow = 0x7f090026;
		public static final int titlebar = 0x7f09001e;
		public static final int umeng_socialize_action_bar_item_im = 0x7f090010;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f090011;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f09000f;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f090015;
		public static final int umeng_socialize_dialog_animations = 0x7f090014;
		public static final int umeng_socialize_divider = 0x7f090019;
		public static final int umeng_socialize_edit_padding = 0x7f09001b;
		public static final int umeng_socialize_list_item = 0x7f09001a;
		public static final int umeng_socialize_popup_dialog = 0x7f090013;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f090012;
		public static final int umeng_socialize_shareboard_animation = 0x7f090016;
		public static final int upomp_bypay_MyDialog = 0x7f090023;
		public static final int dlg_anim = 0x7f091100;
		public static final int dlg_theme = 0x7f091101;
		public static final int pop_anim_style_from_center = 0x7f091102;
		public static final int style1 = 0x7f091103;
	}

	public static final class string {
		public static final int SMAG = 0x7f0a00ba;
		public static final int about_content = 0x7f0a0183;
		public static final int about_us = 0x7f0a0129;
		public static final int academic_en = 0x7f0a0160;
		public static final int academic_zh = 0x7f0a015f;
		public static final int action_settings = 0x7f0a0004;
		public static final int actionbar_activity_not_found = 0x7f0a0000;
		public static final int activity = 0x7f0a0094;
		public static final int activity_list = 0x7f0a0120;
		public static final int activity_time_label = 0x7f0a00b2;
		public static final int address = 0x7f0a018c;
		public static final int addressee = 0x7f0a01c2;
		public static final int adjust_text_size = 0x7f0a0205;
		public static final int advertising = 0x7f0a012b;
		public static final int affirm_submit = 0x7f0a01b1;
		public static final int again = 0x7f0a0194;
		public static final int again_error_message = 0x7f0a0197;
		public static final int again_pay = 0x7f0a01bb;
		public static final int agent_hotline = 0x7f0a0174;
		public static final int agent_phone = 0x7f0a0175;
		public static final int all_book = 0x7f0a00be;
		public static final int all_order = 0x7f0a011c;
		public static final int appUrl = 0x7f0a0063;
		public static final int app_name = 0x7f0a00a0;
		public static final int app_recom = 0x7f0a0137;
		public static final int art_en = 0x7f0a0152;
		public static final int art_zh = 0x7f0a0151;
		public static final int article = 0x7f0a00c6;
		public static final int atlas_page = 0x7f0a01fa;
		public static final int authorized_account = 0x7f0a01c8;
		public static final int auto_login = 0x7f0a010a;
		public static final int back = 0x7f0a0015;
		public static final int back_home = 0x7f0a018f;
		public static final int balance = 0x7f0a0111;
		public static final int beijing = 0x7f0a017a;
		public static final int bulletin = 0x7f0a01e7;
		public static final int buy = 0x7f0a020d;
		public static final int buy_ebook = 0x7f0a00e0;
		public static final int buy_paper = 0x7f0a020a;
		public static final int buy_sort_type = 0x7f0a00f0;
		public static final int buy_type_ticket = 0x7f0a01ae;
		public static final int cancel = 0x7f0a00a3;
		public static final int cancel_collect = 0x7f0a00c8;
		public static final int cancelled = 0x7f0a0023;
		public static final int canusemail = 0x7f0a030f;
		public static final int car_en = 0x7f0a0154;
		public static final int car_zh = 0x7f0a0153;
		public static final int card_code_hint = 0x7f0a0114;
		public static final int card_exchange = 0x7f0a011f;
		public static final int card_price = 0x7f0a01cd;
		public static final int catalog_joural = 0x7f0a0089;
		public static final int changeUserInfo = 0x7f0a0082;
		public static final int change_password = 0x7f0a0187;
		public static final int change_password_error = 0x7f0a0199;
		public static final int change_password_success = 0x7f0a0198;
		public static final int change_success = 0x7f0a0191;
		public static final int check_detail = 0x7f0a0173;
		public static final int checking_version = 0x7f0a0130;
		public static final int clear = 0x7f0a014b;
		public static final int clear_cache = 0x7f0a0126;
		public static final int clear_cache_success = 0x7f0a00b1;
		public static final int clearing_cache = 0x7f0a00b0;
		public static final int close = 0x7f0a00a4;
		public static final int collected = 0x7f0a00c7;
		public static final int collection = 0x7f0a00ca;
		public static final int column_buy_later = 0x7f0a0200;
		public static final int column_message = 0x7f0a01ff;
		public static final int com_facebook_loading = 0x7f0a0062;
		public static final int common = 0x7f0a0014;
		public static final int company_license = 0x7f0a0180;
		public static final int company_name = 0x7f0a00a2;
		public static final int company_ssi = 0x7f0a0181;
		public static final int contact = 0x7f0a00cb;
		public static final int contact_us = 0x7f0a012e;
		public static final int contacts_QQ = 0x7f0a030c;
		public static final int contacts_message1 = 0x7f0a030d;
		public static final int contacts_message2 = 0x7f0a030e;
		public static final int contacts_phone = 0x7f0a030b;
		public static final int continue_to_the_last_reading = 0x7f0a0204;
		public static final int cooperation_hotline = 0x7f0a0172;
		public static final int cooperation_hotline_title = 0x7f0a0178;
		public static final int copyright = 0x7f0a0182;
		public static final int coupon_name = 0x7f0a01d1;
		public static final int coupon_no = 0x7f0a01d2;
		public static final int coupon_tdq = 0x7f0a0096;
		public static final int current_en = 0x7f0a0158;
		public static final int current_zh = 0x7f0a0157;
		public static final int customer_center = 0x7f0a016e;
		public static final int customer_mail = 0x7f0a0171;
		public static final int customer_phone = 0x7f0a0170;
		public static final int d_order_type = 0x7f0a011b;
		public static final int default_sort = 0x7f0a00dd;
		public static final int delete_all = 0x7f0a00d2;
		public static final int delete_favorite = 0x7f0a0208;
		public static final int delivery = 0x7f0a01c1;
		public static final int dialog_buy = 0x7f0a00f8;
		public static final int dialog_message = 0x7f0a00f7;
		public static final int dialog_read = 0x7f0a00f9;
		public static final int discount_info = 0x7f0a01af;
		public static final int discount_price = 0x7f0a01b5;
		public static final int download = 0x7f0a00fc;
		public static final int download_error_restart = 0x7f0a00ff;
		public static final int download_free_read = 0x7f0a00e2;
		public static final int download_read = 0x7f0a00e3;
		public static final int download_success = 0x7f0a00fb;
		public static final int download_sucess = 0x7f0a01fc;
		public static final int downloading = 0x7f0a00fd;
		public static final int e_subcription = 0x7f0a0097;
		public static final int edit = 0x7f0a00d7;
		public static final int edit_team = 0x7f0a012a;
		public static final int effective_date = 0x7f0a01a9;
		public static final int election_issue = 0x7f0a00dc;
		public static final int email_address = 0x7f0a0106;
		public static final int email_or_phone = 0x7f0a0108;
		public static final int email_share = 0x7f0a01da;
		public static final int empty_tx = 0x7f0a014c;
		public static final int errcode_cancel = 0x7f0a01e2;
		public static final int errcode_deny = 0x7f0a01e3;
		public static final int errcode_success = 0x7f0a01e1;
		public static final int errcode_unknown = 0x7f0a01e4;
		public static final int error = 0x7f0a0020;
		public static final int fashion_en = 0x7f0a014e;
		public static final int fashion_zh = 0x7f0a014d;
		public static final int favorite_sucess = 0x7f0a0207;
		public static final int fb_app_id = 0x7f0a001c;
		public static final int fb_login = 0x7f0a0017;
		public static final int fb_logout = 0x7f0a0018;
		public static final int fb_share = 0x7f0a0019;
		public static final int feedBack = 0x7f0a0086;
		public static final int feedback = 0x7f0a0121;
		public static final int feedback_content_hint = 0x7f0a0139;
		public static final int feedback_error = 0x7f0a013c;
		public static final int feedback_number_error = 0x7f0a013a;
		public static final int feedback_success = 0x7f0a013b;
		public static final int file_error = 0x7f0a0100;
		public static final int final_result = 0x7f0a0206;
		public static final int finance_en = 0x7f0a015a;
		public static final int finance_zh = 0x7f0a0159;
		public static final int free = 0x7f0a00d9;
		public static final int free_preview = 0x7f0a00e4;
		public static final int game = 0x7f0a0013;
		public static final int getAlipayXml = 0x7f0a0078;
		public static final int getBulletinList = 0x7f0a006a;
		public static final int getCityList = 0x7f0a0084;
		public static final int getDeposit = 0x7f0a008a;
		public static final int getDpsAlipayXml = 0x7f0a0079;
		public static final int getDpsCnpayXml = 0x7f0a007a;
		public static final int getIssueArticle = 0x7f0a0071;
		public static final int getIssueDetail = 0x7f0a0066;
		public static final int getIssueList = 0x7f0a0065;
		public static final int getJouralList = 0x7f0a0064;
		public static final int getProvinceList = 0x7f0a0083;
		public static final int getRegionList = 0x7f0a0085;
		public static final int getSArticleList = 0x7f0a006e;
		public static final int getSPictureList = 0x7f0a006f;
		public static final int getSearchList = 0x7f0a0072;
		public static final int getStartPage = 0x7f0a0087;
		public static final int getTelecom = 0x7f0a0088;
		public static final int getUnionpayXml = 0x7f0a007b;
		public static final int getUserInfo = 0x7f0a0081;
		public static final int getVersionInfo = 0x7f0a0080;
		public static final int get_austlist = 0x7f0a009f;
		public static final int get_key_failed = 0x7f0a010f;
		public static final int give_advice_label = 0x7f0a0138;
		public static final int go_cat = 0x7f0a020b;
		public static final int go_on_downloading = 0x7f0a00fe;
		public static final int goto_common = 0x7f0a0011;
		public static final int goto_facebook = 0x7f0a0016;
		public static final int goto_game = 0x7f0a0010;
		public static final int goto_video = 0x7f0a000f;
		public static final int guangzhou = 0x7f0a017b;
		public static final int hangzhou = 0x7f0a017e;
		public static final int has_account = 0x7f0a010d;
		public static final int hefei = 0x7f0a017f;
		public static final int hot = 0x7f0a01e8;
		public static final int hotFeatureList = 0x7f0a006c;
		public static final int hotFormTitle = 0x7f0a01e9;
		public static final int hotIconList = 0x7f0a006d;
		public static final int hotList = 0x7f0a006b;
		public static final int hot_key = 0x7f0a0144;
		public static final int hot_list = 0x7f0a01ea;
		public static final int hotword = 0x7f0a0073;
		public static final int immediately_recharge = 0x7f0a0115;
		public static final int input_again = 0x7f0a010c;
		public static final int input_card_pw_toast = 0x7f0a0118;
		public static final int input_card_toast = 0x7f0a0117;
		public static final int input_coupon_number = 0x7f0a01d3;
		public static final int input_price_toast = 0x7f0a0116;
		public static final int input_voucher_number = 0x7f0a01d0;
		public static final int instagram_share = 0x7f0a001b;
		public static final int intro = 0x7f0a00e6;
		public static final int invalid_url = 0x7f0a0132;
		public static final int invoice_info = 0x7f0a01c4;
		public static final int is_pay = 0x7f0a00e1;
		public static final int issueColumn = 0x7f0a0069;
		public static final int issue_club_hotline = 0x7f0a0176;
		public static final int issue_club_phone = 0x7f0a0177;
		public static final int issue_detail = 0x7f0a01ef;
		public static final int journal = 0x7f0a01aa;
		public static final int journaldetail_title_abstract = 0x7f0a00f3;
		public static final int journaldetail_title_newspaper_columns = 0x7f0a00f5;
		public static final int journaldetail_title_subscription_info = 0x7f0a00f4;
		public static final int key_error = 0x7f0a0110;
		public static final int key_house = 0x7f0a0149;
		public static final int key_manage = 0x7f0a0146;
		public static final int key_matters = 0x7f0a0148;
		public static final int key_travel = 0x7f0a0147;
		public static final int key_world = 0x7f0a0145;
		public static final int laiwang_share = 0x7f0a001a;
		public static final int length_error_message = 0x7f0a0195;
		public static final int life_en = 0x7f0a0150;
		public static final int life_zh = 0x7f0a014f;
		public static final int list = 0x7f0a01fe;
		public static final int loading = 0x7f0a00ef;
		public static final int loading_done = 0x7f0a00b7;
		public static final int login = 0x7f0a0101;
		public static final int logout = 0x7f0a0186;
		public static final int magazine = 0x7f0a00da;
		public static final int magazine_contacts = 0x7f0a016b;
		public static final int magazine_cooperation = 0x7f0a012d;
		public static final int magazine_email = 0x7f0a016d;
		public static final int magazine_name = 0x7f0a01bd;
		public static final int magazine_tel = 0x7f0a016c;
		public static final int market_contacts = 0x7f0a0168;
		public static final int market_cooperation = 0x7f0a012c;
		public static final int market_email = 0x7f0a016a;
		public static final int market_tel = 0x7f0a0169;
		public static final int message_hint = 0x7f0a00a5;
		public static final int myShelf = 0x7f0a00cf;
		public static final int my_account = 0x7f0a0185;
		public static final int my_order = 0x7f0a01a0;
		public static final int myfavoriates = 0x7f0a00d0;
		public static final int mysubscribe = 0x7f0a00d1;
		public static final int nanchang = 0x7f0a017d;
		public static final int nanjing = 0x7f0a017c;
		public static final int network_error = 0x7f0a00ae;
		public static final int network_msg = 0x7f0a00a7;
		public static final int network_nodata = 0x7f0a00af;
		public static final int network_setting = 0x7f0a00a8;
		public static final int network_setting_tip = 0x7f0a00aa;
		public static final int network_setting_title = 0x7f0a00a9;
		public static final int new_password = 0x7f0a0193;
		public static final int newspaper = 0x7f0a00db;
		public static final int newspaper_label = 0x7f0a00b4;
		public static final int nick_format_error = 0x7f0a019b;
		public static final int nick_name = 0x7f0a018e;
		public static final int no_longer_remind = 0x7f0a00ee;
		public static final int no_new_version = 0x7f0a0131;
		public static final int not_atlas = 0x7f0a00d4;
		public static final int not_book = 0x7f0a00d3;
		public static final int not_exist_sdcard = 0x7f0a01fd;
		public static final int not_exists = 0x7f0a01fb;
		public static final int not_favorites = 0x7f0a00d5;
		public static final int not_login = 0x7f0a012f;
		public static final int not_subscribe = 0x7f0a00d6;
		public static final int notes = 0x7f0a01f0;
		public static final int notifyURL = 0x7f0a007c;
		public static final int ok = 0x7f0a0022;
		public static final int old_error_message = 0x7f0a0196;
		public static final int old_password = 0x7f0a0192;
		public static final int old_password_error = 0x7f0a019a;
		public static final int online_free_read = 0x7f0a00de;
		public static final int online_read = 0x7f0a00df;
		public static final int operation_confirm = 0x7f0a00cc;
		public static final int operation_confirm_message = 0x7f0a00cd;
		public static final int operation_confirm_tip = 0x7f0a00ce;
		public static final int order = 0x7f0a019e;
		public static final int orderDetail = 0x7f0a0091;
		public static final int orderInfo = 0x7f0a008d;
		public static final int order_code = 0x7f0a01a3;
		public static final int order_contacts = 0x7f0a0165;
		public static final int order_detail = 0x7f0a019f;
		public static final int order_email = 0x7f0a0167;
		public static final int order_item_status = 0x7f0a01a1;
		public static final int order_pay_price = 0x7f0a01a8;
		public static final int order_pay_type = 0x7f0a01a4;
		public static final int order_price = 0x7f0a01a6;
		public static final int order_status = 0x7f0a01a2;
		public static final int order_tel = 0x7f0a0166;
		public static final int order_type_c = 0x7f0a01d7;
		public static final int order_type_g = 0x7f0a01d6;
		public static final int order_type_n = 0x7f0a01d5;
		public static final int order_type_y = 0x7f0a01d4;
		public static final int ordercart = 0x7f0a008e;
		public static final int orderlist = 0x7f0a0090;
		public static final int paper_buy_hint = 0x7f0a01f9;
		public static final int paper_catalog = 0x7f0a01ed;
		public static final int paper_detail = 0x7f0a009c;
		public static final int paper_detail_label = 0x7f0a01ee;
		public static final int paper_discount = 0x7f0a01f8;
		public static final int paper_home = 0x7f0a0098;
		public static final int paper_introduction = 0x7f0a00f6;
		public static final int paper_label_detail = 0x7f0a00f2;
		public static final int paper_label_distribution = 0x7f0a00f1;
		public static final int paper_list = 0x7f0a009a;
		public static final int paper_not_buy = 0x7f0a01f7;
		public static final int paper_offers_buy = 0x7f0a01f6;
		public static final int paper_product_price = 0x7f0a01f5;
		public static final int paper_search = 0x7f0a0099;
		public static final int paper_special_list = 0x7f0a009b;
		public static final int paper_subscribe = 0x7f0a00e7;
		public static final int paper_subscribe_title = 0x7f0a00e8;
		public static final int paperhotword = 0x7f0a0074;
		public static final int paperintro = 0x7f0a0076;
		public static final int papersort = 0x7f0a0075;
		public static final int parenting_en = 0x7f0a015e;
		public static final int parenting_zh = 0x7f0a015d;
		public static final int passwd_edit = 0x7f0a010b;
		public static final int password = 0x7f0a0188;
		public static final int pause = 0x7f0a000b;
		public static final int payType = 0x7f0a0092;
		public static final int pay_error = 0x7f0a00ad;
		public static final int pay_issue = 0x7f0a020c;
		public static final int pay_money = 0x7f0a01c7;
		public static final int pay_price = 0x7f0a01a5;
		public static final int pay_total_price = 0x7f0a01b6;
		public static final int pay_type = 0x7f0a01c6;
		public static final int pay_type_alipay = 0x7f0a01b7;
		public static final int pay_type_ct_sms = 0x7f0a01b9;
		public static final int pay_type_label = 0x7f0a01b3;
		public static final int pay_type_unipay = 0x7f0a01ba;
		public static final int pay_type_upomp = 0x7f0a01b8;
		public static final int payee = 0x7f0a01c3;
		public static final int payment = 0x7f0a0093;
		public static final int permission_not_granted = 0x7f0a0024;
		public static final int personal = 0x7f0a0119;
		public static final int phone = 0x7f0a018b;
		public static final int phone_format_error = 0x7f0a019c;
		public static final int phone_number = 0x7f0a0107;
		public static final int photo_post = 0x7f0a001d;
		public static final int pingfen = 0x7f0a00e9;
		public static final int pingfen_error = 0x7f0a00eb;
		public static final int pingfen_success = 0x7f0a00ea;
		public static final int play = 0x7f0a000a;
		public static final int please_login = 0x7f0a0102;
		public static final int post_code = 0x7f0a018d;
		public static final int postcode_format_error = 0x7f0a019d;
		public static final int preferential_activity = 0x7f0a01b0;
		public static final int probation_message = 0x7f0a0201;
		public static final int pub_cycle = 0x7f0a01f2;
		public static final int pub_date = 0x7f0a01f3;
		public static final int pub_delivery = 0x7f0a01f4;
		public static final int pull_to_refresh_lable = 0x7f0a00b5;
		public static final int pull_to_refresh_pull_label = 0x7f0a0028;
		public static final int pull_to_refresh_refreshing_label = 0x7f0a002a;
		public static final int pull_to_refresh_release_label = 0x7f0a0029;
		public static final int pull_to_refresh_tap_label = 0x7f0a002b;
		public static final int push_conf = 0x7f0a0124;
		public static final int push_read = 0x7f0a0127;
		public static final int qq_share = 0x7f0a01dc;
		public static final int qq_spec = 0x7f0a0136;
		public static final int quit = 0x7f0a000d;
		public static final int readList = 0x7f0a0070;
		public static final int read_book = 0x7f0a00c0;
		public static final int read_number = 0x7f0a00d8;
		public static final int readerUserMethod = 0x7f0a007d;
		public static final int reasons_for_failure = 0x7f0a01ab;
		public static final int recharge = 0x7f0a011e;
		public static final int recharge_fail = 0x7f0a0184;
		public static final int recharge_hint = 0x7f0a0113;
		public static final int bind_error = 0x7f0a0310;
		public static final int bind_sucess = 0x7f0a0311;
		public static final int contact_us_html = 0x7f0a0312;
		public static final int getAustList = 0x7f0a0313;
		public static final int getBookJouralListUpdate = 0x7f0a0314;
		public static final int getUserVipInfo = 0x7f0a0315;
		public static final int interface_alipay = 0x7f0a0316;
		public static final int interface_api_key = 0x7f0a0317;
		public static final int interface_api_secret_key = 0x7f0a0318;
		public static final int interface_api_versioncode = 0x7f0a0319;
		public static final int interface_datasource = 0x7f0a031a;
		public static final int interface_getSystemParameters = 0x7f0a031b;
		public static final int interface_netPay = 0x7f0a031c;
		public static final int interface_test_alipay = 0x7f0a031d;
		public static final int interface_test_netPay = 0x7f0a031e;
		public static final int interface_versionlimitaion = 0x7f0a031f;
		public static final int magazine_rec = 0x7f0a0320;
		public static final int magazine_type = 0x7f0a0321;
		public static final int recharge_title = 0x7f0a0322;
		public static final int recharge_title1 = 0x7f0a0323;
		public static final int register = 0x7f0a0324;
		public static final int search = 0x7f0a0325;
		public static final int search_title_name = 0x7f0a0326;
		public static final int selected = 0x7f0a0327;
		public static final int selection_search = 0x7f0a0328;
		public static final int share_conf = 0x7f0a0329;
		public static final int share_error = 0x7f0a032a;
		public static final int sp_artice_List = 0x7f0a032b;
		public static final int spider_api_key = 0x7f0a032c;
		public static final int spider_api_platform = 0x7f0a032d;
		public static final int spider_api_private_key = 0x7f0a032e;
		public static final int spider_api_service = 0x7f0a032f;
		public static final int spider_api_version = 0x7f0a0330;
		public static final int spider_vip = 0x7f0a0331;
		public static final int sub_total_price = 0x7f0a0332;
		public static final int submitDeposit = 0x7f0a0333;
		public static final int submitDepositZZK = 0x7f0a0334;
		public static final int submit_e_order = 0x7f0a0335;
		public static final int sz_detail = 0x7f0a0336;
		public static final int tab_cat = 0x7f0a0337;
		public static final int tab_home = 0x7f0a0338;
		public static final int tab_more = 0x7f0a0339;
		public static final int tab_shelf = 0x7f0a033a;
		public static final int unbind = 0x7f0a033b;
		public static final int upomp_bypay_get = 0x7f0a033c;
		public static final int upomp_bypay_next = 0x7f0a033d;
		public static final int userLogin = 0x7f0a033e;
		public static final int userRegister = 0x7f0a033f;
		public static final int user_name = 0x7f0a0340;
		public static final int voucher_dyq = 0x7f0a0341;
		public static final int voucher_name = 0x7f0a0342;
		public static final int web_name = 0x7f0a0343;
		public static final int weibo_bind = 0x7f0a0344;
		public static final int weibo_title = 0x7f0a0345;
		public static final int welcome = 0x7f0a0346;
		public static final int z_order_type = 0x7f0a0347;
		public static final int card_credit = 0x7f0a1100;
		public static final int card_deposit = 0x7f0a1101;
		public static final int mag_free = 0x7f0a1102;
		public static final int meetreadcard_data = 0x7f0a1103;
		public static final int meetreadcard_scorp = 0x7f0a1104;
		public static final int see_cur_month = 0x7f0a1105;
		public static final int share_add_bkms = 0x7f0a1106;
		public static final int share_del_bkms = 0x7f0a1107;
	}

	public static final class id {
		public static final int msg_gender=0x7f06022d;
		public static final int msg_hint_tv=0x7f0600ff;
		public static final int msg_icon=0x7f06022b;
		public static final int msg_name=0x7f06022c;
		public static final int msg_user_parent=0x7f06022a;
		public static final int name_tv=0x7f06005c;
		public static final int new_password=0x7f060069;
		public static final int nick_name=0x7f060011;
		public static final int notes_web=0x7f060056;
		public static final int old_password=0x7f060068;
		public static final int online_submit=0x7f060117;
		public static final int online_tv=0x7f06023c;
		public static final int order_code=0x7f060121;
		public static final int order_code_layout=0x7f06016e;
		public static final int order_code_tv=0x7f060175;
		public static final int order_detail_label=0x7f060179;
		public static final int order_detail_layout=0x7f060178;
		public static final int order_info=0x7f060122;
		public static final int order_item=0x7f060135;
		public static final int order_layout=0x7f06017d;
		public static final int order_list=0x7f060142;
		public static final int order_price=0x7f060138;
		public static final int order_status=0x7f060136;
		public static final int order_status_layout=0x7f06016f;
		public static final int order_status_tv=0x7f060174;
		public static final int order_tel_layout=0x7f060177;
		public static final int order_total_price=0x7f06013e;
		public static final int orders_detail_item=0x7f060144;
		public static final int overlay=0x7f060229;
		public static final int pager=0x7f06002d;
		public static final int page=0x7f06004d;
		public static final int pay_order_price_tv=0x7f060176;
		public static final int qq_space_layout=0x7f0601f6;
		public static final int qq_space_setting=0x7f0601f7;
		public static final int r_conver_iv=0x7f0600c8;
		public static final int r_journal_iv=0x7f0600c7;
		public static final int r_journal_layout=0x7f0600c6;
		public static final int r_number_tv=0x7f0600cb;
		public static final int r_paper_iv=0x7f060159;
		public static final int r_paper_layout=0x7f060158;
		public static final int period_number=0x7f0600d0;
		public static final int period_number_tv=0x7f0601cc;
		public static final int password_layout=0x7f060067;
		public static final int password_input=0x7f060064;
		public static final int phone_layout=0x7f060014;
		public static final int phone=0x7f060015;
		public static final int post_code_layout=0x7f060018;
		public static final int post_code=0x7f060019;
		public static final int paytype_layout=0x7f06006e;
		public static final int pay_name=0x7f06006f;
		public static final int personal_iv=0x7f06000c;
		public static final int passwd_edit=0x7f0600d6;
		public static final int pay_layout=0x7f060148;
		public static final int paper_detail_iv=0x7f06014a;
		public static final int page_num=0x7f0601a1;
		public static final int personal_tv=0x7f06021d;
		public static final int pay_tip_tv=0x7f06008b;
		public static final int price_tv=0x7f06014d;
		public static final int parent=0x7f060252;
		public static final int paper_intro_text=0x7f060154;
		public static final int progress_bar_parent=0x7f0602d3;
		public static final int paper_intro_title=0x7f060155;
		public static final int preferential_layout=0x7f06011e;
		public static final int paper_detail=0x7f060147;
		public static final int p_loading_dialog=0x7f060533;
		public static final int p_splash_progress=0x7f06068e;
		public static final int more_btn=0x7f060225;
		public static final int recharge_layout=0x7f06017f;
		public static final int recharge_tv=0x7f060180;
		public static final int msg_dilog_title=0x7f0600fd;
		public static final int recomitem_intro_tv=0x7f060035;
		public static final int recomitem_size_tv=0x7f060034;
		public static final int recomitem_cover_iv=0x7f060031;
		public static final int recomitem_layout=0x7f060032;
		public static final int navigation_view=0x7f0601e4;
		public static final int nav_recommend=0x7f06010c;
		public static final int right_percent=0x7f060217;
		public static final int right_item=0x7f0600c5;
		public static final int nav_frame=0x7f060083;
		public static final int nav_mag=0x7f06015a;
		public static final int nav_paper=0x7f06015d;
		public static final int nav_types=0x7f06010f;
		public static final int navigation_fashion=0x7f0601e7;
		public static final int navigation_life=0x7f0601ea;
		public static final int navigation_vision=0x7f0601ed;
		public static final int oauth_directshare=0x7f060290;
		public static final int op_delete_layout=0x7f0600fc;
		public static final int open_sso=0x7f06028f;
		public static final int p_webvalidcode_content_pay_auth_1=0x7f0605d5;
		public static final int p_webvalidcode_content_pay_normal_2_1=0x7f06059e;
		public static final int p_webvalidcode_content_pay_normal_2_2=0x7f0605bb;
		public static final int p_webvalidcode_content_pay_valuecard=0x7f06060d;
		public static final int p_webvalidcode_getpass=0x7f06043e;
		public static final int p_webvalidcode_login=0x7f06054e;
		public static final int p_webvalidcode_register=0x7f060685;
		public static final int pager_gallery=0x7f0601a6;
		public static final int paper_banner_layout=0x7f0600e7;
		public static final int paper_content_frame=0x7f060146;
		public static final int paper_distribution=0x7f060153;
		public static final int paper_item_detail=0x7f060152;
		public static final int paper_layout=0x7f060149;
		public static final int paper_list=0x7f060112;
		public static final int paper_m_layout=0x7f0600e4;
		public static final int paper_product_iv=0x7f060160;
		public static final int paper_s_layout=0x7f060164;
		public static final int paper_search=0x7f060165;
		public static final int passwd_edit_again=0x7f0601b8;
		public static final int pay_info=0x7f060132;
		public static final int pay_money=0x7f060134;
		public static final int pay_type=0x7f060133;
		public static final int pay_types_layout=0x7f06013f;
		public static final int payee=0x7f06012e;
		public static final int personal_info=0x7f06017c;
		public static final int platform_btn1=0x7f0601dc;
		public static final int platform_btn2=0x7f0601dd;
		public static final int platform_btn3=0x7f0601de;
		public static final int platform_btn4=0x7f0601df;
		public static final int platform_btn5=0x7f0601e0;
		public static final int platform_info=0x7f060282;
		public static final int playBtn=0x7f060697;
		public static final int price_input=0x7f060116;
		public static final int product_title_tv=0x7f060161;
		public static final int progBar=0x7f06069a;
		public static final int progbar_layout=0x7f060698;
		public static final int progress=0x7f0606a5;
		public static final int progressBar=0x7f0600d1;
		public static final int pub_cycle_tv=0x7f06014b;
		public static final int pub_date_tv=0x7f06014c;
		public static final int pub_delivery_tv=0x7f060151;
		public static final int pullDownFromTop=0x7f060005;
		public static final int pullUpFromBottom=0x7f060006;
		public static final int pull_to_refresh_image=0x7f060192;
		public static final int pull_to_refresh_progress=0x7f060191;
		public static final int pull_to_refresh_text=0x7f060190;
		public static final int pull_to_refresh_updated_at=0x7f0602eb;
		public static final int pup_item_name=0x7f060187;
		public static final int pup_item_number=0x7f060189;
		public static final int pup_line=0x7f060188;
		public static final int pup_scroll=0x7f060184;
		public static final int pup_view=0x7f060185;
		public static final int push_layout=0x7f060104;
		public static final int push_setting=0x7f060105;
		public static final int quick_share=0x7f060287;
		public static final int quitBtn=0x7f060696;
		public static final int r_period_number=0x7f0600ca;
		public static final int r_re_iv=0x7f0600f0;
		public static final int r_re_layout=0x7f0600ef;
		public static final int r_title_name=0x7f0600c9;
		public static final int ra_btn=0x7f06005b;
		public static final int re_conver_iv=0x7f0600b4;
		public static final int read_collect=0x7f0601a9;
		public static final int read_frame=0x7f0601a5;
		public static final int read_layout=0x7f060198;
		public static final int read_option=0x7f0601a8;
		public static final int read_share=0x7f0601ab;
		public static final int read_title_iv=0x7f060199;
		public static final int recharge_btn=0x7f0601b3;
		public static final int recharge_pager=0x7f0601ac;
		public static final int recharge_type_layout=0x7f060114;
		public static final int recomitem_title_tv=0x7f060033;
		public static final int recommend_btn=0x7f060223;
		public static final int recommend_gallery=0x7f0601a2;
		public static final int recommend_item_img=0x7f0600b3;
		public static final int reflush_entity=0x7f060266;
		public static final int register_btn=0x7f0600db;
		public static final int reload_image_layout=0x7f0600e2;
		public static final int remark_info=0x7f060131;
		public static final int remove_platform=0x7f06028d;
		public static final int repeat_count=0x7f06025c;
		public static final int reqeust_info=0x7f060264;
		public static final int result_fail_tv=0x7f0601b2;
		public static final int result_tv=0x7f0601ae;
		public static final int return_home=0x7f060088;
		public static final int return_info=0x7f060120;
		public static final int rg_card_type_add_card=0x7f06032e;
		public static final int rg_card_type_pay_normal=0x7f06058a;
		public static final int right=0x7f060001;
		public static final int right_buy=0x7f060214;
		public static final int right_cover=0x7f060212;
		public static final int right_delete=0x7f060219;
		public static final int right_frameLayout=0x7f060211;
		public static final int right_new=0x7f060216;
		public static final int right_online=0x7f060215;
		public static final int right_play=0x7f060213;
		public static final int right_progressBar=0x7f060218;
		public static final int rl_account_main=0x7f060306;
		public static final int rl_addcard=0x7f0603c3;
		public static final int rl_agree_agreement_register=0x7f060687;
		public static final int rl_agreement_register=0x7f060686;
		public static final int rl_backspace=0x7f060475;
		public static final int rl_bank_content_vc_pay_valuecard=0x7f0605fa;
		public static final int rl_bank_title_vc_pay_valuecard=0x7f0605f8;
		public static final int rl_bank_vc_pay_valuecard=0x7f0605f7;
		public static final int rl_bankname=0x7f0603d0;
		public static final int rl_bg=0x7f06045b;
		public static final int rl_bg_keyboard=0x7f060526;
		public static final int rl_body=0x7f0603ba;
		public static final int rl_body_account=0x7f060307;
		public static final int rl_body_add_card=0x7f060328;
		public static final int rl_body_editinfo=0x7f0603da;
		public static final int rl_body_editpass=0x7f060401;
		public static final int rl_body_login=0x7f060538;
		public static final int rl_body_register=0x7f06064c;
		public static final int rl_bot_card_balance=0x7f06036b;
		public static final int rl_bot_card_balance_result=0x7f060375;
		public static final int rl_bot_card_info=0x7f0603a6;
		public static final int rl_bot_pay_info=0x7f060647;
		public static final int rl_btn_card_balance_result=0x7f060379;
		public static final int rl_btn_card_bank_result=0x7f06038d;
		public static final int rl_btn_card_info=0x7f0603a7;
		public static final int rl_btn_mm_add_card=0x7f06033f;
		public static final int rl_btn_mm_pay_normal_2_2=0x7f0605ac;
		public static final int rl_btn_yy_add_card=0x7f060341;
		public static final int rl_btn_yy_pay_normal_2_2=0x7f0605ae;
		public static final int rl_button_account=0x7f06031f;
		public static final int rl_button_editinfo=0x7f0603f9;
		public static final int rl_button_editpass=0x7f060420;
		public static final int rl_button_login=0x7f06054f;
		public static final int rl_button_next_getpass=0x7f06043f;
		public static final int rl_button_register=0x7f06068b;
		public static final int rl_card_balance_result_failure=0x7f060376;
		public static final int rl_card_balance_result_success=0x7f060372;
		public static final int rl_card_bank_result_failure=0x7f06038b;
		public static final int rl_card_bank_result_success=0x7f06037b;
		public static final int rl_card_id=0x7f060397;
		public static final int rl_card_id_add_card=0x7f060330;
		public static final int rl_card_id_cb=0x7f060361;
		public static final int rl_card_id_content=0x7f06039a;
		public static final int rl_card_id_content_add_card=0x7f060333;
		public static final int rl_card_id_content_cb=0x7f060364;
		public static final int rl_card_id_content_pay_normal_2_1=0x7f060590;
		public static final int rl_card_id_content_pay_normal_2_2=0x7f0605a6;
		public static final int rl_card_id_content_vc_pay_valuecard=0x7f0605ff;
		public static final int rl_card_id_pay_normal_2_1=0x7f06058d;
		public static final int rl_card_id_pay_normal_2_2=0x7f0605a3;
		public static final int rl_card_id_title=0x7f060398;
		public static final int rl_card_id_title_add_card=0x7f060331;
		public static final int rl_card_id_title_cb=0x7f060362;
		public static final int rl_card_id_title_pay_normal_2_1=0x7f06058e;
		public static final int rl_card_id_title_pay_normal_2_2=0x7f0605a4;
		public static final int rl_card_id_title_vc_pay_valuecard=0x7f0605fd;
		public static final int rl_card_id_vc_pay_valuecard=0x7f0605fc;
		public static final int rl_card_main=0x7f060370;
		public static final int rl_card_num=0x7f0603a1;
		public static final int rl_card_num_content=0x7f0603a4;
		public static final int rl_card_num_title=0x7f0603a2;
		public static final int rl_card_pass_add_card=0x7f060336;
		public static final int rl_card_pass_content_add_card=0x7f060339;
		public static final int rl_card_pass_content_cb=0x7f060369;
		public static final int rl_card_pass_content_pay_normal_2_1=0x7f060596;
		public static final int rl_card_pass_content_vc_pay_valuecard=0x7f060605;
		public static final int rl_card_pass_pay_normal_2_1=0x7f060593;
		public static final int rl_card_pass_title_add_card=0x7f060337;
		public static final int rl_card_pass_title_cb=0x7f060367;
		public static final int rl_card_pass_title_pay_normal_2_1=0x7f060594;
		public static final int rl_card_pass_title_vc_pay_valuecard=0x7f060603;
		public static final int rl_card_pass_vc_pay_valuecard=0x7f060602;
		public static final int rl_card_type=0x7f06039c;
		public static final int rl_card_type_content=0x7f06039f;
		public static final int rl_card_type_title=0x7f06039d;
		public static final int rl_card_valid_add_card=0x7f060335;
		public static final int rl_card_valid_cb=0x7f060366;
		public static final int rl_card_valid_pay_normal_2_1=0x7f060592;
		public static final int rl_card_valid_vc_pay_valuecard=0x7f060601;
		public static final int rl_cardid=0x7f0603b6;
		public static final int rl_cardlist=0x7f0603bf;
		public static final int rl_cardlist_content=0x7f0603c1;
		public static final int rl_cardlist_hint=0x7f0603c0;
		public static final int rl_cardname=0x7f0603b4;
		public static final int rl_cardtype=0x7f0603d2;
		public static final int rl_cardtype_add_card=0x7f060329;
		public static final int rl_cardtype_content_add_card=0x7f06032c;
		public static final int rl_cardtype_content_pay_nomal=0x7f060588;
		public static final int rl_cardtype_pay_normal_2=0x7f060585;
		public static final int rl_cardtype_title_add_card=0x7f06032a;
		public static final int rl_cardtype_title_pay_nomal=0x7f060586;
		public static final int rl_check_button_cb=0x7f06036c;
		public static final int rl_check_cb=0x7f06036d;
		public static final int rl_choose_card_pay_auth_2=0x7f0605e3;
		public static final int rl_confirm_newpass_getpass=0x7f060451;
		public static final int rl_confirm_newpass_getpass_content=0x7f060454;
		public static final int rl_confirm_newpass_getpass_title=0x7f060452;
		public static final int rl_content=0x7f0603b3;
		public static final int rl_content_card_balance=0x7f060360;
		public static final int rl_content_card_info=0x7f060396;
		public static final int rl_content_editinfo=0x7f0603fe;
		public static final int rl_content_login=0x7f0603c7;
		public static final int rl_content_pay_info=0x7f06063c;
		public static final int rl_content_pay_it=0x7f06056a;
		public static final int rl_content_pay_main=0x7f060637;
		public static final int rl_cvn2_add_card=0x7f060344;
		public static final int rl_cvn2_content_add_card=0x7f060347;
		public static final int rl_cvn2_content_pay_normal_2_2=0x7f0605b3;
		public static final int rl_cvn2_pay_normal_2_2=0x7f0605b0;
		public static final int rl_cvn2_title_add_card=0x7f060345;
		public static final int rl_cvn2_title_pay_normal_2_2=0x7f0605b1;
		public static final int rl_details=0x7f060613;
		public static final int rl_edit_info=0x7f0603d5;
		public static final int rl_edit_pass=0x7f060400;
		public static final int rl_email_account=0x7f060319;
		public static final int rl_email_account_content=0x7f06031c;
		public static final int rl_email_account_title=0x7f06031a;
		public static final int rl_email_register=0x7f060667;
		public static final int rl_email_register_content=0x7f06066a;
		public static final int rl_email_register_title=0x7f060668;
		public static final int rl_enter_menu=0x7f0604d5;
		public static final int rl_et_psw_window=0x7f060525;
		public static final int rl_getrpass_login_content=0x7f060546;
		public static final int rl_header=0x7f060309;
		public static final int rl_hint_editinfo=0x7f0603fc;
		public static final int rl_hint_login=0x7f060551;
		public static final int rl_image_dialog=0x7f060530;
		public static final int rl_info_account=0x7f06030e;
		public static final int rl_info_bot_account=0x7f06031e;
		public static final int rl_info_bot_pay_main=0x7f060634;
		public static final int rl_info_getpass=0x7f060427;
		public static final int rl_info_pay_auth_1=0x7f0605c0;
		public static final int rl_info_pay_auth_2=0x7f0605de;
		public static final int rl_info_pay_lose_auth_2=0x7f0605d9;
		public static final int rl_info_pay_lose_btn_auth_2=0x7f0605db;
		public static final int rl_info_pay_lose_hint_auth_2=0x7f0605da;
		public static final int rl_info_pay_main=0x7f060615;
		public static final int rl_info_pay_normal_1=0x7f060575;
		public static final int rl_info_pay_normal_2=0x7f060584;
		public static final int rl_info_pay_normal_2_1=0x7f06058c;
		public static final int rl_info_pay_normal_2_2=0x7f0605a2;
		public static final int rl_info_pay_valuecard_1=0x7f0605f6;
		public static final int rl_info_title_pay_main=0x7f060614;
		public static final int rl_key0=0x7f060473;
		public static final int rl_key0_toast=0x7f0604ed;
		public static final int rl_key1=0x7f06045f;
		public static final int rl_key1_toast=0x7f0604d9;
		public static final int rl_key2=0x7f060461;
		public static final int rl_key2_toast=0x7f0604db;
		public static final int rl_key3=0x7f060463;
		public static final int rl_key3_toast=0x7f0604dd;
		public static final int rl_key4=0x7f060465;
		public static final int rl_key4_toast=0x7f0604df;
		public static final int rl_key5=0x7f060468;
		public static final int rl_key5_toast=0x7f0604e2;
		public static final int rl_key6=0x7f06046a;
		public static final int rl_key6_toast=0x7f0604e4;
		public static final int rl_key7=0x7f06046c;
		public static final int rl_key7_toast=0x7f0604e6;
		public static final int rl_key8=0x7f06046e;
		public static final int rl_key8_toast=0x7f0604e8;
		public static final int rl_key9=0x7f060471;
		public static final int rl_key9_toast=0x7f0604eb;
		public static final int rl_keyA=0x7f06048e;
		public static final int rl_keyA_toast=0x7f060504;
		public static final int rl_keyB=0x7f0604ab;
		public static final int rl_keyB_toast=0x7f06051e;
		public static final int rl_keyC=0x7f0604a7;
		public static final int rl_keyC_toast=0x7f06051a;
		public static final int rl_keyD=0x7f060492;
		public static final int rl_keyD_toast=0x7f060508;
		public static final int rl_keyE=0x7f06047d;
		public static final int rl_keyE_toast=0x7f0604f4;
		public static final int rl_keyF=0x7f060494;
		public static final int rl_keyF_toast=0x7f06050a;
		public static final int rl_keyG=0x7f060496;
		public static final int rl_keyG_toast=0x7f06050c;
		public static final int rl_keyH=0x7f060498;
		public static final int rl_keyH_toast=0x7f06050e;
		public static final int rl_keyI=0x7f060487;
		public static final int rl_keyI_toast=0x7f0604fe;
		public static final int rl_keyJ=0x7f06049a;
		public static final int rl_keyJ_toast=0x7f060510;
		public static final int rl_keyK=0x7f06049c;
		public static final int rl_keyK_toast=0x7f060512;
		public static final int rl_keyL=0x7f06049e;
		public static final int rl_keyL_toast=0x7f060514;
		public static final int rl_keyM=0x7f0604af;
		public static final int rl_keyM_toast=0x7f060522;
		public static final int rl_keyN=0x7f0604ad;
		public static final int rl_keyN_toast=0x7f060520;
		public static final int rl_keyO=0x7f060489;
		public static final int rl_keyO_toast=0x7f060500;
		public static final int rl_keyP=0x7f06048b;
		public static final int rl_keyP_toast=0x7f060502;
		public static final int rl_keyQ=0x7f060479;
		public static final int rl_keyQ_toast=0x7f0604f0;
		public static final int rl_keyR=0x7f06047f;
		public static final int rl_keyR_toast=0x7f0604f6;
		public static final int rl_keyS=0x7f060490;
		public static final int rl_keyS_toast=0x7f060506;
		public static final int rl_keyT=0x7f060481;
		public static final int rl_keyT_toast=0x7f0604f8;
		public static final int rl_keyU=0x7f060485;
		public static final int rl_keyU_toast=0x7f0604fc;
		public static final int rl_keyV=0x7f0604a9;
		public static final int rl_keyV_toast=0x7f06051c;
		public static final int rl_keyW=0x7f06047b;
		public static final int rl_keyW_toast=0x7f0604f2;
		public static final int rl_keyX=0x7f0604a5;
		public static final int rl_keyX_toast=0x7f060518;
		public static final int rl_keyY=0x7f060483;
		public static final int rl_keyY_toast=0x7f0604fa;
		public static final int rl_keyZ=0x7f0604a3;
		public static final int rl_keyZ_toast=0x7f060516;
		public static final int rl_key_menu=0x7f0604cd;
		public static final int rl_keyboard_background=0x7f060458;
		public static final int rl_letter=0x7f060477;
		public static final int rl_letter_backspace=0x7f0604b1;
		public static final int rl_letter_line1=0x7f060478;
		public static final int rl_letter_line2=0x7f06048d;
		public static final int rl_letter_line3=0x7f0604a0;
		public static final int rl_letter_menu=0x7f0604d1;
		public static final int rl_letter_size=0x7f0604a1;
		public static final int rl_letter_toast=0x7f0604ef;
		public static final int rl_line1=0x7f06045e;
		public static final int rl_line1_menu=0x7f0604ce;
		public static final int rl_line1_toast=0x7f0604d8;
		public static final int rl_line2=0x7f060467;
		public static final int rl_line2_toast=0x7f0604e1;
		public static final int rl_line3=0x7f060470;
		public static final int rl_line3_toast=0x7f0604ea;
		public static final int rl_loading_dialog=0x7f06052f;
		public static final int rl_logo=0x7f0603b1;
		public static final int rl_merchant_name=0x7f060616;
		public static final int rl_merchant_name_content=0x7f060619;
		public static final int rl_merchant_name_title=0x7f060617;
		public static final int rl_mobilevalidcode_add_card=0x7f06034e;
		public static final int rl_mobilevalidcode_content_add_card=0x7f060351;
        public static final int rl_mobilevalidcode_content_pay_auth_2 =
                0x7f0605ef;
        public static final int rl_mobilevalidcode_content_pay_normal =
                0x7f06057e;
        public static final int rl_mobilevalidcode_pay_auth_2 =
                0x7f0605ec;
        public static final int rl_mobilevalidcode_pay_normal =
                0x7f06057b;
        public static final int rl_mobilevalidcode_title_add_card =
                0x7f06034f;
        public static final int rl_mobilevalidcode_title_pay_auth_2 =
                0x7f0605ed;
        public static final int rl_mobilevalidcode_title_pay_normal =
                0x7f06057c;
        public static final int rl_newpass_getpass =
                0x7f06044c;
        public static final int rl_newpass_getpass_content =
                0x7f06044f;
        public static final int rl_newpass_getpass_title =
                0x7f06044d;
        public static final int rl_next_getpass =
                0x7f060441;
        public static final int rl_next_pay_auth_1 =
                0x7f0605d6;
        public static final int rl_no_cardbank =
                0x7f0603bb;
        public static final int rl_no_cardbank_content =
                0x7f0603bd;
        public static final int rl_no_cardbank_hint =
                0x7f0603bc;
        public static final int rl_number =
                0x7f06045d;
        public static final int rl_number_menu =
                0x7f0604cf;
        public static final int rl_number_toast =
                0x7f0604d7;
        public static final int rl_order_id =
                0x7f06061b;
        public static final int rl_order_id_content =
                0x7f06061e;
        public static final int rl_order_id_title =
                0x7f06061c;
        public static final int rl_order_time =
                0x7f060625;
        public static final int rl_order_time_content =
                0x7f060628;
        public static final int rl_order_time_title =
                0x7f060626;
        public static final int rl_pan_card_bank_result =
                0x7f060381;
        public static final int rl_pan_card_bank_result_content =
                0x7f060384;
        public static final int rl_pan_card_bank_result_title =
                0x7f060382;
        public static final int rl_pass_content_pay_auth_1 =
                0x7f0605ca;
        public static final int rl_pass_pay_auth_1 =
                0x7f0605c7;
        public static final int rl_pass_title_pay_auth_1 =
                0x7f0605c8;
        public static final int rl_pay_add_card =
                0x7f060357;
        public static final int rl_pay_alert =
                0x7f0603c4;
        public static final int rl_pay_alert_1_content =
                0x7f0603c8;
        public static final int rl_pay_alert_2_content =
                0x7f0603c9;
        public static final int rl_pay_alert_bot_card_info =
                0x7f0603b0;
        public static final int rl_pay_alert_card_info =
                0x7f0603ac;
        public static final int rl_pay_alert_content_card_info =
                0x7f0603ae;
        public static final int rl_pay_alert_title =
                0x7f0603c6;
        public static final int rl_pay_auth =
                0x7f0605bf;
        public static final int rl_pay_button =
                0x7f060635;
        public static final int rl_pay_button_add_card =
                0x7f060356;
        public static final int rl_pay_card_id_content_pay_auth_2 =
                0x7f0605e2;
        public static final int rl_pay_card_id_pay_auth_2 =
                0x7f0605df;
        public static final int rl_pay_card_id_title_pay_auth_2 =
                0x7f0605e0;
        public static final int rl_pay_it =
                0x7f060559;
        public static final int rl_pay_main_content =
                0x7f060611;
        public static final int rl_pay_main_loading =
                0x7f06068d;
        public static final int rl_pay_normal =
                0x7f060574;
        public static final int rl_pay_pay_auth_2 =
                0x7f0605f2;
        public static final int rl_pay_pay_normal =
                0x7f060581;
        public static final int rl_pay_pay_normal_2_1 =
                0x7f06059f;
        public static final int rl_pay_pay_normal_2_2 =
                0x7f0605bc;
        public static final int rl_pay_pay_valuecard =
                0x7f06060e;
        public static final int rl_pay_super =
                0x7f060558;
        public static final int rl_pay_valuecard =
                0x7f0605f5;
        public static final int rl_payit_hint =
                0x7f06055e;
        public static final int rl_payit_hint_bot =
                0x7f060562;
        public static final int rl_payit_hint_content =
                0x7f060560;
        public static final int rl_payit_hint_title =
                0x7f06055f;
        public static final int rl_price =
                0x7f06056e;
        public static final int rl_price_content =
                0x7f060572;
        public static final int rl_price_pay_it =
                0x7f06056f;
        public static final int rl_price_title =
                0x7f060570;
        public static final int rl_progress_dialog =
                0x7f060532;
        public static final int rl_psw_window =
                0x7f060459;
        public static final int rl_question_Custem_register =
                0x7f060677;
        public static final int rl_question_getpass =
                0x7f060442;
        public static final int rl_question_getpass_content =
                0x7f060445;
        public static final int rl_question_getpass_title =
                0x7f060443;
        public static final int rl_question_register =
                0x7f060671;
        public static final int rl_question_register_content =
                0x7f060674;
        public static final int rl_question_register_title =
                0x7f060672;
        public static final int rl_question_result_getpass =
                0x7f060447;
        public static final int rl_question_result_getpass_content =
                0x7f06044a;
        public static final int rl_question_result_getpass_title =
                0x7f060448;
        public static final int rl_question_title =
                0x7f060678;
        public static final int rl_register =
                0x7f060648;
        public static final int rl_result =
                0x7f06063d;
        public static final int rl_result_content =
                0x7f060640;
        public static final int rl_result_psw_getpass =
                0x7f060456;
        public static final int rl_result_register =
                0x7f06067a;
        public static final int rl_result_register_content =
                0x7f06067d;
        public static final int rl_result_register_title =
                0x7f06067b;
        public static final int rl_result_title =
                0x7f06063e;
        public static final int rl_rl =
                0x7f0603cb;
        public static final int rl_rl_getpass_pay_auth_1 =
                0x7f0605cd;
        public static final int rl_rl_pass_content_pay_auth_1 =
                0x7f0605cb;
        public static final int rl_rl_transaction_types_title =
                0x7f060630;
        public static final int rl_see_agreement_register =
                0x7f060689;
        public static final int rl_set =
                0x7f06045c;
        public static final int rl_spnr_question_register =
                0x7f060675;
        public static final int rl_status =
                0x7f0603b8;
        public static final int rl_summary_price =
                0x7f060620;
        public static final int rl_summary_price_content =
                0x7f060623;
        public static final int rl_summary_price_title =
                0x7f060621;
        public static final int rl_symbol =
                0x7f0604b3;
        public static final int rl_symbol_0 =
                0x7f0604c9;
        public static final int rl_symbol_1 =
                0x7f0604b5;
        public static final int rl_symbol_2 =
                0x7f0604b7;
        public static final int rl_symbol_3 =
                0x7f0604b9;
        public static final int rl_symbol_4 =
                0x7f0604bb;
        public static final int rl_symbol_5 =
                0x7f0604be;
        public static final int rl_symbol_6 =
                0x7f0604c0;
        public static final int rl_symbol_7 =
                0x7f0604c2;
        public static final int rl_symbol_8 =
                0x7f0604c4;
        public static final int rl_symbol_9 =
                0x7f0604c7;
        public static final int rl_symbol_backspace =
                0x7f0604cb;
        public static final int rl_symbol_line1 =
                0x7f0604b4;
        public static final int rl_symbol_line2 =
                0x7f0604bd;
        public static final int rl_symbol_line3 =
                0x7f0604c6;
        public static final int rl_symbol_menu =
                0x7f0604d3;
        public static final int rl_tel_card_bank_result =
                0x7f060386;
        public static final int rl_tel_card_bank_result_content =
                0x7f060389;
        public static final int rl_tel_card_bank_result_title =
                0x7f060387;
        public static final int rl_tel_editpass =
                0x7f060415;
        public static final int rl_tel_editpass_content =
                0x7f060418;
        public static final int rl_tel_editpass_title =
                0x7f060416;
        public static final int rl_telnum_account =
                0x7f060314;
        public static final int rl_telnum_account_content =
                0x7f060317;
        public static final int rl_telnum_account_title =
                0x7f060315;
        public static final int rl_telnum_add_card =
                0x7f060349;
        public static final int rl_telnum_content_add_card =
                0x7f06034c;
        public static final int rl_telnum_content_pay_auth_2 =
                0x7f0605ea;
        public static final int rl_telnum_content_pay_normal =
                0x7f060579;
        public static final int rl_telnum_editinfo =
                0x7f0603e5;
        public static final int rl_telnum_editinfo_content =
                0x7f0603e7;
        public static final int rl_telnum_editinfo_title =
                0x7f0603e6;
        public static final int rl_telnum_getpass =
                0x7f06042d;
        public static final int rl_telnum_getpass_content =
                0x7f060430;
        public static final int rl_telnum_getpass_title =
                0x7f06042e;
        public static final int rl_telnum_new_editinfo =
                0x7f0603ee;
        public static final int rl_telnum_new_editinfo_content =
                0x7f0603f1;
        public static final int rl_telnum_new_editinfo_title =
                0x7f0603ef;
        public static final int rl_telnum_old_editinfo =
                0x7f0603e9;
        public static final int rl_telnum_old_editinfo_content =
                0x7f0603ec;
        public static final int rl_telnum_old_editinfo_title =
                0x7f0603ea;
        public static final int rl_telnum_pay_auth_2 =
                0x7f0605e7;
        public static final int rl_telnum_pay_normal =
                0x7f060576;
        public static final int rl_telnum_register =
                0x7f06065c;
        public static final int rl_telnum_register_content =
                0x7f06065f;
        public static final int rl_telnum_register_title =
                0x7f06065d;
        public static final int rl_telnum_title_add_card =
                0x7f06034a;
        public static final int rl_telnum_title_pay_auth_2 =
                0x7f0605e8;
        public static final int rl_telnum_title_pay_normal =
                0x7f060577;
        public static final int rl_tips =
                0x7f060567;
        public static final int rl_tips_pay_it =
                0x7f060568;
        public static final int rl_title_account =
                0x7f06030d;
        public static final int rl_title_bot_editinfo =
                0x7f0603ff;
        public static final int rl_title_bot_login =
                0x7f060554;
        public static final int rl_title_bot_pay_it =
                0x7f06056d;
        public static final int rl_title_bot_pay_main =
                0x7f060639;
        public static final int rl_title_bot_title =
                0x7f0603ca;
        public static final int rl_title_card_balance =
                0x7f06035f;
        public static final int rl_title_card_balance_result =
                0x7f060371;
        public static final int rl_title_card_info =
                0x7f060395;
        public static final int rl_title_editinfo =
                0x7f0603fd;
        public static final int rl_title_login =
                0x7f060552;
        public static final int rl_title_pay_info =
                0x7f06063b;
        public static final int rl_title_pay_main =
                0x7f060636;
        public static final int rl_trading_currency =
                0x7f06062a;
        public static final int rl_trading_currency_content =
                0x7f06062d;
        public static final int rl_trading_currency_title =
                0x7f06062b;
        public static final int rl_transaction_types =
                0x7f06062f;
        public static final int rl_transaction_types_content =
                0x7f060632;
        public static final int rl_type_card_bank_result =
                0x7f06037c;
        public static final int rl_type_card_bank_result_content =
                0x7f06037f;
        public static final int rl_type_card_bank_result_title =
                0x7f06037d;
        public static final int rl_uerinfo =
                0x7f060693;
        public static final int rl_use_default_add_card =
                0x7f060354;
        public static final int rl_user_getpass =
                0x7f060423;
        public static final int rl_user_login =
                0x7f060539;
        public static final int rl_user_register =
                0x7f060649;
        public static final int rl_username_account =
                0x7f06030f;
        public static final int rl_username_account_content =
                0x7f060312;
        public static final int rl_username_account_title =
                0x7f060310;
        public static final int rl_username_add_card =
                0x7f060323;
        public static final int rl_username_content_add_card =
                0x7f060326;
        public static final int rl_username_content_pay_auth_1 =
                0x7f0605c4;
        public static final int rl_username_editinfo =
                0x7f0603db;
        public static final int rl_username_editinfo_content =
                0x7f0603de;
        public static final int rl_username_editinfo_title =
                0x7f0603dc;
        public static final int rl_username_getpass =
                0x7f060428;
        public static final int rl_username_getpass_content =
                0x7f06042b;
        public static final int rl_username_getpass_title =
                0x7f060429;
        public static final int rl_username_login =
                0x7f06053c;
        public static final int rl_username_login_content =
                0x7f06053f;
        public static final int rl_username_login_title =
                0x7f06053d;
        public static final int rl_username_pay_auth_1 =
                0x7f0605c1;
        public static final int rl_username_register =
                0x7f06064d;
        public static final int rl_username_register_content =
                0x7f060650;
        public static final int rl_username_register_title =
                0x7f06064e;
        public static final int rl_username_title_add_card =
                0x7f060324;
        public static final int rl_username_title_pay_auth_1 =
                0x7f0605c2;
        public static final int rl_userpass_editinfo =
                0x7f0603e0;
        public static final int rl_userpass_editinfo_content =
                0x7f0603e3;
        public static final int rl_userpass_editinfo_title =
                0x7f0603e1;
        public static final int rl_userpass_login =
                0x7f060542;
        public static final int rl_userpass_login_content =
                0x7f060545;
        public static final int rl_userpass_login_title =
                0x7f060543;
        public static final int rl_userpass_new_editpass =
                0x7f06040b;
        public static final int rl_userpass_new_editpass_content =
                0x7f06040e;
        public static final int rl_userpass_new_editpass_title =
                0x7f06040c;
        public static final int rl_userpass_old_editpass =
                0x7f060406;
        public static final int rl_userpass_old_editpass_content =
                0x7f060409;
        public static final int rl_userpass_old_editpass_title =
                0x7f060407;
        public static final int rl_userpass_re_editpass =
                0x7f060410;
        public static final int rl_userpass_re_editpass_content =
                0x7f060413;
        public static final int rl_userpass_re_editpass_title =
                0x7f060411;
        public static final int rl_userpass_re_register =
                0x7f060657;
        public static final int rl_userpass_re_register_content =
                0x7f06065a;
        public static final int rl_userpass_re_register_title =
                0x7f060658;
        public static final int rl_userpass_register =
                0x7f060652;
        public static final int rl_userpass_register_content =
                0x7f060655;
        public static final int rl_userpass_register_title =
                0x7f060653;
        public static final int rl_validaty_add_card =
                0x7f06033b;
        public static final int rl_validaty_content_add_card =
                0x7f06033e;
        public static final int rl_validaty_content_pay_normal_2_2 =
                0x7f0605ab;
        public static final int rl_validaty_pay_normal_2_2 =
                0x7f0605a8;
        public static final int rl_validaty_title_add_card =
                0x7f06033c;
        public static final int rl_validaty_title_pay_normal_2_2 =
                0x7f0605a9;
        public static final int rl_validcode_editinfo =
                0x7f0603f3;
        public static final int rl_validcode_editinfo_content =
                0x7f0603f6;
        public static final int rl_validcode_editinfo_title =
                0x7f0603f4;
        public static final int rl_validcode_editpass =
                0x7f06041a;
        public static final int rl_validcode_editpass_content =
                0x7f06041d;
        public static final int rl_validcode_editpass_title =
                0x7f06041b;
        public static final int rl_validcode_getpass =
                0x7f060432;
        public static final int rl_validcode_getpass_content =
                0x7f060435;
        public static final int rl_validcode_getpass_title =
                0x7f060433;
        public static final int rl_validcode_register =
                0x7f060661;
        public static final int rl_validcode_register_content =
                0x7f060664;
        public static final int rl_validcode_register_title =
                0x7f060662;
        public static final int rl_water =
                0x7f060642;
        public static final int rl_water_content =
                0x7f060645;
        public static final int rl_water_title =
                0x7f060643;
        public static final int rl_webvalidcode_content =
                0x7f06054b;
        public static final int rl_webvalidcode_content_pay_auth_1 =
                0x7f0605d2;
        public static final int rl_webvalidcode_content_pay_normal_2_1 =
                0x7f06059b;
        public static final int rl_webvalidcode_content_pay_normal_2_2 =
                0x7f0605b8;
        public static final int rl_webvalidcode_content_pay_valuecard =
                0x7f06060a;
        public static final int rl_webvalidcode_getpass =
                0x7f060438;
        public static final int rl_webvalidcode_getpass_content =
                0x7f06043b;
        public static final int rl_webvalidcode_getpass_title =
                0x7f060439;
        public static final int rl_webvalidcode_login =
                0x7f060548;
        public static final int rl_webvalidcode_pay_auth_1 =
                0x7f0605cf;
        public static final int rl_webvalidcode_pay_normal_2_1 =
                0x7f060598;
        public static final int rl_webvalidcode_pay_normal_2_2 =
                0x7f0605b5;
        public static final int rl_webvalidcode_pay_valuecard =
                0x7f060607;
        public static final int rl_webvalidcode_register =
                0x7f06067f;
        public static final int rl_webvalidcode_register_content =
                0x7f060682;
        public static final int rl_webvalidcode_register_title =
                0x7f060680;
        public static final int rl_webvalidcode_title =
                0x7f060549;
        public static final int rl_webvalidcode_title_pay_auth_1 =
                0x7f0605d0;
        public static final int rl_webvalidcode_title_pay_normal_2_1 =
                0x7f060599;
        public static final int rl_webvalidcode_title_pay_normal_2_2 =
                0x7f0605b6;
        public static final int rl_webvalidcode_title_pay_valuecard =
                0x7f060608;
        public static final int rl_welcome_account =
                0x7f060308;
        public static final int rl_welcome_editinfo =
                0x7f0603d6;
        public static final int rl_welcome_editpass =
                0x7f060402;
        public static final int rl_welcome_pay_auth =
                0x7f060563;
        public static final int rl_welcome_register =
                0x7f06066c;
        public static final int rl_welcome_register_content =
                0x7f06066f;
        public static final int rl_welcome_register_title =
                0x7f06066d;
        public static final int root = 0x7f060253;
        public static final int root_container = 0x7f06002a;
        public static final int sarticle_item = 0x7f060193;
        public static final int screen = 0x7f06001b;
        public static final int screen_snapshot_imageview = 0x7f0601d5;
        public static final int scrshot_imgview = 0x7f060276;
        public static final int scrshot_previewImg = 0x7f0601d6;
        public static final int search_btn = 0x7f060222;
        public static final int search_key = 0x7f06000a;
        public static final int search_result = 0x7f0601ce;
        public static final int search_text = 0x7f060167;
        public static final int secondaryProgress = 0x7f0606a4;
        public static final int section = 0x7f0602a5;
        public static final int select_items = 0x7f0601d0;
        public static final int selected_btn = 0x7f06021f;
        public static final int selected_view = 0x7f060004;
        public static final int selection_detail_container = 0x7f0601d1;
        public static final int selection_pic_title = 0x7f0601d4;
        public static final int sendBtn = 0x7f0601e1;
        public static final int separ_activity = 0x7f060029;
        public static final int shake_openshare = 0x7f060272;
        public static final int shake_scrshot = 0x7f060274;
        public static final int shake_share = 0x7f060273;
        public static final int shareBt = 0x7f060259;
        public static final int share_bt = 0x7f060285;
        public static final int share_btn = 0x7f060054;
        public static final int share_by_instagram_btn = 0x7f060271;
        public static final int share_by_qq = 0x7f06026d;
        public static final int share_by_weixin = 0x7f06026c;
        public static final int share_by_yixin = 0x7f06026e;
        public static final int share_cancle = 0x7f060047;
        public static final int share_email = 0x7f060042;
        public static final int share_file_list = 0x7f0601fb;
        public static final int share_lable = 0x7f0606a0;
        public static final int share_layout = 0x7f060106;
        public static final int share_multi_bt = 0x7f060289;
        public static final int share_pyq = 0x7f060041;
        public static final int share_sina = 0x7f0606a1;
        public static final int share_title = 0x7f06069f;
        public static final int share_wx = 0x7f060040;
        public static final int share_xl = 0x7f06003f;
        public static final int shelf_load_view = 0x7f06007a;
        public static final int shelf_row_bg_layout = 0x7f0601fd;
        public static final int show_image = 0x7f06021b;
        public static final int show_view = 0x7f06021a;
        public static final int show_passwd_cb = 0x7f0600d8;
        public static final int sina_layout = 0x7f0601f4;
        public static final int sina_setting = 0x7f0601f5;
        public static final int slideBar = 0x7f0602a8;
        public static final int slidingmenulayout = 0x7f060237;
        public static final int slidingmenumain = 0x7f060236;
        public static final int slidingmenurowicon = 0x7f060238;
        public static final int slidingmenurowtitle = 0x7f060239;
        public static final int slogan_tv = 0x7f060162;
        public static final int sms_label = 0x7f060141;
        public static final int sms_layout = 0x7f060140;
        public static final int sort = 0x7f06028c;
        public static final int sortList = 0x7f0600f8;
        public static final int spnr_bank_vc_pay_valuecard =
                0x7f0605fb;
        public static final int spnr_question_register =
                0x7f060676;
        public static final int sub_title =
                0x7f06019b;
        public static final int sub_title_tv =
                0x7f0601cd;
        public static final int sub_web =
                0x7f06069e;
        public static final int subscription_date =
                0x7f060129;
        public static final int subscription_info =
                0x7f060128;
        public static final int subscription_number =
                0x7f06012a;
        public static final int subtitles =
                0x7f0601bf;
        public static final int success_layout =
                0x7f0601ad;
        public static final int sv_login =
                0x7f060537;
        public static final int sv_pay_info =
                0x7f060612;
        public static final int switch_douban =
                0x7f060232;
        public static final int switch_facebook =
                0x7f060233;
        public static final int switch_google =
                0x7f060235;
        public static final int switch_qzone =
                0x7f06022e;
        public static final int switch_renr =
                0x7f060231;
        public static final int switch_sina =
                0x7f06022f;
        public static final int switch_tenc =
                0x7f060230;
        public static final int switch_twitter =
                0x7f060234;
        public static final int tab =
                0x7f060071;
        public static final int tab_fashion_en =
                0x7f0601e9;
        public static final int tab_fashion_zh =
                0x7f0601e8;
        public static final int tab_hot_en =
                0x7f06010e;
        public static final int tab_hot_zh =
                0x7f06010d;
        public static final int tab_item_line =
                0x7f06023e;
        public static final int tab_layout =
                0x7f060074;
        public static final int tab_life_en =
                0x7f0601ec;
        public static final int tab_life_zh =
                0x7f0601eb;
        public static final int tab_m_en =
                0x7f06015c;
        public static final int tab_m_zh =
                0x7f06015b;
        public static final int tab_paper_en =
                0x7f06015f;
        public static final int tab_paper_zh =
                0x7f06015e;
        public static final int tab_toolbar =
                0x7f06023b;
        public static final int tab_types_en =
                0x7f060111;
        public static final int tab_types_zh =
                0x7f060110;
        public static final int tab_view_en =
                0x7f0601e6;
        public static final int tab_view_zh =
                0x7f0601e5;
        public static final int tab_vision_en =
                0x7f0601ef;
        public static final int tab_vision_zh =
                0x7f0601ee;
        public static final int team_layout =
                0x7f0601c1;
        public static final int tel_label =
                0x7f060171;
        public static final int tel_layout =
                0x7f060170;
        public static final int text =
                0x7f060145;
        public static final int text1 =
                0x7f060093;
        public static final int textView1 =
                0x7f06003b;
        public static final int textView2 =
                0x7f060043;
        public static final int textView3 =
                0x7f060044;
        public static final int textView4 =
                0x7f060045;
        public static final int text_content =
                0x7f060051;
        public static final int text_layout =
                0x7f06018b;
        public static final int textinfo =
                0x7f060265;
        public static final int textview =
                0x7f060254;
        public static final int ticket =
                0x7f060130;
        public static final int ticket_label =
                0x7f060119;
        public static final int ticket_label_hint =
                0x7f06011a;
        public static final int ticket_layout =
                0x7f060118;
        public static final int tip_pay_types_layout =
                0x7f06008d;
        public static final int tip_pay_types_scroll =
                0x7f06008c;
        public static final int tips_info_tv =
                0x7f06008a;
        public static final int tips_tv =
                0x7f060089;
        public static final int title =
                0x7f060072;
        public static final int title_image =
                0x7f0600df;
        public static final int title_image_progress =
                0x7f0600e1;
        public static final int title_name =
                0x7f0600cf;
        public static final int title_pic =
                0x7f060240;
        public static final int title_tv =
                0x7f060060;
        public static final int title_view =
                0x7f060085;
        public static final int toggle_layout =
                0x7f0601b5;
        public static final int tool_layout =
                0x7f0601a7;
        public static final int toolbar_layout =
                0x7f0601d7;
        public static final int top_key =
                0x7f0601c0;
        public static final int top_layout =
                0x7f0601c9;
        public static final int totalTime =
                0x7f06069b;
        public static final int total_price =
                0x7f06013c;
        public static final int tv_bank_title_vc_pay_valuecard =
                0x7f0605f9;
        public static final int tv_bankid =
                0x7f0603d4;
        public static final int tv_bankname =
                0x7f0603d1;
        public static final int tv_buy =
                0x7f0600b0;
        public static final int tv_card_balance_result_failure_content =
                0x7f060378;
        public static final int tv_card_balance_result_failure_title =
                0x7f060377;
        public static final int tv_card_balance_result_success_content =
                0x7f060374;
        public static final int tv_card_balance_result_success_title = 2131100531;
        public static final int tv_card_bank_result_failure_content = 2131100556;
        public static final int tv_card_id_content = 2131100571;
        public static final int tv_card_id_content_cb = 2131100517;
        public static final int tv_card_id_title = 2131100569;
        public static final int tv_card_id_title_add_card = 2131100466;
        public static final int tv_card_id_title_cb = 2131100515;
        public static final int tv_card_id_title_pay_normal_2_1 = 2131101071;
        public static final int tv_card_id_title_pay_normal_2_2 = 2131101093;
        public static final int tv_card_id_title_vc_pay_valuecard = 2131101182;
        public static final int tv_card_num_content = 2131100581;
        public static final int tv_card_num_title = 2131100579;
        public static final int tv_card_pass_title_add_card = 2131100472;
        public static final int tv_card_pass_title_cb = 2131100520;
        public static final int tv_card_pass_title_pay_normal_2_1 = 2131101077;
        public static final int tv_card_pass_title_vc_pay_valuecard = 2131101188;
        public static final int tv_card_type_content = 2131100576;
        public static final int tv_card_type_title = 2131100574;
        public static final int tv_cardid = 2131100599;
        public static final int tv_cardname = 2131100597;
        public static final int tv_cardtype = 2131100627;
        public static final int tv_cardtype_title_add_card = 2131100459;
        public static final int tv_cardtype_title_pay_nomal = 2131101063;
        public static final int tv_confirm_newpass_getpass = 2131100755;
        public static final int tv_content_login = 2131101011;
        public static final int tv_content_pay_main = 2131101240;
        public static final int tv_cvn2_title_add_card = 2131100486;
        public static final int tv_cvn2_title_pay_normal_2_2 = 2131101106;
        public static final int tv_email = 2131100087;
        public static final int tv_email_account = 2131100443;
        public static final int tv_email_content_account = 2131100445;
        public static final int tv_email_register = 2131101289;
        public static final int tv_header = 2131101015;
        public static final int tv_hint_pay_it = 2131101035;
        public static final int tv_introduce = 2131099705;
        public static final int tv_issue_date = 2131099816;
        public static final int tv_key0_toast = 2131100910;
        public static final int tv_key1_toast = 2131100890;
        public static final int tv_key2_toast = 2131100892;
        public static final int tv_key3_toast = 2131100894;
        public static final int tv_key4_toast = 2131100896;
        public static final int tv_key5_toast = 2131100899;
        public static final int tv_key6_toast = 2131100901;
        public static final int tv_key7_toast = 2131100903;
        public static final int tv_key8_toast = 2131100905;
        public static final int tv_key9_toast = 2131100908;
        public static final int tv_keyA_toast = 2131100933;
        public static final int tv_keyB_toast = 2131100959;
        public static final int tv_keyC_toast = 2131100955;
        public static final int tv_keyD_toast = 2131100937;
        public static final int tv_keyE_toast = 2131100917;
        public static final int tv_keyF_toast = 2131100939;
        public static final int tv_keyG_toast = 2131100941;
        public static final int tv_keyH_toast = 2131100943;
        public static final int tv_keyI_toast = 2131100927;
        public static final int tv_keyJ_toast = 2131100945;
        public static final int tv_keyK_toast = 2131100947;
        public static final int tv_keyL_toast = 2131100949;
        public static final int tv_keyM_toast = 2131100963;
        public static final int tv_keyN_toast = 2131100961;
        public static final int tv_keyO_toast = 2131100929;
        public static final int tv_keyP_toast = 2131100931;
        public static final int tv_keyQ_toast = 2131100913;
        public static final int tv_keyR_toast = 2131100919;
        public static final int tv_keyS_toast = 2131100935;
        public static final int tv_keyT_toast = 2131100921;
        public static final int tv_keyU_toast = 2131100925;
        public static final int tv_keyV_toast = 2131100957;
        public static final int tv_keyW_toast = 2131100915;
        public static final int tv_keyX_toast = 2131100953;
        public static final int tv_keyY_toast = 2131100923;
        public static final int tv_keyZ_toast = 2131100951;
        public static final int tv_list_line = 2131099826;
        public static final int tv_loading_dialog = 2131100980;
        public static final int tv_merchant_name_content = 2131101210;
        public static final int tv_merchant_name_title = 2131101208;
        public static final int tv_mobilevalidcode_title_add_card = 2131100496;
        public static final int tv_mobilevalidcode_title_pay_auth_2 = 2131101166;
        public static final int tv_mobilevalidcode_title_pay_normal = 2131101053;
        public static final int tv_name = 2131099815;
        public static final int tv_newpass_getpass = 2131100750;
        public static final int tv_no_cardbank = 2131100606;
        public static final int tv_order_id_content = 2131101215;
        public static final int tv_order_id_title = 2131101213;
        public static final int tv_order_time_content = 2131101225;
        public static final int tv_order_time_title = 2131101223;
        public static final int tv_pan_card_bank_result_content = 2131100549;
        public static final int tv_pan_card_bank_result_title = 2131100547;
        public static final int tv_pass_title_pay_auth_1 = 2131101129;
        public static final int tv_pay_alert_content_card_info = 2131100591;
        public static final int tv_pay_alert_title_card_info = 2131100589;
        public static final int tv_pay_card_id_pan_pay_auth_2 = 2131101157;
        public static final int tv_pay_card_id_panbank_pay_auth_2 = 2131101156;
        public static final int tv_pay_card_id_title_pay_auth_2 = 2131101153;
        public static final int tv_pay_main_inc = 2131101329;
        public static final int tv_pay_main_inc_2 = 2131101330;
        public static final int tv_pay_main_loading = 2131101327;
        public static final int tv_pay_main_version = 2131101328;
        public static final int tv_payit_hint_content = 2131101025;
        public static final int tv_phone = 2131100086;
        public static final int tv_phone_num = 2131100090;
        public static final int tv_phone_num_value = 2131100091;
        public static final int tv_price_content = 2131101043;
        public static final int tv_price_title = 2131101041;
        public static final int tv_question_getpass = 2131100740;
        public static final int tv_question_info_getpass = 2131100742;
        public static final int tv_question_register = 2131101299;
        public static final int tv_question_result_getpass = 2131100745;
        public static final int tv_read = 2131099825;
        public static final int tv_read_times = 2131099817;
        public static final int tv_result_content = 2131101249;
        public static final int tv_result_pay_it = 2131101036;
        public static final int tv_result_register = 2131101308;
        public static final int tv_result_title = 2131101247;
        public static final int tv_shell = 2131100089;
        public static final int tv_summary_price_content = 2131101220;
        public static final int tv_summary_price_title = 2131101218;
        public static final int tv_tel_card_bank_result_content = 2131100554;
        public static final int tv_tel_card_bank_result_title = 2131100552;
        public static final int tv_tel_content_editpass = 2131100697;
        public static final int tv_tel_editpass = 2131100695;
        public static final int tv_telnum_account = 2131100438;
        public static final int tv_telnum_content_account = 2131100440;
        public static final int tv_telnum_content_add_card = 2131100493;
        public static final int tv_telnum_content_pay_auth_2 = 2131101163;
        public static final int tv_telnum_getpass = 2131100719;
        public static final int tv_telnum_new_editinfo = 2131100656;
        public static final int tv_telnum_old_editinfo = 2131100651;
        public static final int tv_telnum_register = 2131101278;
        public static final int tv_telnum_result_editinfo = 2131100648;
        public static final int tv_telnum_title_add_card = 2131100491;
        public static final int tv_telnum_title_pay_auth_2 = 2131101161;
        public static final int tv_telnum_title_pay_normal = 2131101048;
        public static final int tv_text_limit = 2131100153;
        public static final int tv_titile = 2131099704;
        public static final int tv_title_pay_it = 2131101033;
        public static final int tv_trading_currency_content = 2131101230;
        public static final int tv_trading_currency_title = 2131101228;
        public static final int tv_transaction_types_content = 2131101235;
        public static final int tv_transaction_types_title = 2131101233;
        public static final int tv_trying_read = 2131099819;
        public static final int tv_type_card_bank_result_content = 2131100544;
        public static final int tv_type_card_bank_result_title = 2131100542;
        public static final int tv_userinfo = 2131101332;
        public static final int tv_username_account = 2131100433;
        public static final int tv_username_content_account = 2131100435;
        public static final int tv_username_content_add_card = 2131100455;
        public static final int tv_username_editinfo = 2131100637;
        public static final int tv_username_getpass = 2131100714;
        public static final int tv_username_login = 2131100990;
        public static final int tv_username_register = 2131101263;
        public static final int tv_username_result_editinfo = 2131100639;
        public static final int tv_username_title_add_card = 2131100453;
        public static final int tv_username_title_pay_auth_1 = 2131101123;
        public static final int tv_userpass_editinfo = 2131100642;
        public static final int tv_userpass_login = 2131100996;
        public static final int tv_userpass_new_editpass = 2131100685;
        public static final int tv_userpass_old_editpass = 2131100680;
        public static final int tv_userpass_re_editpass = 2131100690;
        public static final int tv_userpass_re_register = 2131101273;
        public static final int tv_userpass_register = 2131101268;
        public static final int tv_validaty_title_add_card = 2131100477;
        public static final int tv_validaty_title_pay_normal_2_2 = 2131101098;
        public static final int tv_validcode_editinfo = 2131100661;
        public static final int tv_validcode_editpass = 2131100700;
        public static final int tv_validcode_getpass = 2131100724;
        public static final int tv_validcode_register = 2131101283;
        public static final int tv_water_content = 2131101254;
        public static final int tv_water_title = 2131101252;
        public static final int tv_webvalidcode_getpass = 2131100730;
        public static final int tv_webvalidcode_login = 2131101002;
        public static final int tv_webvalidcode_register = 2131101313;
        public static final int tv_webvalidcode_title_pay_auth_1 = 2131101137;
        public static final int tv_webvalidcode_title_pay_normal_2_1 = 2131101082;
        public static final int tv_webvalidcode_title_pay_normal_2_2 = 2131101111;
        public static final int tv_webvalidcode_title_pay_valuecard = 2131101193;
        public static final int tv_welcome_account = 2131100426;
        public static final int tv_welcome_editinfo = 2131100631;
        public static final int tv_welcome_editpass = 2131100675;
        public static final int tv_welcome_hint_account = 2131100428;
        public static final int tv_welcome_hint_editinfo = 2131100633;
        public static final int tv_welcome_hint_editpass = 2131100677;
        public static final int tv_welcome_hint_pay_auth = 2131101030;
        public static final int tv_welcome_pay_auth = 2131101028;
        public static final int tv_welcome_register = 2131101294;
        public static final int type_lable = 2131099889;
        public static final int type_name_tv = 2131099890;
        public static final int type_top_layout = 2131100223;
        public static final int types_layout = 2131100226;
        public static final int ucenter_button = 2131100286;
        public static final int ucenter_info_interface = 2131100285;
        public static final int ucenter_native_login = 2131100288;
        public static final int ucenter_native_oauth = 2131100287;
        public static final int umeng_example_socialize_home_btn_analytics_mod = 2131100283;
        public static final int umeng_example_socialize_home_btn_comment_mod = 2131100282;
        public static final int umeng_example_socialize_home_btn_common_config = 2131100284;
        public static final int umeng_example_socialize_home_btn_customplatform_mod = 2131100280;
        public static final int umeng_example_socialize_home_btn_other_mod = 2131100281;
        public static final int umeng_example_socialize_home_btn_share_mod = 2131100279;
        public static final int umeng_socialize_action_comment_im = 2131100310;
        public static final int umeng_socialize_action_comment_tv = 2131100311;
        public static final int umeng_socialize_action_like_tv = 2131100315;
        public static final int umeng_socialize_action_pv_im = 2131100323;
        public static final int umeng_socialize_action_pv_tv = 2131100324;
        public static final int umeng_socialize_action_share_im = 2131100318;
        public static final int umeng_socialize_action_share_tv = 2131100319;
        public static final int umeng_socialize_action_user_center_im = 2131100321;
        public static final int umeng_socialize_action_user_center_tv = 2131100322;
        public static final int umeng_socialize_alert_body = 2131100331;
        public static final int umeng_socialize_alert_button = 2131100333;
        public static final int umeng_socialize_alert_footer = 2131100332;
        public static final int umeng_socialize_avatar_imv = 2131100233;
        public static final int umeng_socialize_bind_cancel = 2131100340;
        public static final int umeng_socialize_bind_douban = 2131100338;
        public static final int umeng_socialize_bind_no_tip = 2131100339;
        public static final int umeng_socialize_bind_qzone = 2131100334;
        public static final int umeng_socialize_bind_renren = 2131100337;
        public static final int umeng_socialize_bind_sina = 2131100336;
        public static final int umeng_socialize_bind_tel = 2131100335;
        public static final int umeng_socialize_comment_avatar = 2131100343;
        public static final int umeng_socialize_comment_bt = 2131100309;
        public static final int umeng_socialize_comment_item = 2131100341;
        public static final int umeng_socialize_comment_item_content = 2131100345;
        public static final int umeng_socialize_comment_item_has_location = 2131100347;
        public static final int umeng_socialize_comment_item_name = 2131100344;
        public static final int umeng_socialize_comment_item_profile_gp = 2131100342;
        public static final int umeng_socialize_comment_item_time = 2131100346;
        public static final int umeng_socialize_comment_list = 2131100357;
        public static final int umeng_socialize_comment_list_progress = 2131100358;
        public static final int umeng_socialize_comment_more_root = 2131100351;
        public static final int umeng_socialize_comment_write = 2131100356;
        public static final int umeng_socialize_content = 2131100352;
        public static final int umeng_socialize_divider = 2131100421;
        public static final int umeng_socialize_first_area = 2131100363;
        public static final int umeng_socialize_first_area_title = 2131100362;
        public static final int umeng_socialize_follow = 2131100368;
        public static final int umeng_socialize_follow_check = 2131100369;
        public static final int umeng_socialize_follow_layout = 2131100387;
        public static final int umeng_socialize_full_alert_dialog_divider = 2131100366;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 2131100235;
        public static final int umeng_socialize_full_alert_dialog_item_status = 2131100237;
        public static final int umeng_socialize_full_alert_dialog_item_text = 2131100236;
        public static final int umeng_socialize_funcation_area = 2131100308;
        public static final int umeng_socialize_ic = 2131100409;
        public static final int umeng_socialize_icon = 2131100418;
        public static final int umeng_socialize_info = 2131100350;
        public static final int umeng_socialize_like_bt = 2131100312;
        public static final int umeng_socialize_like_bt_progress = 2131100316;
        public static final int umeng_socialize_like_bt_show = 2131100313;
        public static final int umeng_socialize_like_icon = 2131100314;
        public static final int umeng_socialize_line_edit = 2131100355;
        public static final int umeng_socialize_line_serach = 2131100326;
        public static final int umeng_socialize_list_fds = 2131100230;
        public static final int umeng_socialize_list_fds_root = 2131100232;
        public static final int umeng_socialize_list_progress = 2131100231;
        public static final int umeng_socialize_list_recently_fds_root = 2131100229;
        public static final int umeng_socialize_load_error = 2131100407;
        public static final int umeng_socialize_location_ic = 2131100377;
        public static final int umeng_socialize_location_progressbar = 2131100378;
        public static final int umeng_socialize_loginAddr = 2131100414;
        public static final int umeng_socialize_loginButton = 2131100413;
        public static final int umeng_socialize_loginNm = 2131100411;
        public static final int umeng_socialize_login_switch = 2131100412;
        public static final int umeng_socialize_map = 2131100348;
        public static final int umeng_socialize_map_invisable = 2131100349;
        public static final int umeng_socialize_msg = 2131100419;
        public static final int umeng_socialize_pb = 2131100354;
        public static final int umeng_socialize_platforms_lv = 2131100240;
        public static final int umeng_socialize_platforms_lv_second = 2131100241;
        public static final int umeng_socialize_post_comment_bottom_area = 2131100373;
        public static final int umeng_socialize_post_comment_edittext = 2131100380;
        public static final int umeng_socialize_post_comment_fetch_img = 2131100374;
        public static final int umeng_socialize_post_comment_location = 2131100375;
        public static final int umeng_socialize_post_comment_previewImg = 2131100376;
        public static final int umeng_socialize_post_comment_titlebar = 2131100372;
        public static final int umeng_socialize_post_cws_ic = 2131100381;
        public static final int umeng_socialize_post_cws_selected = 2131100382;
        public static final int umeng_socialize_post_fetch_image = 2131100386;
        public static final int umeng_socialize_post_ws_area = 2131100379;
        public static final int umeng_socialize_progress = 2131100329;
        public static final int umeng_socialize_second_area = 2131100365;
        public static final int umeng_socialize_second_area_title = 2131100364;
        public static final int umeng_socialize_share_area = 2131100415;
        public static final int umeng_socialize_share_at = 2131100389;
        public static final int umeng_socialize_share_bottom_area = 2131100385;
        public static final int umeng_socialize_share_bt = 2131100317;
        public static final int umeng_socialize_share_config_area = 2131100417;
        public static final int umeng_socialize_share_edittext = 2131100393;
        public static final int umeng_socialize_share_info = 2131100239;
        public static final int umeng_socialize_share_location = 2131100388;
        public static final int umeng_socialize_share_previewImg = 2131100390;
        public static final int umeng_socialize_share_previewImg_progressbar = 2131100392;
        public static final int umeng_socialize_share_previewImg_remove = 2131100391;
        public static final int umeng_socialize_share_root = 2131100383;
        public static final int umeng_socialize_share_titlebar = 2131100384;
        public static final int umeng_socialize_share_tv = 2131100416;
        public static final int umeng_socialize_share_word_num = 2131100394;
        public static final int umeng_socialize_shareboard_image = 2131100396;
        public static final int umeng_socialize_shareboard_pltform_name = 2131100397;
        public static final int umeng_socialize_spinner_img = 2131100398;
        public static final int umeng_socialize_spinner_txt = 2131100399;
        public static final int umeng_socialize_switcher = 2131100228;
        public static final int umeng_socialize_text = 2131100353;
        public static final int umeng_socialize_text_view = 2131100234;
        public static final int umeng_socialize_tipinfo = 2131100330;
        public static final int umeng_socialize_title = 2131100238;
        public static final int umeng_socialize_title_bar_leftBt = 2131100400;
        public static final int umeng_socialize_title_bar_middleTv = 2131100401;
        public static final int umeng_socialize_title_bar_middle_tab = 2131100402;
        public static final int umeng_socialize_title_bar_rightBt = 2131100405;
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131100406;
        public static final int umeng_socialize_title_middle_left = 2131100403;
        public static final int umeng_socialize_title_middle_right = 2131100404;
        public static final int umeng_socialize_title_tv = 2131100410;
        public static final int umeng_socialize_titlebar = 2131100367;
        public static final int umeng_socialize_toggle = 2131100420;
        public static final int umeng_socialize_ucenter_info = 2131100408;
        public static final int umeng_socialize_user_center_bt = 2131100320;
        public static final int umeng_xp_ScrollView = 2131100361;
        public static final int umeng_xp_dlCon = 2131100259;
        public static final int update_user = 2131100292;
        public static final int upomp_label = 2131099793;
        public static final int upomp_layout = 2131099792;
        public static final int user_center_bt = 2131100306;
        public static final int user_info = 2131099756;
        public static final int user_name = 2131099667;
        public static final int user_name_layout = 2131099666;
        public static final int user_name_tv = 2131100190;
        public static final int v_arrow = 2131099907;
        public static final int v_price = 2131099965;
        public static final int version_info_tv = 2131100198;
        public static final int version_layout = 2131099905;
        public static final int video_activity_btn = 2131100277;
        public static final int video_surfaceview = 2131101333;
        public static final int view_more_btn = 2131101340;
        public static final int viewpager = 2131099706;
        public static final int voucher_layout = 2131099962;
        public static final int voucher_number = 2131101341;
        public static final int webView = 2131100370;
        public static final int webview = 2131099657;
        public static final int weixin_layout = 2131100144;
        public static final int weixin_setting = 2131100145;
        public static final int welcome_layout = 2131101346;
        public static final int z_order_layout = 2131100030;
		public static final int about_layout = 0x7f0606a6;
		public static final int about_us_layout = 0x7f0606a7;
		public static final int accout_name = 0x7f0606a8;
		public static final int accout_price = 0x7f0606a9;
		public static final int action_layout = 0x7f0606aa;
		public static final int activityTime_tv = 0x7f0606ab;
		public static final int activity_btn = 0x7f0606ac;
		public static final int activity_layout = 0x7f0606ad;
		public static final int activity_name_tv = 0x7f0606ae;
		public static final int activity_time_tv = 0x7f0606af;
		public static final int address = 0x7f0606b0;
		public static final int address_layout = 0x7f0606b1;
		public static final int address_listview = 0x7f0606b2;
		public static final int address_name = 0x7f0606b3;
		public static final int again_password = 0x7f0606b4;
		public static final int alipay_layout = 0x7f0606b5;
		public static final int apk_cache_size_textview = 0x7f0606b6;
		public static final int apk_version_textview = 0x7f0606b7;
		public static final int apk_version_tv = 0x7f0606b8;
		public static final int app_gridview = 0x7f0606b9;
		public static final int app_icon = 0x7f0606ba;
		public static final int app_name = 0x7f0606bb;
		public static final int area = 0x7f0606bc;
		public static final int article_container = 0x7f0606bd;
		public static final int article_list = 0x7f0606be;
		public static final int atlas_head = 0x7f0606bf;
		public static final int atlas_layout = 0x7f0606c0;
		public static final int atlas_title = 0x7f0606c1;
		public static final int auto_login_cb = 0x7f0606c2;
		public static final int auto_search = 0x7f0606c3;
		public static final int back = 0x7f0606c4;
		public static final int back_btn = 0x7f0606c5;
		public static final int banner = 0x7f0606c6;
		public static final int banner_btn = 0x7f0606c7;
		public static final int banner_line = 0x7f0606c8;
		public static final int banner_title = 0x7f0606c9;
		public static final int bottom_footer = 0x7f0606ca;
		public static final int btnSend = 0x7f0606cb;
		public static final int btn_getkey = 0x7f0606cc;
		public static final int btn_submit = 0x7f0606cd;
		public static final int btn_tv = 0x7f0606ce;
		public static final int bulletin_pic = 0x7f0606cf;
		public static final int bulletin_title = 0x7f0606d0;
		public static final int buy_btn = 0x7f0606d1;
		public static final int buy_choice = 0x7f0606d2;
		public static final int buy_input = 0x7f0606d3;
		public static final int buy_issue_title = 0x7f0606d4;
		public static final int buy_paper = 0x7f0606d5;
		public static final int buy_type_btn = 0x7f0606d6;
		public static final int buy_type_layout = 0x7f0606d7;
		public static final int buycar_layout = 0x7f0606d8;
		public static final int call_phone_btn = 0x7f0606d9;
		public static final int cancel_btn = 0x7f0606da;
		public static final int cancel_select = 0x7f0606db;
		public static final int card_exchange_layout = 0x7f0606dc;
		public static final int card_input = 0x7f0606dd;
		public static final int card_submit = 0x7f0606de;
		public static final int card_tv = 0x7f0606df;
		public static final int carousel_title = 0x7f0606e0;
		public static final int center_buy = 0x7f0606e1;
		public static final int center_cover = 0x7f0606e2;
		public static final int center_delete = 0x7f0606e3;
		public static final int center_frameLayout = 0x7f0606e4;
		public static final int center_new = 0x7f0606e5;
		public static final int center_online = 0x7f0606e6;
		public static final int center_percent = 0x7f0606e7;
		public static final int center_play = 0x7f0606e8;
		public static final int center_progressBar = 0x7f0606e9;
		public static final int change_nick_name = 0x7f0606ea;
		public static final int change_password = 0x7f0606eb;
		public static final int check_layout = 0x7f0606ec;
		public static final int child_buy_type_layout = 0x7f0606ed;
		public static final int child_tv = 0x7f0606ee;
		public static final int circles = 0x7f0606ef;
		public static final int classifi_activity_layout = 0x7f0606f0;
		public static final int classifi_around_layout = 0x7f0606f1;
		public static final int classifi_line_layout = 0x7f0606f2;
		public static final int classifi_sortkey = 0x7f0606f3;
		public static final int classifi_sortkey_layout = 0x7f0606f4;
		public static final int classifi_sortkey_layout_side = 0x7f0606f5;
		public static final int classifi_title_text = 0x7f0606f6;
		public static final int clean_btn = 0x7f0606f7;
		public static final int clear_cache = 0x7f0606f8;
		public static final int clear_cache_layout = 0x7f0606f9;
		public static final int clear_cache_tv = 0x7f0606fa;
		public static final int close = 0x7f0606fb;
		public static final int collection_btn = 0x7f0606fc;
		public static final int collection_pager = 0x7f0606fd;
		public static final int contact_btn = 0x7f0606fe;
		public static final int contact_submit = 0x7f0606ff;
		public static final int contact_us_layout = 0x7f060700;
		public static final int content = 0x7f060701;
		public static final int content_frame = 0x7f060702;
		public static final int content_layout = 0x7f060703;
		public static final int content_webview = 0x7f060704;
		public static final int contentview = 0x7f060705;
		public static final int coupon_number = 0x7f060706;
		public static final int create_date = 0x7f060707;
		public static final int delete = 0x7f060708;
		public static final int description_tv = 0x7f060709;
		public static final int despection = 0x7f06070a;
		public static final int discount_tv = 0x7f06070b;
		public static final int dots_layout = 0x7f06070c;
		public static final int download_btn = 0x7f06070d;
		public static final int editText = 0x7f06070e;
		public static final int edit_head = 0x7f06070f;
		public static final int eight_book = 0x7f060710;
		public static final int email_edit = 0x7f060711;
		public static final int email_label = 0x7f060712;
		public static final int email_layout = 0x7f060713;
		public static final int empty_layout_head = 0x7f060714;
		public static final int empty_list = 0x7f060715;
		public static final int etEdit = 0x7f060716;
		public static final int et_phone_check_num = 0x7f060717;
		public static final int fail_layout = 0x7f060718;
		public static final int favorites = 0x7f060719;
		public static final int favorites_listview = 0x7f06071a;
		public static final int feedback_layout = 0x7f06071b;
		public static final int five_book = 0x7f06071c;
		public static final int footer_layout = 0x7f06071d;
		public static final int four_book = 0x7f06071e;
		public static final int freeTag = 0x7f06071f;
		public static final int friends_setting = 0x7f060720;
		public static final int goCat = 0x7f060721;
		public static final int go_buy = 0x7f060722;
		public static final int go_cat = 0x7f060723;
		public static final int gridview_shelf = 0x7f060724;
		public static final int group_layout = 0x7f060725;
		public static final int head_arrowImageView = 0x7f060726;
		public static final int head_lastUpdatedTextView = 0x7f060727;
		public static final int head_layout = 0x7f060728;
		public static final int head_load_progressBar = 0x7f060729;
		public static final int head_tipsTextView = 0x7f06072a;
		public static final int home = 0x7f06072b;
		public static final int hot_title = 0x7f06072c;
		public static final int icon_confirm = 0x7f06072d;
		public static final int icon_item = 0x7f06072e;
		public static final int image = 0x7f06072f;
		public static final int image_container = 0x7f060730;
		public static final int imgView = 0x7f060731;
		public static final int issue_column = 0x7f060732;
		public static final int issue_image = 0x7f060733;
		public static final int issue_list = 0x7f060734;
		public static final int issue_name = 0x7f060735;
		public static final int issue_period_tv = 0x7f060736;
		public static final int issue_read_tv = 0x7f060737;
		public static final int issue_title_tv = 0x7f060738;
		public static final int issueitem_cover_iv = 0x7f060739;
		public static final int issueitem_date_tv = 0x7f06073a;
		public static final int issueitem_read_num_tv = 0x7f06073b;
		public static final int issueitem_title_tv = 0x7f06073c;
		public static final int item_arrow = 0x7f06073d;
		public static final int item_date = 0x7f06073e;
		public static final int item_delete = 0x7f06073f;
		public static final int item_image = 0x7f060740;
		public static final int item_price_tv = 0x7f060741;
		public static final int item_title = 0x7f060742;
		public static final int itemgroup = 0x7f060743;
		public static final int iv_close = 0x7f060744;
		public static final int iv_collect = 0x7f060745;
		public static final int iv_issue_detail = 0x7f060746;
		public static final int iv_price = 0x7f060747;
		public static final int iv_share = 0x7f060748;
		public static final int journal_image = 0x7f060749;
		public static final int journal_list = 0x7f06074a;
		public static final int journal_name = 0x7f06074b;
		public static final int journalitem_cover_iv = 0x7f06074c;
		public static final int journalitem_grade_tv_int = 0x7f06074d;
		public static final int journalitem_grade_tv_point = 0x7f06074e;
		public static final int journalitem_newest_tv = 0x7f06074f;
		public static final int journalitem_ratingBar = 0x7f060750;
		public static final int journalitem_tatal_tv = 0x7f060751;
		public static final int journalitem_title_tv = 0x7f060752;
		public static final int key_list = 0x7f060753;
		public static final int key_name = 0x7f060754;
		public static final int key_one_layout = 0x7f060755;
		public static final int key_two_layout = 0x7f060756;
		public static final int l_journal_iv = 0x7f060757;
		public static final int l_journal_layout = 0x7f060758;
		public static final int l_number_tv = 0x7f060759;
		public static final int l_paper_iv = 0x7f06075a;
		public static final int l_paper_layout = 0x7f06075b;
		public static final int l_period_number = 0x7f06075c;
		public static final int l_re_iv = 0x7f06075d;
		public static final int l_re_layout = 0x7f06075e;
		public static final int l_title_name = 0x7f06075f;
		public static final int left_buy = 0x7f060760;
		public static final int left_cover = 0x7f060761;
		public static final int left_delete = 0x7f060762;
		public static final int left_frameLayout = 0x7f060763;
		public static final int left_item = 0x7f060764;
		public static final int left_new = 0x7f060765;
		public static final int left_online = 0x7f060766;
		public static final int left_percent = 0x7f060767;
		public static final int left_play = 0x7f060768;
		public static final int left_progressBar = 0x7f060769;
		public static final int line = 0x7f06076a;
		public static final int line_separ = 0x7f06076b;
		public static final int list_divider = 0x7f06076c;
		public static final int listview = 0x7f06076d;
		public static final int load_dialog = 0x7f06076e;
		public static final int load_image_layout = 0x7f06076f;
		public static final int load_view = 0x7f060770;
		public static final int loading_close = 0x7f060771;
		public static final int login_btn = 0x7f060772;
		public static final int logout = 0x7f060773;
		public static final int lv_collection_article = 0x7f060774;
		public static final int lv_issue_detail = 0x7f060775;
		public static final int magazine_banner = 0x7f060776;
		public static final int magazine_btn = 0x7f060777;
		public static final int magazine_list = 0x7f060778;
		public static final int magzine_search = 0x7f060779;
		public static final int market_tv = 0x7f06077a;
		public static final int memu_group = 0x7f06077b;
		public static final int menu_btn = 0x7f06077c;
		public static final int menu_frame = 0x7f06077d;
		public static final int menu_layout = 0x7f06077e;
		public static final int navigation_cat = 0x7f06077f;
		public static final int navigation_home = 0x7f060780;
		public static final int navigation_more = 0x7f060781;
		public static final int navigation_shelf = 0x7f060782;
		public static final int no_favorites_layout = 0x7f060783;
		public static final int no_search_layout = 0x7f060784;
		public static final int no_subscribe_layout = 0x7f060785;
		public static final int one_book = 0x7f060786;
		public static final int open_vip_btn = 0x7f060787;
		public static final int origin_price_tv = 0x7f060788;
		public static final int paper_intro_whole_layout = 0x7f060789;
		public static final int paper_recommend_layout = 0x7f06078a;
		public static final int paper_type_layout = 0x7f06078b;
		public static final int payBtn = 0x7f06078c;
		public static final int pic_num_layout = 0x7f06078d;
		public static final int read_btn = 0x7f06078e;
		public static final int recom_imageview1 = 0x7f06078f;
		public static final int recom_imageview2 = 0x7f060790;
		public static final int recom_imageview3 = 0x7f060791;
		public static final int recom_imageview4 = 0x7f060792;
		public static final int recom_layout = 0x7f060793;
		public static final int recom_textview1 = 0x7f060794;
		public static final int recom_textview2 = 0x7f060795;
		public static final int recom_textview3 = 0x7f060796;
		public static final int recom_textview4 = 0x7f060797;
		public static final int rect_img = 0x7f060798;
		public static final int rect_item1 = 0x7f060799;
		public static final int rect_item2 = 0x7f06079a;
		public static final int rect_item3 = 0x7f06079b;
		public static final int rect_read_count = 0x7f06079c;
		public static final int rect_title1 = 0x7f06079d;
		public static final int rect_title2 = 0x7f06079e;
		public static final int rect_type = 0x7f06079f;
		public static final int return_btn = 0x7f0607a0;
		public static final int search = 0x7f0607a1;
		public static final int select = 0x7f0607a2;
		public static final int select_head_layout = 0x7f0607a3;
		public static final int seven_book = 0x7f0607a4;
		public static final int sina_checkBox = 0x7f0607a5;
		public static final int sina_imageView = 0x7f0607a6;
		public static final int six_book = 0x7f0607a7;
		public static final int softshare_layout = 0x7f0607a8;
		public static final int special_gridview = 0x7f0607a9;
		public static final int spider_vip_layout = 0x7f0607aa;
		public static final int subscribe_item_checkbox = 0x7f0607ab;
		public static final int subscribe_item_cover_iv = 0x7f0607ac;
		public static final int subscribe_item_newest_tv = 0x7f0607ad;
		public static final int subscribe_item_title_tv = 0x7f0607ae;
		public static final int subscribe_item_update_number_tv = 0x7f0607af;
		public static final int subscribe_listview = 0x7f0607b0;
		public static final int sz_single_item_intro = 0x7f0607b1;
		public static final int sz_single_item_pic_num = 0x7f0607b2;
		public static final int sz_single_item_picture = 0x7f0607b3;
		public static final int sz_single_item_title = 0x7f0607b4;
		public static final int tab_shelf_num = 0x7f0607b5;
		public static final int three_book = 0x7f0607b6;
		public static final int toolbar = 0x7f0607b7;
		public static final int two_book = 0x7f0607b8;
		public static final int typelayout = 0x7f0607b9;
		public static final int user_layout = 0x7f0607ba;
		public static final int username_textview = 0x7f0607bb;
		public static final int vip_icon = 0x7f0607bc;
		public static final int vip_label = 0x7f0607bd;
		public static final int vipretain_tv = 0x7f0607be;
		public static final int weibo_layout = 0x7f0607bf;
		public static final int weibo_sina_imageview = 0x7f0607c0;
		public static final int load_progressBar = 0x7f060c00;
		public static final int favorites_item_title_tv = 0x7f060e00;
		public static final int favorites_item_checkbox = 0x7f060e01;
		public static final int bottom_inflater = 0x7f061100;
		public static final int bottom_line = 0x7f061101;
		public static final int cb_guide_hobby = 0x7f061102;
		public static final int cb_show_pwd = 0x7f061103;
		public static final int dib_download = 0x7f061104;
		public static final int down_arrow = 0x7f061105;
		public static final int et_content = 0x7f061106;
		public static final int horizontal_line = 0x7f061107;
		public static final int hour0_textview = 0x7f061108;
		public static final int hour1_textview = 0x7f061109;
		public static final int iv_add_status = 0x7f06110a;
		public static final int iv_bank_icon = 0x7f06110b;
		public static final int iv_bgimage = 0x7f06110c;
		public static final int iv_class_icon = 0x7f06110d;
		public static final int iv_clear_content = 0x7f06110e;
		public static final int iv_creative_status = 0x7f06110f;
		public static final int iv_del = 0x7f061110;
		public static final int iv_icon = 0x7f061111;
		public static final int iv_image = 0x7f061112;
		public static final int iv_isselect = 0x7f061113;
		public static final int iv_item_01 = 0x7f061114;
		public static final int iv_item_02 = 0x7f061115;
		public static final int iv_item_03 = 0x7f061116;
		public static final int iv_label = 0x7f061117;
		public static final int iv_lock = 0x7f061118;
		public static final int iv_mybill_icon = 0x7f061119;
		public static final int iv_payselect = 0x7f06111a;
		public static final int iv_payway = 0x7f06111b;
		public static final int iv_status = 0x7f06111c;
		public static final int iv_upimage = 0x7f06111d;
		public static final int ll_card = 0x7f06111e;
		public static final int ll_image_container = 0x7f06111f;
		public static final int ll_item_content = 0x7f061120;
		public static final int ll_item_root = 0x7f061121;
		public static final int ll_line = 0x7f061122;
		public static final int ll_search_history = 0x7f061123;
		public static final int ll_seled_item = 0x7f061124;
		public static final int ll_two_button = 0x7f061125;
		public static final int minute0_textview = 0x7f061126;
		public static final int minute1_textview = 0x7f061127;
		public static final int rating_bar = 0x7f061128;
		public static final int rl_imagebtn = 0x7f061129;
		public static final int rl_item_01 = 0x7f06112a;
		public static final int rl_item_02 = 0x7f06112b;
		public static final int rl_item_03 = 0x7f06112c;
		public static final int second0_textview = 0x7f06112d;
		public static final int second1_textview = 0x7f06112e;
		public static final int tab_img = 0x7f06112f;
		public static final int tab_txt = 0x7f061130;
		public static final int tv_author = 0x7f061131;
		public static final int tv_bank_name = 0x7f061132;
		public static final int tv_bankcard_number = 0x7f061133;
		public static final int tv_bills_frequency = 0x7f061134;
		public static final int tv_bills_name = 0x7f061135;
		public static final int tv_bills_price = 0x7f061136;
		public static final int tv_bills_time = 0x7f061137;
		public static final int tv_bookmark = 0x7f061138;
		public static final int tv_cancel = 0x7f061139;
		public static final int tv_card_type = 0x7f06113a;
		public static final int tv_child_content = 0x7f06113b;
		public static final int tv_class_title = 0x7f06113c;
		public static final int tv_comment = 0x7f06113d;
		public static final int tv_complain = 0x7f06113e;
		public static final int tv_content = 0x7f06113f;
		public static final int tv_cur_period = 0x7f061140;
		public static final int tv_date = 0x7f061141;
		public static final int tv_item_01 = 0x7f061142;
		public static final int tv_item_02 = 0x7f061143;
		public static final int tv_item_03 = 0x7f061144;
		public static final int tv_label = 0x7f061145;
		public static final int tv_label_month = 0x7f061146;
		public static final int tv_line = 0x7f061147;
		public static final int tv_money = 0x7f061148;
		public static final int tv_month = 0x7f061149;
		public static final int tv_mybill_data = 0x7f06114a;
		public static final int tv_one_button = 0x7f06114b;
		public static final int tv_page_num = 0x7f06114c;
		public static final int tv_payway = 0x7f06114d;
		public static final int tv_periods = 0x7f06114e;
		public static final int tv_profile = 0x7f06114f;
		public static final int tv_qq = 0x7f061150;
		public static final int tv_real_price = 0x7f061151;
		public static final int tv_ref_price = 0x7f061152;
		public static final int tv_search_history = 0x7f061153;
		public static final int tv_section = 0x7f061154;
		public static final int tv_sina = 0x7f061155;
		public static final int tv_sub_title = 0x7f061156;
		public static final int tv_time = 0x7f061157;
		public static final int tv_title = 0x7f061158;
		public static final int tv_title_left = 0x7f061159;
		public static final int tv_title_right = 0x7f06115a;
		public static final int tv_wechat = 0x7f06115b;
		public static final int tv_wechat_comment = 0x7f06115c;
		public static final int up_arrow = 0x7f06115d;
	}

	public static final class drawable {
        public static final int actionbar_back_indicator = 2130837504;
        public static final int actionbar_background = 2130837505;
        public static final int actionbar_btn = 2130837506;
        public static final int actionbar_btn_normal = 2130837507;
        public static final int actionbar_btn_pressed = 2130837508;
        public static final int actionbar_compat_background = 2130837509;
        public static final int actionbar_compat_button = 2130837510;
        public static final int actionbar_compat_logo = 2130837511;
        public static final int actionbar_compat_separator = 2130837512;
        public static final int ad_index_bg = 2130837513;
        public static final int arrow = 2130837514;
        public static final int arrow_hide = 2130837515;
        public static final int arrow_selector = 2130837516;
        public static final int arrow_show = 2130837517;
        public static final int atlas_sign = 2130837518;
        public static final int back = 2130837519;
        public static final int bg = 2130837520;
        public static final int bg1 = 2130837521;
        public static final int bg_01 = 2130837522;
        public static final int bg_02 = 2130837523;
        public static final int bg_frame = 2130837524;
        public static final int btn_bg_pressed = 2130837525;
        public static final int btn_bg_selected = 2130837526;
        public static final int button = 2130837527;
        public static final int button_download = 2130837528;
        public static final int button_download_bg = 2130837529;
        public static final int button_gray = 2130837530;
        public static final int button_gray_press = 2130837531;
        public static final int button_gray_selector = 2130837532;
        public static final int button_press = 2130837533;
        public static final int button_selector = 2130837534;
        public static final int buy_child_buttom = 2130837535;
        public static final int buy_child_buttom_press=0x7f020020;
        public static final int buy_child_center=0x7f020021;
        public static final int buy_child_center_press=0x7f020022;
        public static final int buy_child_single_line=0x7f020023;
        public static final int buy_child_single_line_press=0x7f020024;
        public static final int buy_child_single_selector=0x7f020025;
        public static final int buy_child_top=0x7f020026;
        public static final int buy_child_top_press=0x7f020027;
        public static final int buy_choice=0x7f020028;
        public static final int buy_choice_02=0x7f020029;
        public static final int buy_choice_02_select=0x7f02002a;
        public static final int buy_choice_select=0x7f02002b;
        public static final int buy_choice_selector=0x7f02002c;
        public static final int buy_tag=0x7f02002d;
        public static final int buy_type_buttom_selector=0x7f02002e;
        public static final int buy_type_center_selector=0x7f02002f;
        public static final int buy_type_top_selector=0x7f020030;
        public static final int cat_digital=0x7f020031;
        public static final int category_tab=0x7f020032;
        public static final int category_tab_focus=0x7f020033;
        public static final int checkbox_selector=0x7f020034;
        public static final int checkmark_checked=0x7f020035;
        public static final int checkmark_unchecked=0x7f020036;
        public static final int choose_selector=0x7f020037;
        public static final int circle_green_16=0x7f020038;
        public static final int classify_pic=0x7f020039;
        public static final int close_dialog=0x7f02003a;
        public static final int close_dialog_press=0x7f02003b;
        public static final int close_dialog_selector=0x7f02003c;
        public static final int column_text_selector=0x7f02003d;
        public static final int contact_01=0x7f02003e;
        public static final int contact_02=0x7f02003f;
        public static final int contact_03=0x7f020040;
        public static final int contact_04=0x7f020041;
        public static final int contact_arrow=0x7f020042;
        public static final int contact_button=0x7f020043;
        public static final int contact_input=0x7f020044;
        public static final int contact_line=0x7f020045;
        public static final int defaultshadow=0x7f020046;
        public static final int defaultshadowright=0x7f020047;
        public static final int device=0x7f020048;
        public static final int dialog_bg=0x7f020049;
        public static final int dialog_line=0x7f02004a;
        public static final int download_continue=0x7f02004b;
        public static final int download_progressbar=0x7f02004c;
        public static final int edit=0x7f02004d;
        public static final int edit_search=0x7f02004e;
        public static final int favorite_arrows=0x7f02004f;
        public static final int favorite_bg=0x7f020050;
        public static final int favorite_cover=0x7f020051;
        public static final int favorite_delete=0x7f020052;
        public static final int favorite_expand=0x7f020053;
        public static final int favorite_line=0x7f020054;
        public static final int footer_layout_bg=0x7f020055;
        public static final int footer_layout_bg1=0x7f020056;
        public static final int free_bg=0x7f020057;
        public static final int free_list_bg=0x7f020058;
        public static final int free_list_btn=0x7f020059;
        public static final int free_sort=0x7f02005a;
        public static final int grid_image_bg=0x7f02005b;
        public static final int gtk_media_pause=0x7f02005c;
        public static final int gtk_media_play=0x7f02005d;
        public static final int head_layout_bg=0x7f02005e;
        public static final int home_button=0x7f02005f;
        public static final int home_button_press=0x7f020060;
        public static final int home_magazine_free=0x7f020061;
        public static final int home_magazine_press=0x7f020062;
        public static final int home_title=0x7f020063;
        public static final int horizontal_progressbar=0x7f020064;
        public static final int hot_bg=0x7f020065;
        public static final int hot_key_selector=0x7f020066;
        public static final int hot_pic_num_bg=0x7f020067;
        public static final int hot_title=0x7f020068;
        public static final int ic_title_home_default=0x7f020069;
        public static final int ic_title_refresh_default=0x7f02006a;
        public static final int ic_title_share_default=0x7f02006b;
        public static final int icon=0x7f02006c;
        public static final int icon_list_gray=0x7f02006d;
        public static final int icon_magazine=0x7f02006e;
        public static final int icon_menu=0x7f02006f;
        public static final int icon_newspaper=0x7f020070;
        public static final int image_progressbar=0x7f020071;
        public static final int image_view_bg=0x7f020072;
        public static final int index_magazine_bg=0x7f020073;
        public static final int index_magazine_selector=0x7f020074;
        public static final int iv_bg=0x7f020075;
        public static final int left=0x7f020076;
        public static final int list_bg=0x7f020077;
        public static final int list_cover=0x7f020078;
        public static final int list_divider_line=0x7f020079;
        public static final int list_image_bg=0x7f02007a;
        public static final int list_press=0x7f02007b;
        public static final int listitem_selector=0x7f02007c;
        public static final int loading=0x7f02007d;
        public static final int loading_bg=0x7f02007e;
        public static final int loading_close=0x7f02007f;
        public static final int loading_close_press=0x7f020080;
        public static final int loading_close_selector=0x7f020081;
        public static final int lock=0x7f020082;
        public static final int login_button=0x7f020083;
        public static final int login_button_press=0x7f020084;
        public static final int login_cellphone=0x7f020085;
        public static final int login_cellphone_bg=0x7f020086;
        public static final int login_email=0x7f020087;
        public static final int login_email_bg=0x7f020088;
        public static final int logo=0x7f020089;
        public static final int lv_backtotop=0x7f02008a;
        public static final int magazine_detailed_image=0x7f02008b;
        public static final int magazine_detailed_image_small=0x7f02008c;
        public static final int magazine_home_search=0x7f02008d;
        public static final int magazine_label=0x7f02008e;
        public static final int magazine_read=0x7f02008f;
        public static final int magazine_updates=0x7f020090;
        public static final int meiyu=0x7f020091;
        public static final int menu_arrow=0x7f020092;
        public static final int menu_arrow_press=0x7f020093;
        public static final int menu_arrow_selector=0x7f020094;
        public static final int menu_icon=0x7f020095;
        public static final int menu_item_selector=0x7f020096;
        public static final int menu_line=0x7f020097;
        public static final int nav_click_selector=0x7f020098;
        public static final int naviga_tab_selector=0x7f020099;
        public static final int new_bg=0x7f02009a;
        public static final int news_divider_line=0x7f02009b;
        public static final int page_dullred=0x7f02009c;
        public static final int page_grey=0x7f02009d;
        public static final int page_red=0x7f02009e;
        public static final int paper_arrow_selector=0x7f02009f;
        public static final int paper_button_selector=0x7f0200a0;
        public static final int paper_type_selector=0x7f0200a1;
        public static final int paperbook_arrow=0x7f0200a2;
        public static final int paperbook_arrow_press=0x7f0200a3;
        public static final int paperbook_banner_bg=0x7f0200a4;
        public static final int paperbook_banner_border=0x7f0200a5;
        public static final int paperbook_btn=0x7f0200a6;
        public static final int paperbook_btn_press=0x7f0200a7;
        public static final int paperbook_circle=0x7f0200a8;
        public static final int paperbook_circle_select=0x7f0200a9;
        public static final int paperbook_icon=0x7f0200aa;
        public static final int paperbook_icon_press=0x7f0200ab;
        public static final int paperbook_selector=0x7f0200ac;
        public static final int paperbook_type=0x7f0200ad;
        public static final int photos_back=0x7f0200ae;
        public static final int photos_back1=0x7f0200af;
        public static final int photos_collect=0x7f0200b0;
        public static final int photos_collect2=0x7f0200b1;
        public static final int photos_download=0x7f0200b2;
        public static final int photos_scrollbar=0x7f0200b3;
        public static final int photos_share=0x7f0200b4;
        public static final int picture_back=0x7f0200b5;
        public static final int picture_back_press=0x7f0200b6;
        public static final int picture_back_selector=0x7f0200b7;
        public static final int picture_download=0x7f0200b8;
        public static final int picture_download_press=0x7f0200b9;
        public static final int picture_download_selector=0x7f0200ba;
        public static final int picture_share=0x7f0200bb;
        public static final int picture_share_press=0x7f0200bc;
        public static final int picture_share_selector=0x7f0200bd;
        public static final int play=0x7f0200be;
        public static final int pop_up_bg=0x7f0200bf;
        public static final int price_button_selector=0x7f0200c0;
        public static final int progress_bar_bg=0x7f0200c1;
        public static final int progress_bar_white=0x7f0200c2;
        public static final int progressbar_downlaod=0x7f0200c3;
        public static final int progressbar_download_style=0x7f0200c4;
        public static final int pull_to_refresh_arrow=0x7f0200c5;
        public static final int pulltorefresh_down_arrow=0x7f0200c6;
        public static final int pulltorefresh_up_arrow=0x7f0200c7;
        public static final int pup_btn_bg_selector=0x7f0200c8;
        public static final int ratingbar=0x7f0200c9;
        public static final int ratingbar_big=0x7f0200ca;
        public static final int read_bg=0x7f0200cb;
        public static final int read_collect=0x7f0200cc;
        public static final int read_collect_press=0x7f0200cd;
        public static final int read_loading_bg=0x7f0200ce;
        public static final int read_loading_pr=0x7f0200cf;
        public static final int read_option=0x7f0200d0;
        public static final int read_option_press=0x7f0200d1;
        public static final int read_pop_text_selector=0x7f0200d2;
        public static final int read_share=0x7f0200d3;
        public static final int read_share_press=0x7f0200d4;
        public static final int recharge_fail=0x7f0200d5;
        public static final int recharge_line=0x7f0200d6;
        public static final int recharge_select=0x7f0200d7;
        public static final int recharge_succeed=0x7f0200d8;
        public static final int register_phone_check_btn_submit_selector=0x7f0200d9;
        public static final int register_unselect=0x7f0200da;
        public static final int round_bg=0x7f0200db;
        public static final int search=0x7f0200dc;
        public static final int search__selector=0x7f0200dd;
        public static final int search_arrow=0x7f0200de;
        public static final int search_arrow_press=0x7f0200df;
        public static final int search_arrows=0x7f0200e0;
        public static final int search_btn_empty=0x7f0200e1;
        public static final int search_button=0x7f0200e2;
        public static final int search_button_press=0x7f0200e3;
        public static final int search_button_selector=0x7f0200e4;
        public static final int search_close=0x7f0200e5;
        public static final int search_close_press=0x7f0200e6;
        public static final int search_close_selector=0x7f0200e7;
        public static final int search_expan=0x7f0200e8;
        public static final int search_history_bg=0x7f0200e9;
        public static final int search_input=0x7f0200ea;
        public static final int search_label=0x7f0200eb;
        public static final int search_press=0x7f0200ec;
        public static final int seek_thumb=0x7f0200ed;
        public static final int seek_thumb_press=0x7f0200ee;
        public static final int seekbar_style=0x7f0200ef;
        public static final int selection_collect_selector=0x7f0200f0;
        public static final int selection_details_arrow=0x7f0200f1;
        public static final int selection_details_collect=0x7f0200f2;
        public static final int selection_details_collect_press=0x7f0200f3;
        public static final int selection_details_share=0x7f0200f4;
        public static final int selection_details_share_bg=0x7f0200f5;
        public static final int selection_details_share_line=0x7f0200f6;
        public static final int selection_details_share_press=0x7f0200f7;
        public static final int selection_home_circle=0x7f0200f8;
        public static final int selection_home_circle_select=0x7f0200f9;
        public static final int selection_home_delete=0x7f0200fa;
        public static final int selection_share_selector=0x7f0200fb;
        public static final int shake_umeng_socialize_close=0x7f0200fc;
        public static final int shake_umeng_socialize_close_button_style=0x7f0200fd;
        public static final int shake_umeng_socialize_close_pressed=0x7f0200fe;
        public static final int shake_umeng_socialize_edittext_corner=0x7f0200ff;
        public static final int shake_umeng_socialize_imgview_border=0x7f020100;
        public static final int shake_umeng_socialize_preview_edit_corners_style=0x7f020101;
        public static final int shake_umeng_socialize_shake_layout_corner=0x7f020102;
        public static final int shake_umeng_socialize_share_btn_style=0x7f020103;
        public static final int share=0x7f020104;
        public static final int share_button=0x7f020105;
        public static final int share_button_open=0x7f020106;
        public static final int share_button_press=0x7f020107;
        public static final int share_button_selector=0x7f020108;
        public static final int share_email=0x7f020109;
        public static final int share_email_press=0x7f02010a;
        public static final int share_email_selector=0x7f02010b;
        public static final int share_image_bg=0x7f02010c;
        public static final int share_image_bg_select=0x7f02010d;
        public static final int share_pyq=0x7f02010e;
        public static final int share_pyq_press=0x7f02010f;
        public static final int share_pyq_selector=0x7f020110;
        public static final int share_wx=0x7f020111;
        public static final int share_wx_press=0x7f020112;
        public static final int share_wx_selector=0x7f020113;
        public static final int share_xl=0x7f020114;
        public static final int share_xl_press=0x7f020115;
        public static final int share_xl_selector=0x7f020116;
        public static final int shelf=0x7f020117;
        public static final int shelf_bg=0x7f020118;
        public static final int shelf_delete=0x7f020119;
        public static final int shelf_delete_press=0x7f02011a;
        public static final int shelf_delete_selector=0x7f02011b;
        public static final int shelf_number_bg=0x7f02011c;
        public static final int shelf_title_l=0x7f02011d;
        public static final int shelf_title_l_press=0x7f02011e;
        public static final int shelf_title_l_selector=0x7f02011f;
        public static final int shelf_title_m=0x7f020120;
        public static final int shelf_title_m_press=0x7f020121;
        public static final int shelf_title_m_selector=0x7f020122;
        public static final int shelf_title_r=0x7f020123;
        public static final int shelf_title_r_press=0x7f020124;
        public static final int shelf_title_r_selector=0x7f020125;
        public static final int slide_menu_bg=0x7f020126;
        public static final int slist_bg=0x7f020127;
        public static final int social_introduce=0x7f020128;
        public static final int socialize_banner_module=0x7f020129;
        public static final int sort_text_selector=0x7f02012a;
        public static final int star=0x7f02012b;
        public static final int star_big=0x7f02012c;
        public static final int star_gray=0x7f02012d;
        public static final int star_gray_big=0x7f02012e;
        public static final int star_half=0x7f02012f;
        public static final int submenu_bg=0x7f020130;
        public static final int submit_button=0x7f020131;
        public static final int switch_button_bg=0x7f020132;
        public static final int switch_button_slip=0x7f020133;
        public static final int tab_bg=0x7f020134;
        public static final int tab_focus=0x7f020135;
        public static final int tab_press=0x7f020136;
        public static final int tab_press_focus=0x7f020137;
        public static final int tag_buy=0x7f020138;
        public static final int tag_new=0x7f020139;
        public static final int tag_online=0x7f02013a;
        public static final int test=0x7f02013b;
        public static final int textfield_activated_holo_dark=0x7f02013c;
        public static final int textfield_selector=0x7f02013d;
        public static final int thumb=0x7f02013e;
        public static final int tips02_line=0x7f02013f;
        public static final int tips_heart=0x7f020140;
        public static final int tips_list=0x7f020141;
        public static final int title_bar=0x7f020142;
        public static final int title_button=0x7f020143;
        public static final int title_button_press=0x7f020144;
        public static final int title_button_selector=0x7f020145;
        public static final int top_background=0x7f020146;
        public static final int top_background1=0x7f020147;
        public static final int touch=0x7f020148;
        public static final int umeng_default_avatar=0x7f020149;
        public static final int umeng_example_shape_gradient_grey_7=0x7f02014a;
        public static final int umeng_example_shape_hollow_grey=0x7f02014b;
        public static final int umeng_example_socialize_action_icon=0x7f02014c;
        public static final int umeng_example_socialize_personal=0x7f02014d;
        public static final int umeng_example_socialize_wel=0x7f02014e;
        public static final int umeng_socialize_action_back=0x7f02014f;
        public static final int umeng_socialize_action_back_normal=0x7f020150;
        public static final int umeng_socialize_action_back_selected=0x7f020151;
        public static final int umeng_socialize_action_comment_normal=0x7f020152;
        public static final int umeng_socialize_action_comment_selected=0x7f020153;
        public static final int umeng_socialize_action_item_bg=0x7f020154;
        public static final int umeng_socialize_action_like=0x7f020155;
        public static final int umeng_socialize_action_personal_icon=0x7f020156;
        public static final int umeng_socialize_action_personal_normal=0x7f020157;
        public static final int umeng_socialize_action_personal_selected=0x7f020158;
        public static final int umeng_socialize_action_share_icon=0x7f020159;
        public static final int umeng_socialize_action_share_normal=0x7f02015a;
        public static final int umeng_socialize_action_share_selected=0x7f02015b;
        public static final int umeng_socialize_action_unlike=0x7f02015c;
        public static final int umeng_socialize_actionbar_bg=0x7f02015d;
        public static final int umeng_socialize_at_button=0x7f02015e;
        public static final int umeng_socialize_at_label_bg=0x7f02015f;
        public static final int umeng_socialize_at_normal=0x7f020160;
        public static final int umeng_socialize_at_search_bg=0x7f020161;
        public static final int umeng_socialize_at_selected=0x7f020162;
        public static final int umeng_socialize_bind_bg=0x7f020163;
        public static final int umeng_socialize_bind_bt=0x7f020164;
        public static final int umeng_socialize_bind_select_bg=0x7f020165;
        public static final int umeng_socialize_button_blue=0x7f020166;
        public static final int umeng_socialize_button_grey=0x7f020167;
        public static final int umeng_socialize_button_grey_blue=0x7f020168;
        public static final int umeng_socialize_button_login=0x7f020169;
        public static final int umeng_socialize_button_login_normal=0x7f02016a;
        public static final int umeng_socialize_button_login_pressed=0x7f02016b;
        public static final int umeng_socialize_button_red=0x7f02016c;
        public static final int umeng_socialize_button_red_blue=0x7f02016d;
        public static final int umeng_socialize_button_white=0x7f02016e;
        public static final int umeng_socialize_button_white_blue=0x7f02016f;
        public static final int umeng_socialize_checked=0x7f020170;
        public static final int umeng_socialize_comment_bg=0x7f020171;
        public static final int umeng_socialize_comment_icon=0x7f020172;
        public static final int umeng_socialize_comment_item_bg_shape=0x7f020173;
        public static final int umeng_socialize_comment_normal=0x7f020174;
        public static final int umeng_socialize_comment_selected=0x7f020175;
        public static final int umeng_socialize_commnet_header_bg=0x7f020176;
        public static final int umeng_socialize_default_avatar=0x7f020177;
        public static final int umeng_socialize_divider_line=0x7f020178;
        public static final int umeng_socialize_douban_off=0x7f020179;
        public static final int umeng_socialize_douban_on=0x7f02017a;
        public static final int umeng_socialize_example_setting=0x7f02017b;
        public static final int umeng_socialize_facebook=0x7f02017c;
        public static final int umeng_socialize_facebook_close=0x7f02017d;
        public static final int umeng_socialize_facebook_off=0x7f02017e;
        public static final int umeng_socialize_fetch_image=0x7f02017f;
        public static final int umeng_socialize_fetch_image_disabled=0x7f020180;
        public static final int umeng_socialize_fetch_location=0x7f020181;
        public static final int umeng_socialize_fetch_location_disabled=0x7f020182;
        public static final int umeng_socialize_follow_check=0x7f020183;
        public static final int umeng_socialize_follow_off=0x7f020184;
        public static final int umeng_socialize_follow_on=0x7f020185;
        public static final int umeng_socialize_gmail=0x7f020186;
        public static final int umeng_socialize_gmail_off=0x7f020187;
        public static final int umeng_socialize_google=0x7f020188;
        public static final int umeng_socialize_google_off=0x7f020189;
        public static final int umeng_socialize_input_bar=0x7f02018a;
        public static final int umeng_socialize_instagram_off=0x7f02018b;
        public static final int umeng_socialize_instagram_on=0x7f02018c;
        public static final int umeng_socialize_laiwang=0x7f02018d;
        public static final int umeng_socialize_laiwang_dynamic=0x7f02018e;
        public static final int umeng_socialize_laiwang_dynamic_gray=0x7f02018f;
        public static final int umeng_socialize_laiwang_gray=0x7f020190;
        public static final int umeng_socialize_light_bar_bg=0x7f020191;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f020192;
        public static final int umeng_socialize_location_grey=0x7f020193;
        public static final int umeng_socialize_location_ic=0x7f020194;
        public static final int umeng_socialize_location_mark=0x7f020195;
        public static final int umeng_socialize_location_off=0x7f020196;
        public static final int umeng_socialize_location_on=0x7f020197;
        public static final int umeng_socialize_nav_bar_bg=0x7f020198;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f020199;
        public static final int umeng_socialize_oauth_check=0x7f02019a;
        public static final int umeng_socialize_oauth_check_off=0x7f02019b;
        public static final int umeng_socialize_oauth_check_on=0x7f02019c;
        public static final int umeng_socialize_pulltorefresh_arrow=0x7f02019d;
        public static final int umeng_socialize_pv=0x7f02019e;
        public static final int umeng_socialize_qq_login=0x7f02019f;
        public static final int umeng_socialize_qq_off=0x7f0201a0;
        public static final int umeng_socialize_qq_on=0x7f0201a1;
        public static final int umeng_socialize_qzone_off=0x7f0201a2;
        public static final int umeng_socialize_qzone_on=0x7f0201a3;
        public static final int umeng_socialize_refersh=0x7f0201a4;
        public static final int umeng_socialize_renren_off=0x7f0201a5;
        public static final int umeng_socialize_renren_on=0x7f0201a6;
        public static final int umeng_socialize_search_icon=0x7f0201a7;
        public static final int umeng_socialize_shape_bt=0x7f0201a8;
        public static final int umeng_socialize_shape_cyan=0x7f0201a9;
        public static final int umeng_socialize_shape_hollow_grey=0x7f0201aa;
        public static final int umeng_socialize_shape_red=0x7f0201ab;
        public static final int umeng_socialize_shape_solid_black=0x7f0201ac;
        public static final int umeng_socialize_shape_solid_grey=0x7f0201ad;
        public static final int umeng_socialize_shape_yellow=0x7f0201ae;
        public static final int umeng_socialize_share_music=0x7f0201af;
        public static final int umeng_socialize_share_pic=0x7f0201b0;
        public static final int umeng_socialize_share_to_button=0x7f0201b1;
        public static final int umeng_socialize_share_transparent_corner=0x7f0201b2;
        public static final int umeng_socialize_share_video=0x7f0201b3;
        public static final int umeng_socialize_shareboard_item_background=0x7f0201b4;
        public static final int umeng_socialize_sidebar_normal=0x7f0201b5;
        public static final int umeng_socialize_sidebar_selected=0x7f0201b6;
        public static final int umeng_socialize_sidebar_selector=0x7f0201b7;
        public static final int umeng_socialize_sina_off=0x7f0201b8;
        public static final int umeng_socialize_sina_on=0x7f0201b9;
        public static final int umeng_socialize_slate_bg=0x7f0201ba;
        public static final int umeng_socialize_sms=0x7f0201bb;
        public static final int umeng_socialize_sms_off=0x7f0201bc;
        public static final int umeng_socialize_switchbutton_bottom=0x7f0201bd;
        public static final int umeng_socialize_switchbutton_btn_pressed=0x7f0201be;
        public static final int umeng_socialize_switchbutton_btn_unpressed=0x7f0201bf;
        public static final int umeng_socialize_switchbutton_frame=0x7f0201c0;
        public static final int umeng_socialize_switchbutton_mask = 2130837953;
        public static final int umeng_socialize_switchimage_choose = 2130837954;
        public static final int umeng_socialize_switchimage_unchoose = 2130837955;
        public static final int umeng_socialize_title_back_bt = 2130837956;
        public static final int umeng_socialize_title_back_bt_normal = 2130837957;
        public static final int umeng_socialize_title_back_bt_selected = 2130837958;
        public static final int umeng_socialize_title_right_bt = 2130837959;
        public static final int umeng_socialize_title_right_bt_normal = 2130837960;
        public static final int umeng_socialize_title_right_bt_selected = 2130837961;
        public static final int umeng_socialize_title_tab_button_left = 2130837962;
        public static final int umeng_socialize_title_tab_button_right = 2130837963;
        public static final int umeng_socialize_title_tab_left_normal = 2130837964;
        public static final int umeng_socialize_title_tab_left_pressed = 2130837965;
        public static final int umeng_socialize_title_tab_right_normal = 2130837966;
        public static final int umeng_socialize_title_tab_right_pressed = 2130837967;
        public static final int umeng_socialize_twitter = 2130837968;
        public static final int umeng_socialize_twitter_off = 2130837969;
        public static final int umeng_socialize_tx_off = 2130837970;
        public static final int umeng_socialize_tx_on = 2130837971;
        public static final int umeng_socialize_ucenter_hbg = 2130837972;
        public static final int umeng_socialize_wechat = 2130837973;
        public static final int umeng_socialize_wechat_gray = 2130837974;
        public static final int umeng_socialize_window_shadow_pad = 2130837975;
        public static final int umeng_socialize_wxcircle = 2130837976;
        public static final int umeng_socialize_wxcircle_gray = 2130837977;
        public static final int umeng_socialize_x_button = 2130837978;
        public static final int umeng_socialize_yixin = 2130837979;
        public static final int umeng_socialize_yixin_circle = 2130837980;
        public static final int umeng_socialize_yixin_circle_gray = 2130837981;
        public static final int umeng_socialize_yixin_gray = 2130837982;
        public static final int umeng_strock_bg_1 = 2130837983;
        public static final int umeng_strock_bg_high_light = 2130837984;
        public static final int upomp_byapy_card_btn_1a = 2130837985;
        public static final int upomp_bypay_btn_big_bg = 2130837986;
        public static final int upomp_bypay_btn_big_bg_click = 2130837987;
        public static final int upomp_bypay_btn_button = 2130837988;
        public static final int upomp_bypay_btn_enter = 2130837989;
        public static final int upomp_bypay_btn_esc = 2130837990;
        public static final int upomp_bypay_btn_esc_bg = 2130837991;
        public static final int upomp_bypay_btn_esc_bg_click = 2130837992;
        public static final int upomp_bypay_btn_letter = 2130837993;
        public static final int upomp_bypay_btn_month = 2130837994;
        public static final int upomp_bypay_btn_newweb = 2130837995;
        public static final int upomp_bypay_btn_number = 2130837996;
        public static final int upomp_bypay_btn_small_bg = 2130837997;
        public static final int upomp_bypay_btn_small_bg_click = 2130837998;
        public static final int upomp_bypay_btn_sub1 = 2130837999;
        public static final int upomp_bypay_btn_sub2 = 2130838000;
        public static final int upomp_bypay_btn_sub3 = 2130838001;
        public static final int upomp_bypay_btn_symbol = 2130838002;
        public static final int upomp_bypay_btn_webv = 2130838003;
        public static final int upomp_bypay_btn_xzm = 2130838004;
        public static final int upomp_bypay_btn_xzm_click = 2130838005;
        public static final int upomp_bypay_btn_year = 2130838006;
        public static final int upomp_bypay_card_btn1 = 2130838007;
        public static final int upomp_bypay_card_btn2 = 2130838008;
        public static final int upomp_bypay_card_btn3 = 2130838009;
        public static final int upomp_bypay_card_btn4 = 2130838010;
        public static final int upomp_bypay_card_btn_1 = 2130838011;
        public static final int upomp_bypay_card_btn_1_on = 2130838012;
        public static final int upomp_bypay_card_btn_1a = 2130838013;
        public static final int upomp_bypay_card_btn_2 = 2130838014;
        public static final int upomp_bypay_card_btn_2_on = 2130838015;
        public static final int upomp_bypay_card_btn_3 = 2130838016;
        public static final int upomp_bypay_card_btn_3_on = 2130838017;
        public static final int upomp_bypay_card_btn_4 = 2130838018;
        public static final int upomp_bypay_card_btn_4_on = 2130838019;
        public static final int upomp_bypay_card_btn_bg = 2130838020;
        public static final int upomp_bypay_card_info_bg = 2130838021;
        public static final int upomp_bypay_card_info_bot = 2130838022;
        public static final int upomp_bypay_card_info_title = 2130838023;
        public static final int upomp_bypay_card_list = 2130838024;
        public static final int upomp_bypay_card_list_bg = 2130838025;
        public static final int upomp_bypay_card_list_bg_click = 2130838026;
        public static final int upomp_bypay_icon = 2130838027;
        public static final int upomp_bypay_icon_what = 2130838028;
        public static final int upomp_bypay_input_bg = 2130838029;
        public static final int upomp_bypay_input_bg_on = 2130838030;
        public static final int upomp_bypay_input_btn2 = 2130838031;
        public static final int upomp_bypay_input_btn4 = 2130838032;
        public static final int upomp_bypay_input_btn_2 = 2130838033;
        public static final int upomp_bypay_input_btn_2_click = 2130838034;
        public static final int upomp_bypay_input_btn_4 = 2130838035;
        public static final int upomp_bypay_input_btn_4_click = 2130838036;
        public static final int upomp_bypay_input_btn_hq = 2130838037;
        public static final int upomp_bypay_input_btn_hq_click = 2130838038;
        public static final int upomp_bypay_keyboard_bg = 2130838039;
        public static final int upomp_bypay_keyboard_btn1_default = 2130838040;
        public static final int upomp_bypay_keyboard_btn1_on = 2130838041;
        public static final int upomp_bypay_keyboard_btn_clear = 2130838042;
        public static final int upomp_bypay_keyboard_btn_clear_default = 2130838043;
        public static final int upomp_bypay_keyboard_btn_clear_on = 2130838044;
        public static final int upomp_bypay_keyboard_btn_enter = 2130838045;
        public static final int upomp_bypay_keyboard_btn_enter_default = 2130838046;
        public static final int upomp_bypay_keyboard_btn_enter_on = 2130838047;
        public static final int upomp_bypay_keyboard_btn_l_clear = 2130838048;
        public static final int upomp_bypay_keyboard_fh_bg = 2130838049;
        public static final int upomp_bypay_keyboard_fh_bg_on = 2130838050;
        public static final int upomp_bypay_keyboard_input_bg = 2130838051;
        public static final int upomp_bypay_keyboard_letter_a1 = 2130838052;
        public static final int upomp_bypay_keyboard_letter_a2 = 2130838053;
        public static final int upomp_bypay_keyboard_letter_bg = 2130838054;
        public static final int upomp_bypay_keyboard_letter_bg_on = 2130838055;
        public static final int upomp_bypay_keyboard_letter_clear_bg = 2130838056;
        public static final int upomp_bypay_keyboard_letter_clear_bg_on = 2130838057;
        public static final int upomp_bypay_keyboard_nav_bg = 2130838058;
        public static final int upomp_bypay_keyboard_number_bg = 2130838059;
        public static final int upomp_bypay_keyboard_number_bg_on = 2130838060;
        public static final int upomp_bypay_keyboard_pw_bg = 2130838061;
        public static final int upomp_bypay_loading = 2130838062;
        public static final int upomp_bypay_loading_bg = 2130838063;
        public static final int upomp_bypay_loading_bg2 = 2130838064;
        public static final int upomp_bypay_loading_dialog = 2130838065;
        public static final int upomp_bypay_main_bg = 2130838066;
        public static final int upomp_bypay_member_btn_bg = 2130838067;
        public static final int upomp_bypay_my_checkbox = 2130838068;
        public static final int upomp_bypay_my_radiobutton = 2130838069;
        public static final int upomp_bypay_nav1_click = 2130838070;
        public static final int upomp_bypay_nav1_default = 2130838071;
        public static final int upomp_bypay_nav1_on = 2130838072;
        public static final int upomp_bypay_nav2_click = 2130838073;
        public static final int upomp_bypay_nav2_default = 2130838074;
        public static final int upomp_bypay_nav2_on = 2130838075;
        public static final int upomp_bypay_nav3_click = 2130838076;
        public static final int upomp_bypay_nav3_default = 2130838077;
        public static final int upomp_bypay_nav3_on = 2130838078;
        public static final int upomp_bypay_nav4_click = 2130838079;
        public static final int upomp_bypay_nav4_default = 2130838080;
        public static final int upomp_bypay_progress = 2130838081;
        public static final int upomp_bypay_progress_init = 2130838082;
        public static final int upomp_bypay_psw_bg = 2130838083;
        public static final int upomp_bypay_select_card_add = 2130838084;
        public static final int upomp_bypay_select_card_bg = 2130838085;
        public static final int upomp_bypay_select_card_default_bg = 2130838086;
        public static final int upomp_bypay_select_card_on_bg = 2130838087;
        public static final int upomp_bypay_select_dx = 2130838088;
        public static final int upomp_bypay_select_dx_on = 2130838089;
        public static final int upomp_bypay_select_month = 2130838090;
        public static final int upomp_bypay_select_month_on = 2130838091;
        public static final int upomp_bypay_select_year = 2130838092;
        public static final int upomp_bypay_select_year_on = 2130838093;
        public static final int upomp_bypay_spinner = 2130838094;
        public static final int upomp_bypay_sub10_default = 2130838095;
        public static final int upomp_bypay_sub10_on = 2130838096;
        public static final int upomp_bypay_sub11_default = 2130838097;
        public static final int upomp_bypay_sub11_on = 2130838098;
        public static final int upomp_bypay_sub1_click = 2130838099;
        public static final int upomp_bypay_sub1_default = 2130838100;
        public static final int upomp_bypay_sub1_on = 2130838101;
        public static final int upomp_bypay_sub2_click = 2130838102;
        public static final int upomp_bypay_sub2_default = 2130838103;
        public static final int upomp_bypay_sub2_on = 2130838104;
        public static final int upomp_bypay_sub3_click = 2130838105;
        public static final int upomp_bypay_sub3_default = 2130838106;
        public static final int upomp_bypay_sub3_on = 2130838107;
        public static final int upomp_bypay_sub_bg = 2130838108;
        public static final int upomp_bypay_tips3_bg = 2130838109;
        public static final int upomp_bypay_tips3_bot = 2130838110;
        public static final int upomp_bypay_tips3_top1 = 2130838111;
        public static final int upomp_bypay_tips3_top2 = 2130838112;
        public static final int upomp_bypay_tips3_top3 = 2130838113;
        public static final int upomp_bypay_tips_bg = 2130838114;
        public static final int upomp_bypay_tips_bot = 2130838115;
        public static final int upomp_bypay_tips_title = 2130838116;
        public static final int upomp_bypay_title_bg = 2130838117;
        public static final int upomp_bypay_title_logo = 2130838118;
        public static final int upomp_bypay_toast_bg = 2130838119;
        public static final int upomp_bypay_user_title_bg1 = 2130838120;
        public static final int upomp_bypay_user_title_bg2 = 2130838121;
        public static final int upomp_bypay_user_title_icon = 2130838122;
        public static final int upomp_bypay_view_xy = 2130838123;
        public static final int upomp_bypay_xieyi_select_1 = 2130838124;
        public static final int upomp_bypay_xieyi_select_2 = 2130838125;
        public static final int view_more_selector = 2130838126;
        public static final int weibo_sina = 2130838127;
        public static final int weibo_sina_gray = 2130838128;
        public static final int weibo_tencent = 2130838129;
        public static final int weibo_tencent_gray = 2130838130;
        public static final int weixin_icon = 2130838131;
        public static final int welcome_bg = 2130838132;
        public static final int wxcircel = 2130838133;
        public static final int zoom_press = 2130838134;
		public static final int favorites = 0x7f020277;
		public static final int favorites_red = 0x7f020278;
		public static final int freetag_b = 0x7f020279;
		public static final int logo2 = 0x7f02027a;
		public static final int magazine_search = 0x7f02027b;
		public static final int bg_black_left = 0x7f021100;
		public static final int bg_black_right = 0x7f021101;
		public static final int bg_white_line_black_left = 0x7f021102;
		public static final int bg_white_line_black_right = 0x7f021103;
		public static final int btn_bg_blue = 0x7f021104;
		public static final int btn_bg_white = 0x7f021105;
		public static final int imagetext_button_bg2 = 0x7f021106;
		public static final int shape_temp_pic = 0x7f021107;
	}

	public static final class anim {
        public static final int btn_click_alpha_anim = 2130968576;
        public static final int btn_click_scale_anim = 2130968577;
        public static final int five_translate = 2130968578;
        public static final int four_translate = 2130968579;
        public static final int loading_progress = 2130968580;
        public static final int magazine_selector = 2130968581;
        public static final int one_translate = 2130968582;
        public static final int rotate_in = 2130968583;
        public static final int rotate_out = 2130968584;
        public static final int seven_translate = 2130968585;
        public static final int shake_umeng_socialize_cycle_5 = 2130968586;
        public static final int shake_umeng_socialize_dlg_alpha = 2130968587;
        public static final int shake_umeng_socialize_dlg_scale = 2130968588;
        public static final int shake_umeng_socialize_edit_anim = 2130968589;
        public static final int shake_umeng_socialize_imageview_rotate = 2130968590;
        public static final int shake_umeng_socialize_scrshot_dlg = 2130968591;
        public static final int share_popwindow_in = 2130968592;
        public static final int share_popwindow_out = 2130968593;
        public static final int six_translate = 2130968594;
        public static final int three_translate = 2130968595;
        public static final int two_translate = 2130968596;
        public static final int umeng_socialize_fade_in = 2130968597;
        public static final int umeng_socialize_fade_out = 2130968598;
        public static final int umeng_socialize_shareboard_animation_in = 2130968599;
        public static final int umeng_socialize_shareboard_animation_out = 2130968600;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968601;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968602;
	}

	public static final class array {
        public static final int index_jourallist_items = 2131427330;
        public static final int index_pup_items = 2131427328;
        public static final int index_shelf_items = 2131427329;
        public static final int order_status_item = 2131427331;
	}

	public static final class attr {
        public static final int adapterViewBackground = 2130771983;
        public static final int background = 2130771990;
        public static final int behindFadeDegree = 2130771978;
        public static final int behindFadeEnabled = 2130771977;
        public static final int behindOffset = 2130771971;
        public static final int behindScrollScale = 2130771973;
        public static final int behindWidth = 2130771972;
        public static final int btnSlip = 2130771991;
        public static final int dividerHeight = 2130771994;
        public static final int firstResizablePaddingTop = 2130771989;
        public static final int headerBackground = 2130771984;
        public static final int headerTextColor = 2130771985;
        public static final int marginThreshold = 2130771979;
        public static final int maxResizableHeight = 2130771988;
        public static final int minResizableHeight = 2130771987;
        public static final int mode = 2130771968;
        public static final int moder = 2130771986;
        public static final int parallexOffset = 2130771995;
        public static final int selectorDrawable = 2130771981;
        public static final int selectorEnabled = 2130771980;
        public static final int shadowDrawable = 2130771975;
        public static final int shadowWidth = 2130771976;
        public static final int sidebuffer = 2130771993;
        public static final int switchState = 2130771992;
        public static final int title = 2130771982;
        public static final int touchModeAbove = 2130771974;
        public static final int viewAbove = 2130771969;
        public static final int viewBehind = 2130771970;
		public static final int tabview_background = 0x7f011100;
		public static final int tabview_txt_color = 0x7f011101;
		public static final int tabview_txt_selected_color = 0x7f011102;
		public static final int tabview_txt_size = 0x7f011103;
		public static final int labelTxt = 0x7f011104;
		public static final int labelColor = 0x7f011105;
		public static final int labelSize = 0x7f011106;
		public static final int conHintTxt = 0x7f011107;
		public static final int conHintTxtColor = 0x7f011108;
		public static final int conTxt = 0x7f011109;
		public static final int conTxtColor = 0x7f01110a;
		public static final int conTxtSize = 0x7f01110b;
		public static final int conTxtLen = 0x7f01110c;
		public static final int conTxtType = 0x7f01110d;
		public static final int isPasswordMode = 0x7f01110e;
		public static final int rect_radius = 0x7f01110f;
		public static final int roundimg_type = 0x7f011110;
	}

	public static final class color {
        public static final int WhiteSmoke = 2131165243;
        public static final int accent_1 = 2131165190;
        public static final int actionbar_background_end = 2131165200;
        public static final int actionbar_background_item_pressed_end = 2131165203;
        public static final int actionbar_background_item_pressed_start = 2131165202;
        public static final int actionbar_background_start = 2131165199;
        public static final int actionbar_separator = 2131165198;
        public static final int actionbar_title = 2131165201;
        public static final int all_track_color = 2131165194;
        public static final int alphaWhite = 2131165253;
        public static final int article_list_item_text_color = 2131165283;
        public static final int background_1 = 2131165192;
        public static final int bg_gray = 2131165224;
        public static final int black = 2131165235;
        public static final int black_gray = 2131165221;
        public static final int block_column_1 = 2131165195;
        public static final int block_column_2 = 2131165196;
        public static final int block_column_3 = 2131165197;
        public static final int body_text_1 = 2131165185;
        public static final int body_text_1_inverse = 2131165188;
        public static final int body_text_2 = 2131165186;
        public static final int body_text_2_inverse = 2131165189;
        public static final int body_text_disabled = 2131165187;
        public static final int brown = 2131165237;
        public static final int carousel_text_color = 2131165282;
        public static final int cover = 2131165250;
        public static final int dark_gray = 2131165242;
        public static final int darkgray = 2131165252;
        public static final int darkorange = 2131165244;
        public static final int deepOrange = 2131165239;
        public static final int deep_red = 2131165272;
        public static final int deep_yellow = 2131165271;
        public static final int dialog_separator = 2131165266;
        public static final int download_error = 2131165269;
        public static final int edit_input = 2131165267;
        public static final int gray = 2131165240;
        public static final int green = 2131165270;
        public static final int holo_blue_bright = 2131165184;
        public static final int hyperlink = 2131165191;
        public static final int issue_price_color = 2131165280;
        public static final int issue_price_free_color = 2131165281;
        public static final int layout_bg = 2131165262;
        public static final int light_gray = 2131165241;
        public static final int light_red = 2131165251;
        public static final int load_more_text_color = 2131165245;
        public static final int magzine_search_text_color = 2131165246;
        public static final int menu_blue = 2131165223;
        public static final int more_gray = 2131165254;
        public static final int more_orange = 2131165255;
        public static final int more_push = 2131165256;
        public static final int n_gray_tv = 2131165232;
        public static final int n_s_gray_tv = 2131165231;
        public static final int nav_en_gray = 2131165229;
        public static final int nav_gray = 2131165226;
        public static final int orange = 2131165238;
        public static final int price_red = 2131165248;
        public static final int pup_item_color = 2131165284;
        public static final int pup_item_pressed_color = 2131165285;
        public static final int red = 2131165249;
        public static final int red_bg = 2131165259;
        public static final int s_white = 2131165227;
        public static final int separator = 2131165265;
        public static final int shadow_red = 2131165273;
        public static final int snow2 = 2131165247;
        public static final int special_blue = 2131165275;
        public static final int special_green = 2131165278;
        public static final int special_light_blue = 2131165274;
        public static final int special_red = 2131165277;
        public static final int special_yellow = 2131165276;
        public static final int subscribe_selected_item_bg = 2131165264;
        public static final int tab_text = 2131165260;
        public static final int tab_text_red = 2131165261;
        public static final int text_black = 2131165268;
        public static final int text_num_gray = 2131165263;
        public static final int title_text_black = 2131165279;
        public static final int touming = 2131165258;
        public static final int transparent = 2131165236;
        public static final int tx_black = 2131165234;
        public static final int tx_blue = 2131165233;
        public static final int tx_gray = 2131165228;
        public static final int tx_selection = 2131165225;
        public static final int type_blue = 2131165217;
        public static final int type_red = 2131165220;
        public static final int type_white = 2131165218;
        public static final int type_yellow = 2131165219;
        public static final int umeng_socialize_color_group = 2131165205;
        public static final int umeng_socialize_comments_bg = 2131165204;
        public static final int umeng_socialize_divider = 2131165208;
        public static final int umeng_socialize_edit_bg = 2131165215;
        public static final int umeng_socialize_grid_divider_line = 2131165216;
        public static final int umeng_socialize_list_item_bgcolor = 2131165207;
        public static final int umeng_socialize_list_item_textcolor = 2131165206;
        public static final int umeng_socialize_text_friends_list = 2131165211;
        public static final int umeng_socialize_text_share_content = 2131165212;
        public static final int umeng_socialize_text_time = 2131165209;
        public static final int umeng_socialize_text_title = 2131165210;
        public static final int umeng_socialize_text_ucenter = 2131165214;
        public static final int umeng_socialize_ucenter_bg = 2131165213;
        public static final int version_gray = 2131165222;
        public static final int whats_on_separator = 2131165193;
        public static final int white = 2131165230;
        public static final int yellow = 2131165257;
		public static final int account_color = 0x7f070066;
		public static final int charge_red = 0x7f070067;
		public static final int read_count_color = 0x7f070068;
		public static final int vip_blue = 0x7f070069;
		public static final int vip_red = 0x7f07006a;
		public static final int color_030303 = 0x7f071100;
		public static final int color_0cd285 = 0x7f071101;
		public static final int color_33C439 = 0x7f071102;
		public static final int color_48a9d6 = 0x7f071103;
		public static final int color_67c980 = 0x7f071104;
		public static final int color_aa95d4 = 0x7f071105;
		public static final int color_bbbbbb = 0x7f071106;
		public static final int color_d4b846 = 0x7f071107;
		public static final int color_ff4747 = 0x7f071108;
		public static final int color_ffffff = 0x7f071109;
		public static final int selector_mags_columns_item = 0x7f07110a;
		public static final int tabview_txt_color = 0x7f07110b;
		public static final int tabview_txt_selected_color = 0x7f07110c;
	}

	public static final class dimen {
        public static final int actionbar_height = 2131230733;
        public static final int actionbar_item_height = 2131230734;
        public static final int actionbar_item_width = 2131230735;
        public static final int activity_title_height = 2131230755;
        public static final int alphabet_size = 2131230736;
        public static final int body_padding_large = 2131230725;
        public static final int body_padding_medium = 2131230724;
        public static final int bottom_tab_font_size = 2131230740;
        public static final int bottom_tab_padding_drawable = 2131230742;
        public static final int bottom_tab_padding_up = 2131230741;
        public static final int button_height = 2131230739;
        public static final int marginRight_arrows = 2131230753;
        public static final int menu_header_line = 2131230722;
        public static final int menu_header_padding_top = 2131230721;
        public static final int menu_icon_side = 2131230723;
        public static final int menu_item_padding = 2131230720;
        public static final int navigation_height = 2131230754;
        public static final int new_blog_size = 2131230752;
        public static final int speaker_image_padding = 2131230731;
        public static final int speaker_image_size = 2131230730;
        public static final int sta_height = 2131230745;
        public static final int switch_logo_bottom_padding = 2131230743;
        public static final int text_size_large = 2131230728;
        public static final int text_size_medium = 2131230727;
        public static final int text_size_small = 2131230726;
        public static final int text_size_xlarge = 2131230729;
        public static final int title_height = 2131230751;
        public static final int umeng_socialize_pad_window_height = 2131230737;
        public static final int umeng_socialize_pad_window_width = 2131230738;
        public static final int vendor_image_size = 2131230732;
        public static final int widget_content_margin_left = 2131230749;
        public static final int widget_content_margin_top = 2131230748;
        public static final int widget_height = 2131230744;
        public static final int widget_logo_size = 2131230750;
        public static final int widget_write_margin_left = 2131230747;
        public static final int widget_write_margin_top = 2131230746;
		public static final int magazine_divider_height = 0x7f080024;
	}

	public static final class layout {
		public static final int account_activity = 0x7f030000;
		public static final int activity_item = 0x7f030001;
		public static final int activity_recharge = 0x7f030002;
		public static final int activity_vip = 0x7f030003;
		public static final int app_activity = 0x7f030004;
		public static final int app_item = 0x7f030005;
		public static final int app_recom_item = 0x7f030006;
		public static final int article_list_layout = 0x7f030007;
		public static final int article_searche_result_layout = 0x7f030008;
		public static final int atlas_activity = 0x7f030009;
		public static final int atlas_item = 0x7f03000a;
		public static final int bulletin_item = 0x7f03000b;
		public static final int buy_type_child_item = 0x7f03000c;
		public static final int buy_type_item = 0x7f03000d;
		public static final int card_recharge = 0x7f03000e;
		public static final int change_userinfo_activity = 0x7f03000f;
		public static final int classifi_around_layout = 0x7f030010;
		public static final int classifi_line_layout = 0x7f030011;
		public static final int classifi_title_text = 0x7f030012;
		public static final int classification = 0x7f030013;
		public static final int cms_pay_type_item = 0x7f030014;
		public static final int collection_article_layout = 0x7f030015;
		public static final int collection_article_linear_layout = 0x7f030016;
		public static final int collection_fragment_layout = 0x7f030017;
		public static final int collection_loadmore_arrow = 0x7f030018;
		public static final int collection_shelf_item = 0x7f030019;
		public static final int collection_shelf_layout = 0x7f03001a;
		public static final int contact_fragment = 0x7f03001b;
		public static final int content_frame = 0x7f03001c;
		public static final int coupon_activity = 0x7f03001d;
		public static final int ct_sms_dialog = 0x7f03001e;
		public static final int dialog = 0x7f03001f;
		public static final int favorites_activity = 0x7f030020;
		public static final int feedback_activity = 0x7f030021;
		public static final int free_probation = 0x7f030022;
		public static final int grid_item = 0x7f030023;
		public static final int issue_activity = 0x7f030024;
		public static final int issue_column_activity = 0x7f030025;
		public static final int issue_detail_activity_layout = 0x7f030026;
		public static final int issue_detail_dialog_layout = 0x7f030027;
		public static final int issue_detail_list_line = 0x7f030028;
		public static final int issue_detail_recommend_item = 0x7f030029;
		public static final int issue_item = 0x7f03002a;
		public static final int issuelist_item = 0x7f03002b;
		public static final int journal_activity = 0x7f03002c;
		public static final int journal_item = 0x7f03002d;
		public static final int journallist_item = 0x7f03002e;
		public static final int load_more = 0x7f03002f;
		public static final int login_activity = 0x7f030030;
		public static final int magazine_content = 0x7f030031;
		public static final int magazine_content_head = 0x7f030032;
		public static final int magazine_item = 0x7f030033;
		public static final int magazine_layout_item = 0x7f030034;
		public static final int magazine_layout_item_five = 0x7f030035;
		public static final int magazine_layout_item_four = 0x7f030036;
		public static final int magazine_layout_item_seven = 0x7f030037;
		public static final int magazine_layout_item_two = 0x7f030038;
		public static final int magazine_result_activity = 0x7f030039;
		public static final int main_head = 0x7f03003a;
		public static final int menu_frame = 0x7f03003b;
		public static final int message_dialog = 0x7f03003c;
		public static final int more_activity = 0x7f03003d;
		public static final int nav_item = 0x7f03003e;
		public static final int newspaper_activity = 0x7f03003f;
		public static final int order_buy_type_activity = 0x7f030040;
		public static final int order_item = 0x7f030041;
		public static final int order_pay_activity = 0x7f030042;
		public static final int orders_activity = 0x7f030043;
		public static final int orders_detail_activity = 0x7f030044;
		public static final int orders_detail_item = 0x7f030045;
		public static final int paper_book_activity = 0x7f030046;
		public static final int paper_content_frame = 0x7f030047;
		public static final int paper_content_head = 0x7f030048;
		public static final int paper_detail_activity = 0x7f030049;
		public static final int paper_intro_activity = 0x7f03004a;
		public static final int paper_intro_text = 0x7f03004b;
		public static final int paper_intro_title = 0x7f03004c;
		public static final int paper_item = 0x7f03004d;
		public static final int paper_list_activity = 0x7f03004e;
		public static final int paper_magazine_activity = 0x7f03004f;
		public static final int paper_product_item = 0x7f030050;
		public static final int paper_result_activity = 0x7f030051;
		public static final int paper_search_head = 0x7f030052;
		public static final int paper_sort_text = 0x7f030053;
		public static final int paper_sort_text_empty = 0x7f030054;
		public static final int paper_sort_text_empty_side = 0x7f030055;
		public static final int paper_sort_text_side = 0x7f030056;
		public static final int pay_fail_activity = 0x7f030057;
		public static final int pay_success_activity = 0x7f030058;
		public static final int pay_type_item = 0x7f030059;
		public static final int personal_activity = 0x7f03005a;
		public static final int popwindow = 0x7f03005b;
		public static final int popwindow_item = 0x7f03005c;
		public static final int popwindow_num_item = 0x7f03005d;
		public static final int pull_to_refresh_head_layout = 0x7f03005e;
		public static final int read_child_content = 0x7f03005f;
		public static final int read_child_image = 0x7f030060;
		public static final int read_content = 0x7f030061;
		public static final int read_content_layout = 0x7f030062;
		public static final int read_recommend = 0x7f030063;
		public static final int reader_end_page = 0x7f030064;
		public static final int rec_magzine_item = 0x7f030065;
		public static final int recharge_pay_activity = 0x7f030066;
		public static final int recharge_result_activity = 0x7f030067;
		public static final int recommend_activity = 0x7f030068;
		public static final int rect_common_line = 0x7f030069;
		public static final int register_activity = 0x7f03006a;
		public static final int register_phone_check_activity = 0x7f03006b;
		public static final int sarticle_content_head = 0x7f03006c;
		public static final int seach_activity = 0x7f03006d;
		public static final int search_child_item = 0x7f03006e;
		public static final int search_group_item = 0x7f03006f;
		public static final int search_item = 0x7f030070;
		public static final int search_layout = 0x7f030071;
		public static final int search_magazine_item = 0x7f030072;
		public static final int search_more = 0x7f030073;
		public static final int search_paper_item = 0x7f030074;
		public static final int search_result_list = 0x7f030075;
		public static final int search_result_window = 0x7f030076;
		public static final int selection_detail_layout = 0x7f030077;
		public static final int selection_pic_layout = 0x7f030078;
		public static final int selection_read_child_content = 0x7f030079;
		public static final int selection_read_child_image = 0x7f03007a;
		public static final int share_activity = 0x7f03007b;
		public static final int share_setting_activity = 0x7f03007c;
		public static final int share_weibo_view = 0x7f03007d;
		public static final int shelf_listview_item = 0x7f03007e;
		public static final int showimage_activity = 0x7f03007f;
		public static final int slid_menu_layout = 0x7f030080;
		public static final int special_item = 0x7f030081;
		public static final int subscribe_list_activity = 0x7f030082;
		public static final int subscribe_list_item = 0x7f030083;
		public static final int sz_single_lisview_item = 0x7f030084;
		public static final int type_activity = 0x7f030085;
		public static final int uni_sms_dialog = 0x7f030086;
		public static final int view_more = 0x7f030087;
		public static final int vip_type_child_item = 0x7f030088;
		public static final int voucher_activity = 0x7f030089;
		public static final int web_activity = 0x7f03008a;
		public static final int weibobind_activity = 0x7f03008b;
		public static final int welcome = 0x7f03008c;
		public static final int issue_column_item = 0x7f030c40;
		public static final int about_activity = 0x7f030dc0;
		public static final int reader_magazine_activity = 0x7f030c80;
		public static final int coupon_success_activity = 0x7f030d80;
		public static final int paper_buy_notes_activity = 0x7f030d81;
		public static final int share_popup_window = 0x7f030cc0;
		public static final int legacy_more_activity = 0x7f030e00;
		public static final int legacy_orders_activity = 0x7f030e01;
		public static final int buttom_bar = 0x7f030e02;
		public static final int favorites_item = 0x7f030e03;
		public static final int legacy_list_activity = 0x7f030e04;
		public static final int push_conf_activity = 0x7f030e05;
		public static final int detailed_listview = 0x7f031100;
		public static final int grid_item_class = 0x7f031101;
		public static final int image_text_buttton = 0x7f031102;
		public static final int item_fragment_mybills = 0x7f031103;
		public static final int item_guide_hobby = 0x7f031104;
		public static final int lay_article_child_content = 0x7f031105;
		public static final int lay_article_content = 0x7f031106;
		public static final int lay_input_txt = 0x7f031107;
		public static final int lay_read_child_content = 0x7f031108;
		public static final int lay_read_child_image = 0x7f031109;
		public static final int lay_read_content = 0x7f03110a;
		public static final int lay_time_limit_date_style = 0x7f03110b;
		public static final int lay_title_button = 0x7f03110c;
		public static final int list_item_add_art = 0x7f03110d;
		public static final int list_item_added_art = 0x7f03110e;
		public static final int list_item_bankcard = 0x7f03110f;
		public static final int list_item_complain_reason = 0x7f031110;
		public static final int list_item_journal_class_and_cyc = 0x7f031111;
		public static final int list_item_mags_columns = 0x7f031112;
		public static final int list_item_mags_columns_parent = 0x7f031113;
		public static final int list_item_mags_more = 0x7f031114;
		public static final int list_item_mall_base = 0x7f031115;
		public static final int list_item_meetreadcard = 0x7f031116;
		public static final int list_item_my_journal = 0x7f031117;
		public static final int list_item_payway = 0x7f031118;
		public static final int list_item_search_history = 0x7f031119;
		public static final int list_item_select_bank = 0x7f03111a;
		public static final int list_item_viva_con_and_see = 0x7f03111b;
		public static final int pop_mngr_article = 0x7f03111c;
		public static final int tab = 0x7f03111d;
	}

	public static final class mipmap {
		public static final int alipay = 0x7f051100;
		public static final int cardbg_01 = 0x7f051101;
		public static final int cardbg_02 = 0x7f051102;
		public static final int cardbg_03 = 0x7f051103;
		public static final int cardbg_04 = 0x7f051104;
		public static final int cardbg_05 = 0x7f051105;
		public static final int collect = 0x7f051106;
		public static final int create_buy = 0x7f051107;
		public static final int create_original = 0x7f051108;
		public static final int payment = 0x7f051109;
		public static final int place_holder_article = 0x7f05110a;
		public static final int unionpay = 0x7f05110b;
		public static final int wechat_pay = 0x7f05110c;
	}
}
