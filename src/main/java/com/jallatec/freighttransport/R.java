package com.jallatec.freighttransport;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int novioce = 2131755008;

        private raw() {
        }
    }

    public static final class xml {
        public static final int filepaths = 2132017152;
        public static final int idcard_keyboard = 2132017153;
        public static final int image_picker = 2132017154;
        public static final int network_config = 2132017155;
        public static final int network_security_config = 2132017156;
        public static final int provider_paths = 2132017157;
        public static final int standalone_badge = 2132017158;
        public static final int standalone_badge_gravity_bottom_end = 2132017159;
        public static final int standalone_badge_gravity_bottom_start = 2132017160;
        public static final int standalone_badge_gravity_top_start = 2132017161;
        public static final int standalone_badge_offset = 2132017162;

        private xml() {
        }
    }

    public static final class plurals {
        public static final int mtrl_badge_content_description = 2131689472;

        private plurals() {
        }
    }

    public static final class mipmap {
        public static final int add_ = 2131623936;
        public static final int add_agent = 2131623937;
        public static final int add_bank_card = 2131623938;
        public static final int add_capital_account_tips = 2131623939;
        public static final int add_car_tips = 2131623940;
        public static final int add_information = 2131623941;
        public static final int addimg = 2131623942;
        public static final int address1 = 2131623943;
        public static final int address2 = 2131623944;
        public static final int affiliation_h = 2131623945;
        public static final int agreement = 2131623946;
        public static final int agreement1 = 2131623947;
        public static final int agreement_image1 = 2131623948;
        public static final int agreement_image2 = 2131623949;
        public static final int agreement_image3 = 2131623950;
        public static final int agreement_image4 = 2131623951;
        public static final int all_right_image = 2131623952;
        public static final int arrow1 = 2131623953;
        public static final int arrow2 = 2131623954;
        public static final int arrow_right = 2131623955;
        public static final int arrow_right1 = 2131623956;
        public static final int arrow_right2 = 2131623957;
        public static final int back = 2131623958;
        public static final int back1 = 2131623959;
        public static final int bank_card_bg = 2131623960;
        public static final int bank_card_bg1 = 2131623961;
        public static final int bank_photo = 2131623962;
        public static final int bank_tips_ico = 2131623963;
        public static final int boot_bg = 2131623964;
        public static final int boot_bg1 = 2131623965;
        public static final int boot_bg2 = 2131623966;
        public static final int broker_type = 2131623967;
        public static final int cancellation_1 = 2131623968;
        public static final int cancellation_2 = 2131623969;
        public static final int cancellation_3 = 2131623970;
        public static final int capital_account_bank = 2131623971;
        public static final int capital_account_bank1 = 2131623972;
        public static final int capital_account_details_bank = 2131623973;
        public static final int car_info1 = 2131623974;
        public static final int car_info2 = 2131623975;
        public static final int cash_details = 2131623976;
        public static final int cash_out_err = 2131623977;
        public static final int cash_out_ok = 2131623978;
        public static final int changsha_bank = 2131623979;
        public static final int changsha_bank1 = 2131623980;
        public static final int check_f = 2131623981;
        public static final int check_f1 = 2131623982;
        public static final int check_f2 = 2131623983;
        public static final int check_sb = 2131623984;
        public static final int check_settinggs = 2131623985;
        public static final int check_t = 2131623986;
        public static final int check_t1 = 2131623987;
        public static final int check_t2 = 2131623988;
        public static final int checkbox_checked = 2131623989;
        public static final int checkbox_normal = 2131623990;
        public static final int checked = 2131623991;
        public static final int choice1 = 2131623992;
        public static final int choice2 = 2131623993;
        public static final int collection_setting_right = 2131623994;
        public static final int concrete_load = 2131623995;
        public static final int concrete_navigation = 2131623996;
        public static final int consignor_head = 2131623997;
        public static final int consignor_state = 2131623998;
        public static final int contact = 2131623999;
        public static final int contact_xy = 2131624000;
        public static final int contract_show = 2131624001;
        public static final int countdown_tips = 2131624002;
        public static final int customer_service = 2131624003;
        public static final int default_enterprise = 2131624004;
        public static final int default_image = 2131624005;
        public static final int delete = 2131624006;
        public static final int delete_affiliation = 2131624007;
        public static final int delete_car = 2131624008;
        public static final int delete_car_dialog = 2131624009;
        public static final int delete_cargo_owner = 2131624010;
        public static final int delete_driver_dialog = 2131624011;
        public static final int delete_image = 2131624012;
        public static final int det = 2131624013;
        public static final int det1 = 2131624014;
        public static final int dialog_code = 2131624015;
        public static final int dialog_delete = 2131624016;
        public static final int dialog_head_car_list = 2131624017;
        public static final int dialog_tips = 2131624018;
        public static final int dotted_line = 2131624019;
        public static final int down_icon = 2131624020;
        public static final int down_image = 2131624021;
        public static final int down_img = 2131624022;
        public static final int driver_type = 2131624023;
        public static final int driving_license1 = 2131624024;
        public static final int driving_license11 = 2131624025;
        public static final int driving_license2 = 2131624026;
        public static final int driving_license22 = 2131624027;
        public static final int edit_account = 2131624028;
        public static final int edit_bank = 2131624029;
        public static final int feedback = 2131624030;
        public static final int goline = 2131624031;
        public static final int goline1 = 2131624032;
        public static final int goto_map = 2131624033;
        public static final int gotocity = 2131624034;
        public static final int grid_camera = 2131624035;
        public static final int home_menu = 2131624036;
        public static final int home_message_tips = 2131624037;
        public static final int home_monitor = 2131624038;
        public static final int home_monitor_one = 2131624039;
        public static final int home_my = 2131624040;
        public static final int home_my_one = 2131624041;
        public static final int home_order = 2131624042;
        public static final int home_order_line = 2131624043;
        public static final int home_page = 2131624044;
        public static final int home_page_bg = 2131624045;
        public static final int home_page_message = 2131624046;
        public static final int home_page_one = 2131624047;
        public static final int home_photo = 2131624048;
        public static final int home_setting = 2131624049;
        public static final int home_sign_out = 2131624050;
        public static final int home_task = 2131624051;
        public static final int home_task_one = 2131624052;
        public static final int home_waybill = 2131624053;
        public static final int ic_launcher = 2131624054;
        public static final int ic_launcher_round = 2131624055;
        public static final int ico_binding_mobile = 2131624056;
        public static final int ico_cancellation = 2131624057;
        public static final int ico_driver_certification = 2131624058;
        public static final int ico_full_name = 2131624059;
        public static final int ico_head_portrait = 2131624060;
        public static final int ico_id_number = 2131624061;
        public static final int icon_actionbar_back = 2131624062;
        public static final int icon_album_index = 2131624063;
        public static final int icon_gif = 2131624064;
        public static final int icon_image_camera = 2131624065;
        public static final int icon_image_check = 2131624066;
        public static final int icon_image_checked = 2131624067;
        public static final int icon_image_default = 2131624068;
        public static final int icon_image_folder = 2131624069;
        public static final int icon_image_folder_checked = 2131624070;
        public static final int icon_video = 2131624071;
        public static final int icon_video_play = 2131624072;
        public static final int idcard_1 = 2131624073;
        public static final int idcard_2 = 2131624074;
        public static final int income_details = 2131624075;
        public static final int income_statistics = 2131624076;
        public static final int ischeck1 = 2131624077;
        public static final int keyboard_delete_icon = 2131624078;
        public static final int line3 = 2131624079;
        public static final int lines1 = 2131624080;
        public static final int lines2 = 2131624081;
        public static final int loading = 2131624082;
        public static final int login_bg = 2131624083;
        public static final int login_dialog_tips_ = 2131624084;
        public static final int login_id = 2131624085;
        public static final int login_input_bg = 2131624086;
        public static final int login_lock = 2131624087;
        public static final int login_mobile = 2131624088;
        public static final int login_photogroph = 2131624089;
        public static final int login_set = 2131624090;
        public static final int logo = 2131624091;
        public static final int marker_img = 2131624092;
        public static final int menu_right = 2131624093;
        public static final int message_img1 = 2131624094;
        public static final int message_img2 = 2131624095;
        public static final int message_more_details = 2131624096;
        public static final int mixing_station = 2131624097;
        public static final int mixing_station_position = 2131624098;
        public static final int money_off = 2131624099;
        public static final int money_on = 2131624100;
        public static final int my_affiliation_company = 2131624101;
        public static final int my_appraise = 2131624102;
        public static final int my_bank_card = 2131624103;
        public static final int my_car = 2131624104;
        public static final int my_login_out = 2131624105;
        public static final int my_security = 2131624106;
        public static final int my_state_1 = 2131624107;
        public static final int my_state_2 = 2131624108;
        public static final int my_state_3 = 2131624109;
        public static final int my_version = 2131624110;
        public static final int my_wallet_background = 2131624111;
        public static final int myhead = 2131624112;
        public static final int navigation = 2131624113;
        public static final int new_car = 2131624114;
        public static final int new_message = 2131624115;
        public static final int new_version_bg = 2131624116;
        public static final int no_appraise = 2131624117;
        public static final int no_concrete_data = 2131624118;
        public static final int no_concrete_data1 = 2131624119;
        public static final int no_data = 2131624120;
        public static final int no_image = 2131624121;
        public static final int no_message = 2131624122;
        public static final int no_wallet_tips = 2131624123;
        public static final int no_waybill_data = 2131624124;
        public static final int no_waybillpool_data = 2131624125;
        public static final int nodata = 2131624126;
        public static final int nodata1 = 2131624127;
        public static final int payset = 2131624128;
        public static final int picture_information_2 = 2131624129;
        public static final int picture_information_22 = 2131624130;
        public static final int picture_information_3 = 2131624131;
        public static final int picture_information_33 = 2131624132;
        public static final int picture_information_4 = 2131624133;
        public static final int picture_information_44 = 2131624134;
        public static final int picture_information_5 = 2131624135;
        public static final int picture_information_55 = 2131624136;
        public static final int picture_information_6 = 2131624137;
        public static final int picture_information_66 = 2131624138;
        public static final int pull_down = 2131624139;
        public static final int pwd_off = 2131624140;
        public static final int pwd_on = 2131624141;
        public static final int ratingbar1 = 2131624142;
        public static final int ratingbar11 = 2131624143;
        public static final int ratingbar2 = 2131624144;
        public static final int ratingbar22 = 2131624145;
        public static final int ratingbar3 = 2131624146;
        public static final int ratingbar33 = 2131624147;
        public static final int ratingbar4 = 2131624148;
        public static final int ratingbar44 = 2131624149;
        public static final int ratingbar5 = 2131624150;
        public static final int ratingbar55 = 2131624151;
        public static final int read = 2131624152;
        public static final int refresh_image = 2131624153;
        public static final int road_transport_certificate1 = 2131624154;
        public static final int road_transport_certificate11 = 2131624155;
        public static final int road_transport_certificate2 = 2131624156;
        public static final int road_transport_certificate22 = 2131624157;
        public static final int search = 2131624158;
        public static final int search_aff_nodata = 2131624159;
        public static final int search_company = 2131624160;
        public static final int search_driver_bg = 2131624161;
        public static final int sign_contract_dialog_bg = 2131624162;
        public static final int sign_contract_fail = 2131624163;
        public static final int sign_contract_success = 2131624164;
        public static final int skip_tips = 2131624165;
        public static final int spot1 = 2131624166;
        public static final int spot2 = 2131624167;
        public static final int switch1 = 2131624168;
        public static final int switch2 = 2131624169;
        public static final int system_notification = 2131624170;
        public static final int text_indicator = 2131624171;
        public static final int toolbar_back = 2131624172;
        public static final int unloading = 2131624173;
        public static final int update_mobile = 2131624174;
        public static final int upload_head = 2131624175;
        public static final int upload_pictures = 2131624176;
        public static final int waiting_for_review = 2131624177;
        public static final int wallet_back = 2131624178;
        public static final int wangshang_bank = 2131624179;
        public static final int wangshang_bank1 = 2131624180;
        public static final int waybill_bottom_lines = 2131624181;
        public static final int waybill_details_triangle1 = 2131624182;
        public static final int waybill_details_triangle2 = 2131624183;
        public static final int waybill_dialog_tips = 2131624184;
        public static final int waybill_lines = 2131624185;
        public static final int waybill_technological_process_bg = 2131624186;
        public static final int withdraw_abnormal = 2131624187;
        public static final int withdraw_fail = 2131624188;
        public static final int withdraw_loading = 2131624189;
        public static final int withdraw_success = 2131624190;
        public static final int withdrawal_success = 2131624191;
        public static final int x1 = 2131624192;
        public static final int x10 = 2131624193;
        public static final int x11 = 2131624194;
        public static final int x12 = 2131624195;
        public static final int x13 = 2131624196;
        public static final int x14 = 2131624197;
        public static final int x15 = 2131624198;
        public static final int x16 = 2131624199;
        public static final int x2 = 2131624200;
        public static final int x3 = 2131624201;
        public static final int x4 = 2131624202;
        public static final int x5 = 2131624203;
        public static final int x6 = 2131624204;
        public static final int x7 = 2131624205;
        public static final int x8 = 2131624206;
        public static final int x9 = 2131624207;

        private mipmap() {
        }

        // Added by build/pin.py: begin
        public static final int bank_logo = 0x7f0e0110;
        public static final int bank_logo_2 = 0x7f0e0111;
        public static final int boc_bank_logo = 0x7f0e0112;
        public static final int boc_bank_logo_2 = 0x7f0e0113;
        public static final int card_bg = 0x7f0e0114;
        public static final int card_bg_2 = 0x7f0e0115;
        public static final int certificate_qualification = 0x7f0e0116;
        public static final int default_error = 0x7f0e0117;
        public static final int dl_icon_car_450 = 0x7f0e0118;
        public static final int dl_icon_card452 = 0x7f0e0119;
        public static final int dl_icon_card_back = 0x7f0e011a;
        public static final int dl_icon_driving_453 = 0x7f0e011b;
        public static final int dl_icon_notes_451 = 0x7f0e011c;
        public static final int drivers_license_1 = 0x7f0e011d;
        public static final int drivers_license_2 = 0x7f0e011e;
        public static final int eye_close = 0x7f0e011f;
        public static final int eye_open = 0x7f0e0120;
        public static final int ic_chevron_right_pink = 0x7f0e0121;
        public static final int ic_delete = 0x7f0e0122;
        public static final int ic_driving_licence_two_upload = 0x7f0e0123;
        public static final int ic_driving_licence_upload = 0x7f0e0124;
        public static final int ic_employment_certificate_upload = 0x7f0e0125;
        public static final int icon_edit = 0x7f0e0126;
        public static final int icon_fold = 0x7f0e0127;
        public static final int icon_gray_dot = 0x7f0e0128;
        public static final int icon_green_dot = 0x7f0e0129;
        public static final int icon_unfold = 0x7f0e012a;
        public static final int id_car_back = 0x7f0e012b;
        public static final int id_car_front = 0x7f0e012c;
        public static final int loading_gif = 0x7f0e012d;
        public static final int paystatusdrawable_fail = 0x7f0e012e;
        public static final int paystatusdrawable_success = 0x7f0e012f;
        public static final int paystatusdrawable_waitting = 0x7f0e0130;
        public static final int paystatusdrawable_wariingtips = 0x7f0e0131;
        public static final int positive_card = 0x7f0e0132;
        public static final int reverse_card = 0x7f0e0133;
        public static final int select_more_arrow2 = 0x7f0e0134;
        public static final int tab_a = 0x7f0e0135;
        public static final int tab_c = 0x7f0e0136;
        public static final int wallet_status_icon_blue = 0x7f0e0137;
        public static final int wallet_status_icon_green = 0x7f0e0138;
        public static final int wallet_status_icon_red = 0x7f0e0139;
        public static final int widget_view_empty_dispatch = 0x7f0e013a;
        public static final int widget_view_empty_loading = 0x7f0e013b;
        public static final int xbd = 0x7f0e013c;
        // Added by build/pin.py: end



    }

    public static final class string {
        public static final int APPID_NOT_PAGK = 0x7f110000;
        public static final int COUNTRY_SUBDIVISION_CODE_EXCEED = 0x7f110001;
        public static final int CarMessageAuthentication = 0x7f110002;
        public static final int HAVE_STARTED = 0x7f110003;
        public static final int LOCATION_PERMISSION_NO_OPEN = 0x7f110004;
        public static final int LONLAT_EXCEED = 0x7f110005;
        public static final int LONLAT_POINT_0 = 0x7f110006;
        public static final int LONLAT_POINT_EXCEED = 0x7f110007;
        public static final int NOTES_EXCEED_10 = 0x7f110008;
        public static final int NOTES_NULL = 0x7f110009;
        public static final int NOT_STARTED = 0x7f11000a;
        public static final int NO_DEVICE = 0x7f11000b;
        public static final int NO_TIME_TIME = 0x7f11000c;
        public static final int SERIAL_NUMBER_EXCEED = 0x7f11000d;
        public static final int SHIPPING_NOTE_DRIVER_NAME = 0x7f11000e;
        public static final int SHIPPING_NOTE_END_LOCATION = 0x7f11000f;
        public static final int SHIPPING_NOTE_END_LONLAT = 0x7f110010;
        public static final int SHIPPING_NOTE_START_LOCATION = 0x7f110011;
        public static final int SHIPPING_NOTE_START_LONLAT = 0x7f110012;
        public static final int SHIPPING_NOTE_VEHICLE_NUMBER = 0x7f110013;
        public static final int SHIPPING_NOTE_VEHICLE_NUMBER_EXCEED = 0x7f110014;
        public static final int abc_action_bar_home_description = 0x7f110015;
        public static final int abc_action_bar_up_description = 0x7f110016;
        public static final int abc_action_menu_overflow_description = 0x7f110017;
        public static final int abc_action_mode_done = 0x7f110018;
        public static final int abc_activity_chooser_view_see_all = 0x7f110019;
        public static final int abc_activitychooserview_choose_application = 0x7f11001a;
        public static final int abc_capital_off = 0x7f11001b;
        public static final int abc_capital_on = 0x7f11001c;
        public static final int abc_menu_alt_shortcut_label = 0x7f11001d;
        public static final int abc_menu_ctrl_shortcut_label = 0x7f11001e;
        public static final int abc_menu_delete_shortcut_label = 0x7f11001f;
        public static final int abc_menu_enter_shortcut_label = 0x7f110020;
        public static final int abc_menu_function_shortcut_label = 0x7f110021;
        public static final int abc_menu_meta_shortcut_label = 0x7f110022;
        public static final int abc_menu_shift_shortcut_label = 0x7f110023;
        public static final int abc_menu_space_shortcut_label = 0x7f110024;
        public static final int abc_menu_sym_shortcut_label = 0x7f110025;
        public static final int abc_prepend_shortcut_label = 0x7f110026;
        public static final int abc_search_hint = 0x7f110027;
        public static final int abc_searchview_description_clear = 0x7f110028;
        public static final int abc_searchview_description_query = 0x7f110029;
        public static final int abc_searchview_description_search = 0x7f11002a;
        public static final int abc_searchview_description_submit = 0x7f11002b;
        public static final int abc_searchview_description_voice = 0x7f11002c;
        public static final int abc_shareactionprovider_share_with = 0x7f11002d;
        public static final int abc_shareactionprovider_share_with_application = 0x7f11002e;
        public static final int abc_toolbar_collapse_description = 0x7f11002f;
        public static final int account_cancellation = 0x7f110030;
        public static final int action_car_life = 0x7f110031;
        public static final int action_jump = 0x7f110032;
        public static final int action_settings = 0x7f110033;
        public static final int add_bank_card = 0x7f110034;
        public static final int add_bank_tips = 0x7f110035;
        public static final int add_capital_account = 0x7f110036;
        public static final int add_driver = 0x7f110037;
        public static final int affiliated_company = 0x7f110038;
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f110039;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f11003a;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f11003b;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f11003c;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f11003d;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f11003e;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f11003f;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f110040;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f110041;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f110042;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f110043;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f110044;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f110045;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f110046;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f110047;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f110048;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f110049;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f11004a;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f11004b;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f11004c;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f11004d;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f11004e;
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f11004f;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f110050;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f110051;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f110052;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f110053;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f110054;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f110055;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110056;
        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f110057;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f110058;
        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f110059;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f11005a;
        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f11005b;
        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f11005c;
        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f11005d;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f11005e;
        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f11005f;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f110060;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f110061;
        public static final int all_media = 0x7f110062;
        public static final int all_read = 0x7f110063;
        public static final int all_video = 0x7f110064;
        public static final int androidx_startup = 0x7f110065;
        public static final int app_name = 0x7f110066;
        public static final int appbar_scrolling_view_behavior = 0x7f110067;
        public static final int bank_card_details = 0x7f110068;
        public static final int bank_card_set = 0x7f110069;
        public static final int bottom_sheet_behavior = 0x7f11006a;
        public static final int bottomsheet_action_expand_halfway = 0x7f11006b;
        public static final int branch_shipping_note_number_empty = 0x7f11006c;
        public static final int capital_account = 0x7f11006d;
        public static final int capital_account_details_abc = 0x7f11006e;
        public static final int capital_account_details_cs = 0x7f11006f;
        public static final int capital_account_details_pt = 0x7f110070;
        public static final int cash_out = 0x7f110071;
        public static final int cash_out_details = 0x7f110072;
        public static final int cashout_apply = 0x7f110073;
        public static final int cashout_apply_details = 0x7f110074;
        public static final int certification = 0x7f110075;
        public static final int character_counter_content_description = 0x7f110076;
        public static final int character_counter_overflowed_content_description = 0x7f110077;
        public static final int character_counter_pattern = 0x7f110078;
        public static final int chip_text = 0x7f110079;
        public static final int clear_text_end_icon_content_description = 0x7f11007a;
        public static final int co_driver = 0x7f11007b;
        public static final int codeType_1 = 0x7f11007c;
        public static final int confirm = 0x7f11007d;
        public static final int confirm_activation = 0x7f11007e;
        public static final int confirm_msg = 0x7f11007f;
        public static final int customer_service = 0x7f110080;
        public static final int driver_end_time = 0x7f110081;
        public static final int driver_license_card = 0x7f110082;
        public static final int driver_license_message = 0x7f110083;
        public static final int driver_license_message_certification = 0x7f110084;
        public static final int driver_license_st = 0x7f110085;
        public static final int driver_state1 = 0x7f110086;
        public static final int empty_string = 0x7f110087;
        public static final int enterprise_sender_code_empty = 0x7f110088;
        public static final int environment_empty = 0x7f110089;
        public static final int error_icon_content_description = 0x7f11008a;
        public static final int exposed_dropdown_menu_content_description = 0x7f11008b;
        public static final int fab_transformation_scrim_behavior = 0x7f11008c;
        public static final int fab_transformation_sheet_behavior = 0x7f11008d;
        public static final int feedback = 0x7f11008e;
        public static final int fgh_mask_bottom = 0x7f11008f;
        public static final int fgh_mask_top_pull = 0x7f110090;
        public static final int fgh_mask_top_release = 0x7f110091;
        public static final int fgh_text_game_over = 0x7f110092;
        public static final int fgh_text_loading = 0x7f110093;
        public static final int fgh_text_loading_failed = 0x7f110094;
        public static final int fgh_text_loading_finish = 0x7f110095;
        public static final int forget_password = 0x7f110096;
        public static final int forget_pwd = 0x7f110097;
        public static final int get_appraise = 0x7f110098;
        public static final int go_input = 0x7f110099;
        public static final int hide_bottom_view_on_scroll_behavior = 0x7f11009a;
        public static final int hms_apk_not_installed_hints = 0x7f11009b;
        public static final int hms_bindfaildlg_message = 0x7f11009c;
        public static final int hms_bindfaildlg_title = 0x7f11009d;
        public static final int hms_confirm = 0x7f11009e;
        public static final int hms_is_spoof = 0x7f11009f;
        public static final int hms_push_channel = 0x7f1100a0;
        public static final int hms_push_google = 0x7f1100a1;
        public static final int hms_push_vmall = 0x7f1100a2;
        public static final int hms_spoof_hints = 0x7f1100a3;
        public static final int i_see = 0x7f1100a4;
        public static final int icon_content_description = 0x7f1100a5;
        public static final int id_card_ = 0x7f1100a6;
        public static final int id_card_end_time = 0x7f1100a7;
        public static final int id_card_m1 = 0x7f1100a8;
        public static final int id_card_m2 = 0x7f1100a9;
        public static final int id_card_m3 = 0x7f1100aa;
        public static final int id_card_m4 = 0x7f1100ab;
        public static final int id_card_m5 = 0x7f1100ac;
        public static final int id_card_m6 = 0x7f1100ad;
        public static final int id_card_m7 = 0x7f1100ae;
        public static final int id_card_m8 = 0x7f1100af;
        public static final int id_card_message = 0x7f1100b0;
        public static final int image_num = 0x7f1100b1;
        public static final int image_picker = 0x7f1100b2;
        public static final int image_select = 0x7f1100b3;
        public static final int immediately_register = 0x7f1100b4;
        public static final int ip_all_images = 0x7f1100b5;
        public static final int ip_complete = 0x7f1100b6;
        public static final int ip_folder_image_count = 0x7f1100b7;
        public static final int ip_origin = 0x7f1100b8;
        public static final int ip_origin_size = 0x7f1100b9;
        public static final int ip_photo_crop = 0x7f1100ba;
        public static final int ip_preview = 0x7f1100bb;
        public static final int ip_preview_count = 0x7f1100bc;
        public static final int ip_preview_image_count = 0x7f1100bd;
        public static final int ip_select_complete = 0x7f1100be;
        public static final int ip_select_limit = 0x7f1100bf;
        public static final int item_view_role_description = 0x7f1100c0;
        public static final int key_empty = 0x7f1100c1;
        public static final int loading_arrive = 0x7f1100c2;
        public static final int loading_start = 0x7f1100c3;
        public static final int login_input_reg_tel = 0x7f1100c4;
        public static final int login_input_reg_tel_h = 0x7f1100c5;
        public static final int login_login = 0x7f1100c6;
        public static final int login_pwd = 0x7f1100c7;
        public static final int login_pwd_set = 0x7f1100c8;
        public static final int login_tab1 = 0x7f1100c9;
        public static final int login_tab2 = 0x7f1100ca;
        public static final int login_vct = 0x7f1100cb;
        public static final int login_verification_code = 0x7f1100cc;
        public static final int m3_ref_typeface_brand_display_regular = 0x7f1100cd;
        public static final int m3_ref_typeface_brand_medium = 0x7f1100ce;
        public static final int m3_ref_typeface_brand_regular = 0x7f1100cf;
        public static final int m3_ref_typeface_plain_medium = 0x7f1100d0;
        public static final int m3_ref_typeface_plain_regular = 0x7f1100d1;
        public static final int m3_sys_motion_easing_accelerated = 0x7f1100d2;
        public static final int m3_sys_motion_easing_decelerated = 0x7f1100d3;
        public static final int m3_sys_motion_easing_emphasized = 0x7f1100d4;
        public static final int m3_sys_motion_easing_linear = 0x7f1100d5;
        public static final int m3_sys_motion_easing_standard = 0x7f1100d6;
        public static final int m3_sys_typescale_body_large_font = 0x7f1100d7;
        public static final int m3_sys_typescale_body_medium_font = 0x7f1100d8;
        public static final int m3_sys_typescale_body_small_font = 0x7f1100d9;
        public static final int m3_sys_typescale_display_large_font = 0x7f1100da;
        public static final int m3_sys_typescale_display_medium_font = 0x7f1100db;
        public static final int m3_sys_typescale_display_small_font = 0x7f1100dc;
        public static final int m3_sys_typescale_headline_large_font = 0x7f1100dd;
        public static final int m3_sys_typescale_headline_medium_font = 0x7f1100de;
        public static final int m3_sys_typescale_headline_small_font = 0x7f1100df;
        public static final int m3_sys_typescale_label_large_font = 0x7f1100e0;
        public static final int m3_sys_typescale_label_medium_font = 0x7f1100e1;
        public static final int m3_sys_typescale_label_small_font = 0x7f1100e2;
        public static final int m3_sys_typescale_title_large_font = 0x7f1100e3;
        public static final int m3_sys_typescale_title_medium_font = 0x7f1100e4;
        public static final int m3_sys_typescale_title_small_font = 0x7f1100e5;
        public static final int main_vehicle_information = 0x7f1100e6;
        public static final int master_driver = 0x7f1100e7;
        public static final int material_clock_display_divider = 0x7f1100e8;
        public static final int material_clock_toggle_content_description = 0x7f1100e9;
        public static final int material_hour_selection = 0x7f1100ea;
        public static final int material_hour_suffix = 0x7f1100eb;
        public static final int material_minute_selection = 0x7f1100ec;
        public static final int material_minute_suffix = 0x7f1100ed;
        public static final int material_motion_easing_accelerated = 0x7f1100ee;
        public static final int material_motion_easing_decelerated = 0x7f1100ef;
        public static final int material_motion_easing_emphasized = 0x7f1100f0;
        public static final int material_motion_easing_linear = 0x7f1100f1;
        public static final int material_motion_easing_standard = 0x7f1100f2;
        public static final int material_slider_range_end = 0x7f1100f3;
        public static final int material_slider_range_start = 0x7f1100f4;
        public static final int material_timepicker_am = 0x7f1100f5;
        public static final int material_timepicker_clock_mode_description = 0x7f1100f6;
        public static final int material_timepicker_hour = 0x7f1100f7;
        public static final int material_timepicker_minute = 0x7f1100f8;
        public static final int material_timepicker_pm = 0x7f1100f9;
        public static final int material_timepicker_select_time = 0x7f1100fa;
        public static final int material_timepicker_text_input_mode_description = 0x7f1100fb;
        public static final int menu_send = 0x7f1100fc;
        public static final int menu_setting = 0x7f1100fd;
        public static final int menu_share = 0x7f1100fe;
        public static final int menu_sign_out = 0x7f1100ff;
        public static final int menu_tools = 0x7f110100;
        public static final int menu_waybill = 0x7f110101;
        public static final int mobile_code = 0x7f110102;
        public static final int mtrl_badge_numberless_content_description = 0x7f110103;
        public static final int mtrl_chip_close_icon_content_description = 0x7f110104;
        public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110105;
        public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110106;
        public static final int mtrl_picker_a11y_next_month = 0x7f110107;
        public static final int mtrl_picker_a11y_prev_month = 0x7f110108;
        public static final int mtrl_picker_announce_current_selection = 0x7f110109;
        public static final int mtrl_picker_cancel = 0x7f11010a;
        public static final int mtrl_picker_confirm = 0x7f11010b;
        public static final int mtrl_picker_date_header_selected = 0x7f11010c;
        public static final int mtrl_picker_date_header_title = 0x7f11010d;
        public static final int mtrl_picker_date_header_unselected = 0x7f11010e;
        public static final int mtrl_picker_day_of_week_column_header = 0x7f11010f;
        public static final int mtrl_picker_invalid_format = 0x7f110110;
        public static final int mtrl_picker_invalid_format_example = 0x7f110111;
        public static final int mtrl_picker_invalid_format_use = 0x7f110112;
        public static final int mtrl_picker_invalid_range = 0x7f110113;
        public static final int mtrl_picker_navigate_to_year_description = 0x7f110114;
        public static final int mtrl_picker_out_of_range = 0x7f110115;
        public static final int mtrl_picker_range_header_only_end_selected = 0x7f110116;
        public static final int mtrl_picker_range_header_only_start_selected = 0x7f110117;
        public static final int mtrl_picker_range_header_selected = 0x7f110118;
        public static final int mtrl_picker_range_header_title = 0x7f110119;
        public static final int mtrl_picker_range_header_unselected = 0x7f11011a;
        public static final int mtrl_picker_save = 0x7f11011b;
        public static final int mtrl_picker_text_input_date_hint = 0x7f11011c;
        public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11011d;
        public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11011e;
        public static final int mtrl_picker_text_input_day_abbr = 0x7f11011f;
        public static final int mtrl_picker_text_input_month_abbr = 0x7f110120;
        public static final int mtrl_picker_text_input_year_abbr = 0x7f110121;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110122;
        public static final int mtrl_picker_toggle_to_day_selection = 0x7f110123;
        public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110124;
        public static final int mtrl_picker_toggle_to_year_selection = 0x7f110125;
        public static final int mtrl_timepicker_confirm = 0x7f110126;
        public static final int my_account = 0x7f110127;
        public static final int my_affiliation_company = 0x7f110128;
        public static final int my_appraise = 0x7f110129;
        public static final int my_bank_card = 0x7f11012a;
        public static final int my_car = 0x7f11012b;
        public static final int my_feed_back = 0x7f11012c;
        public static final int my_feedback = 0x7f11012d;
        public static final int my_login_out = 0x7f11012e;
        public static final int my_security = 0x7f11012f;
        public static final int my_sign_contract = 0x7f110130;
        public static final int my_update_mobile = 0x7f110131;
        public static final int my_version = 0x7f110132;
        public static final int my_wallet = 0x7f110133;
        public static final int nav_header_desc = 0x7f110134;
        public static final int nav_header_subtitle = 0x7f110135;
        public static final int nav_header_title = 0x7f110136;
        public static final int network_error = 0x7f110137;
        public static final int next_text = 0x7f110138;
        public static final int no_wallet_tips = 0x7f110139;
        public static final int not_init = 0x7f11013a;
        public static final int oilCard_details = 0x7f11013b;
        public static final int password_toggle_content_description = 0x7f11013c;
        public static final int path_password_eye = 0x7f11013d;
        public static final int path_password_eye_mask_strike_through = 0x7f11013e;
        public static final int path_password_eye_mask_visible = 0x7f11013f;
        public static final int path_password_strike_through = 0x7f110140;
        public static final int pay_pwd_set = 0x7f110141;
        public static final int perfect_go = 0x7f110142;
        public static final int perfect_immediately = 0x7f110143;
        public static final int permission_access_fine_location_hint = 0x7f110144;
        public static final int permission_body_sensors_hint = 0x7f110145;
        public static final int permission_camera_hint = 0x7f110146;
        public static final int permission_multi_hint = 0x7f110147;
        public static final int permission_read_calendar_hint = 0x7f110148;
        public static final int permission_read_contact_hint = 0x7f110149;
        public static final int permission_read_external_hint = 0x7f11014a;
        public static final int permission_read_phone_hint = 0x7f11014b;
        public static final int permission_read_sms_hint = 0x7f11014c;
        public static final int permission_recode_audio_hint = 0x7f11014d;
        public static final int permission_request_install_packages = 0x7f11014e;
        public static final int permission_set_path_hint = 0x7f11014f;
        public static final int permission_tip = 0x7f110150;
        public static final int personal_center = 0x7f110151;
        public static final int picker_cancel = 0x7f110152;
        public static final int picker_day = 0x7f110153;
        public static final int picker_hour = 0x7f110154;
        public static final int picker_minute = 0x7f110155;
        public static final int picker_month = 0x7f110156;
        public static final int picker_sure = 0x7f110157;
        public static final int picker_title = 0x7f110158;
        public static final int picker_year = 0x7f110159;
        public static final int pickerview_cancel = 0x7f11015a;
        public static final int pickerview_day = 0x7f11015b;
        public static final int pickerview_hours = 0x7f11015c;
        public static final int pickerview_minutes = 0x7f11015d;
        public static final int pickerview_month = 0x7f11015e;
        public static final int pickerview_seconds = 0x7f11015f;
        public static final int pickerview_submit = 0x7f110160;
        public static final int pickerview_year = 0x7f110161;
        public static final int privacypolicy1 = 0x7f110162;
        public static final int privacypolicy2 = 0x7f110163;
        public static final int profit_details = 0x7f110164;
        public static final int publish_appraise = 0x7f110165;
        public static final int push_cat_body = 0x7f110166;
        public static final int push_cat_head = 0x7f110167;
        public static final int re_upload = 0x7f110168;
        public static final int receipt_supplement = 0x7f110169;
        public static final int register = 0x7f11016a;
        public static final int reserve_mobile = 0x7f11016b;
        public static final int safeTips = 0x7f11016c;
        public static final int scanner_image = 0x7f11016d;
        public static final int scanner_image_no_found = 0x7f11016e;
        public static final int search_menu_title = 0x7f11016f;
        public static final int secret_empty = 0x7f110170;
        public static final int security_set = 0x7f110171;
        public static final int select_driver_end_time = 0x7f110172;
        public static final int select_image_max = 0x7f110173;
        public static final int shipping_note_end_empty = 0x7f110174;
        public static final int shipping_note_number_empty = 0x7f110175;
        public static final int shipping_note_start_empty = 0x7f110176;
        public static final int single_type_choose = 0x7f110177;
        public static final int srl_component_falsify = 0x7f110178;
        public static final int srl_content_empty = 0x7f110179;
        public static final int srl_footer_failed = 0x7f11017a;
        public static final int srl_footer_finish = 0x7f11017b;
        public static final int srl_footer_loading = 0x7f11017c;
        public static final int srl_footer_nothing = 0x7f11017d;
        public static final int srl_footer_pulling = 0x7f11017e;
        public static final int srl_footer_refreshing = 0x7f11017f;
        public static final int srl_footer_release = 0x7f110180;
        public static final int srl_header_failed = 0x7f110181;
        public static final int srl_header_finish = 0x7f110182;
        public static final int srl_header_loading = 0x7f110183;
        public static final int srl_header_pulling = 0x7f110184;
        public static final int srl_header_refreshing = 0x7f110185;
        public static final int srl_header_release = 0x7f110186;
        public static final int srl_header_secondary = 0x7f110187;
        public static final int srl_header_update = 0x7f110188;
        public static final int status_bar_notification_info_overflow = 0x7f110189;
        public static final int submit = 0x7f11018a;
        public static final int submit_Authentication = 0x7f11018b;
        public static final int system_default_channel = 0x7f11018c;
        public static final int take_photo = 0x7f11018d;
        public static final int text1 = 0x7f11018e;
        public static final int tips1 = 0x7f11018f;
        public static final int tips2 = 0x7f110190;
        public static final int tips3 = 0x7f110191;
        public static final int title_home = 0x7f110192;
        public static final int title_home_page = 0x7f110193;
        public static final int title_message = 0x7f110194;
        public static final int title_my = 0x7f110195;
        public static final int title_task = 0x7f110196;
        public static final int update_mobile_title = 0x7f110197;
        public static final int vehicle_certifier = 0x7f110198;
        public static final int vehicle_driver = 0x7f110199;
        public static final int verification_code_title = 0x7f11019a;
        public static final int verification_id_card = 0x7f11019b;
        public static final int wallet_tips = 0x7f11019c;
        public static final int waybill_details = 0x7f11019d;
        public static final int waybill_pool_details = 0x7f11019e;
        public static final int waybill_type1 = 0x7f11019f;
        public static final int waybill_type2 = 0x7f1101a0;
        public static final int waybill_type3 = 0x7f1101a1;
        public static final int waybill_type4 = 0x7f1101a2;
        public static final int waybill_type5 = 0x7f1101a3;
        public static final int waybill_type6 = 0x7f1101a4;
        public static final int wbdetails1 = 0x7f1101a5;
        public static final int wbdetails2 = 0x7f1101a6;
        public static final int wbdetails3 = 0x7f1101a7;
        public static final int wbdetails4 = 0x7f1101a8;
        public static final int wbdetails5 = 0x7f1101a9;
        public static final int wbdetails6 = 0x7f1101aa;
        public static final int x_recycler_click_load_more = 0x7f1101ab;
        public static final int x_recycler_data_empty = 0x7f1101ac;
        public static final int x_recycler_load_error = 0x7f1101ad;
        public static final int x_recycler_load_more_message = 0x7f1101ae;
        public static final int x_recycler_more_not = 0x7f1101af;

        private string() {
        }

        // Added by build/pin.py: begin
        public static final int PP = 0x7f1101b0;
        public static final int account_auditing_failure = 0x7f1101b1;
        public static final int account_details = 0x7f1101b2;
        public static final int account_name = 0x7f1101b3;
        public static final int account_security = 0x7f1101b4;
        public static final int activity_cashOutApply = 0x7f1101b5;
        public static final int add_card = 0x7f1101b6;
        public static final int add_payment_account = 0x7f1101b7;
        public static final int all = 0x7f1101b8;
        public static final int b_consign_address = 0x7f1101b9;
        public static final int b_fee_max = 0x7f1101ba;
        public static final int b_fee_min = 0x7f1101bb;
        public static final int b_range_any = 0x7f1101bc;
        public static final int b_range_fleet = 0x7f1101bd;
        public static final int b_range_vehicle = 0x7f1101be;
        public static final int b_range_vehicle_type = 0x7f1101bf;
        public static final int b_shipper_address = 0x7f1101c0;
        public static final int b_shipper_name = 0x7f1101c1;
        public static final int bankOfChina = 0x7f1101c2;
        public static final int bound_fund_account = 0x7f1101c3;
        public static final int car_list = 0x7f1101c4;
        public static final int card_detail = 0x7f1101c5;
        public static final int cash_out_apply = 0x7f1101c6;
        public static final int cash_out_detailed = 0x7f1101c7;
        public static final int driver_license = 0x7f1101c8;
        public static final int feed_back = 0x7f1101c9;
        public static final int last_order = 0x7f1101ca;
        public static final int login = 0x7f1101cb;
        public static final int maintain_detailed = 0x7f1101cc;
        public static final int message_order = 0x7f1101cd;
        public static final int message_system = 0x7f1101ce;
        public static final int message_to_account = 0x7f1101cf;
        public static final int message_withdrawal = 0x7f1101d0;
        public static final int my_driver = 0x7f1101d1;
        public static final int not_pass = 0x7f1101d2;
        public static final int platformAccount = 0x7f1101d3;
        public static final int refused = 0x7f1101d4;
        public static final int rejected = 0x7f1101d5;
        public static final int sign_contract_title = 0x7f1101d6;
        public static final int stopDetails = 0x7f1101d7;
        public static final int str_change_login_password = 0x7f1101d8;
        public static final int str_driver_register = 0x7f1101d9;
        public static final int str_forget_password = 0x7f1101da;
        public static final int tab_txt_1 = 0x7f1101db;
        public static final int tab_txt_2 = 0x7f1101dc;
        public static final int tab_txt_3 = 0x7f1101dd;
        public static final int text_real_name_verification = 0x7f1101de;
        public static final int title_capital_account_details = 0x7f1101df;
        public static final int title_capital_account_management = 0x7f1101e0;
        public static final int title_mine = 0x7f1101e1;
        public static final int title_waybill = 0x7f1101e2;
        public static final int title_waybill_details = 0x7f1101e3;
        public static final int try_again_permission = 0x7f1101e4;
        public static final int update_mobile = 0x7f1101e5;
        public static final int wallet_2 = 0x7f1101e6;
        public static final int wangshanzhanghu = 0x7f1101e7;
        // Added by build/pin.py: end



    }

  /**
   * Constant table of view ids, one int per name; the class is never instantiated. Every value is
   * 0x7f09 followed by a 16-bit entry index, so all values share one top half and differ only in the
   * low half. The 0x7f byte is the app's own resource package and 0x09 is the type byte shared by
   * this whole table. Entries are numbered from 0 upward in sorted name order with no gaps, from
   * 0x0000 here to 0x04e2, which gives 1251 ids. The fields are static final int literals, so Java
   * copies each value into every class that reads it when that class is compiled. Changing a value
   * here has no effect on already-compiled callers until they are rebuilt. Because numbering follows
   * sorted order, adding or removing one name shifts the value of every name sorted after it. Store
   * or compare these ids only within one build, never across builds or in saved data.
   */
  public static final class id {
    /**
     * First entry, index 0, so ALT equals 0x7f090000, which is 2131296256 in decimal (0x7f000000 is
     * 2130706432, plus 0x90000 which is 589824). Every value in the table is positive and below
     * Integer.MAX_VALUE. None of them is 0 or View.NO_ID (-1), so a caller can use either of those
     * as a "no id" marker without clashing with a real entry. Sorting compares names by character
     * code, so every name starting with an upper-case letter comes before every lower-case one.
     */
    public static final int ALT = 0x7f090000;

    public static final int BOTTOM_END = 0x7f090001;

    public static final int BOTTOM_START = 0x7f090002;

    public static final int CTRL = 0x7f090003;

    /**
     * Java names are case-sensitive, so Company_tv (0x7f090004) and company_tv (0x7f09014e) are
     * separate fields with separate values. Passing one where the other is meant finds a different
     * view, or none, without any compile error.
     */
    public static final int Company_tv = 0x7f090004;

    /**
     * The shorter name sorts first when one name is a prefix of the other. So Company_tv is index 4
     * and Company_tv1 is index 5, and the same holds for chip, chip1 and similar runs below.
     */
    public static final int Company_tv1 = 0x7f090005;

    public static final int Driver_certification_tv = 0x7f090006;

    public static final int FUNCTION = 0x7f090007;

    public static final int FixedBehind = 0x7f090008;

    public static final int FixedFront = 0x7f090009;

    public static final int ImageButton = 0x7f09000a;

    public static final int META = 0x7f09000b;

    public static final int MatchLayout = 0x7f09000c;

    public static final int NO_DEBUG = 0x7f09000d;

    public static final int SHIFT = 0x7f09000e;

    public static final int SHOW_ALL = 0x7f09000f;

    public static final int SHOW_PATH = 0x7f090010;

    public static final int SHOW_PROGRESS = 0x7f090011;

    /**
     * SYM sorts before Scale because 'Y' (0x59) is below 'c' (0x63). The order is by raw character
     * code, not alphabetical ignoring case.
     */
    public static final int SYM = 0x7f090012;

    /**
     * Scale (0x7f090013) and scale (0x7f090399) differ only in case and are distinct ids. Any lookup
     * by name has to match the case exactly.
     */
    public static final int Scale = 0x7f090013;

    public static final int TOP_END = 0x7f090014;

    public static final int TOP_START = 0x7f090015;

    public static final int Telephoto1 = 0x7f090016;

    public static final int Telephoto2 = 0x7f090017;

    public static final int Telephoto3 = 0x7f090018;

    /**
     * Telephoto_IV comes after Telephoto1 to Telephoto3 because '_' (0x5F) sorts above the digits
     * (0x30 to 0x39). So it takes index 0x19, after Telephoto3 at 0x18.
     */
    public static final int Telephoto_IV = 0x7f090019;

    public static final int TextView = 0x7f09001a;

    public static final int Translate = 0x7f09001b;

    /**
     * abc_amountAvailable_tv and abc_amountavailable_tv below are two separate ids that differ only
     * in case. The capital 'A' (0x41) sorts before 'a' (0x61), which puts this one at 0x1c and the
     * other at 0x1d. The same pairing recurs for the boc_ and changsha_ groups.
     */
    public static final int abc_amountAvailable_tv = 0x7f09001c;

    /**
     * Lower-case twin of the field above. A view using this id is a different lookup target from
     * abc_amountAvailable_tv.
     */
    public static final int abc_amountavailable_tv = 0x7f09001d;

    public static final int abc_bank_card_registerStatus_tv = 0x7f09001e;

    public static final int abc_bank_card_tv = 0x7f09001f;

    public static final int abc_bank_card_view = 0x7f090020;

    public static final int abc_capital_account_name_tv = 0x7f090021;

    public static final int abc_capital_account_state_tv = 0x7f090022;

    public static final int abc_card_bg_ll = 0x7f090023;

    public static final int abc_card_image = 0x7f090024;

    public static final int abc_logo_iv = 0x7f090025;

    public static final int accelerate = 0x7f090026;

    /**
     * accessibility_action_clickable_span sorts before accessibility_custom_action_0 because
     * "action" is below "custom" at the first differing letter.
     */
    public static final int accessibility_action_clickable_span = 0x7f090027;

    /**
     * The numbered suffixes sort as text, not as numbers. The order is 0, 1, 10 to 19, then 2, 20 to
     * 29, then 3, 30, 31, then 4 to 9. Starting from _0 at 0x28, the twelve entries 0, 1 and 10 to
     * 19 fill 0x28 to 0x33, so _2 lands at 0x34. Code that computes one of these ids as action_0
     * plus n gets the wrong entry for any n above 1.
     */
    public static final int accessibility_custom_action_0 = 0x7f090028;

    public static final int accessibility_custom_action_1 = 0x7f090029;

    public static final int accessibility_custom_action_10 = 0x7f09002a;

    public static final int accessibility_custom_action_11 = 0x7f09002b;

    public static final int accessibility_custom_action_12 = 0x7f09002c;

    public static final int accessibility_custom_action_13 = 0x7f09002d;

    public static final int accessibility_custom_action_14 = 0x7f09002e;

    public static final int accessibility_custom_action_15 = 0x7f09002f;

    public static final int accessibility_custom_action_16 = 0x7f090030;

    public static final int accessibility_custom_action_17 = 0x7f090031;

    public static final int accessibility_custom_action_18 = 0x7f090032;

    public static final int accessibility_custom_action_19 = 0x7f090033;

    /**
     * Comes right after _19 (0x7f090033) because "2" sorts after "19" as text. Index 0x34 is 52,
     * which is 12 past _0 at index 40, not 2 past.
     */
    public static final int accessibility_custom_action_2 = 0x7f090034;

    public static final int accessibility_custom_action_20 = 0x7f090035;

    public static final int accessibility_custom_action_21 = 0x7f090036;

    public static final int accessibility_custom_action_22 = 0x7f090037;

    public static final int accessibility_custom_action_23 = 0x7f090038;

    public static final int accessibility_custom_action_24 = 0x7f090039;

    public static final int accessibility_custom_action_25 = 0x7f09003a;

    public static final int accessibility_custom_action_26 = 0x7f09003b;

    public static final int accessibility_custom_action_27 = 0x7f09003c;

    public static final int accessibility_custom_action_28 = 0x7f09003d;

    public static final int accessibility_custom_action_29 = 0x7f09003e;

    /**
     * _3 follows _29 and comes before _30 and _31, again by text order. Its value cannot be derived
     * from its suffix.
     */
    public static final int accessibility_custom_action_3 = 0x7f09003f;

    public static final int accessibility_custom_action_30 = 0x7f090040;

    public static final int accessibility_custom_action_31 = 0x7f090041;

    /**
     * _4 to _9 take 0x42 to 0x47 and end the run. The highest suffix, _31, is therefore not the last
     * value in the group.
     */
    public static final int accessibility_custom_action_4 = 0x7f090042;

    public static final int accessibility_custom_action_5 = 0x7f090043;

    public static final int accessibility_custom_action_6 = 0x7f090044;

    public static final int accessibility_custom_action_7 = 0x7f090045;

    public static final int accessibility_custom_action_8 = 0x7f090046;

    public static final int accessibility_custom_action_9 = 0x7f090047;

    public static final int account_cet1 = 0x7f090048;

    public static final int account_cet2 = 0x7f090049;

    public static final int account_code = 0x7f09004a;

    public static final int account_details_tv1 = 0x7f09004b;

    public static final int account_details_tv2 = 0x7f09004c;

    public static final int account_details_tv3 = 0x7f09004d;

    public static final int account_details_tv4 = 0x7f09004e;

    public static final int account_et1 = 0x7f09004f;

    public static final int account_et2 = 0x7f090050;

    public static final int account_id_card_tv = 0x7f090051;

    public static final int account_input_code = 0x7f090052;

    public static final int account_name_tv = 0x7f090053;

    public static final int account_password_et = 0x7f090054;

    public static final int account_tips = 0x7f090055;

    public static final int account_tv1 = 0x7f090056;

    public static final int account_tv2 = 0x7f090057;

    /**
     * action0 sorts before action_bar because '0' (0x30) is below '_' (0x5F).
     */
    public static final int action0 = 0x7f090058;

    public static final int action_bar = 0x7f090059;

    public static final int action_bar_activity_content = 0x7f09005a;

    public static final int action_bar_container = 0x7f09005b;

    public static final int action_bar_root = 0x7f09005c;

    public static final int action_bar_spinner = 0x7f09005d;

    public static final int action_bar_subtitle = 0x7f09005e;

    public static final int action_bar_title = 0x7f09005f;

    public static final int action_container = 0x7f090060;

    public static final int action_context_bar = 0x7f090061;

    public static final int action_divider = 0x7f090062;

    public static final int action_image = 0x7f090063;

    public static final int action_menu_divider = 0x7f090064;

    public static final int action_menu_presenter = 0x7f090065;

    public static final int action_mode_bar = 0x7f090066;

    public static final int action_mode_bar_stub = 0x7f090067;

    public static final int action_mode_close_button = 0x7f090068;

    public static final int action_settings = 0x7f090069;

    public static final int action_text = 0x7f09006a;

    public static final int actions = 0x7f09006b;

    public static final int activate_linear = 0x7f09006c;

    public static final int activate_tv = 0x7f09006d;

    public static final int activity_chooser_view_content = 0x7f09006e;

    public static final int actual_carrier_tv = 0x7f09006f;

    /**
     * add sorts before addCard_et because it is a prefix of it. addCard_et sorts before
     * add_affiliation_company_tv because 'C' (0x43) is below '_' (0x5F).
     */
    public static final int add = 0x7f090070;

    public static final int addCard_et = 0x7f090071;

    public static final int addCard_tv = 0x7f090072;

    public static final int add_affiliation_company_tv = 0x7f090073;

    public static final int add_bank_card = 0x7f090074;

    public static final int add_bank_card_code = 0x7f090075;

    public static final int add_bank_card_code_iv = 0x7f090076;

    public static final int add_bank_card_tv = 0x7f090077;

    public static final int add_bank_relative = 0x7f090078;

    public static final int add_capital_account_err_tips = 0x7f090079;

    public static final int add_capital_account_tips = 0x7f09007a;

    public static final int add_car_tv = 0x7f09007b;

    public static final int add_imgs = 0x7f09007c;

    public static final int address_tv = 0x7f09007d;

    public static final int address_tv1 = 0x7f09007e;

    public static final int address_tv2 = 0x7f09007f;

    public static final int affiliation_title = 0x7f090080;

    public static final int alertTitle = 0x7f090081;

    public static final int aligned = 0x7f090082;

    /**
     * all sorts before allIncome_tv as a shorter prefix. 'I' (0x49) sorts before any lower-case
     * letter that follows "all" in other names.
     */
    public static final int all = 0x7f090083;

    public static final int allIncome_tv = 0x7f090084;

    public static final int always = 0x7f090085;

    public static final int animateToEnd = 0x7f090086;

    public static final int animateToStart = 0x7f090087;

    public static final int appraise_bt = 0x7f090088;

    public static final int appraise_content = 0x7f090089;

    public static final int appraise_content_tv = 0x7f09008a;

    public static final int appraise_fraction = 0x7f09008b;

    public static final int appraise_head = 0x7f09008c;

    public static final int appraise_probability = 0x7f09008d;

    public static final int appraise_recyclerview = 0x7f09008e;

    public static final int appraise_tab = 0x7f09008f;

    public static final int appraise_title = 0x7f090090;

    public static final int appraise_title_tab_tv = 0x7f090091;

    public static final int appraise_title_tv = 0x7f090092;

    public static final int appraise_total = 0x7f090093;

    public static final int appraise_viewpager = 0x7f090094;

    public static final int arc = 0x7f090095;

    public static final int arrival_discharging_bt = 0x7f090096;

    public static final int arrive_bt = 0x7f090097;

    public static final int asConfigured = 0x7f090098;

    public static final int async = 0x7f090099;

    public static final int auth_linear = 0x7f09009a;

    public static final int auto = 0x7f09009b;

    public static final int autoComplete = 0x7f09009c;

    public static final int autoCompleteToEnd = 0x7f09009d;

    public static final int autoCompleteToStart = 0x7f09009e;

    public static final int back_iv = 0x7f09009f;

    public static final int bank_address_tv = 0x7f0900a0;

    public static final int bank_car_et = 0x7f0900a1;

    public static final int bank_card_cb = 0x7f0900a2;

    public static final int bank_card_image = 0x7f0900a3;

    public static final int bank_card_info_rl = 0x7f0900a4;

    public static final int bank_card_info_tv = 0x7f0900a5;

    public static final int bank_card_ll = 0x7f0900a6;

    public static final int bank_card_name_tv = 0x7f0900a7;

    public static final int bank_card_number_tv = 0x7f0900a8;

    public static final int bank_card_title_tv = 0x7f0900a9;

    public static final int bank_card_type_abc_name_tv = 0x7f0900aa;

    public static final int bank_card_type_boc_name_tv = 0x7f0900ab;

    public static final int bank_card_type_name_tv = 0x7f0900ac;

    public static final int bank_card_type_tv = 0x7f0900ad;

    public static final int bank_card_view = 0x7f0900ae;

    public static final int bank_input_code = 0x7f0900af;

    public static final int bank_list_tips_tv = 0x7f0900b0;

    public static final int bank_list_tv = 0x7f0900b1;

    public static final int bank_name_tips_ll = 0x7f0900b2;

    public static final int bank_name_tips_tv = 0x7f0900b3;

    public static final int barrier = 0x7f0900b4;

    public static final int baseline = 0x7f0900b5;

    public static final int beginOnFirstDraw = 0x7f0900b6;

    public static final int beginning = 0x7f0900b7;

    public static final int blocking = 0x7f0900b8;

    public static final int boc_amountAvailable_tv = 0x7f0900b9;

    public static final int boc_amountavailable_tv = 0x7f0900ba;

    public static final int boc_bank_card_registerStatus_tv = 0x7f0900bb;

    public static final int boc_bank_card_tv = 0x7f0900bc;

    public static final int boc_bank_card_view = 0x7f0900bd;

    public static final int boc_card_image = 0x7f0900be;

    public static final int boc_contract_ll = 0x7f0900bf;

    public static final int bottom = 0x7f0900c0;

    public static final int bottom_account_details = 0x7f0900c1;

    public static final int bottom_auth_details = 0x7f0900c2;

    public static final int bottom_bar = 0x7f0900c3;

    public static final int bottom_car_details = 0x7f0900c4;

    public static final int bottom_liner = 0x7f0900c5;

    public static final int bottom_sb = 0x7f0900c6;

    public static final int bottom_trailer_details = 0x7f0900c7;

    public static final int bounce = 0x7f0900c8;

    public static final int bsn_tv = 0x7f0900c9;

    public static final int bt_add_driver = 0x7f0900ca;

    public static final int bt_driver_affiliation = 0x7f0900cb;

    public static final int bt_search_driver = 0x7f0900cc;

    public static final int btnCancel = 0x7f0900cd;

    public static final int btnSubmit = 0x7f0900ce;

    public static final int btn_back = 0x7f0900cf;

    public static final int btn_del = 0x7f0900d0;

    public static final int btn_ok = 0x7f0900d1;

    public static final int btn_preview = 0x7f0900d2;

    public static final int btn_submit = 0x7f0900d3;

    public static final int btn_submit1 = 0x7f0900d4;

    public static final int btn_to_code = 0x7f0900d5;

    public static final int business_name_cet = 0x7f0900d6;

    public static final int business_name_tv = 0x7f0900d7;

    public static final int buttonPanel = 0x7f0900d8;

    public static final int camera = 0x7f0900d9;

    public static final int cancel_action = 0x7f0900da;

    public static final int cancel_bt = 0x7f0900db;

    public static final int cancel_button = 0x7f0900dc;

    public static final int cancel_pop = 0x7f0900dd;

    public static final int cancel_waybill = 0x7f0900de;

    public static final int car_all_load_et = 0x7f0900df;

    public static final int car_all_load_tv = 0x7f0900e0;

    public static final int car_allload_et = 0x7f0900e1;

    public static final int car_auth_text2 = 0x7f0900e2;

    public static final int car_auth_view1 = 0x7f0900e3;

    public static final int car_auth_view2 = 0x7f0900e4;

    public static final int car_code_tv = 0x7f0900e5;

    public static final int car_color_tv = 0x7f0900e6;

    public static final int car_details_tips = 0x7f0900e7;

    public static final int car_driver_model_tv = 0x7f0900e8;

    public static final int car_fuel_type_tv = 0x7f0900e9;

    public static final int car_image = 0x7f0900ea;

    public static final int car_load_et = 0x7f0900eb;

    public static final int car_load_tv = 0x7f0900ec;

    public static final int car_long_et = 0x7f0900ed;

    public static final int car_long_tv = 0x7f0900ee;

    public static final int car_name_tv = 0x7f0900ef;

    public static final int car_people_cet = 0x7f0900f0;

    public static final int car_people_tv = 0x7f0900f1;

    public static final int car_picture_information_1 = 0x7f0900f2;

    public static final int car_picture_information_2 = 0x7f0900f3;

    public static final int car_picture_information_3 = 0x7f0900f4;

    public static final int car_picture_information_4 = 0x7f0900f5;

    public static final int car_recyclerView = 0x7f0900f6;

    public static final int car_size_tv = 0x7f0900f7;

    public static final int car_status_tv = 0x7f0900f8;

    public static final int car_trailer_code_tv = 0x7f0900f9;

    public static final int car_trailer_linear = 0x7f0900fa;

    public static final int car_type_tv = 0x7f0900fb;

    public static final int car_van_code_et = 0x7f0900fc;

    public static final int car_van_code_tv = 0x7f0900fd;

    public static final int card_Holder_Address = 0x7f0900fe;

    public static final int card_et = 0x7f0900ff;

    public static final int card_iv = 0x7f090100;

    public static final int card_view_to_capital_account = 0x7f090101;

    public static final int cardview_head = 0x7f090102;

    public static final int cargo_owner_et = 0x7f090103;

    public static final int carriage_driver_tv = 0x7f090104;

    public static final int cashWithdrawal_tv = 0x7f090105;

    public static final int cash_out_bt = 0x7f090106;

    public static final int cash_out_details_type2 = 0x7f090107;

    public static final int cash_out_fail_tips_tv = 0x7f090108;

    public static final int cash_out_tips_tv = 0x7f090109;

    public static final int cash_out_type_tv = 0x7f09010a;

    public static final int cash_type_tv = 0x7f09010b;

    public static final int cashout_apply_bt = 0x7f09010c;

    public static final int cashout_apply_tv1 = 0x7f09010d;

    public static final int cashout_apply_tv2 = 0x7f09010e;

    public static final int cashout_apply_tv3 = 0x7f09010f;

    public static final int cashout_apply_tv4 = 0x7f090110;

    public static final int cashout_apply_tv5 = 0x7f090111;

    public static final int cashout_apply_tvsb = 0x7f090112;

    public static final int cashout_detailed_tv = 0x7f090113;

    public static final int cashout_detailed_view3 = 0x7f090114;

    public static final int cashout_details_linear_2 = 0x7f090115;

    public static final int cashout_details_view1 = 0x7f090116;

    public static final int cb_check = 0x7f090117;

    public static final int cb_origin = 0x7f090118;

    public static final int ccard_tv = 0x7f090119;

    public static final int center = 0x7f09011a;

    public static final int center_horizontal = 0x7f09011b;

    public static final int center_vertical = 0x7f09011c;

    public static final int chain = 0x7f09011d;

    public static final int chains = 0x7f09011e;

    public static final int chang_sha_call_back_text = 0x7f09011f;

    public static final int change_login_input_code = 0x7f090120;

    public static final int change_login_pwd_code = 0x7f090121;

    public static final int change_password_tv = 0x7f090122;

    public static final int changsha_amountAvailable_tv = 0x7f090123;

    public static final int changsha_amountavailable_tv = 0x7f090124;

    public static final int changsha_bank_card_registerStatus_tv = 0x7f090125;

    public static final int changsha_bank_card_tv = 0x7f090126;

    public static final int changsha_bank_card_view = 0x7f090127;

    public static final int changsha_capital_account_name_tv = 0x7f090128;

    public static final int changsha_capital_account_state_tv = 0x7f090129;

    public static final int changsha_card_bg_ll = 0x7f09012a;

    public static final int changsha_logo_iv = 0x7f09012b;

    public static final int checkView = 0x7f09012c;

    public static final int check_driver_type1 = 0x7f09012d;

    public static final int check_driver_type2 = 0x7f09012e;

    public static final int check_iv = 0x7f09012f;

    public static final int checkbox = 0x7f090130;

    public static final int checkbox_select_address = 0x7f090131;

    public static final int checked = 0x7f090132;

    public static final int checkread = 0x7f090133;

    public static final int chip = 0x7f090134;

    public static final int chip1 = 0x7f090135;

    public static final int chip2 = 0x7f090136;

    public static final int chip3 = 0x7f090137;

    public static final int chip_group = 0x7f090138;

    public static final int chronometer = 0x7f090139;

    public static final int circle = 0x7f09013a;

    public static final int circle_center = 0x7f09013b;

    public static final int clear_text = 0x7f09013c;

    public static final int clip_horizontal = 0x7f09013d;

    public static final int clip_vertical = 0x7f09013e;

    public static final int clockwise = 0x7f09013f;

    public static final int cmobile_tv = 0x7f090140;

    public static final int cname_tv = 0x7f090141;

    public static final int co_driver_rl = 0x7f090142;

    public static final int collapseActionView = 0x7f090143;

    public static final int collection_tv1 = 0x7f090144;

    public static final int collection_tv2 = 0x7f090145;

    public static final int collection_tv3 = 0x7f090146;

    public static final int collection_tv4 = 0x7f090147;

    public static final int column = 0x7f090148;

    public static final int column_reverse = 0x7f090149;

    public static final int com_info_bt = 0x7f09014a;

    public static final int company_content = 0x7f09014b;

    public static final int company_payee = 0x7f09014c;

    public static final int company_state_tv = 0x7f09014d;

    /**
     * Lower-case counterpart of Company_tv at 0x7f090004. It is a distinct id with index 0x14e.
     */
    public static final int company_tv = 0x7f09014e;

    public static final int company_type_tv = 0x7f09014f;

    public static final int compress = 0x7f090150;

    public static final int concrete_load_iv = 0x7f090151;

    public static final int concrete_tips_tv = 0x7f090152;

    public static final int concrete_tv = 0x7f090153;

    public static final int confirm_bt = 0x7f090154;

    public static final int confirm_button = 0x7f090155;

    public static final int confirm_car_linear = 0x7f090156;

    public static final int confirm_tips = 0x7f090157;

    public static final int consigneeAddress_tv = 0x7f090158;

    public static final int consigneeCityname_tv = 0x7f090159;

    public static final int consigneeCompany_tv = 0x7f09015a;

    public static final int consigneeName_tv = 0x7f09015b;

    public static final int consigneeTel_tv = 0x7f09015c;

    public static final int consignee_areaname_tv = 0x7f09015d;

    public static final int contact_iv = 0x7f09015e;

    public static final int contact_url_tv = 0x7f09015f;

    public static final int container = 0x7f090160;

    public static final int content = 0x7f090161;

    public static final int contentPanel = 0x7f090162;

    public static final int content_container = 0x7f090163;

    public static final int contiguous = 0x7f090164;

    public static final int contract_code_tv = 0x7f090165;

    public static final int contract_get_code = 0x7f090166;

    public static final int contract_ishow_ll = 0x7f090167;

    public static final int contract_linear = 0x7f090168;

    public static final int contract_mobile_et = 0x7f090169;

    public static final int contract_sign_tv = 0x7f09016a;

    public static final int contrete_contact_url_tv = 0x7f09016b;

    public static final int coordinator = 0x7f09016c;

    public static final int copy_payno = 0x7f09016d;

    public static final int cos = 0x7f09016e;

    public static final int cost_feel_ll = 0x7f09016f;

    public static final int count_down_tv = 0x7f090170;

    public static final int countdown_tv = 0x7f090171;

    public static final int counterclockwise = 0x7f090172;

    public static final int cpicture_information_1 = 0x7f090173;

    public static final int cpicture_information_2 = 0x7f090174;

    public static final int cpicture_information_3 = 0x7f090175;

    public static final int cpicture_information_4 = 0x7f090176;

    public static final int cpicture_information_5 = 0x7f090177;

    public static final int createTime_tv = 0x7f090178;

    public static final int cs_bank_card_list_ll = 0x7f090179;

    public static final int cs_capital_account_details_tips = 0x7f09017a;

    public static final int cs_contract_ll = 0x7f09017b;

    public static final int cs_to_agreement = 0x7f09017c;

    public static final int cs_wallet_checkread = 0x7f09017d;

    public static final int cs_wallet_checkread2 = 0x7f09017e;

    public static final int current_queue_ll = 0x7f09017f;

    public static final int custom = 0x7f090180;

    public static final int customPanel = 0x7f090181;

    public static final int customer_service_card_image = 0x7f090182;

    public static final int customer_service_info_tv = 0x7f090183;

    public static final int cut = 0x7f090184;

    public static final int cv_crop_image = 0x7f090185;

    public static final int dataBinding = 0x7f090186;

    public static final int datails_rgb_ping = 0x7f090187;

    public static final int date_picker_actions = 0x7f090188;

    public static final int day = 0x7f090189;

    public static final int decelerate = 0x7f09018a;

    public static final int decelerateAndComplete = 0x7f09018b;

    public static final int decor_content_parent = 0x7f09018c;

    public static final int default_activity_button = 0x7f09018d;

    public static final int default_tv = 0x7f09018e;

    public static final int deliverGoodsNumber_tv = 0x7f09018f;

    public static final int deliver_goods_et = 0x7f090190;

    public static final int deliver_goods_number_et = 0x7f090191;

    public static final int deltaRelative = 0x7f090192;

    public static final int design_bottom_sheet = 0x7f090193;

    public static final int design_menu_item_action_area = 0x7f090194;

    public static final int design_menu_item_action_area_stub = 0x7f090195;

    public static final int design_menu_item_text = 0x7f090196;

    public static final int design_navigation_view = 0x7f090197;

    public static final int details_appraise_linear = 0x7f090198;

    public static final int details_arrive_bt = 0x7f090199;

    public static final int details_bg_linear = 0x7f09019a;

    public static final int details_cancel_waybill = 0x7f09019b;

    public static final int details_loading_bt = 0x7f09019c;

    public static final int details_loading_supplement = 0x7f09019d;

    public static final int details_money_name_tv = 0x7f09019e;

    public static final int details_money_tv = 0x7f09019f;

    public static final int details_oil_tv = 0x7f0901a0;

    public static final int details_title_tv = 0x7f0901a1;

    public static final int dialog_button = 0x7f0901a2;

    public static final int dialog_delete = 0x7f0901a3;

    public static final int dialog_goods_name_tv = 0x7f0901a4;

    public static final int dialog_linear = 0x7f0901a5;

    public static final int dialog_order_no_tv = 0x7f0901a6;

    public static final int dialog_tips_tv = 0x7f0901a7;

    public static final int dialog_van_code_tv = 0x7f0901a8;

    public static final int dimensions = 0x7f0901a9;

    public static final int direct = 0x7f0901aa;

    public static final int disableHome = 0x7f0901ab;

    public static final int disablePostScroll = 0x7f0901ac;

    public static final int disableScroll = 0x7f0901ad;

    public static final int disjoint = 0x7f0901ae;

    public static final int dispatch_vehicle_bt = 0x7f0901af;

    public static final int dnv = 0x7f0901b0;

    public static final int dragDown = 0x7f0901b1;

    public static final int dragEnd = 0x7f0901b2;

    public static final int dragLeft = 0x7f0901b3;

    public static final int dragRight = 0x7f0901b4;

    public static final int dragStart = 0x7f0901b5;

    public static final int dragUp = 0x7f0901b6;

    public static final int driverCount_tv = 0x7f0901b7;

    public static final int driver_content_cv = 0x7f0901b8;

    public static final int driver_feel_card = 0x7f0901b9;

    public static final int driver_name_tv1 = 0x7f0901ba;

    public static final int driver_name_tv2 = 0x7f0901bb;

    public static final int driver_number = 0x7f0901bc;

    public static final int driver_status_tv = 0x7f0901bd;

    public static final int driver_status_tv1 = 0x7f0901be;

    public static final int driver_status_tv2 = 0x7f0901bf;

    public static final int driver_title_tv = 0x7f0901c0;

    public static final int dropdown_menu = 0x7f0901c1;

    public static final int easeIn = 0x7f0901c2;

    public static final int easeInOut = 0x7f0901c3;

    public static final int easeOut = 0x7f0901c4;

    public static final int edit_bank_iv = 0x7f0901c5;

    public static final int edit_query = 0x7f0901c6;

    public static final int elastic = 0x7f0901c7;

    public static final int empty_bt = 0x7f0901c8;

    public static final int enable_service_text = 0x7f0901c9;

    public static final int end = 0x7f0901ca;

    public static final int endToStart = 0x7f0901cb;

    public static final int end_padder = 0x7f0901cc;

    public static final int end_time_tv = 0x7f0901cd;

    public static final int enterAlways = 0x7f0901ce;

    public static final int enterAlwaysCollapsed = 0x7f0901cf;

    public static final int enterprise_logo = 0x7f0901d0;

    public static final int enterprise_name = 0x7f0901d1;

    public static final int estimated_freight1_tv = 0x7f0901d2;

    public static final int estimated_freight_tv = 0x7f0901d3;

    public static final int et_employmentNumber = 0x7f0901d4;

    public static final int et_id_card_address = 0x7f0901d5;

    public static final int et_login_pwd = 0x7f0901d6;

    public static final int et_login_tel = 0x7f0901d7;

    public static final int exitUntilCollapsed = 0x7f0901d8;

    public static final int expand_activities_button = 0x7f0901d9;

    public static final int expand_collapse = 0x7f0901da;

    public static final int expandable_text = 0x7f0901db;

    public static final int expanded_menu = 0x7f0901dc;

    public static final int fade = 0x7f0901dd;

    public static final int feed_back_et = 0x7f0901de;

    public static final int feed_back_sb_bt = 0x7f0901df;

    public static final int feedback_size_tv = 0x7f0901e0;

    public static final int fill = 0x7f0901e1;

    public static final int fill_horizontal = 0x7f0901e2;

    public static final int fill_vertical = 0x7f0901e3;

    public static final int filled = 0x7f0901e4;

    public static final int fitToContents = 0x7f0901e5;

    public static final int fixed = 0x7f0901e6;

    public static final int flex_end = 0x7f0901e7;

    public static final int flex_start = 0x7f0901e8;

    public static final int flip = 0x7f0901e9;

    public static final int floating = 0x7f0901ea;

    public static final int footer = 0x7f0901eb;

    public static final int footer_bar = 0x7f0901ec;

    public static final int forever = 0x7f0901ed;

    public static final int forwarding_unit_tv = 0x7f0901ee;

    /**
     * Like every value here, this is a valid key for View.setTag(int, Object). That method rejects
     * keys whose top byte is below 0x02, and 0x7f passes that check.
     */
    public static final int fragment_container_view_tag = 0x7f0901ef;

    public static final int freight_unit_price_tv = 0x7f0901f0;

    public static final int full_train_number_tv = 0x7f0901f1;

    public static final int get_code_tv = 0x7f0901f2;

    public static final int ghost_view = 0x7f0901f3;

    public static final int ghost_view_holder = 0x7f0901f4;

    public static final int glide_custom_view_target_tag = 0x7f0901f5;

    public static final int go_car_message_auth_bt = 0x7f0901f6;

    public static final int go_driver_bt = 0x7f0901f7;

    public static final int go_order_ds = 0x7f0901f8;

    public static final int go_register_tv = 0x7f0901f9;

    public static final int goback_bt = 0x7f0901fa;

    public static final int gone = 0x7f0901fb;

    public static final int goto_ag1 = 0x7f0901fc;

    public static final int goto_ag2 = 0x7f0901fd;

    public static final int goto_ag3 = 0x7f0901fe;

    public static final int goto_ag4 = 0x7f0901ff;

    public static final int goto_main_bt = 0x7f090200;

    public static final int goto_map = 0x7f090201;

    public static final int goto_map1 = 0x7f090202;

    public static final int goto_status_tv = 0x7f090203;

    public static final int gowaybill_bt = 0x7f090204;

    public static final int grade_strength_tv = 0x7f090205;

    public static final int graph = 0x7f090206;

    public static final int graph_wrap = 0x7f090207;

    public static final int group_divider = 0x7f090208;

    public static final int groups = 0x7f090209;

    public static final int guideline = 0x7f09020a;

    public static final int header_title = 0x7f09020b;

    public static final int health_bar = 0x7f09020c;

    public static final int hideable = 0x7f09020d;

    public static final int home = 0x7f09020e;

    public static final int homeAsUp = 0x7f09020f;

    public static final int home_page_bg = 0x7f090210;

    public static final int home_page_relative = 0x7f090211;

    public static final int honorRequest = 0x7f090212;

    public static final int hour = 0x7f090213;

    public static final int icon = 0x7f090214;

    public static final int icon_group = 0x7f090215;

    public static final int ifRoom = 0x7f090216;

    public static final int ignore = 0x7f090217;

    public static final int ignoreRequest = 0x7f090218;

    public static final int image = 0x7f090219;

    public static final int imageView = 0x7f09021a;

    public static final int image_iv = 0x7f09021b;

    public static final int img_cancel = 0x7f09021c;

    public static final int info = 0x7f09021d;

    public static final int input_code = 0x7f09021e;

    public static final int input_mobile_et = 0x7f09021f;

    public static final int invisible = 0x7f090220;

    public static final int inward = 0x7f090221;

    public static final int irrigation_method_tv = 0x7f090222;

    public static final int is_check_iv = 0x7f090223;

    public static final int is_must_tv = 0x7f090224;

    public static final int is_new_msg = 0x7f090225;

    public static final int isread = 0x7f090226;

    public static final int isshow_mlinear1 = 0x7f090227;

    public static final int isshow_mlinear2 = 0x7f090228;

    public static final int italic = 0x7f090229;

    public static final int item1 = 0x7f09022a;

    public static final int item2 = 0x7f09022b;

    public static final int item3 = 0x7f09022c;

    public static final int item4 = 0x7f09022d;

    /**
     * Usable as a View.setTag(int, Object) key for the same reason: its top byte is 0x7f.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f09022e;

    public static final int iv_actionBar_back = 0x7f09022f;

    public static final int iv_check_pwd = 0x7f090230;

    public static final int iv_check_pwd1 = 0x7f090231;

    public static final int iv_check_pwd2 = 0x7f090232;

    public static final int iv_check_pwd3 = 0x7f090233;

    public static final int iv_check_pwd4 = 0x7f090234;

    public static final int iv_check_pwd5 = 0x7f090235;

    public static final int iv_cover = 0x7f090236;

    public static final int iv_folder_check = 0x7f090237;

    public static final int iv_head_car = 0x7f090238;

    public static final int iv_item_check = 0x7f090239;

    public static final int iv_item_gif = 0x7f09023a;

    public static final int iv_item_image = 0x7f09023b;

    public static final int iv_item_imageCover = 0x7f09023c;

    public static final int iv_item_video = 0x7f09023d;

    public static final int iv_main_play = 0x7f09023e;

    public static final int iv_register_pwd = 0x7f09023f;

    public static final int iv_tab_img = 0x7f090240;

    public static final int iv_thumb = 0x7f090241;

    public static final int iv_toolbar_navigation = 0x7f090242;

    public static final int iv_toolbar_right = 0x7f090243;

    public static final int jumpToEnd = 0x7f090244;

    public static final int jumpToStart = 0x7f090245;

    public static final int labeled = 0x7f090246;

    public static final int later_back_bt = 0x7f090247;

    public static final int layout = 0x7f090248;

    public static final int layout_actionBar = 0x7f090249;

    public static final int left = 0x7f09024a;

    public static final int leftToRight = 0x7f09024b;

    public static final int legal_person_tv = 0x7f09024c;

    public static final int license_office_cet = 0x7f09024d;

    public static final int license_office_tv = 0x7f09024e;

    public static final int license_plate_tv = 0x7f09024f;

    public static final int line1 = 0x7f090250;

    public static final int line3 = 0x7f090251;

    public static final int line_view1 = 0x7f090252;

    public static final int line_view2 = 0x7f090253;

    public static final int linear = 0x7f090254;

    public static final int linear_1 = 0x7f090255;

    public static final int linear_3 = 0x7f090256;

    public static final int linear_driver_time = 0x7f090257;

    public static final int linear_id_card_time = 0x7f090258;

    public static final int linear_layout_popup = 0x7f090259;

    public static final int linear_loading1 = 0x7f09025a;

    public static final int linear_my_wallet = 0x7f09025b;

    public static final int linear_oil_card = 0x7f09025c;

    public static final int linear_upload_1 = 0x7f09025d;

    public static final int linear_upload_2 = 0x7f09025e;

    public static final int linear_wheel = 0x7f09025f;

    public static final int lineardialog10 = 0x7f090260;

    public static final int lineardialog11 = 0x7f090261;

    public static final int linearwaybill2 = 0x7f090262;

    public static final int linearwaybill3 = 0x7f090263;

    public static final int linearwaybill4 = 0x7f090264;

    public static final int listMode = 0x7f090265;

    public static final int listView = 0x7f090266;

    public static final int list_item = 0x7f090267;

    public static final int ll_dir = 0x7f090268;

    public static final int ll_pre_select = 0x7f090269;

    public static final int loadingName_tv = 0x7f09026a;

    public static final int loadingTel_tv = 0x7f09026b;

    public static final int loading_bt = 0x7f09026c;

    public static final int loading_departure_bt = 0x7f09026d;

    public static final int loading_supplement = 0x7f09026e;

    public static final int loading_title = 0x7f09026f;

    public static final int loadingtel_ll = 0x7f090270;

    public static final int loadingtel_title_tv = 0x7f090271;

    public static final int login_linear = 0x7f090272;

    public static final int login_mobile = 0x7f090273;

    public static final int login_mobile_tv = 0x7f090274;

    public static final int login_out = 0x7f090275;

    public static final int login_password_et1 = 0x7f090276;

    public static final int login_password_et2 = 0x7f090277;

    public static final int login_password_set = 0x7f090278;

    public static final int login_tablayout = 0x7f090279;

    public static final int login_type1 = 0x7f09027a;

    public static final int login_type2 = 0x7f09027b;

    public static final int login_user_name = 0x7f09027c;

    public static final int login_verification_code = 0x7f09027d;

    public static final int login_viewpager = 0x7f09027e;

    public static final int long_time_check = 0x7f09027f;

    public static final int margin = 0x7f090280;

    public static final int margin_bottom = 0x7f090281;

    public static final int marker_tv = 0x7f090282;

    public static final int mask = 0x7f090283;

    public static final int masked = 0x7f090284;

    public static final int masker = 0x7f090285;

    public static final int master_driver_rl = 0x7f090286;

    public static final int material_clock_display = 0x7f090287;

    public static final int material_clock_face = 0x7f090288;

    public static final int material_clock_hand = 0x7f090289;

    public static final int material_clock_period_am_button = 0x7f09028a;

    public static final int material_clock_period_pm_button = 0x7f09028b;

    public static final int material_clock_period_toggle = 0x7f09028c;

    public static final int material_hour_text_input = 0x7f09028d;

    public static final int material_hour_tv = 0x7f09028e;

    public static final int material_label = 0x7f09028f;

    public static final int material_minute_text_input = 0x7f090290;

    public static final int material_minute_tv = 0x7f090291;

    public static final int material_textinput_timepicker = 0x7f090292;

    public static final int material_timepicker_cancel_button = 0x7f090293;

    public static final int material_timepicker_container = 0x7f090294;

    public static final int material_timepicker_edit_text = 0x7f090295;

    public static final int material_timepicker_mode_button = 0x7f090296;

    public static final int material_timepicker_ok_button = 0x7f090297;

    public static final int material_timepicker_view = 0x7f090298;

    public static final int material_value_index = 0x7f090299;

    public static final int max_price_et = 0x7f09029a;

    public static final int media_actions = 0x7f09029b;

    public static final int message = 0x7f09029c;

    public static final int message_content = 0x7f09029d;

    public static final int message_name_tv = 0x7f09029e;

    public static final int message_r_1 = 0x7f09029f;

    public static final int message_r_2 = 0x7f0902a0;

    public static final int message_r_3 = 0x7f0902a1;

    public static final int message_time_tv = 0x7f0902a2;

    public static final int message_title = 0x7f0902a3;

    public static final int message_title_tv = 0x7f0902a4;

    public static final int messageredtv = 0x7f0902a5;

    public static final int messageredtv1 = 0x7f0902a6;

    public static final int messageredtv2 = 0x7f0902a7;

    public static final int middle = 0x7f0902a8;

    public static final int min = 0x7f0902a9;

    public static final int min_price_et = 0x7f0902aa;

    public static final int mini = 0x7f0902ab;

    public static final int minute = 0x7f0902ac;

    public static final int mixing_station_message_ll = 0x7f0902ad;

    public static final int mixing_station_name_tv = 0x7f0902ae;

    public static final int mobile_cb = 0x7f0902af;

    public static final int mobile_err_tv = 0x7f0902b0;

    public static final int mobile_info_tv = 0x7f0902b1;

    public static final int mobile_tv = 0x7f0902b2;

    public static final int moble_title_tv = 0x7f0902b3;

    public static final int modify_pass_word_ll = 0x7f0902b4;

    public static final int money_show_image = 0x7f0902b5;

    public static final int month = 0x7f0902b6;

    public static final int month_grid = 0x7f0902b7;

    public static final int month_navigation_bar = 0x7f0902b8;

    public static final int month_navigation_fragment_toggle = 0x7f0902b9;

    public static final int month_navigation_next = 0x7f0902ba;

    public static final int month_navigation_previous = 0x7f0902bb;

    public static final int month_title = 0x7f0902bc;

    public static final int more_account_tv = 0x7f0902bd;

    public static final int motion_base = 0x7f0902be;

    public static final int mtrl_anchor_parent = 0x7f0902bf;

    public static final int mtrl_calendar_day_selector_frame = 0x7f0902c0;

    public static final int mtrl_calendar_days_of_week = 0x7f0902c1;

    public static final int mtrl_calendar_frame = 0x7f0902c2;

    public static final int mtrl_calendar_main_pane = 0x7f0902c3;

    public static final int mtrl_calendar_months = 0x7f0902c4;

    public static final int mtrl_calendar_selection_frame = 0x7f0902c5;

    public static final int mtrl_calendar_text_input_frame = 0x7f0902c6;

    public static final int mtrl_calendar_year_selector_frame = 0x7f0902c7;

    public static final int mtrl_card_checked_layer_id = 0x7f0902c8;

    public static final int mtrl_child_content_container = 0x7f0902c9;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0902ca;

    public static final int mtrl_motion_snapshot_view = 0x7f0902cb;

    public static final int mtrl_picker_fullscreen = 0x7f0902cc;

    public static final int mtrl_picker_header = 0x7f0902cd;

    public static final int mtrl_picker_header_selection_text = 0x7f0902ce;

    public static final int mtrl_picker_header_title_and_selection = 0x7f0902cf;

    public static final int mtrl_picker_header_toggle = 0x7f0902d0;

    public static final int mtrl_picker_text_input_date = 0x7f0902d1;

    public static final int mtrl_picker_text_input_range_end = 0x7f0902d2;

    public static final int mtrl_picker_text_input_range_start = 0x7f0902d3;

    public static final int mtrl_picker_title_text = 0x7f0902d4;

    public static final int mtrl_view_tag_bottom_padding = 0x7f0902d5;

    public static final int multiply = 0x7f0902d6;

    public static final int my_address = 0x7f0902d7;

    public static final int my_appraise_name = 0x7f0902d8;

    public static final int my_balance_tv = 0x7f0902d9;

    public static final int my_driver_rl = 0x7f0902da;

    public static final int my_feed_back_tv = 0x7f0902db;

    public static final int my_frame_layout = 0x7f0902dc;

    public static final int my_head_iv = 0x7f0902dd;

    public static final int my_head_user_img = 0x7f0902de;

    public static final int my_id_card_tv = 0x7f0902df;

    public static final int my_name_tv = 0x7f0902e0;

    public static final int my_navigation_affiliation_company = 0x7f0902e1;

    public static final int my_navigation_app_customer_service = 0x7f0902e2;

    public static final int my_navigation_app_version = 0x7f0902e3;

    public static final int my_navigation_appraise = 0x7f0902e4;

    public static final int my_navigation_arrival = 0x7f0902e5;

    public static final int my_navigation_cancellation = 0x7f0902e6;

    public static final int my_navigation_car = 0x7f0902e7;

    public static final int my_navigation_feedback = 0x7f0902e8;

    public static final int my_navigation_message = 0x7f0902e9;

    public static final int my_navigation_security = 0x7f0902ea;

    public static final int my_navigation_system_message = 0x7f0902eb;

    public static final int my_navigation_update_mobile = 0x7f0902ec;

    public static final int my_rstate_tv = 0x7f0902ed;

    public static final int my_state_image_1 = 0x7f0902ee;

    public static final int my_state_image_2 = 0x7f0902ef;

    public static final int my_state_rl = 0x7f0902f0;

    public static final int my_state_tv = 0x7f0902f1;

    public static final int my_user_img = 0x7f0902f2;

    public static final int my_user_name = 0x7f0902f3;

    public static final int mybankcard_tv = 0x7f0902f4;

    public static final int mymobile_tv = 0x7f0902f5;

    public static final int mytitleview = 0x7f0902f6;

    public static final int name_tv = 0x7f0902f7;

    public static final int nav_menu_sign_out = 0x7f0902f8;

    public static final int nav_setting = 0x7f0902f9;

    public static final int nav_waybill = 0x7f0902fa;

    public static final int navigation_bar_item_active_indicator_view = 0x7f0902fb;

    public static final int navigation_bar_item_icon_container = 0x7f0902fc;

    public static final int navigation_bar_item_icon_view = 0x7f0902fd;

    public static final int navigation_bar_item_labels_group = 0x7f0902fe;

    public static final int navigation_bar_item_large_label_view = 0x7f0902ff;

    public static final int navigation_bar_item_small_label_view = 0x7f090300;

    public static final int navigation_header_container = 0x7f090301;

    public static final int navigation_my_info = 0x7f090302;

    public static final int nestdscrollview_popup = 0x7f090303;

    public static final int nestedScrollView = 0x7f090304;

    public static final int nested_scroll_view = 0x7f090305;

    public static final int never = 0x7f090306;

    public static final int new_mobile_et = 0x7f090307;

    public static final int next_bt = 0x7f090308;

    public static final int noScroll = 0x7f090309;

    public static final int no_data = 0x7f09030a;

    public static final int no_data_show = 0x7f09030b;

    public static final int no_data_tips_iv = 0x7f09030c;

    public static final int no_data_tips_tv = 0x7f09030d;

    public static final int none = 0x7f09030e;

    public static final int normal = 0x7f09030f;

    public static final int notification_background = 0x7f090310;

    public static final int notification_main_column = 0x7f090311;

    public static final int notification_main_column_container = 0x7f090312;

    public static final int nowrap = 0x7f090313;

    public static final int number = 0x7f090314;

    public static final int numberPassword = 0x7f090315;

    public static final int number_of_transactions = 0x7f090316;

    public static final int off = 0x7f090317;

    public static final int oil_fee_tv = 0x7f090318;

    public static final int old_mobile_tv = 0x7f090319;

    public static final int old_pay_password_et = 0x7f09031a;

    public static final int on = 0x7f09031b;

    public static final int onAttachStateChangeListener = 0x7f09031c;

    public static final int onDateChanged = 0x7f09031d;

    public static final int options1 = 0x7f09031e;

    public static final int options2 = 0x7f09031f;

    public static final int options3 = 0x7f090320;

    public static final int optionspicker = 0x7f090321;

    public static final int orderNo_tv = 0x7f090322;

    public static final int outline = 0x7f090323;

    public static final int outmost_container = 0x7f090324;

    public static final int outward = 0x7f090325;

    public static final int owner_tv = 0x7f090326;

    public static final int packed = 0x7f090327;

    public static final int paid_driver_money_ll = 0x7f090328;

    public static final int paid_driver_money_tv = 0x7f090329;

    public static final int parallax = 0x7f09032a;

    public static final int parent = 0x7f09032b;

    public static final int parentPanel = 0x7f09032c;

    public static final int parentRelative = 0x7f09032d;

    public static final int parent_matrix = 0x7f09032e;

    public static final int password_toggle = 0x7f09032f;

    public static final int path = 0x7f090330;

    public static final int pathRelative = 0x7f090331;

    public static final int payNo_tv = 0x7f090332;

    public static final int payPassword_et = 0x7f090333;

    public static final int pay_input_code = 0x7f090334;

    public static final int pay_mobile_tv = 0x7f090335;

    public static final int pay_password_bt = 0x7f090336;

    public static final int pay_password_et1 = 0x7f090337;

    public static final int pay_password_et2 = 0x7f090338;

    public static final int pay_password_et3 = 0x7f090339;

    public static final int pay_password_et4 = 0x7f09033a;

    public static final int pay_password_set = 0x7f09033b;

    public static final int pay_tv = 0x7f09033c;

    public static final int payment_tv1 = 0x7f09033d;

    public static final int payment_tv2 = 0x7f09033e;

    public static final int payment_tv3 = 0x7f09033f;

    public static final int paypwd_code = 0x7f090340;

    public static final int pd_end_time_tv = 0x7f090341;

    public static final int pd_start_time_tv = 0x7f090342;

    public static final int pdfView = 0x7f090343;

    public static final int peekHeight = 0x7f090344;

    public static final int percent = 0x7f090345;

    public static final int perform_tasks_bt = 0x7f090346;

    public static final int pin = 0x7f090347;

    public static final int plinear = 0x7f090348;

    public static final int position = 0x7f090349;

    public static final int positive_office_cet = 0x7f09034a;

    public static final int positive_office_tv = 0x7f09034b;

    public static final int postLayout = 0x7f09034c;

    public static final int pouring_position_tv = 0x7f09034d;

    public static final int preview_image = 0x7f09034e;

    public static final int privacypolicy_tvs = 0x7f09034f;

    public static final int profit_detailed_end_time = 0x7f090350;

    public static final int profit_detailed_start_time = 0x7f090351;

    public static final int profit_detailed_title_tv = 0x7f090352;

    public static final int profit_detailed_tv = 0x7f090353;

    public static final int progress_bar = 0x7f090354;

    public static final int progress_circular = 0x7f090355;

    public static final int progress_horizontal = 0x7f090356;

    public static final int pullRecycler = 0x7f090357;

    public static final int pviews = 0x7f090358;

    public static final int queue_count_tv = 0x7f090359;

    public static final int queue_list_ll = 0x7f09035a;

    public static final int queue_message_ll = 0x7f09035b;

    public static final int queuing_order_tv = 0x7f09035c;

    public static final int radio = 0x7f09035d;

    public static final int radiobutton1 = 0x7f09035e;

    public static final int radiobutton2 = 0x7f09035f;

    public static final int ratio = 0x7f090360;

    public static final int rcard_tv = 0x7f090361;

    public static final int read_linear_layout = 0x7f090362;

    public static final int readall_tv = 0x7f090363;

    public static final int receipt_supplement_bt = 0x7f090364;

    public static final int receive_task_bt = 0x7f090365;

    public static final int receivingGoodsNumber_tv = 0x7f090366;

    public static final int receivingNumber_tv = 0x7f090367;

    public static final int receiving_GoodsNumber_et = 0x7f090368;

    public static final int receiving_GoodsNumber_tv = 0x7f090369;

    public static final int receiving_goods_et = 0x7f09036a;

    public static final int rectangle = 0x7f09036b;

    public static final int rectangles = 0x7f09036c;

    public static final int recycler = 0x7f09036d;

    public static final int recyclerView = 0x7f09036e;

    public static final int recycler_view = 0x7f09036f;

    public static final int recyclerview = 0x7f090370;

    public static final int recyclerview1 = 0x7f090371;

    public static final int recyclerview2 = 0x7f090372;

    public static final int refreshLayout = 0x7f090373;

    public static final int register_bt = 0x7f090374;

    public static final int register_check_read = 0x7f090375;

    public static final int register_code = 0x7f090376;

    public static final int register_input_code = 0x7f090377;

    public static final int register_name_et = 0x7f090378;

    public static final int register_password_et = 0x7f090379;

    public static final int register_radiogroup = 0x7f09037a;

    public static final int relative_ico = 0x7f09037b;

    public static final int relative_login_m = 0x7f09037c;

    public static final int reload_tv = 0x7f09037d;

    public static final int remarks_tv = 0x7f09037e;

    public static final int remove_tv = 0x7f09037f;

    public static final int reset_pass_word_ll = 0x7f090380;

    public static final int reverseSawtooth = 0x7f090381;

    public static final int rgb_fraction = 0x7f090382;

    public static final int rgb_ping = 0x7f090383;

    public static final int right = 0x7f090384;

    public static final int rightToLeft = 0x7f090385;

    public static final int right_icon = 0x7f090386;

    public static final int right_side = 0x7f090387;

    public static final int right_tv = 0x7f090388;

    public static final int rl_main_bottom = 0x7f090389;

    public static final int rl_toolbar_navigation = 0x7f09038a;

    public static final int rname_tv = 0x7f09038b;

    public static final int rounded = 0x7f09038c;

    public static final int row = 0x7f09038d;

    public static final int row_index_key = 0x7f09038e;

    public static final int row_reverse = 0x7f09038f;

    public static final int rv_main_imageFolders = 0x7f090390;

    public static final int rv_main_images = 0x7f090391;

    public static final int rv_topbar = 0x7f090392;

    public static final int safe_tips_text_view = 0x7f090393;

    public static final int save_account_bt = 0x7f090394;

    public static final int save_car_details_bt = 0x7f090395;

    public static final int save_non_transition_alpha = 0x7f090396;

    public static final int save_overlay_view = 0x7f090397;

    public static final int sawtooth = 0x7f090398;

    /**
     * Lower-case counterpart of Scale at 0x7f090013. It is a distinct id.
     */
    public static final int scale = 0x7f090399;

    public static final int screen = 0x7f09039a;

    public static final int scroll = 0x7f09039b;

    public static final int scrollIndicatorDown = 0x7f09039c;

    public static final int scrollIndicatorUp = 0x7f09039d;

    public static final int scrollView = 0x7f09039e;

    public static final int scrollable = 0x7f09039f;

    public static final int search_badge = 0x7f0903a0;

    public static final int search_bar = 0x7f0903a1;

    public static final int search_bt = 0x7f0903a2;

    public static final int search_button = 0x7f0903a3;

    public static final int search_close_btn = 0x7f0903a4;

    public static final int search_company_et = 0x7f0903a5;

    public static final int search_company_tv = 0x7f0903a6;

    public static final int search_driver_card = 0x7f0903a7;

    public static final int search_driver_img = 0x7f0903a8;

    public static final int search_driver_mobile = 0x7f0903a9;

    public static final int search_driver_name = 0x7f0903aa;

    public static final int search_driver_type = 0x7f0903ab;

    public static final int search_edit_frame = 0x7f0903ac;

    public static final int search_go_btn = 0x7f0903ad;

    public static final int search_mag_icon = 0x7f0903ae;

    public static final int search_mobile_ce = 0x7f0903af;

    public static final int search_plate = 0x7f0903b0;

    public static final int search_src_text = 0x7f0903b1;

    public static final int search_voice_btn = 0x7f0903b2;

    public static final int second = 0x7f0903b3;

    public static final int select_checkbox = 0x7f0903b4;

    public static final int select_dialog_listview = 0x7f0903b5;

    public static final int select_fleet = 0x7f0903b6;

    public static final int select_orders = 0x7f0903b7;

    public static final int select_platform_release = 0x7f0903b8;

    public static final int select_recommend = 0x7f0903b9;

    public static final int select_time_bt = 0x7f0903ba;

    public static final int selected = 0x7f0903bb;

    public static final int selection_type = 0x7f0903bc;

    public static final int set_default_tv = 0x7f0903bd;

    public static final int setting_image = 0x7f0903be;

    public static final int setting_image1 = 0x7f0903bf;

    public static final int setting_image2 = 0x7f0903c0;

    public static final int settlement_method_1 = 0x7f0903c1;

    public static final int settlement_method_2 = 0x7f0903c2;

    public static final int settlement_method_3 = 0x7f0903c3;

    public static final int shipperAddress_tv = 0x7f0903c4;

    public static final int shipperCityname_tv = 0x7f0903c5;

    public static final int shipperCompany_tv = 0x7f0903c6;

    public static final int shipperName_tv = 0x7f0903c7;

    public static final int shipperTel_tv = 0x7f0903c8;

    public static final int shipper_area_tv = 0x7f0903c9;

    public static final int shipper_audit_status_tv = 0x7f0903ca;

    public static final int shipper_head_iv = 0x7f0903cb;

    public static final int shortcut = 0x7f0903cc;

    public static final int showCustom = 0x7f0903cd;

    public static final int showHome = 0x7f0903ce;

    public static final int showTitle = 0x7f0903cf;

    public static final int show_data = 0x7f0903d0;

    public static final int sign_contract_input_code_et = 0x7f0903d1;

    public static final int sign_contract_sbt = 0x7f0903d2;

    public static final int sign_contract_type_tips_tv = 0x7f0903d3;

    public static final int sign_tips_text = 0x7f0903d4;

    public static final int sign_tips_tv = 0x7f0903d5;

    public static final int sin = 0x7f0903d6;

    public static final int skipCollapsed = 0x7f0903d7;

    public static final int slide = 0x7f0903d8;

    public static final int snackbar_action = 0x7f0903d9;

    public static final int snackbar_text = 0x7f0903da;

    public static final int snap = 0x7f0903db;

    public static final int snapMargins = 0x7f0903dc;

    public static final int space_around = 0x7f0903dd;

    public static final int space_between = 0x7f0903de;

    public static final int space_evenly = 0x7f0903df;

    public static final int spacer = 0x7f0903e0;

    public static final int special_effects_controller_view_tag = 0x7f0903e1;

    public static final int spline = 0x7f0903e2;

    public static final int split_action_bar = 0x7f0903e3;

    public static final int spread = 0x7f0903e4;

    public static final int spread_inside = 0x7f0903e5;

    public static final int square = 0x7f0903e6;

    public static final int square_quantity_tv = 0x7f0903e7;

    public static final int src_atop = 0x7f0903e8;

    public static final int src_in = 0x7f0903e9;

    public static final int src_over = 0x7f0903ea;

    public static final int srl_classics_arrow = 0x7f0903eb;

    public static final int srl_classics_center = 0x7f0903ec;

    public static final int srl_classics_progress = 0x7f0903ed;

    public static final int srl_classics_title = 0x7f0903ee;

    public static final int srl_classics_update = 0x7f0903ef;

    public static final int srl_item = 0x7f0903f0;

    public static final int standard = 0x7f0903f1;

    public static final int start = 0x7f0903f2;

    public static final int startHorizontal = 0x7f0903f3;

    public static final int startToEnd = 0x7f0903f4;

    public static final int startVertical = 0x7f0903f5;

    public static final int start_time_tv = 0x7f0903f6;

    public static final int staticLayout = 0x7f0903f7;

    public static final int staticPostLayout = 0x7f0903f8;

    public static final int status_bar_latest_event_content = 0x7f0903f9;

    public static final int stop = 0x7f0903fa;

    public static final int stretch = 0x7f0903fb;

    public static final int submenuarrow = 0x7f0903fc;

    public static final int submit_Authentication_bt = 0x7f0903fd;

    public static final int submit_account_bt = 0x7f0903fe;

    public static final int submit_area = 0x7f0903ff;

    public static final int submit_bt = 0x7f090400;

    public static final int submit_company_bt = 0x7f090401;

    public static final int submit_time_tv = 0x7f090402;

    public static final int submit_time_tv2 = 0x7f090403;

    public static final int submit_time_tv3 = 0x7f090404;

    public static final int submit_tv = 0x7f090405;

    public static final int sumVehicleNumber_tv = 0x7f090406;

    public static final int sv = 0x7f090407;

    public static final int swipeRefreshLayout = 0x7f090408;

    public static final int swipe_RecyclerView = 0x7f090409;

    public static final int swipe_content = 0x7f09040a;

    public static final int swipe_left = 0x7f09040b;

    public static final int swipe_right = 0x7f09040c;

    public static final int tabMode = 0x7f09040d;

    public static final int tablayout = 0x7f09040e;

    public static final int tabredtv = 0x7f09040f;

    /**
     * Each tag_ entry is an ordinary id in this table, so it can key View.setTag(int, Object)
     * without colliding with any other value here.
     */
    public static final int tag_accessibility_actions = 0x7f090410;

    public static final int tag_accessibility_clickable_spans = 0x7f090411;

    public static final int tag_accessibility_heading = 0x7f090412;

    public static final int tag_accessibility_pane_title = 0x7f090413;

    public static final int tag_on_apply_window_listener = 0x7f090414;

    public static final int tag_on_receive_content_listener = 0x7f090415;

    public static final int tag_on_receive_content_mime_types = 0x7f090416;

    public static final int tag_screen_reader_focusable = 0x7f090417;

    public static final int tag_state_description = 0x7f090418;

    public static final int tag_transition_group = 0x7f090419;

    public static final int tag_tv = 0x7f09041a;

    public static final int tag_unhandled_key_event_manager = 0x7f09041b;

    public static final int tag_unhandled_key_listeners = 0x7f09041c;

    public static final int tag_window_insets_animation_callback = 0x7f09041d;

    public static final int taskCount_tv = 0x7f09041e;

    public static final int taskDriverFee_tv = 0x7f09041f;

    public static final int task_tablayout = 0x7f090420;

    public static final int task_tv_tab_des = 0x7f090421;

    public static final int task_viewpager = 0x7f090422;

    public static final int tb_start_waybill = 0x7f090423;

    public static final int test_checkbox_android_button_tint = 0x7f090424;

    public static final int test_checkbox_app_button_tint = 0x7f090425;

    public static final int test_radiobutton_android_button_tint = 0x7f090426;

    public static final int test_radiobutton_app_button_tint = 0x7f090427;

    public static final int text = 0x7f090428;

    public static final int text2 = 0x7f090429;

    public static final int textEnd = 0x7f09042a;

    public static final int textPassword = 0x7f09042b;

    public static final int textSpacerNoButtons = 0x7f09042c;

    public static final int textSpacerNoTitle = 0x7f09042d;

    public static final int textStart = 0x7f09042e;

    public static final int textTop = 0x7f09042f;

    /**
     * textView (0x7f090430) and TextView (0x7f09001a) are distinct ids that differ only in case.
     * Both also differ from TextView the widget class, which shares the spelling but is not this
     * field.
     */
    public static final int textView = 0x7f090430;

    public static final int textWatcher = 0x7f090431;

    public static final int text_input_end_icon = 0x7f090432;

    public static final int text_input_error_icon = 0x7f090433;

    public static final int text_input_start_icon = 0x7f090434;

    public static final int textinput_counter = 0x7f090435;

    public static final int textinput_error = 0x7f090436;

    public static final int textinput_helper_text = 0x7f090437;

    public static final int textinput_placeholder = 0x7f090438;

    public static final int textinput_prefix_text = 0x7f090439;

    public static final int textinput_suffix_text = 0x7f09043a;

    public static final int time = 0x7f09043b;

    public static final int time_toolbar = 0x7f09043c;

    public static final int timepicker = 0x7f09043d;

    public static final int tips_text1 = 0x7f09043e;

    public static final int tips_text2 = 0x7f09043f;

    public static final int tips_title = 0x7f090440;

    public static final int title = 0x7f090441;

    public static final int titleDividerNoCustom = 0x7f090442;

    public static final int title_linear_layout = 0x7f090443;

    public static final int title_res = 0x7f090444;

    public static final int title_search = 0x7f090445;

    public static final int title_template = 0x7f090446;

    public static final int titles_content = 0x7f090447;

    public static final int titles_tv = 0x7f090448;

    public static final int to_agreement = 0x7f090449;

    public static final int to_agreement1 = 0x7f09044a;

    public static final int to_agreement2 = 0x7f09044b;

    public static final int to_agreement3 = 0x7f09044c;

    public static final int to_alipay_rl = 0x7f09044d;

    public static final int to_alipay_tv = 0x7f09044e;

    public static final int to_set_mobile_tv = 0x7f09044f;

    public static final int to_set_pay_password_tv = 0x7f090450;

    public static final int to_sign_contract_tv = 0x7f090451;

    public static final int today_accumulated_time_tv = 0x7f090452;

    public static final int toggle = 0x7f090453;

    public static final int toolbar = 0x7f090454;

    public static final int toolbar_search = 0x7f090455;

    public static final int toolbar_title = 0x7f090456;

    public static final int toolbars = 0x7f090457;

    public static final int top = 0x7f090458;

    public static final int topPanel = 0x7f090459;

    public static final int top_bar = 0x7f09045a;

    public static final int total_tv = 0x7f09045b;

    public static final int touch_outside = 0x7f09045c;

    public static final int trader_password_setting_tv = 0x7f09045d;

    public static final int transitionToEnd = 0x7f09045e;

    public static final int transitionToStart = 0x7f09045f;

    public static final int transition_current_scene = 0x7f090460;

    public static final int transition_layout_save = 0x7f090461;

    public static final int transition_position = 0x7f090462;

    public static final int transition_scene_layoutid_cache = 0x7f090463;

    public static final int transition_transform = 0x7f090464;

    public static final int transportTypeStr_tv = 0x7f090465;

    public static final int transportType_tv = 0x7f090466;

    public static final int triangle = 0x7f090467;

    public static final int tsn_tv = 0x7f090468;

    public static final int tvTitle = 0x7f090469;

    public static final int tv_EstimateDistance = 0x7f09046a;

    public static final int tv_actionBar_commit = 0x7f09046b;

    public static final int tv_actionBar_title = 0x7f09046c;

    public static final int tv_address1 = 0x7f09046d;

    public static final int tv_address2 = 0x7f09046e;

    public static final int tv_area = 0x7f09046f;

    public static final int tv_cancel = 0x7f090470;

    public static final int tv_cid = 0x7f090471;

    public static final int tv_city = 0x7f090472;

    public static final int tv_city1 = 0x7f090473;

    public static final int tv_city2 = 0x7f090474;

    public static final int tv_des = 0x7f090475;

    public static final int tv_dir = 0x7f090476;

    public static final int tv_driverFee = 0x7f090477;

    public static final int tv_end_time_2 = 0x7f090478;

    public static final int tv_estimateTime = 0x7f090479;

    public static final int tv_folder_name = 0x7f09047a;

    public static final int tv_freight_unit_price = 0x7f09047b;

    public static final int tv_id_card_end_time = 0x7f09047c;

    public static final int tv_id_card_start_time = 0x7f09047d;

    public static final int tv_image_count = 0x7f09047e;

    public static final int tv_image_time = 0x7f09047f;

    public static final int tv_item_folderName = 0x7f090480;

    public static final int tv_item_imageSize = 0x7f090481;

    public static final int tv_item_videoDuration = 0x7f090482;

    public static final int tv_licence_plate = 0x7f090483;

    public static final int tv_load_more_message = 0x7f090484;

    public static final int tv_main_imageFolders = 0x7f090485;

    public static final int tv_modify_pass_word = 0x7f090486;

    public static final int tv_money = 0x7f090487;

    public static final int tv_name = 0x7f090488;

    public static final int tv_no = 0x7f090489;

    public static final int tv_number_of_transactions = 0x7f09048a;

    public static final int tv_oil_card = 0x7f09048b;

    public static final int tv_orderExpireTime = 0x7f09048c;

    public static final int tv_range_str = 0x7f09048d;

    public static final int tv_reset_pass_word = 0x7f09048e;

    public static final int tv_self_num = 0x7f09048f;

    public static final int tv_start_time_1 = 0x7f090490;

    public static final int tv_sure = 0x7f090491;

    public static final int tv_tab_des = 0x7f090492;

    public static final int tv_tarea = 0x7f090493;

    public static final int tv_tcity = 0x7f090494;

    public static final int tv_time = 0x7f090495;

    public static final int tv_time_2 = 0x7f090496;

    public static final int tv_title = 0x7f090497;

    public static final int tv_vehicleTypeStr = 0x7f090498;

    public static final int unchecked = 0x7f090499;

    public static final int uniform = 0x7f09049a;

    public static final int unlabeled = 0x7f09049b;

    public static final int up = 0x7f09049c;

    public static final int update_mobile_bt = 0x7f09049d;

    public static final int update_mobile_input_code = 0x7f09049e;

    public static final int upload_pictures_iv = 0x7f09049f;

    public static final int url_iv = 0x7f0904a0;

    public static final int useLogo = 0x7f0904a1;

    public static final int van_code_tv = 0x7f0904a2;

    public static final int van_id_tv = 0x7f0904a3;

    public static final int vancode_tv = 0x7f0904a4;

    public static final int vehicleTypeStr_tv = 0x7f0904a5;

    public static final int vehicle_type_name_tv = 0x7f0904a6;

    public static final int version_card_image = 0x7f0904a7;

    public static final int version_info = 0x7f0904a8;

    public static final int version_info_tv = 0x7f0904a9;

    public static final int view_1 = 0x7f0904aa;

    public static final int view_2 = 0x7f0904ab;

    public static final int view_offset_helper = 0x7f0904ac;

    public static final int view_tree_lifecycle_owner = 0x7f0904ad;

    public static final int view_tree_saved_state_registry_owner = 0x7f0904ae;

    public static final int view_tree_view_model_store_owner = 0x7f0904af;

    public static final int viewpager = 0x7f0904b0;

    public static final int viewpager_img = 0x7f0904b1;

    public static final int visible = 0x7f0904b2;

    public static final int visible_removing_fragment_view_tag = 0x7f0904b3;

    public static final int vp_main_preImage = 0x7f0904b4;

    public static final int waiting_for_auth_linear = 0x7f0904b5;

    public static final int waiting_for_review_linear = 0x7f0904b6;

    public static final int waiting_time_tv = 0x7f0904b7;

    public static final int wallet_checkread = 0x7f0904b8;

    public static final int wallet_code = 0x7f0904b9;

    public static final int wallet_image = 0x7f0904ba;

    public static final int wallet_input_code = 0x7f0904bb;

    public static final int wangshang_amountavailable_tv = 0x7f0904bc;

    public static final int wangshang_bank_card_tv = 0x7f0904bd;

    public static final int wangshang_capital_account_name_tv = 0x7f0904be;

    public static final int wangshang_capital_account_state_tv = 0x7f0904bf;

    public static final int wangshang_card_bg_ll = 0x7f0904c0;

    public static final int wangshang_logo_iv = 0x7f0904c1;

    public static final int way_bill_address_navigation_tv = 0x7f0904c2;

    public static final int way_bill_address_tv = 0x7f0904c3;

    public static final int way_bill_complete_bt = 0x7f0904c4;

    public static final int way_bill_complete_ll = 0x7f0904c5;

    public static final int way_bill_details_bt = 0x7f0904c6;

    public static final int way_bill_message_details_ll = 0x7f0904c7;

    public static final int way_bill_message_ll = 0x7f0904c8;

    public static final int way_bill_no_tv = 0x7f0904c9;

    public static final int waybill_details_triangle_iv = 0x7f0904ca;

    public static final int waybill_linear_driver_feel = 0x7f0904cb;

    public static final int waybill_view1 = 0x7f0904cc;

    public static final int webview = 0x7f0904cd;

    public static final int withText = 0x7f0904ce;

    public static final int with_draw_details_bt = 0x7f0904cf;

    public static final int with_draw_details_bt1 = 0x7f0904d0;

    public static final int with_draw_finish_bt = 0x7f0904d1;

    public static final int with_draw_refresh_bt = 0x7f0904d2;

    public static final int with_drawal_call_back_ll = 0x7f0904d3;

    public static final int with_drawal_call_back_ll1 = 0x7f0904d4;

    public static final int withdrawal_amount_tv = 0x7f0904d5;

    public static final int withdrawal_bank_card_name_tv = 0x7f0904d6;

    public static final int withdrawal_money_tv = 0x7f0904d7;

    public static final int withdrawal_state_iv = 0x7f0904d8;

    public static final int withdrawal_title_tv = 0x7f0904d9;

    public static final int withdrawing_tv = 0x7f0904da;

    public static final int withinBounds = 0x7f0904db;

    public static final int wrap = 0x7f0904dc;

    public static final int wrap_content = 0x7f0904dd;

    public static final int wrap_reverse = 0x7f0904de;

    public static final int ws_capital_account_details_tips = 0x7f0904df;

    public static final int xxview = 0x7f0904e0;

    public static final int year = 0x7f0904e1;

    /**
     * Last entry, index 0x4e2, which is 1250. With indices 0 to 1250 there are 1251 ids in all. A
     * new name sorting after this one would take 0x7f0904e3.
     */
    public static final int zero_corner_chip = 0x7f0904e2;

    /**
     * The private constructor means no instance can be made; the class only groups the constants.
     * Reading a field never triggers any per-instance state.
     */
    private id() {}

        // Added by build/pin.py: begin
        public static final int AppCompatRatingBar = 0x7f0904e3;
        public static final int abcAmount = 0x7f0904e4;
        public static final int abcCard = 0x7f0904e5;
        public static final int abcStatus = 0x7f0904e6;
        public static final int abc_amount_available_tv = 0x7f0904e7;
        public static final int account = 0x7f0904e8;
        public static final int account_cet_1 = 0x7f0904e9;
        public static final int account_cet_2 = 0x7f0904ea;
        public static final int account_et_1 = 0x7f0904eb;
        public static final int account_et_2 = 0x7f0904ec;
        public static final int account_ll = 0x7f0904ed;
        public static final int account_tv_1 = 0x7f0904ee;
        public static final int account_tv_2 = 0x7f0904ef;
        public static final int accountfailed_reason = 0x7f0904f0;
        public static final int action_button = 0x7f0904f1;
        public static final int activateLl = 0x7f0904f2;
        public static final int addAccount = 0x7f0904f3;
        public static final int addBankCardTv = 0x7f0904f4;
        public static final int addCarTv = 0x7f0904f5;
        public static final int addShipper_linearLayout = 0x7f0904f6;
        public static final int add_card_add_bank_card_no_tv = 0x7f0904f7;
        public static final int add_card_branch_name_et = 0x7f0904f8;
        public static final int add_card_chose_bank_tv = 0x7f0904f9;
        public static final int add_card_holder_address_et = 0x7f0904fa;
        public static final int add_card_idcard_tv = 0x7f0904fb;
        public static final int add_card_name_tv = 0x7f0904fc;
        public static final int add_card_phone_et = 0x7f0904fd;
        public static final int add_card_pic_iv = 0x7f0904fe;
        public static final int add_card_send_sms_code_btn = 0x7f0904ff;
        public static final int add_card_submit_btn = 0x7f090500;
        public static final int add_card_update_mobile_tv = 0x7f090501;
        public static final int add_card_verify_code_et = 0x7f090502;
        public static final int add_wallet_bt = 0x7f090503;
        public static final int addbank_bankname_view = 0x7f090504;
        public static final int addbank_cardno_edit = 0x7f090505;
        public static final int addbank_info_layout = 0x7f090506;
        public static final int addbank_submit_button = 0x7f090507;
        public static final int addcapital_add_bankcard_img = 0x7f090508;
        public static final int addcapital_bankselect_layout = 0x7f090509;
        public static final int affiliation_company_ll = 0x7f09050a;
        public static final int agreement = 0x7f09050b;
        public static final int amount_text = 0x7f09050c;
        public static final int appraise_pager = 0x7f09050d;
        public static final int arrive_layout = 0x7f09050e;
        public static final int badge = 0x7f09050f;
        public static final int bankCardTv = 0x7f090510;
        public static final int bankCardTypeTv = 0x7f090511;
        public static final int bank_card_check = 0x7f090512;
        public static final int bank_card_details_card_tv = 0x7f090513;
        public static final int bank_card_details_tv = 0x7f090514;
        public static final int bank_card_input = 0x7f090515;
        public static final int bank_card_layout = 0x7f090516;
        public static final int bank_card_title = 0x7f090517;
        public static final int bank_card_title_divider = 0x7f090518;
        public static final int bank_info_text = 0x7f090519;
        public static final int billing_text = 0x7f09051a;
        public static final int bocAmount = 0x7f09051b;
        public static final int bocCard = 0x7f09051c;
        public static final int bocStatus = 0x7f09051d;
        public static final int boc_card_bg_ll = 0x7f09051e;
        public static final int bsnTv = 0x7f09051f;
        public static final int btDriverSubmit = 0x7f090520;
        public static final int bt_account_security = 0x7f090521;
        public static final int bt_admin_contract = 0x7f090522;
        public static final int bt_cancel_order = 0x7f090523;
        public static final int bt_contract = 0x7f090524;
        public static final int bt_evaluate = 0x7f090525;
        public static final int bt_grab = 0x7f090526;
        public static final int bt_grab_order = 0x7f090527;
        public static final int bt_load_depart = 0x7f090528;
        public static final int bt_loaded_arrived = 0x7f090529;
        public static final int bt_privacy_agreement = 0x7f09052a;
        public static final int bt_receipt_supplement = 0x7f09052b;
        public static final int bt_submit = 0x7f09052c;
        public static final int bt_supplement = 0x7f09052d;
        public static final int bt_user_agreement = 0x7f09052e;
        public static final int bt_zifu_pwd = 0x7f09052f;
        public static final int btnReset = 0x7f090530;
        public static final int btn_BankCard = 0x7f090531;
        public static final int btn_action = 0x7f090532;
        public static final int btn_add_driver = 0x7f090533;
        public static final int btn_affiliation = 0x7f090534;
        public static final int btn_agree = 0x7f090535;
        public static final int btn_back_details_list = 0x7f090536;
        public static final int btn_cashOut = 0x7f090537;
        public static final int btn_cashOutDetail = 0x7f090538;
        public static final int btn_codenext = 0x7f090539;
        public static final int btn_confirm = 0x7f09053a;
        public static final int btn_detail = 0x7f09053b;
        public static final int btn_details = 0x7f09053c;
        public static final int btn_dialog = 0x7f09053d;
        public static final int btn_load_depart = 0x7f09053e;
        public static final int btn_login = 0x7f09053f;
        public static final int btn_logout = 0x7f090540;
        public static final int btn_my_user_myExpress = 0x7f090541;
        public static final int btn_my_user_vehicleDetail = 0x7f090542;
        public static final int btn_query_driver = 0x7f090543;
        public static final int btn_setPassword = 0x7f090544;
        public static final int btn_status = 0x7f090545;
        public static final int btn_sure = 0x7f090546;
        public static final int btn_unload = 0x7f090547;
        public static final int btn_yes = 0x7f090548;
        public static final int businessNameCet = 0x7f090549;
        public static final int businessNameTv = 0x7f09054a;
        public static final int business_license_no = 0x7f09054b;
        public static final int button = 0x7f09054c;
        public static final int buttonAgain = 0x7f09054d;
        public static final int buttonUpload = 0x7f09054e;
        public static final int canWithdrawView = 0x7f09054f;
        public static final int cancel = 0x7f090550;
        public static final int cancel_textView = 0x7f090551;
        public static final int capital_account_cash_out_tv = 0x7f090552;
        public static final int captcha = 0x7f090553;
        public static final int carAllLoadEt = 0x7f090554;
        public static final int carAllLoadTv = 0x7f090555;
        public static final int carColorTv = 0x7f090556;
        public static final int carDetailsTips = 0x7f090557;
        public static final int carFuelTypeTv = 0x7f090558;
        public static final int carLoadEt = 0x7f090559;
        public static final int carLoadTv = 0x7f09055a;
        public static final int carLongCet = 0x7f09055b;
        public static final int carLongTv = 0x7f09055c;
        public static final int carPeopleCet = 0x7f09055d;
        public static final int carPeopleTv = 0x7f09055e;
        public static final int carTrailerCodeTv = 0x7f09055f;
        public static final int carTypeTv = 0x7f090560;
        public static final int carVanCodeEt = 0x7f090561;
        public static final int carVanCodeTv = 0x7f090562;
        public static final int car_address_et = 0x7f090563;
        public static final int car_details_recycler = 0x7f090564;
        public static final int car_driver = 0x7f090565;
        public static final int car_length_tv = 0x7f090566;
        public static final int car_no = 0x7f090567;
        public static final int car_number = 0x7f090568;
        public static final int car_number_text = 0x7f090569;
        public static final int car_peo_tv = 0x7f09056a;
        public static final int car_tracker_linear = 0x7f09056b;
        public static final int car_vancode_tv = 0x7f09056c;
        public static final int cardview = 0x7f09056d;
        public static final int cargo_info_text = 0x7f09056e;
        public static final int cash_out_apply_cb = 0x7f09056f;
        public static final int cash_out_apply_count_time = 0x7f090570;
        public static final int cash_out_apply_goods_name = 0x7f090571;
        public static final int cash_out_apply_price = 0x7f090572;
        public static final int cash_out_apply_status = 0x7f090573;
        public static final int cash_out_apply_taskno = 0x7f090574;
        public static final int cb_agree = 0x7f090575;
        public static final int cb_login_order = 0x7f090576;
        public static final int cb_value = 0x7f090577;
        public static final int cert_no = 0x7f090578;
        public static final int changShaCallBackText = 0x7f090579;
        public static final int changeLoginInputCode = 0x7f09057a;
        public static final int changeLoginPwdCode = 0x7f09057b;
        public static final int change_sha_amount_available_tv = 0x7f09057c;
        public static final int changsha_cash_out_apply_tv = 0x7f09057d;
        public static final int changsha_pay_bill_tv = 0x7f09057e;
        public static final int checkRead = 0x7f09057f;
        public static final int check_card_btn = 0x7f090580;
        public static final int check_driver_type_1 = 0x7f090581;
        public static final int check_driver_type_2 = 0x7f090582;
        public static final int check_icon = 0x7f090583;
        public static final int check_long_time = 0x7f090584;
        public static final int check_read = 0x7f090585;
        public static final int checkbox_all = 0x7f090586;
        public static final int close = 0x7f090587;
        public static final int close_image = 0x7f090588;
        public static final int close_view = 0x7f090589;
        public static final int coDriver = 0x7f09058a;
        public static final int codeEdit = 0x7f09058b;
        public static final int code_input = 0x7f09058c;
        public static final int commit = 0x7f09058d;
        public static final int company_name_text = 0x7f09058e;
        public static final int concrete_deliver_number_view = 0x7f09058f;
        public static final int concrete_grade_view = 0x7f090590;
        public static final int concrete_position_view = 0x7f090591;
        public static final int concrete_volume_view = 0x7f090592;
        public static final int confirm = 0x7f090593;
        public static final int confirm_textView = 0x7f090594;
        public static final int consignAddress = 0x7f090595;
        public static final int consignee_address_text = 0x7f090596;
        public static final int consignee_address_view = 0x7f090597;
        public static final int consignee_city_text = 0x7f090598;
        public static final int consignee_city_view = 0x7f090599;
        public static final int constraintLayout = 0x7f09059a;
        public static final int container_layout = 0x7f09059b;
        public static final int cost_fee = 0x7f09059c;
        public static final int countdown_text_view = 0x7f09059d;
        public static final int csAmount = 0x7f09059e;
        public static final int csCard = 0x7f09059f;
        public static final int csStatus = 0x7f0905a0;
        public static final int customer_service_ll = 0x7f0905a1;
        public static final int datetime_text = 0x7f0905a2;
        public static final int deliver_num_unit2 = 0x7f0905a3;
        public static final int depositary_card_ll = 0x7f0905a4;
        public static final int destination_location_view = 0x7f0905a5;
        public static final int destination_text_view = 0x7f0905a6;
        public static final int detail_btn = 0x7f0905a7;
        public static final int detailedLook = 0x7f0905a8;
        public static final int details_ll = 0x7f0905a9;
        public static final int dialog_msg = 0x7f0905aa;
        public static final int driverFeeMax = 0x7f0905ab;
        public static final int driverFeeMin = 0x7f0905ac;
        public static final int driverLicenseFrontImg = 0x7f0905ad;
        public static final int driverNameEdit = 0x7f0905ae;
        public static final int driverStatusTv1 = 0x7f0905af;
        public static final int driverStatusTv2 = 0x7f0905b0;
        public static final int driverTv1 = 0x7f0905b1;
        public static final int driverTv2 = 0x7f0905b2;
        public static final int edit_address = 0x7f0905b3;
        public static final int edit_workPlace = 0x7f0905b4;
        public static final int emptyLayout = 0x7f0905b5;
        public static final int emptyView = 0x7f0905b6;
        public static final int empty_layout = 0x7f0905b7;
        public static final int empty_view = 0x7f0905b8;
        public static final int end_time = 0x7f0905b9;
        public static final int end_time_button = 0x7f0905ba;
        public static final int et_appraise = 0x7f0905bb;
        public static final int et_auth = 0x7f0905bc;
        public static final int et_code = 0x7f0905bd;
        public static final int et_confirmPassword = 0x7f0905be;
        public static final int et_content = 0x7f0905bf;
        public static final int et_deliver_goods_number = 0x7f0905c0;
        public static final int et_employment_number = 0x7f0905c1;
        public static final int et_first_cash_pwd = 0x7f0905c2;
        public static final int et_loading_number = 0x7f0905c3;
        public static final int et_my_address = 0x7f0905c4;
        public static final int et_newPassword = 0x7f0905c5;
        public static final int et_phone_number = 0x7f0905c6;
        public static final int et_phonecode = 0x7f0905c7;
        public static final int et_pwd = 0x7f0905c8;
        public static final int et_receiving_goods_number = 0x7f0905c9;
        public static final int et_second_cash_pwd = 0x7f0905ca;
        public static final int et_unloading_number = 0x7f0905cb;
        public static final int et_verifyCode = 0x7f0905cc;
        public static final int etv_phone_number = 0x7f0905cd;
        public static final int etv_verify_code = 0x7f0905ce;
        public static final int expire_time_text = 0x7f0905cf;
        public static final int factical_number_edit = 0x7f0905d0;
        public static final int fail_one_tv = 0x7f0905d1;
        public static final int fee_amount_view = 0x7f0905d2;
        public static final int feedback_ll = 0x7f0905d3;
        public static final int filterButton = 0x7f0905d4;
        public static final int formLl = 0x7f0905d5;
        public static final int fragment_wallet_account = 0x7f0905d6;
        public static final int fragment_wallet_account_security = 0x7f0905d7;
        public static final int fragment_wallet_check_update = 0x7f0905d8;
        public static final int fragment_wallet_concat = 0x7f0905d9;
        public static final int fragment_wallet_eye_toggle = 0x7f0905da;
        public static final int fragment_wallet_feedback = 0x7f0905db;
        public static final int fragment_wallet_head_img = 0x7f0905dc;
        public static final int fragment_wallet_head_layout = 0x7f0905dd;
        public static final int fragment_wallet_head_name = 0x7f0905de;
        public static final int fragment_wallet_my_balance = 0x7f0905df;
        public static final int fragment_wallet_my_oil = 0x7f0905e0;
        public static final int fragment_wallet_my_oilcard_layout = 0x7f0905e1;
        public static final int fragment_wallet_my_wallet_layout = 0x7f0905e2;
        public static final int fragment_wallet_service = 0x7f0905e3;
        public static final int fragment_wallet_version = 0x7f0905e4;
        public static final int fragment_way_bill_item_depart_time = 0x7f0905e5;
        public static final int fragment_way_bill_item_detail = 0x7f0905e6;
        public static final int fragment_way_bill_item_evaluate = 0x7f0905e7;
        public static final int fragment_way_bill_item_fee = 0x7f0905e8;
        public static final int fragment_way_bill_item_goods = 0x7f0905e9;
        public static final int fragment_way_bill_item_item_cancel = 0x7f0905ea;
        public static final int fragment_way_bill_item_item_grab = 0x7f0905eb;
        public static final int fragment_way_bill_item_launch_locate = 0x7f0905ec;
        public static final int fragment_way_bill_item_receive_locate = 0x7f0905ed;
        public static final int fragment_way_bill_item_receive_time = 0x7f0905ee;
        public static final int fragment_way_bill_item_time = 0x7f0905ef;
        public static final int fragment_way_bill_item_van_code = 0x7f0905f0;
        public static final int front_license_image = 0x7f0905f1;
        public static final int fund_source = 0x7f0905f2;
        public static final int get_audit_ab = 0x7f0905f3;
        public static final int goods_name_text = 0x7f0905f4;
        public static final int goods_number_input = 0x7f0905f5;
        public static final int handle_cash_out_btn = 0x7f0905f6;
        public static final int has_Registered = 0x7f0905f7;
        public static final int id_cb_auth = 0x7f0905f8;
        public static final int id_cb_check = 0x7f0905f9;
        public static final int id_et_captcha = 0x7f0905fa;
        public static final int id_et_mobile = 0x7f0905fb;
        public static final int id_iv_pick_bank_card = 0x7f0905fc;
        public static final int id_ll_bank_info = 0x7f0905fd;
        public static final int id_ll_cardno_select = 0x7f0905fe;
        public static final int id_ll_cs_info = 0x7f0905ff;
        public static final int id_recycler = 0x7f090600;
        public static final int id_submit_button = 0x7f090601;
        public static final int id_swipe_refresh = 0x7f090602;
        public static final int id_swipe_refresh_recycler = 0x7f090603;
        public static final int id_tv_account_type_tip = 0x7f090604;
        public static final int id_tv_address = 0x7f090605;
        public static final int id_tv_bank_card_no = 0x7f090606;
        public static final int id_tv_bank_mobile = 0x7f090607;
        public static final int id_tv_bank_name = 0x7f090608;
        public static final int id_tv_individual_info_agreement = 0x7f090609;
        public static final int id_tv_real_name = 0x7f09060a;
        public static final int id_tv_send_code = 0x7f09060b;
        public static final int id_tv_tip = 0x7f09060c;
        public static final int id_tv_user_name = 0x7f09060d;
        public static final int imageRecyclerView = 0x7f09060e;
        public static final int image_list = 0x7f09060f;
        public static final int img = 0x7f090610;
        public static final int img_avatar = 0x7f090611;
        public static final int info_tip = 0x7f090612;
        public static final int isAgree = 0x7f090613;
        public static final int item_bank_branch = 0x7f090614;
        public static final int item_bank_cardno = 0x7f090615;
        public static final int item_bank_delete = 0x7f090616;
        public static final int item_car_code = 0x7f090617;
        public static final int item_car_customer = 0x7f090618;
        public static final int item_car_driver_type = 0x7f090619;
        public static final int item_car_edit = 0x7f09061a;
        public static final int item_car_status = 0x7f09061b;
        public static final int item_text = 0x7f09061c;
        public static final int ivCheckPwd = 0x7f09061d;
        public static final int ivCheckPwd1 = 0x7f09061e;
        public static final int ivCheckPwd2 = 0x7f09061f;
        public static final int iv_back = 0x7f090620;
        public static final int iv_call = 0x7f090621;
        public static final int iv_cancel = 0x7f090622;
        public static final int iv_cash = 0x7f090623;
        public static final int iv_charge_person_tel = 0x7f090624;
        public static final int iv_close = 0x7f090625;
        public static final int iv_close_dialog = 0x7f090626;
        public static final int iv_consignee_tel = 0x7f090627;
        public static final int iv_empty_view = 0x7f090628;
        public static final int iv_pop_close_img = 0x7f090629;
        public static final int iv_pre = 0x7f09062a;
        public static final int iv_pwd = 0x7f09062b;
        public static final int iv_select_mark = 0x7f09062c;
        public static final int iv_shipper_tel = 0x7f09062d;
        public static final int iv_showConfirmPwd = 0x7f09062e;
        public static final int iv_showPwd = 0x7f09062f;
        public static final int iv_time = 0x7f090630;
        public static final int iv_unread = 0x7f090631;
        public static final int iv_until_btn = 0x7f090632;
        public static final int iv_version = 0x7f090633;
        public static final int iv_view_switch1 = 0x7f090634;
        public static final int iv_view_switch2 = 0x7f090635;
        public static final int iv_wallet_status_icon = 0x7f090636;
        public static final int layoutNoData2 = 0x7f090637;
        public static final int layout_avatar = 0x7f090638;
        public static final int layout_logout = 0x7f090639;
        public static final int layout_mobile = 0x7f09063a;
        public static final int layout_savePayeeAccount = 0x7f09063b;
        public static final int leftIv = 0x7f09063c;
        public static final int licenseNumberEdit = 0x7f09063d;
        public static final int licenseOffice_cet = 0x7f09063e;
        public static final int license_img = 0x7f09063f;
        public static final int line_admin = 0x7f090640;
        public static final int line_contract = 0x7f090641;
        public static final int line_statu_footer_view = 0x7f090642;
        public static final int line_status = 0x7f090643;
        public static final int linear2 = 0x7f090644;
        public static final int linear_bottom = 0x7f090645;
        public static final int linear_date = 0x7f090646;
        public static final int ll_audit = 0x7f090647;
        public static final int ll_consignee_location = 0x7f090648;
        public static final int ll_constant_number = 0x7f090649;
        public static final int ll_container = 0x7f09064a;
        public static final int ll_delivery_action = 0x7f09064b;
        public static final int ll_empty_view = 0x7f09064c;
        public static final int ll_evaluation = 0x7f09064d;
        public static final int ll_load_goods_layout_tips = 0x7f09064e;
        public static final int ll_load_goods_layout_unload_tips = 0x7f09064f;
        public static final int ll_load_goods_layout_unload_unload_tips = 0x7f090650;
        public static final int ll_notify_time = 0x7f090651;
        public static final int ll_other_information = 0x7f090652;
        public static final int ll_pickup_action = 0x7f090653;
        public static final int ll_rating = 0x7f090654;
        public static final int ll_row_layout = 0x7f090655;
        public static final int ll_shipper_location = 0x7f090656;
        public static final int ll_status = 0x7f090657;
        public static final int ll_transport_pay = 0x7f090658;
        public static final int ll_unload_mutable = 0x7f090659;
        public static final int ll_until_btn = 0x7f09065a;
        public static final int ll_until_details = 0x7f09065b;
        public static final int ll_value_container = 0x7f09065c;
        public static final int ll_waybill_receipt = 0x7f09065d;
        public static final int ll_weight = 0x7f09065e;
        public static final int load_button = 0x7f09065f;
        public static final int loading_image_recycler = 0x7f090660;
        public static final int loading_popup_blank_view = 0x7f090661;
        public static final int loading_popup_picture_list = 0x7f090662;
        public static final int loading_popup_picture_list2 = 0x7f090663;
        public static final int loading_popup_picture_list3 = 0x7f090664;
        public static final int loading_popup_shadow_view = 0x7f090665;
        public static final int loading_popup_submit_button = 0x7f090666;
        public static final int loading_popup_submit_button2 = 0x7f090667;
        public static final int loginMobileTv = 0x7f090668;
        public static final int loginPasswordEt1 = 0x7f090669;
        public static final int loginPasswordEt2 = 0x7f09066a;
        public static final int loginSubmitBt = 0x7f09066b;
        public static final int loginUserName = 0x7f09066c;
        public static final int mCurrentMobileEditText = 0x7f09066d;
        public static final int mNewPhoneEditText = 0x7f09066e;
        public static final int mSendCaptchaTextView = 0x7f09066f;
        public static final int mTitleTextView = 0x7f090670;
        public static final int map_button = 0x7f090671;
        public static final int map_list = 0x7f090672;
        public static final int masterDriver = 0x7f090673;
        public static final int message_text = 0x7f090674;
        public static final int mobileEdit = 0x7f090675;
        public static final int mobile_ll = 0x7f090676;
        public static final int mobile_title_tv = 0x7f090677;
        public static final int modify_password_ll = 0x7f090678;
        public static final int myAddress = 0x7f090679;
        public static final int myAppraiseLl = 0x7f09067a;
        public static final int my_state_image1 = 0x7f09067b;
        public static final int my_state_image2 = 0x7f09067c;
        public static final int name_text = 0x7f09067d;
        public static final int new_icon = 0x7f09067e;
        public static final int new_recycler_view_1 = 0x7f09067f;
        public static final int next_to = 0x7f090680;
        public static final int no_station_layout = 0x7f090681;
        public static final int oil_card_ll = 0x7f090682;
        public static final int one_action = 0x7f090683;
        public static final int operation_license_image = 0x7f090684;
        public static final int order_number_text = 0x7f090685;
        public static final int passwordEdit = 0x7f090686;
        public static final int payPasswordBt = 0x7f090687;
        public static final int pay_code = 0x7f090688;
        public static final int pay_old_pass_word_et = 0x7f090689;
        public static final int pay_pass_word_et3 = 0x7f09068a;
        public static final int pay_pass_word_et4 = 0x7f09068b;
        public static final int pay_time = 0x7f09068c;
        public static final int pendingView = 0x7f09068d;
        public static final int phone = 0x7f09068e;
        public static final int phone_input = 0x7f09068f;
        public static final int phone_only_check = 0x7f090690;
        public static final int picture_add_recycler = 0x7f090691;
        public static final int pop_top = 0x7f090692;
        public static final int popup_deliver_number_view2 = 0x7f090693;
        public static final int popup_factical_number_edit = 0x7f090694;
        public static final int popup_goods_name_view = 0x7f090695;
        public static final int popup_order_num_view = 0x7f090696;
        public static final int popup_recyclerview = 0x7f090697;
        public static final int popup_unit_view1 = 0x7f090698;
        public static final int popup_van_code_view = 0x7f090699;
        public static final int pos_status_view = 0x7f09069a;
        public static final int posiitve_img = 0x7f09069b;
        public static final int positiveOffice_cet = 0x7f09069c;
        public static final int present_form = 0x7f09069d;
        public static final int previous_step = 0x7f09069e;
        public static final int price_text = 0x7f09069f;
        public static final int privacyAgreementText = 0x7f0906a0;
        public static final int processing_layout = 0x7f0906a1;
        public static final int progress = 0x7f0906a2;
        public static final int pull_recycler = 0x7f0906a3;
        public static final int query_button = 0x7f0906a4;
        public static final int queue_count_view = 0x7f0906a5;
        public static final int queue_layout = 0x7f0906a6;
        public static final int queue_list_item = 0x7f0906a7;
        public static final int queue_tip_view = 0x7f0906a8;
        public static final int queuing_order_view = 0x7f0906a9;
        public static final int raDriverBt = 0x7f0906aa;
        public static final int rangeFour = 0x7f0906ab;
        public static final int rangeOne = 0x7f0906ac;
        public static final int rangeThree = 0x7f0906ad;
        public static final int rangeTwo = 0x7f0906ae;
        public static final int ratingbar_edy = 0x7f0906af;
        public static final int read_lin = 0x7f0906b0;
        public static final int read_linearLayout = 0x7f0906b1;
        public static final int real_name = 0x7f0906b2;
        public static final int recycle_zxing = 0x7f0906b3;
        public static final int recycler_popwindow = 0x7f0906b4;
        public static final int recycler_view_headImg = 0x7f0906b5;
        public static final int recycleview = 0x7f0906b6;
        public static final int refreshLayout_loadingwork = 0x7f0906b7;
        public static final int refresh_layout = 0x7f0906b8;
        public static final int release_range_text = 0x7f0906b9;
        public static final int report_amount_view = 0x7f0906ba;
        public static final int report_button = 0x7f0906bb;
        public static final int report_num_view = 0x7f0906bc;
        public static final int reset_password_ll = 0x7f0906bd;
        public static final int rightIv = 0x7f0906be;
        public static final int rightTv = 0x7f0906bf;
        public static final int rl_my_blacklist = 0x7f0906c0;
        public static final int rl_my_car_maintain = 0x7f0906c1;
        public static final int rl_my_protocol = 0x7f0906c2;
        public static final int rl_my_protocol_update = 0x7f0906c3;
        public static final int rl_my_replenishment = 0x7f0906c4;
        public static final int rl_my_wallet = 0x7f0906c5;
        public static final int rl_nodata = 0x7f0906c6;
        public static final int rl_operation_details = 0x7f0906c7;
        public static final int rl_sublet_monitor = 0x7f0906c8;
        public static final int rl_wallet_status = 0x7f0906c9;
        public static final int row_layout = 0x7f0906ca;
        public static final int rv_consignee_image_list = 0x7f0906cb;
        public static final int rv_dialog_vehicle_type_list = 0x7f0906cc;
        public static final int rv_image_list = 0x7f0906cd;
        public static final int rv_shipper_image_list = 0x7f0906ce;
        public static final int rv_tags = 0x7f0906cf;
        public static final int safe_tips = 0x7f0906d0;
        public static final int safe_tips_textView = 0x7f0906d1;
        public static final int save = 0x7f0906d2;
        public static final int saveCarDetails = 0x7f0906d3;
        public static final int scanner_view_1 = 0x7f0906d4;
        public static final int scheck = 0x7f0906d5;
        public static final int schedule_icon_view = 0x7f0906d6;
        public static final int select_time = 0x7f0906d7;
        public static final int selected_car_item = 0x7f0906d8;
        public static final int sendCaptcha = 0x7f0906d9;
        public static final int sendCodeText = 0x7f0906da;
        public static final int set_ll = 0x7f0906db;
        public static final int set_pass_word_tv = 0x7f0906dc;
        public static final int set_pwd_tv = 0x7f0906dd;
        public static final int settlementOne = 0x7f0906de;
        public static final int settlementTwo = 0x7f0906df;
        public static final int settlementZero = 0x7f0906e0;
        public static final int shipperAddress = 0x7f0906e1;
        public static final int shipperName = 0x7f0906e2;
        public static final int shipper_address_text = 0x7f0906e3;
        public static final int shipper_city_text = 0x7f0906e4;
        public static final int shipper_image_recycler = 0x7f0906e5;
        public static final int shipper_linearLayout = 0x7f0906e6;
        public static final int showData = 0x7f0906e7;
        public static final int signContractTypeTipsRl = 0x7f0906e8;
        public static final int sign_complete = 0x7f0906e9;
        public static final int sign_contract_submit = 0x7f0906ea;
        public static final int sign_form = 0x7f0906eb;
        public static final int smartRefreshLayout = 0x7f0906ec;
        public static final int smart_refresh_layout = 0x7f0906ed;
        public static final int ssssssssssssss = 0x7f0906ee;
        public static final int start_time = 0x7f0906ef;
        public static final int start_time_button = 0x7f0906f0;
        public static final int station_image_view = 0x7f0906f1;
        public static final int station_layout = 0x7f0906f2;
        public static final int station_name_view = 0x7f0906f3;
        public static final int station_tip_view = 0x7f0906f4;
        public static final int status_icon = 0x7f0906f5;
        public static final int status_text = 0x7f0906f6;
        public static final int submit = 0x7f0906f7;
        public static final int submit_ab = 0x7f0906f8;
        public static final int submit_textView = 0x7f0906f9;
        public static final int success_ll = 0x7f0906fa;
        public static final int sure_send_button = 0x7f0906fb;
        public static final int tabLayout = 0x7f0906fc;
        public static final int tab_layout = 0x7f0906fd;
        public static final int tab_title = 0x7f0906fe;
        public static final int tag = 0x7f0906ff;
        public static final int task_no = 0x7f090700;
        public static final int text1 = 0x7f090701;
        public static final int textExpandable = 0x7f090702;
        public static final int textTitle = 0x7f090703;
        public static final int textView27 = 0x7f090704;
        public static final int textView29 = 0x7f090705;
        public static final int textView31 = 0x7f090706;
        public static final int textView33 = 0x7f090707;
        public static final int text_date_end = 0x7f090708;
        public static final int text_date_start = 0x7f090709;
        public static final int text_fullName = 0x7f09070a;
        public static final int text_mobile = 0x7f09070b;
        public static final int text_name = 0x7f09070c;
        public static final int text_realName = 0x7f09070d;
        public static final int text_remark = 0x7f09070e;
        public static final int text_status = 0x7f09070f;
        public static final int text_userName = 0x7f090710;
        public static final int time_end_ll = 0x7f090711;
        public static final int time_start_ll = 0x7f090712;
        public static final int titleTv = 0x7f090713;
        public static final int title_layout = 0x7f090714;
        public static final int title_name = 0x7f090715;
        public static final int title_text = 0x7f090716;
        public static final int toAliPayLayout = 0x7f090717;
        public static final int toAliPayTv = 0x7f090718;
        public static final int toolbarNavigation = 0x7f090719;
        public static final int totalFee = 0x7f09071a;
        public static final int trade_count_text = 0x7f09071b;
        public static final int transport_cert_image = 0x7f09071c;
        public static final int transport_number = 0x7f09071d;
        public static final int tvClose = 0x7f09071e;
        public static final int tvCode = 0x7f09071f;
        public static final int tvIdCardEndTime = 0x7f090720;
        public static final int tvIdCardStartTime = 0x7f090721;
        public static final int tvOilCard = 0x7f090722;
        public static final int tvPrivacy = 0x7f090723;
        public static final int tvTradingRules = 0x7f090724;
        public static final int tvVersion = 0x7f090725;
        public static final int tv_BOCAmountAvailableTv = 0x7f090726;
        public static final int tv_BOCBankCardTv = 0x7f090727;
        public static final int tv_agent_default_mark = 0x7f090728;
        public static final int tv_agent_delete = 0x7f090729;
        public static final int tv_agent_edit = 0x7f09072a;
        public static final int tv_agent_item_name = 0x7f09072b;
        public static final int tv_agent_unset_default_mark = 0x7f09072c;
        public static final int tv_agreement = 0x7f09072d;
        public static final int tv_amount = 0x7f09072e;
        public static final int tv_appointment = 0x7f09072f;
        public static final int tv_appraise_tip = 0x7f090730;
        public static final int tv_audit = 0x7f090731;
        public static final int tv_bank_card_type = 0x7f090732;
        public static final int tv_bank_info = 0x7f090733;
        public static final int tv_bank_notify_time = 0x7f090734;
        public static final int tv_car_num = 0x7f090735;
        public static final int tv_car_number = 0x7f090736;
        public static final int tv_cargo_type = 0x7f090737;
        public static final int tv_carrier = 0x7f090738;
        public static final int tv_cash_out_sum = 0x7f090739;
        public static final int tv_cert_id = 0x7f09073a;
        public static final int tv_charge_person = 0x7f09073b;
        public static final int tv_code = 0x7f09073c;
        public static final int tv_company_name = 0x7f09073d;
        public static final int tv_company_status = 0x7f09073e;
        public static final int tv_conrete_url = 0x7f09073f;
        public static final int tv_consignee_address = 0x7f090740;
        public static final int tv_consignee_area_name = 0x7f090741;
        public static final int tv_consignee_city = 0x7f090742;
        public static final int tv_consignee_city_name = 0x7f090743;
        public static final int tv_consignee_cityname = 0x7f090744;
        public static final int tv_consignee_company = 0x7f090745;
        public static final int tv_consignee_name = 0x7f090746;
        public static final int tv_consignee_tel = 0x7f090747;
        public static final int tv_contact_device = 0x7f090748;
        public static final int tv_contact_method = 0x7f090749;
        public static final int tv_copy_pay_id = 0x7f09074a;
        public static final int tv_cost_type = 0x7f09074b;
        public static final int tv_create_time = 0x7f09074c;
        public static final int tv_currentPhoneNumber = 0x7f09074d;
        public static final int tv_date = 0x7f09074e;
        public static final int tv_deliver_goods_number = 0x7f09074f;
        public static final int tv_delivery_prompt = 0x7f090750;
        public static final int tv_dialog_book = 0x7f090751;
        public static final int tv_dialog_order = 0x7f090752;
        public static final int tv_distance = 0x7f090753;
        public static final int tv_driver_fee = 0x7f090754;
        public static final int tv_estimate_time = 0x7f090755;
        public static final int tv_evaluate_content = 0x7f090756;
        public static final int tv_expire_time = 0x7f090757;
        public static final int tv_fail_reason = 0x7f090758;
        public static final int tv_fee = 0x7f090759;
        public static final int tv_fee_can_expect = 0x7f09075a;
        public static final int tv_forget_password = 0x7f09075b;
        public static final int tv_getVerifyCode = 0x7f09075c;
        public static final int tv_get_auth = 0x7f09075d;
        public static final int tv_goods_info = 0x7f09075e;
        public static final int tv_goods_name = 0x7f09075f;
        public static final int tv_grace_freight = 0x7f090760;
        public static final int tv_have_oilcard = 0x7f090761;
        public static final int tv_have_shipper_name = 0x7f090762;
        public static final int tv_hint = 0x7f090763;
        public static final int tv_index = 0x7f090764;
        public static final int tv_information_outline = 0x7f090765;
        public static final int tv_item_number = 0x7f090766;
        public static final int tv_kg = 0x7f090767;
        public static final int tv_loading_title = 0x7f090768;
        public static final int tv_login_main_register = 0x7f090769;
        public static final int tv_masked_phone = 0x7f09076a;
        public static final int tv_measure_unit = 0x7f09076b;
        public static final int tv_mobile = 0x7f09076c;
        public static final int tv_myfeedback = 0x7f09076d;
        public static final int tv_num = 0x7f09076e;
        public static final int tv_oil_fee = 0x7f09076f;
        public static final int tv_os_order_att = 0x7f090770;
        public static final int tv_other_information = 0x7f090771;
        public static final int tv_out_fee = 0x7f090772;
        public static final int tv_password_login = 0x7f090773;
        public static final int tv_pay_advance = 0x7f090774;
        public static final int tv_pay_arrived = 0x7f090775;
        public static final int tv_pay_no = 0x7f090776;
        public static final int tv_pay_receipt = 0x7f090777;
        public static final int tv_price_unit = 0x7f090778;
        public static final int tv_pwd = 0x7f090779;
        public static final int tv_quick_register = 0x7f09077a;
        public static final int tv_read_message = 0x7f09077b;
        public static final int tv_received_count = 0x7f09077c;
        public static final int tv_receiver_driver = 0x7f09077d;
        public static final int tv_receiving_goods_number = 0x7f09077e;
        public static final int tv_release_count = 0x7f09077f;
        public static final int tv_remarks = 0x7f090780;
        public static final int tv_self_id = 0x7f090781;
        public static final int tv_send_code = 0x7f090782;
        public static final int tv_service = 0x7f090783;
        public static final int tv_shipper_address = 0x7f090784;
        public static final int tv_shipper_area_name = 0x7f090785;
        public static final int tv_shipper_city = 0x7f090786;
        public static final int tv_shipper_city_name = 0x7f090787;
        public static final int tv_shipper_cityname = 0x7f090788;
        public static final int tv_shipper_company = 0x7f090789;
        public static final int tv_shipper_name = 0x7f09078a;
        public static final int tv_sign_car_num = 0x7f09078b;
        public static final int tv_sign_person = 0x7f09078c;
        public static final int tv_sign_read = 0x7f09078d;
        public static final int tv_sign_status = 0x7f09078e;
        public static final int tv_sign_type = 0x7f09078f;
        public static final int tv_statu = 0x7f090790;
        public static final int tv_statu_re_apply = 0x7f090791;
        public static final int tv_statu_receive_time = 0x7f090792;
        public static final int tv_statu_weixin = 0x7f090793;
        public static final int tv_string = 0x7f090794;
        public static final int tv_sub2 = 0x7f090795;
        public static final int tv_submit = 0x7f090796;
        public static final int tv_submit_bank_time = 0x7f090797;
        public static final int tv_syhxy = 0x7f090798;
        public static final int tv_task_attribute = 0x7f090799;
        public static final int tv_task_end_time = 0x7f09079a;
        public static final int tv_task_number = 0x7f09079b;
        public static final int tv_task_start_time = 0x7f09079c;
        public static final int tv_task_status = 0x7f09079d;
        public static final int tv_tasknumber = 0x7f09079e;
        public static final int tv_texthint = 0x7f09079f;
        public static final int tv_time1 = 0x7f0907a0;
        public static final int tv_time2 = 0x7f0907a1;
        public static final int tv_title_text = 0x7f0907a2;
        public static final int tv_transport_info = 0x7f0907a3;
        public static final int tv_transportation_fee = 0x7f0907a4;
        public static final int tv_unavailable = 0x7f0907a5;
        public static final int tv_unit = 0x7f0907a6;
        public static final int tv_unit_price = 0x7f0907a7;
        public static final int tv_unload_goods_number = 0x7f0907a8;
        public static final int tv_unload_measure_unit = 0x7f0907a9;
        public static final int tv_unload_unit = 0x7f0907aa;
        public static final int tv_url = 0x7f0907ab;
        public static final int tv_user_name = 0x7f0907ac;
        public static final int tv_van_code = 0x7f0907ad;
        public static final int tv_vanno = 0x7f0907ae;
        public static final int tv_vehicle_count = 0x7f0907af;
        public static final int tv_vehicle_type = 0x7f0907b0;
        public static final int tv_vehicle_type_item_name = 0x7f0907b1;
        public static final int tv_version_name = 0x7f0907b2;
        public static final int tv_volume_unit = 0x7f0907b3;
        public static final int tv_wait_duration = 0x7f0907b4;
        public static final int tv_wallet_status = 0x7f0907b5;
        public static final int tv_waybill_number = 0x7f0907b6;
        public static final int tv_wayno = 0x7f0907b7;
        public static final int tv_weight_unit = 0x7f0907b8;
        public static final int tv_wlyhxy = 0x7f0907b9;
        public static final int tv_wsCapitalAccount = 0x7f0907ba;
        public static final int tv_zttitle = 0x7f0907bb;
        public static final int txt = 0x7f0907bc;
        public static final int type_linearLayout = 0x7f0907bd;
        public static final int unit_layout1 = 0x7f0907be;
        public static final int unit_layout3 = 0x7f0907bf;
        public static final int unit_layout4 = 0x7f0907c0;
        public static final int unit_space1 = 0x7f0907c1;
        public static final int unit_space2 = 0x7f0907c2;
        public static final int unload_image_recycler = 0x7f0907c3;
        public static final int unload_waybill_button1 = 0x7f0907c4;
        public static final int unload_waybill_item1 = 0x7f0907c5;
        public static final int unloading_weight_unit = 0x7f0907c6;
        public static final int userAgreementCheckBox = 0x7f0907c7;
        public static final int userAgreementText = 0x7f0907c8;
        public static final int userTypeRadioGroup = 0x7f0907c9;
        public static final int user_idcard_view = 0x7f0907ca;
        public static final int user_real_nameview = 0x7f0907cb;
        public static final int van_code_text = 0x7f0907cc;
        public static final int vehicle_layout = 0x7f0907cd;
        public static final int vehicle_type_text = 0x7f0907ce;
        public static final int versionInfoTv = 0x7f0907cf;
        public static final int vice_license_image = 0x7f0907d0;
        public static final int view1 = 0x7f0907d1;
        public static final int view2 = 0x7f0907d2;
        public static final int viewDetail_sx = 0x7f0907d3;
        public static final int viewPager = 0x7f0907d4;
        public static final int viewPager2 = 0x7f0907d5;
        public static final int viewpager2 = 0x7f0907d6;
        public static final int waiting_time_view = 0x7f0907d7;
        public static final int wallet_ll = 0x7f0907d8;
        public static final int wangshangAmountavAilableTv = 0x7f0907d9;
        public static final int waybill_confirm = 0x7f0907da;
        public static final int waybill_dest_city = 0x7f0907db;
        public static final int waybill_dest_di = 0x7f0907dc;
        public static final int waybill_fee = 0x7f0907dd;
        public static final int waybill_goods_name = 0x7f0907de;
        public static final int waybill_list_recycler = 0x7f0907df;
        public static final int waybill_origin_city = 0x7f0907e0;
        public static final int waybill_origin_di = 0x7f0907e1;
        public static final int waybill_recycler = 0x7f0907e2;
        public static final int waybill_time = 0x7f0907e3;
        public static final int waybill_vancode = 0x7f0907e4;
        public static final int webView = 0x7f0907e5;
        public static final int withdrawingLl = 0x7f0907e6;
        public static final int withdrawingView = 0x7f0907e7;
        public static final int work_action_layout = 0x7f0907e8;
        public static final int work_button = 0x7f0907e9;
        public static final int work_time_view = 0x7f0907ea;
        public static final int wv_agreement = 0x7f0907eb;
        public static final int wv_msg = 0x7f0907ec;
        public static final int yhprinciple = 0x7f0907ed;
        public static final int yhuser = 0x7f0907ee;
        // Added by build/pin.py: end



  }

    // Types added to the given R by build/pin.py
    public static final class color {
        public static final int base = 0x7f060000;
        public static final int color_blue = 0x7f060001;
        public static final int color_orange = 0x7f060002;
        public static final int color_red = 0x7f060003;
        public static final int color_red2 = 0x7f060004;
        public static final int color_star = 0x7f060005;
        public static final int comm_bg_color_darker = 0x7f060006;
        public static final int divider = 0x7f060007;
        public static final int font2 = 0x7f060008;
        public static final int gray1 = 0x7f060009;
        public static final int gray_unsigned = 0x7f06000a;
        public static final int green = 0x7f06000b;
        public static final int green_signed = 0x7f06000c;
        public static final int image_placeholder = 0x7f06000d;
        public static final int main_color = 0x7f06000e;
        public static final int page_background = 0x7f06000f;
        public static final int pay_fail_red = 0x7f060010;
        public static final int pay_success_blue = 0x7f060011;
        public static final int pay_waring_yellow = 0x7f060012;
        public static final int red_d81e = 0x7f060013;
        public static final int textCol3 = 0x7f060014;
        public static final int text_primary = 0x7f060015;
        public static final int text_transparent_white = 0x7f060016;
        public static final int transparent = 0x7f060017;
        public static final int txt_black_2525 = 0x7f060018;
        public static final int txt_color_6c6c6c = 0x7f060019;
        public static final int white = 0x7f06001a;
        public static final int yellow_f6 = 0x7f06001b;
        public static final int type_text_selected = 0x7f060043;
        public static final int type_text_normal = 0x7f060054;
        public static final int filter_text_active = 0x7f060056;
        public static final int option_text_normal = 0x7f06005b;
        public static final int wheel_text_normal = 0x7f06006a;
        public static final int filter_text_default = 0x7f060281;
        public static final int wheel_text_selected = 0x7f060282;
        public static final int theme_blue = 0x7f0602bc;

        private color() {
        }
    }

    public static final class drawable {
        public static final int arrow = 0x7f080000;
        public static final int back_id = 0x7f080001;
        public static final int badge_background = 0x7f080002;
        public static final int bg_wallet_bottom_blue = 0x7f080003;
        public static final int bg_wallet_bottom_green = 0x7f080004;
        public static final int bg_wallet_bottom_red = 0x7f080005;
        public static final int bg_wallet_bottom_white = 0x7f080006;
        public static final int btn_bg_common2 = 0x7f080007;
        public static final int btn_bg_common3 = 0x7f080008;
        public static final int car_status_bg1 = 0x7f080009;
        public static final int car_status_bg2 = 0x7f08000a;
        public static final int car_status_bg3 = 0x7f08000b;
        public static final int car_status_bg4 = 0x7f08000c;
        public static final int certificate_front = 0x7f08000d;
        public static final int change1 = 0x7f08000e;
        public static final int divider_common = 0x7f08000f;
        public static final int dlysjyxkz = 0x7f080010;
        public static final int dlyssyxzz = 0x7f080011;
        public static final int dlysz = 0x7f080012;
        public static final int dlysz2 = 0x7f080013;
        public static final int filter_option_bg = 0x7f080014;
        public static final int filter_option_off = 0x7f080015;
        public static final int filter_option_on = 0x7f080016;
        public static final int gray_square_bg = 0x7f080017;
        public static final int green_square_bg = 0x7f080018;
        public static final int greytag = 0x7f080019;
        public static final int icon_add = 0x7f08001a;
        public static final int icon_person = 0x7f08001b;
        public static final int img_load_default = 0x7f08001c;
        public static final int more_save = 0x7f08001d;
        public static final int select_bg = 0x7f08001e;
        public static final int selector_tab_img_1 = 0x7f08001f;
        public static final int selector_tab_img_2 = 0x7f080020;
        public static final int selector_tab_img_3 = 0x7f080021;
        public static final int shape_global_button = 0x7f080022;
        public static final int shape_myqueue = 0x7f080023;
        public static final int shape_split_line = 0x7f080024;
        public static final int tab_icon_normal = 0x7f080025;
        public static final int tab_icon_selected = 0x7f080026;
        public static final int unselect_bg = 0x7f080027;
        public static final int wallet_status_dot_blue = 0x7f080028;
        public static final int wallet_status_dot_green = 0x7f080029;
        public static final int wallet_status_dot_red = 0x7f08002a;
        public static final int wallet_status_dot_white = 0x7f08002b;
        public static final int xsz1 = 0x7f08002c;
        public static final int xsz2 = 0x7f08002d;
        public static final int xszfy = 0x7f08002e;
        public static final int yellowtag = 0x7f08002f;
        public static final int yyjczrdz = 0x7f080030;
        public static final int auth_tag_bg_gray = 0x7f08005f;
        public static final int auth_tag_bg_green = 0x7f080060;
        public static final int auth_tag_bg_pending = 0x7f080061;
        public static final int auth_tag_bg_red = 0x7f080062;
        public static final int line_divider = 0x7f0800c4;
        public static final int my_state_bg_gray = 0x7f0800ec;
        public static final int my_state_bg_green = 0x7f0800ed;
        public static final int my_state_bg_pending = 0x7f0800ee;
        public static final int my_state_bg_red = 0x7f0800ef;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int activity_abc_capital_account_details = 0x7f0c0000;
        public static final int activity_account = 0x7f0c0001;
        public static final int activity_account_cancellation = 0x7f0c0002;
        public static final int activity_account_cancellation_confirm = 0x7f0c0003;
        public static final int activity_account_details = 0x7f0c0004;
        public static final int activity_activate = 0x7f0c0005;
        public static final int activity_add_affiliation_company = 0x7f0c0006;
        public static final int activity_add_bank_card = 0x7f0c0007;
        public static final int activity_add_capital_account = 0x7f0c0008;
        public static final int activity_agreement = 0x7f0c0009;
        public static final int activity_agreement_2 = 0x7f0c000a;
        public static final int activity_agreementselfoperated = 0x7f0c000b;
        public static final int activity_bank_card_details = 0x7f0c000c;
        public static final int activity_bank_card_list = 0x7f0c000d;
        public static final int activity_boc_capital_account_details = 0x7f0c000e;
        public static final int activity_boot = 0x7f0c000f;
        public static final int activity_broker = 0x7f0c0010;
        public static final int activity_broker_account = 0x7f0c0011;
        public static final int activity_broker_profile = 0x7f0c0012;
        public static final int activity_camera = 0x7f0c0013;
        public static final int activity_capital_account_list = 0x7f0c0014;
        public static final int activity_car_editor = 0x7f0c0015;
        public static final int activity_car_list = 0x7f0c0016;
        public static final int activity_car_list_details = 0x7f0c0017;
        public static final int activity_car_message_authentication = 0x7f0c0018;
        public static final int activity_cash_out_apply_one = 0x7f0c0019;
        public static final int activity_cash_out_apply_three = 0x7f0c001a;
        public static final int activity_cash_out_detailed = 0x7f0c001b;
        public static final int activity_cash_out_detailed_details = 0x7f0c001c;
        public static final int activity_change_login_psd = 0x7f0c001d;
        public static final int activity_changsha_call_back = 0x7f0c001e;
        public static final int activity_changsha_capital_account_details = 0x7f0c001f;
        public static final int activity_collection_settings = 0x7f0c0020;
        public static final int activity_dialog = 0x7f0c0021;
        public static final int activity_driver = 0x7f0c0022;
        public static final int activity_add_bank_capital_account = 0x7f0c0023;
        public static final int activity_driver_add = 0x7f0c0024;
        public static final int activity_driver_affiliation = 0x7f0c0025;
        public static final int activity_driver_details = 0x7f0c0026;
        public static final int activity_driver_license = 0x7f0c0027;
        public static final int activity_driver_query = 0x7f0c0028;
        public static final int activity_feed_back = 0x7f0c0029;
        public static final int activity_forget_login_psd = 0x7f0c002a;
        public static final int activity_id_card_verification2 = 0x7f0c002b;
        public static final int activity_list_pullrecycler = 0x7f0c002c;
        public static final int activity_login = 0x7f0c002d;
        public static final int activity_logistics_details = 0x7f0c002e;
        public static final int activity_main = 0x7f0c002f;
        public static final int activity_message = 0x7f0c0030;
        public static final int activity_message_list = 0x7f0c0031;
        public static final int activity_my_appraise = 0x7f0c0032;
        public static final int activity_my_feed_back = 0x7f0c0033;
        public static final int activity_my_wallet2 = 0x7f0c0034;
        public static final int activity_oil_card_detailed = 0x7f0c0035;
        public static final int activity_payee_list = 0x7f0c0036;
        public static final int activity_payment_password = 0x7f0c0037;
        public static final int activity_picturelist1 = 0x7f0c0038;
        public static final int activity_preview = 0x7f0c0039;
        public static final int activity_privacypolicy = 0x7f0c003a;
        public static final int activity_profile = 0x7f0c003b;
        public static final int activity_profit_detailed = 0x7f0c003c;
        public static final int activity_queue_list = 0x7f0c003d;
        public static final int activity_security = 0x7f0c003e;
        public static final int activity_select_car = 0x7f0c003f;
        public static final int activity_select_time = 0x7f0c0040;
        public static final int activity_setup_payee_info = 0x7f0c0041;
        public static final int activity_sign_contract = 0x7f0c0042;
        public static final int activity_to_account_details = 0x7f0c0043;
        public static final int activity_to_account_list = 0x7f0c0044;
        public static final int activity_update_mobile = 0x7f0c0045;
        public static final int activity_verification_code = 0x7f0c0046;
        public static final int activity_wallet_result_web_view = 0x7f0c0047;
        public static final int activity_wang_shang_capital_account_details = 0x7f0c0048;
        public static final int activity_way_bill_pool_details = 0x7f0c0049;
        public static final int activity_with_drawal_call_back = 0x7f0c004a;
        public static final int base_dialog_loading = 0x7f0c004b;
        public static final int bussiness_dialog_view = 0x7f0c004c;
        public static final int common_dialog = 0x7f0c004d;
        public static final int common_dialog_personnel = 0x7f0c004e;
        public static final int custom_dialog24 = 0x7f0c004f;
        public static final int custom_dialog5 = 0x7f0c0050;
        public static final int custom_dialog_affirm = 0x7f0c0051;
        public static final int custom_dialog_bug_success = 0x7f0c0052;
        public static final int custom_dialog_main = 0x7f0c0053;
        public static final int custom_dialog_vehicle = 0x7f0c0054;
        public static final int customdialog5 = 0x7f0c0055;
        public static final int customdialog6 = 0x7f0c0056;
        public static final int dailog_add_car_tip = 0x7f0c0057;
        public static final int dialog10 = 0x7f0c0058;
        public static final int dialog_bottom_contract = 0x7f0c0059;
        public static final int dialog_cart = 0x7f0c005a;
        public static final int dialog_common = 0x7f0c005b;
        public static final int dialog_common_alert_layout = 0x7f0c005c;
        public static final int dialog_confrim_with_message_layout = 0x7f0c005d;
        public static final int dialog_custom3 = 0x7f0c005e;
        public static final int dialog_custom4 = 0x7f0c005f;
        public static final int dialog_custom6 = 0x7f0c0060;
        public static final int dialog_delivery_confirm = 0x7f0c0061;
        public static final int dialog_evaluate = 0x7f0c0062;
        public static final int dialog_failed_tip = 0x7f0c0063;
        public static final int dialog_intelligent_dispatch = 0x7f0c0064;
        public static final int dialog_layout = 0x7f0c0065;
        public static final int dialog_layout1 = 0x7f0c0066;
        public static final int dialog_layout3 = 0x7f0c0067;
        public static final int dialog_layout4 = 0x7f0c0068;
        public static final int dialog_layout9 = 0x7f0c0069;
        public static final int dialog_loading = 0x7f0c006a;
        public static final int dialog_loading_normal = 0x7f0c006b;
        public static final int dialog_login = 0x7f0c006c;
        public static final int dialog_login_outtermet = 0x7f0c006d;
        public static final int dialog_my_cart_chaoshanghu = 0x7f0c006e;
        public static final int dialog_my_wallet_tip = 0x7f0c006f;
        public static final int dialog_privacy = 0x7f0c0070;
        public static final int dialog_progress = 0x7f0c0071;
        public static final int dialog_protocol = 0x7f0c0072;
        public static final int dialog_selected = 0x7f0c0073;
        public static final int dialog_style_item_tips1 = 0x7f0c0074;
        public static final int dialog_tip = 0x7f0c0075;
        public static final int dialog_upload_bottom = 0x7f0c0076;
        public static final int dialog_version_update = 0x7f0c0077;
        public static final int dialog_view3 = 0x7f0c0078;
        public static final int fragment_bank_item_item = 0x7f0c0079;
        public static final int fragment_car_item = 0x7f0c007a;
        public static final int fragment_driver_home = 0x7f0c007b;
        public static final int fragment_loading_work = 0x7f0c007c;
        public static final int fragment_login = 0x7f0c007d;
        public static final int fragment_message_home = 0x7f0c007e;
        public static final int fragment_user_collect = 0x7f0c007f;
        public static final int fragment_wallet = 0x7f0c0080;
        public static final int fragment_way_bill_evaluate_item = 0x7f0c0081;
        public static final int fragment_waybill = 0x7f0c0082;
        public static final int fragment_waybill_item2 = 0x7f0c0083;
        public static final int fragment_waybill_list = 0x7f0c0084;
        public static final int fragment_waybill_pool = 0x7f0c0085;
        public static final int custom_dialog_recognizing = 0x7f0c0086;
        public static final int item_agent = 0x7f0c0087;
        public static final int item_car_li = 0x7f0c0088;
        public static final int item_cash_out_apply = 0x7f0c0089;
        public static final int dialog_app_update = 0x7f0c008a;
        public static final int item_cash_out_apply_summray = 0x7f0c008b;
        public static final int item_cash_out_detail = 0x7f0c008c;
        public static final int item_dialog_tips = 0x7f0c008d;
        public static final int item_fragment_driver_waybill = 0x7f0c008e;
        public static final int item_fragment_waybill = 0x7f0c008f;
        public static final int dialog_fleet_select = 0x7f0c0090;
        public static final int item_image2 = 0x7f0c0091;
        public static final int item_image_list = 0x7f0c0092;
        public static final int item_message = 0x7f0c0093;
        public static final int item_profit = 0x7f0c0094;
        public static final int dialog_grab_confirm = 0x7f0c0095;
        public static final int item_profit_fund = 0x7f0c0096;
        public static final int item_queue = 0x7f0c0097;
        public static final int item_record = 0x7f0c0098;
        public static final int dialog_vehicle_type = 0x7f0c0099;
        public static final int item_recycleview_account_details = 0x7f0c009a;
        public static final int item_recycleview_affilication = 0x7f0c009b;
        public static final int item_recycleview_company = 0x7f0c009c;
        public static final int item_recycleview_message = 0x7f0c009d;
        public static final int item_recycleview_simple_message = 0x7f0c009e;
        public static final int item_recycleview_string = 0x7f0c009f;
        public static final int item_recycleview_van = 0x7f0c00a0;
        public static final int item_select_car = 0x7f0c00a1;
        public static final int item_tab_layout = 0x7f0c00a2;
        public static final int item_tag = 0x7f0c00a3;
        public static final int item_text_list = 0x7f0c00a4;
        public static final int item_way_bill_pool = 0x7f0c00a5;
        public static final int item_waybill_pool = 0x7f0c00a6;
        public static final int dialog_default = 0x7f0c00a7;
        public static final int layout_agent_select_popup = 0x7f0c00a8;
        public static final int layout_bottom_tab = 0x7f0c00a9;
        public static final int layout_dialog = 0x7f0c00aa;
        public static final int layout_dialog3 = 0x7f0c00ab;
        public static final int layout_dialog4 = 0x7f0c00ac;
        public static final int layout_loading = 0x7f0c00ad;
        public static final int layout_loading_popup = 0x7f0c00ae;
        public static final int layout_pullrecycler = 0x7f0c00af;
        public static final int layout_recognizing_bankcard = 0x7f0c00b0;
        public static final int layout_select_map_app_popup = 0x7f0c00b1;
        public static final int fragment_my = 0x7f0c00b2;
        public static final int fragment_order_pool = 0x7f0c00b3;
        public static final int layout_swipepullrecycler = 0x7f0c00b4;
        public static final int layout_tab = 0x7f0c00b5;
        public static final int layout_toolbar = 0x7f0c00b6;
        public static final int layout_unloading = 0x7f0c00b7;
        public static final int layout_unloading_popup = 0x7f0c00b8;
        public static final int layout_update_dialog = 0x7f0c00b9;
        public static final int layout_upload_dialog14 = 0x7f0c00ba;
        public static final int popup_map = 0x7f0c00bb;
        public static final int popup_view_select_agents = 0x7f0c00bc;
        public static final int popupwindow_load_layout = 0x7f0c00bd;
        public static final int item_agent_list = 0x7f0c00be;
        public static final int popupwindow_map_navigation = 0x7f0c00bf;
        public static final int item_appraise = 0x7f0c00c0;
        public static final int item_appraise_detail = 0x7f0c00c1;
        public static final int popupwindow_unload_layout = 0x7f0c00c2;
        public static final int popwindow_dialog = 0x7f0c00c3;
        public static final int show_message_dialog_layout = 0x7f0c00c4;
        public static final int sure_send_layout = 0x7f0c00c5;
        public static final int trailer_information_details_layout = 0x7f0c00c6;
        public static final int updata_dialog = 0x7f0c00c7;
        public static final int view_dialog_two = 0x7f0c00c8;
        public static final int view_dialog_upadate = 0x7f0c00c9;
        public static final int view_item_allow_resp = 0x7f0c00ca;
        public static final int view_item_certificate = 0x7f0c00cb;
        public static final int view_item_tab = 0x7f0c00cc;
        public static final int view_task_tab = 0x7f0c00cd;
        public static final int item_vehicle_type = 0x7f0c00dc;
        public static final int item_waybill_list = 0x7f0c00de;
        public static final int popup_filter = 0x7f0c0128;
        public static final int view_item_image = 0x7f0c0143;

        private layout() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f120000;
        public static final int CusProgressBar = 0x7f120001;
        public static final int CustomDialog = 0x7f120002;
        public static final int Custom_dialog = 0x7f120003;
        public static final int Dialog = 0x7f120004;
        public static final int DialogTheme = 0x7f120005;
        public static final int DialogTransparent = 0x7f120006;
        public static final int JJDialog = 0x7f120007;
        public static final int LoadDialog = 0x7f120008;
        public static final int MyDialog = 0x7f120009;
        public static final int MyDialogStyle = 0x7f12000a;
        public static final int common_dialog = 0x7f12000b;
        public static final int cusdialog2 = 0x7f12000c;
        public static final int customDialog = 0x7f12000d;
        public static final int dialog = 0x7f12000e;
        public static final int dialog_custom_nobackground = 0x7f12000f;
        public static final int loadingDialog = 0x7f120010;
        public static final int my_dialog_style = 0x7f120011;
        public static final int transparent_dialog = 0x7f120012;
        public static final int AppDialog = 0x7f120118;

        private style() {
        }
    }
}
