package com.welratec.reader;

public final class R {

    public static final class id {
        public static final int rl_mobilevalidcode_content_pay_auth_2 =
                0x7f0505ef;
        public static final int rl_mobilevalidcode_content_pay_normal =
                0x7f05057e;
        public static final int rl_mobilevalidcode_pay_auth_2 =
                0x7f0505ec;
        public static final int rl_mobilevalidcode_pay_normal =
                0x7f05057b;
        public static final int rl_mobilevalidcode_title_add_card =
                0x7f05034f;
        public static final int rl_mobilevalidcode_title_pay_auth_2 =
                0x7f0505ed;
        public static final int rl_mobilevalidcode_title_pay_normal =
                0x7f05057c;
        public static final int rl_newpass_getpass =
                0x7f05044c;
        public static final int rl_newpass_getpass_content =
                0x7f05044f;
        public static final int rl_newpass_getpass_title =
                0x7f05044d;
        public static final int rl_next_getpass =
                0x7f050441;
        public static final int rl_next_pay_auth_1 =
                0x7f0505d6;
        public static final int rl_no_cardbank =
                0x7f0503bb;
        public static final int rl_no_cardbank_content =
                0x7f0503bd;
        public static final int rl_no_cardbank_hint =
                0x7f0503bc;
        public static final int rl_number =
                0x7f05045d;
        public static final int rl_number_menu =
                0x7f0504cf;
        public static final int rl_number_toast =
                0x7f0504d7;
        public static final int rl_order_id =
                0x7f05061b;
        public static final int rl_order_id_content =
                0x7f05061e;
        public static final int rl_order_id_title =
                0x7f05061c;
        public static final int rl_order_time =
                0x7f050625;
        public static final int rl_order_time_content =
                0x7f050628;
        public static final int rl_order_time_title =
                0x7f050626;
        public static final int rl_pan_card_bank_result =
                0x7f050381;
        public static final int rl_pan_card_bank_result_content =
                0x7f050384;
        public static final int rl_pan_card_bank_result_title =
                0x7f050382;
        public static final int rl_pass_content_pay_auth_1 =
                0x7f0505ca;
        public static final int rl_pass_pay_auth_1 =
                0x7f0505c7;
        public static final int rl_pass_title_pay_auth_1 =
                0x7f0505c8;
        public static final int rl_pay_add_card =
                0x7f050357;
        public static final int rl_pay_alert =
                0x7f0503c4;
        public static final int rl_pay_alert_1_content =
                0x7f0503c8;
        public static final int rl_pay_alert_2_content =
                0x7f0503c9;
        public static final int rl_pay_alert_bot_card_info =
                0x7f0503b0;
        public static final int rl_pay_alert_card_info =
                0x7f0503ac;
        public static final int rl_pay_alert_content_card_info =
                0x7f0503ae;
        public static final int rl_pay_alert_title =
                0x7f0503c6;
        public static final int rl_pay_auth =
                0x7f0505bf;
        public static final int rl_pay_button =
                0x7f050635;
        public static final int rl_pay_button_add_card =
                0x7f050356;
        public static final int rl_pay_card_id_content_pay_auth_2 =
                0x7f0505e2;
        public static final int rl_pay_card_id_pay_auth_2 =
                0x7f0505df;
        public static final int rl_pay_card_id_title_pay_auth_2 =
                0x7f0505e0;
        public static final int rl_pay_it =
                0x7f050559;
        public static final int rl_pay_main_content =
                0x7f050611;
        public static final int rl_pay_main_loading =
                0x7f05068d;
        public static final int rl_pay_normal =
                0x7f050574;
        public static final int rl_pay_pay_auth_2 =
                0x7f0505f2;
        public static final int rl_pay_pay_normal =
                0x7f050581;
        public static final int rl_pay_pay_normal_2_1 =
                0x7f05059f;
        public static final int rl_pay_pay_normal_2_2 =
                0x7f0505bc;
        public static final int rl_pay_pay_valuecard =
                0x7f05060e;
        public static final int rl_pay_super =
                0x7f050558;
        public static final int rl_pay_valuecard =
                0x7f0505f5;
        public static final int rl_payit_hint =
                0x7f05055e;
        public static final int rl_payit_hint_bot =
                0x7f050562;
        public static final int rl_payit_hint_content =
                0x7f050560;
        public static final int rl_payit_hint_title =
                0x7f05055f;
        public static final int rl_price =
                0x7f05056e;
        public static final int rl_price_content =
                0x7f050572;
        public static final int rl_price_pay_it =
                0x7f05056f;
        public static final int rl_price_title =
                0x7f050570;
        public static final int rl_progress_dialog =
                0x7f050532;
        public static final int rl_psw_window =
                0x7f050459;
        public static final int rl_question_Custem_register =
                0x7f050677;
        public static final int rl_question_getpass =
                0x7f050442;
        public static final int rl_question_getpass_content =
                0x7f050445;
        public static final int rl_question_getpass_title =
                0x7f050443;
        public static final int rl_question_register =
                0x7f050671;
        public static final int rl_question_register_content =
                0x7f050674;
        public static final int rl_question_register_title =
                0x7f050672;
        public static final int rl_question_result_getpass =
                0x7f050447;
        public static final int rl_question_result_getpass_content =
                0x7f05044a;
        public static final int rl_question_result_getpass_title =
                0x7f050448;
        public static final int rl_question_title =
                0x7f050678;
        public static final int rl_register =
                0x7f050648;
        public static final int rl_result =
                0x7f05063d;
        public static final int rl_result_content =
                0x7f050640;
        public static final int rl_result_psw_getpass =
                0x7f050456;
        public static final int rl_result_register =
                0x7f05067a;
        public static final int rl_result_register_content =
                0x7f05067d;
        public static final int rl_result_register_title =
                0x7f05067b;
        public static final int rl_result_title =
                0x7f05063e;
        public static final int rl_rl =
                0x7f0503cb;
        public static final int rl_rl_getpass_pay_auth_1 =
                0x7f0505cd;
        public static final int rl_rl_pass_content_pay_auth_1 =
                0x7f0505cb;
        public static final int rl_rl_transaction_types_title =
                0x7f050630;
        public static final int rl_see_agreement_register =
                0x7f050689;
        public static final int rl_set =
                0x7f05045c;
        public static final int rl_spnr_question_register =
                0x7f050675;
        public static final int rl_status =
                0x7f0503b8;
        public static final int rl_summary_price =
                0x7f050620;
        public static final int rl_summary_price_content =
                0x7f050623;
        public static final int rl_summary_price_title =
                0x7f050621;
        public static final int rl_symbol =
                0x7f0504b3;
        public static final int rl_symbol_0 =
                0x7f0504c9;
        public static final int rl_symbol_1 =
                0x7f0504b5;
        public static final int rl_symbol_2 =
                0x7f0504b7;
        public static final int rl_symbol_3 =
                0x7f0504b9;
        public static final int rl_symbol_4 =
                0x7f0504bb;
        public static final int rl_symbol_5 =
                0x7f0504be;
        public static final int rl_symbol_6 =
                0x7f0504c0;
        public static final int rl_symbol_7 =
                0x7f0504c2;
        public static final int rl_symbol_8 =
                0x7f0504c4;
        public static final int rl_symbol_9 =
                0x7f0504c7;
        public static final int rl_symbol_backspace =
                0x7f0504cb;
        public static final int rl_symbol_line1 =
                0x7f0504b4;
        public static final int rl_symbol_line2 =
                0x7f0504bd;
        public static final int rl_symbol_line3 =
                0x7f0504c6;
        public static final int rl_symbol_menu =
                0x7f0504d3;
        public static final int rl_tel_card_bank_result =
                0x7f050386;
        public static final int rl_tel_card_bank_result_content =
                0x7f050389;
        public static final int rl_tel_card_bank_result_title =
                0x7f050387;
        public static final int rl_tel_editpass =
                0x7f050415;
        public static final int rl_tel_editpass_content =
                0x7f050418;
        public static final int rl_tel_editpass_title =
                0x7f050416;
        public static final int rl_telnum_account =
                0x7f050314;
        public static final int rl_telnum_account_content =
                0x7f050317;
        public static final int rl_telnum_account_title =
                0x7f050315;
        public static final int rl_telnum_add_card =
                0x7f050349;
        public static final int rl_telnum_content_add_card =
                0x7f05034c;
        public static final int rl_telnum_content_pay_auth_2 =
                0x7f0505ea;
        public static final int rl_telnum_content_pay_normal =
                0x7f050579;
        public static final int rl_telnum_editinfo =
                0x7f0503e5;
        public static final int rl_telnum_editinfo_content =
                0x7f0503e7;
        public static final int rl_telnum_editinfo_title =
                0x7f0503e6;
        public static final int rl_telnum_getpass =
                0x7f05042d;
        public static final int rl_telnum_getpass_content =
                0x7f050430;
        public static final int rl_telnum_getpass_title =
                0x7f05042e;
        public static final int rl_telnum_new_editinfo =
                0x7f0503ee;
        public static final int rl_telnum_new_editinfo_content =
                0x7f0503f1;
        public static final int rl_telnum_new_editinfo_title =
                0x7f0503ef;
        public static final int rl_telnum_old_editinfo =
                0x7f0503e9;
        public static final int rl_telnum_old_editinfo_content =
                0x7f0503ec;
        public static final int rl_telnum_old_editinfo_title =
                0x7f0503ea;
        public static final int rl_telnum_pay_auth_2 =
                0x7f0505e7;
        public static final int rl_telnum_pay_normal =
                0x7f050576;
        public static final int rl_telnum_register =
                0x7f05065c;
        public static final int rl_telnum_register_content =
                0x7f05065f;
        public static final int rl_telnum_register_title =
                0x7f05065d;
        public static final int rl_telnum_title_add_card =
                0x7f05034a;
        public static final int rl_telnum_title_pay_auth_2 =
                0x7f0505e8;
        public static final int rl_telnum_title_pay_normal =
                0x7f050577;
        public static final int rl_tips =
                0x7f050567;
        public static final int rl_tips_pay_it =
                0x7f050568;
        public static final int rl_title_account =
                0x7f05030d;
        public static final int rl_title_bot_editinfo =
                0x7f0503ff;
        public static final int rl_title_bot_login =
                0x7f050554;
        public static final int rl_title_bot_pay_it =
                0x7f05056d;
        public static final int rl_title_bot_pay_main =
                0x7f050639;
        public static final int rl_title_bot_title =
                0x7f0503ca;
        public static final int rl_title_card_balance =
                0x7f05035f;
        public static final int rl_title_card_balance_result =
                0x7f050371;
        public static final int rl_title_card_info =
                0x7f050395;
        public static final int rl_title_editinfo =
                0x7f0503fd;
        public static final int rl_title_login =
                0x7f050552;
        public static final int rl_title_pay_info =
                0x7f05063b;
        public static final int rl_title_pay_main =
                0x7f050636;
        public static final int rl_trading_currency =
                0x7f05062a;
        public static final int rl_trading_currency_content =
                0x7f05062d;
        public static final int rl_trading_currency_title =
                0x7f05062b;
        public static final int rl_transaction_types =
                0x7f05062f;
        public static final int rl_transaction_types_content =
                0x7f050632;
        public static final int rl_type_card_bank_result =
                0x7f05037c;
        public static final int rl_type_card_bank_result_content =
                0x7f05037f;
        public static final int rl_type_card_bank_result_title =
                0x7f05037d;
        public static final int rl_uerinfo =
                0x7f050693;
        public static final int rl_use_default_add_card =
                0x7f050354;
        public static final int rl_user_getpass =
                0x7f050423;
        public static final int rl_user_login =
                0x7f050539;
        public static final int rl_user_register =
                0x7f050649;
        public static final int rl_username_account =
                0x7f05030f;
        public static final int rl_username_account_content =
                0x7f050312;
        public static final int rl_username_account_title =
                0x7f050310;
        public static final int rl_username_add_card =
                0x7f050323;
        public static final int rl_username_content_add_card =
                0x7f050326;
        public static final int rl_username_content_pay_auth_1 =
                0x7f0505c4;
        public static final int rl_username_editinfo =
                0x7f0503db;
        public static final int rl_username_editinfo_content =
                0x7f0503de;
        public static final int rl_username_editinfo_title =
                0x7f0503dc;
        public static final int rl_username_getpass =
                0x7f050428;
        public static final int rl_username_getpass_content =
                0x7f05042b;
        public static final int rl_username_getpass_title =
                0x7f050429;
        public static final int rl_username_login =
                0x7f05053c;
        public static final int rl_username_login_content =
                0x7f05053f;
        public static final int rl_username_login_title =
                0x7f05053d;
        public static final int rl_username_pay_auth_1 =
                0x7f0505c1;
        public static final int rl_username_register =
                0x7f05064d;
        public static final int rl_username_register_content =
                0x7f050650;
        public static final int rl_username_register_title =
                0x7f05064e;
        public static final int rl_username_title_add_card =
                0x7f050324;
        public static final int rl_username_title_pay_auth_1 =
                0x7f0505c2;
        public static final int rl_userpass_editinfo =
                0x7f0503e0;
        public static final int rl_userpass_editinfo_content =
                0x7f0503e3;
        public static final int rl_userpass_editinfo_title =
                0x7f0503e1;
        public static final int rl_userpass_login =
                0x7f050542;
        public static final int rl_userpass_login_content =
                0x7f050545;
        public static final int rl_userpass_login_title =
                0x7f050543;
        public static final int rl_userpass_new_editpass =
                0x7f05040b;
        public static final int rl_userpass_new_editpass_content =
                0x7f05040e;
        public static final int rl_userpass_new_editpass_title =
                0x7f05040c;
        public static final int rl_userpass_old_editpass =
                0x7f050406;
        public static final int rl_userpass_old_editpass_content =
                0x7f050409;
        public static final int rl_userpass_old_editpass_title =
                0x7f050407;
        public static final int rl_userpass_re_editpass =
                0x7f050410;
        public static final int rl_userpass_re_editpass_content =
                0x7f050413;
        public static final int rl_userpass_re_editpass_title =
                0x7f050411;
        public static final int rl_userpass_re_register =
                0x7f050657;
        public static final int rl_userpass_re_register_content =
                0x7f05065a;
        public static final int rl_userpass_re_register_title =
                0x7f050658;
        public static final int rl_userpass_register =
                0x7f050652;
        public static final int rl_userpass_register_content =
                0x7f050655;
        public static final int rl_userpass_register_title =
                0x7f050653;
        public static final int rl_validaty_add_card =
                0x7f05033b;
        public static final int rl_validaty_content_add_card =
                0x7f05033e;
        public static final int rl_validaty_content_pay_normal_2_2 =
                0x7f0505ab;
        public static final int rl_validaty_pay_normal_2_2 =
                0x7f0505a8;
        public static final int rl_validaty_title_add_card =
                0x7f05033c;
        public static final int rl_validaty_title_pay_normal_2_2 =
                0x7f0505a9;
        public static final int rl_validcode_editinfo =
                0x7f0503f3;
        public static final int rl_validcode_editinfo_content =
                0x7f0503f6;
        public static final int rl_validcode_editinfo_title =
                0x7f0503f4;
        public static final int rl_validcode_editpass =
                0x7f05041a;
        public static final int rl_validcode_editpass_content =
                0x7f05041d;
        public static final int rl_validcode_editpass_title =
                0x7f05041b;
        public static final int rl_validcode_getpass =
                0x7f050432;
        public static final int rl_validcode_getpass_content =
                0x7f050435;
        public static final int rl_validcode_getpass_title =
                0x7f050433;
        public static final int rl_validcode_register =
                0x7f050661;
        public static final int rl_validcode_register_content =
                0x7f050664;
        public static final int rl_validcode_register_title =
                0x7f050662;
        public static final int rl_water =
                0x7f050642;
        public static final int rl_water_content =
                0x7f050645;
        public static final int rl_water_title =
                0x7f050643;
        public static final int rl_webvalidcode_content =
                0x7f05054b;
        public static final int rl_webvalidcode_content_pay_auth_1 =
                0x7f0505d2;
        public static final int rl_webvalidcode_content_pay_normal_2_1 =
                0x7f05059b;
        public static final int rl_webvalidcode_content_pay_normal_2_2 =
                0x7f0505b8;
        public static final int rl_webvalidcode_content_pay_valuecard =
                0x7f05060a;
        public static final int rl_webvalidcode_getpass =
                0x7f050438;
        public static final int rl_webvalidcode_getpass_content =
                0x7f05043b;
        public static final int rl_webvalidcode_getpass_title =
                0x7f050439;
        public static final int rl_webvalidcode_login =
                0x7f050548;
        public static final int rl_webvalidcode_pay_auth_1 =
                0x7f0505cf;
        public static final int rl_webvalidcode_pay_normal_2_1 =
                0x7f050598;
        public static final int rl_webvalidcode_pay_normal_2_2 =
                0x7f0505b5;
        public static final int rl_webvalidcode_pay_valuecard =
                0x7f050607;
        public static final int rl_webvalidcode_register =
                0x7f05067f;
        public static final int rl_webvalidcode_register_content =
                0x7f050682;
        public static final int rl_webvalidcode_register_title =
                0x7f050680;
        public static final int rl_webvalidcode_title =
                0x7f050549;
        public static final int rl_webvalidcode_title_pay_auth_1 =
                0x7f0505d0;
        public static final int rl_webvalidcode_title_pay_normal_2_1 =
                0x7f050599;
        public static final int rl_webvalidcode_title_pay_normal_2_2 =
                0x7f0505b6;
        public static final int rl_webvalidcode_title_pay_valuecard =
                0x7f050608;
        public static final int rl_welcome_account =
                0x7f050308;
        public static final int rl_welcome_editinfo =
                0x7f0503d6;
        public static final int rl_welcome_editpass =
                0x7f050402;
        public static final int rl_welcome_pay_auth =
                0x7f050563;
        public static final int rl_welcome_register =
                0x7f05066c;
        public static final int rl_welcome_register_content =
                0x7f05066f;
        public static final int rl_welcome_register_title =
                0x7f05066d;
        public static final int root = 0x7f050253;
        public static final int root_container = 0x7f05002a;
        public static final int sarticle_item = 0x7f050193;
        public static final int screen = 0x7f05001b;
        public static final int screen_snapshot_imageview = 0x7f0501d5;
        public static final int scrshot_imgview = 0x7f050276;
        public static final int scrshot_previewImg = 0x7f0501d6;
        public static final int search_btn = 0x7f050222;
        public static final int search_key = 0x7f05000a;
        public static final int search_result = 0x7f0501ce;
        public static final int search_text = 0x7f050167;
        public static final int secondaryProgress = 0x7f0506a4;
        public static final int section = 0x7f0502a5;
        public static final int select_items = 0x7f0501d0;
        public static final int selected_btn = 0x7f05021f;
        public static final int selected_view = 0x7f050004;
        public static final int selection_detail_container = 0x7f0501d1;
        public static final int selection_pic_title = 0x7f0501d4;
        public static final int sendBtn = 0x7f0501e1;
        public static final int separ_activity = 0x7f050029;
        public static final int shake_openshare = 0x7f050272;
        public static final int shake_scrshot = 0x7f050274;
        public static final int shake_share = 0x7f050273;
        public static final int shareBt = 0x7f050259;
        public static final int share_bt = 0x7f050285;
        public static final int share_btn = 0x7f050054;
        public static final int share_by_instagram_btn = 0x7f050271;
        public static final int share_by_qq = 0x7f05026d;
        public static final int share_by_weixin = 0x7f05026c;
        public static final int share_by_yixin = 0x7f05026e;
        public static final int share_cancle = 0x7f050047;
        public static final int share_email = 0x7f050042;
        public static final int share_file_list = 0x7f0501fb;
        public static final int share_lable = 0x7f0506a0;
        public static final int share_layout = 0x7f050106;
        public static final int share_multi_bt = 0x7f050289;
        public static final int share_pyq = 0x7f050041;
        public static final int share_sina = 0x7f0506a1;
        public static final int share_title = 0x7f05069f;
        public static final int share_wx = 0x7f050040;
        public static final int share_xl = 0x7f05003f;
        public static final int shelf_load_view = 0x7f05007a;
        public static final int shelf_row_bg_layout = 0x7f0501fd;
        public static final int show_image = 0x7f05021b;
        public static final int show_view = 0x7f05021a;
        public static final int show_passwd_cb = 0x7f0500d8;
        public static final int sina_layout = 0x7f0501f4;
        public static final int sina_setting = 0x7f0501f5;
        public static final int slideBar = 0x7f0502a8;
        public static final int slidingmenulayout = 0x7f050237;
        public static final int slidingmenumain = 0x7f050236;
        public static final int slidingmenurowicon = 0x7f050238;
        public static final int slidingmenurowtitle = 0x7f050239;
        public static final int slogan_tv = 0x7f050162;
        public static final int sms_label = 0x7f050141;
        public static final int sms_layout = 0x7f050140;
        public static final int sort = 0x7f05028c;
        public static final int sortList = 0x7f0500f8;
        public static final int spnr_bank_vc_pay_valuecard =
                0x7f0505fb;
        public static final int spnr_question_register =
                0x7f050676;
        public static final int sub_title =
                0x7f05019b;
        public static final int sub_title_tv =
                0x7f0501cd;
        public static final int sub_web =
                0x7f05069e;
        public static final int subscription_date =
                0x7f050129;
        public static final int subscription_info =
                0x7f050128;
        public static final int subscription_number =
                0x7f05012a;
        public static final int subtitles =
                0x7f0501bf;
        public static final int success_layout =
                0x7f0501ad;
        public static final int sv_login =
                0x7f050537;
        public static final int sv_pay_info =
                0x7f050612;
        public static final int switch_douban =
                0x7f050232;
        public static final int switch_facebook =
                0x7f050233;
        public static final int switch_google =
                0x7f050235;
        public static final int switch_qzone =
                0x7f05022e;
        public static final int switch_renr =
                0x7f050231;
        public static final int switch_sina =
                0x7f05022f;
        public static final int switch_tenc =
                0x7f050230;
        public static final int switch_twitter =
                0x7f050234;
        public static final int tab =
                0x7f050071;
        public static final int tab_fashion_en =
                0x7f0501e9;
        public static final int tab_fashion_zh =
                0x7f0501e8;
        public static final int tab_hot_en =
                0x7f05010e;
        public static final int tab_hot_zh =
                0x7f05010d;
        public static final int tab_item_line =
                0x7f05023e;
        public static final int tab_layout =
                0x7f050074;
        public static final int tab_life_en =
                0x7f0501ec;
        public static final int tab_life_zh =
                0x7f0501eb;
        public static final int tab_m_en =
                0x7f05015c;
        public static final int tab_m_zh =
                0x7f05015b;
        public static final int tab_paper_en =
                0x7f05015f;
        public static final int tab_paper_zh =
                0x7f05015e;
        public static final int tab_toolbar =
                0x7f05023b;
        public static final int tab_types_en =
                0x7f050111;
        public static final int tab_types_zh =
                0x7f050110;
        public static final int tab_view_en =
                0x7f0501e6;
        public static final int tab_view_zh =
                0x7f0501e5;
        public static final int tab_vision_en =
                0x7f0501ef;
        public static final int tab_vision_zh =
                0x7f0501ee;
        public static final int team_layout =
                0x7f0501c1;
        public static final int tel_label =
                0x7f050171;
        public static final int tel_layout =
                0x7f050170;
        public static final int text =
                0x7f050145;
        public static final int text1 =
                0x7f050093;
        public static final int textView1 =
                0x7f05003b;
        public static final int textView2 =
                0x7f050043;
        public static final int textView3 =
                0x7f050044;
        public static final int textView4 =
                0x7f050045;
        public static final int text_content =
                0x7f050051;
        public static final int text_layout =
                0x7f05018b;
        public static final int textinfo =
                0x7f050265;
        public static final int textview =
                0x7f050254;
        public static final int ticket =
                0x7f050130;
        public static final int ticket_label =
                0x7f050119;
        public static final int ticket_label_hint =
                0x7f05011a;
        public static final int ticket_layout =
                0x7f050118;
        public static final int tip_pay_types_layout =
                0x7f05008d;
        public static final int tip_pay_types_scroll =
                0x7f05008c;
        public static final int tips_info_tv =
                0x7f05008a;
        public static final int tips_tv =
                0x7f050089;
        public static final int title =
                0x7f050072;
        public static final int title_image =
                0x7f0500df;
        public static final int title_image_progress =
                0x7f0500e1;
        public static final int title_name =
                0x7f0500cf;
        public static final int title_pic =
                0x7f050240;
        public static final int title_tv =
                0x7f050060;
        public static final int title_view =
                0x7f050085;
        public static final int toggle_layout =
                0x7f0501b5;
        public static final int tool_layout =
                0x7f0501a7;
        public static final int toolbar_layout =
                0x7f0501d7;
        public static final int top_key =
                0x7f0501c0;
        public static final int top_layout =
                0x7f0501c9;
        public static final int totalTime =
                0x7f05069b;
        public static final int total_price =
                0x7f05013c;
        public static final int tv_bank_title_vc_pay_valuecard =
                0x7f0505f9;
        public static final int tv_bankid =
                0x7f0503d4;
        public static final int tv_bankname =
                0x7f0503d1;
        public static final int tv_buy =
                0x7f0500b0;
        public static final int tv_card_balance_result_failure_content =
                0x7f050378;
        public static final int tv_card_balance_result_failure_title =
                0x7f050377;
        public static final int tv_card_balance_result_success_content =
                0x7f050374;
    }
}
