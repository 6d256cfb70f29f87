package com.jallatec.freighttransport;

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
public final class R$id {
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
  private R$id() {}
}
