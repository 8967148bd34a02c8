/*
 * Assigns a fixed int identifier to each of 1116 names, held as public static final fields of one
 * final class with no methods and no mutable state; Android view lookups such as findViewById take
 * ints of this kind, so callers can pass a name instead of a raw number. The values rise by
 * exactly one per field, from 2131296256 for the first field to 2131297371 for the last. The
 * fields are listed in character-code order of their names: digits, then uppercase letters, then
 * the underscore, then lowercase letters. Each field is a constant variable, so Java compiles any
 * read of it into the literal number itself. A raw number kept outside this table stays meaningful
 * only while the table is unchanged, because adding or removing one name shifts the value of every
 * name that sorts after it.
 */
package info.cd120.mobilenurse;

/**
 * Declared final, so no class can extend it; with no constructor written, Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static.
 */
public final class R$id {
  /**
   * Base of the whole run: any field's value is this number plus that field's position in the
   * list, counting from zero here, so the last field, zxingview, at position 1115 gets 2131296256
   * + 1115 = 2131297371.
   */
  public static final int ALT = 2131296256;

  /**
   * Uppercase names come before every lowercase one, and within them ordinary character order
   * holds, so BOTTOM_END (position 1) precedes BOTTOM_START (position 2) because 'E' sorts before
   * 'S'.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  public static final int CTRL = 2131296259;

  /**
   * FILL sits at position 4, while the lowercase fill further down sits at position 418 and holds
   * 2131296674; Java names are case-sensitive, so the two are separate fields, and passing one
   * where the other is expected yields a different id.
   */
  public static final int FILL = 2131296260;

  public static final int FUNCTION = 2131296261;

  public static final int META = 2131296262;

  public static final int NO_DEBUG = 2131296263;

  public static final int SHIFT = 2131296264;

  public static final int SHOW_ALL = 2131296265;

  public static final int SHOW_PATH = 2131296266;

  public static final int SHOW_PROGRESS = 2131296267;

  public static final int STROKE = 2131296268;

  public static final int SYM = 2131296269;

  public static final int TOP_END = 2131296270;

  /**
   * Last of the sixteen uppercase names, at position 15; the next field, aboutus, takes position
   * 16 because every uppercase letter sorts before every lowercase letter.
   */
  public static final int TOP_START = 2131296271;

  public static final int aboutus = 2131296272;

  public static final int accelerate = 2131296273;

  public static final int accessibility_action_clickable_span = 2131296274;

  /**
   * The thirty-two accessibility_custom_action fields, suffixes 0 to 31, fill 2131296275 through
   * 2131296306 in string order rather than numeric order: _1 is 2131296276, _10 is 2131296277, and
   * _2 is only reached at 2131296287. To get the id for action n, use the field named with that n;
   * adding n to the value of _0 gives the wrong id for any n above 1.
   */
  public static final int accessibility_custom_action_0 = 2131296275;

  public static final int accessibility_custom_action_1 = 2131296276;

  public static final int accessibility_custom_action_10 = 2131296277;

  public static final int accessibility_custom_action_11 = 2131296278;

  public static final int accessibility_custom_action_12 = 2131296279;

  public static final int accessibility_custom_action_13 = 2131296280;

  public static final int accessibility_custom_action_14 = 2131296281;

  public static final int accessibility_custom_action_15 = 2131296282;

  public static final int accessibility_custom_action_16 = 2131296283;

  public static final int accessibility_custom_action_17 = 2131296284;

  public static final int accessibility_custom_action_18 = 2131296285;

  public static final int accessibility_custom_action_19 = 2131296286;

  /**
   * Eleven steps above _1 rather than one, because the ten names _10 to _19 sort between "_1" and
   * "_2"; the value of _19, 2131296286, sits directly below this one.
   */
  public static final int accessibility_custom_action_2 = 2131296287;

  public static final int accessibility_custom_action_20 = 2131296288;

  public static final int accessibility_custom_action_21 = 2131296289;

  public static final int accessibility_custom_action_22 = 2131296290;

  public static final int accessibility_custom_action_23 = 2131296291;

  public static final int accessibility_custom_action_24 = 2131296292;

  public static final int accessibility_custom_action_25 = 2131296293;

  public static final int accessibility_custom_action_26 = 2131296294;

  public static final int accessibility_custom_action_27 = 2131296295;

  public static final int accessibility_custom_action_28 = 2131296296;

  public static final int accessibility_custom_action_29 = 2131296297;

  public static final int accessibility_custom_action_3 = 2131296298;

  public static final int accessibility_custom_action_30 = 2131296299;

  /**
   * The largest suffix, _31, at 2131296300, is directly followed by _4 at 2131296301, because '3'
   * sorts before '4' whatever digits follow.
   */
  public static final int accessibility_custom_action_31 = 2131296300;

  public static final int accessibility_custom_action_4 = 2131296301;

  public static final int accessibility_custom_action_5 = 2131296302;

  public static final int accessibility_custom_action_6 = 2131296303;

  public static final int accessibility_custom_action_7 = 2131296304;

  public static final int accessibility_custom_action_8 = 2131296305;

  /**
   * Ends the run at position 50; action0 takes position 51 next, as "action0" and "action_bar"
   * both sort after every "accessibility_" name ('c' before 't').
   */
  public static final int accessibility_custom_action_9 = 2131296306;

  /**
   * action0 precedes action_bar because the digit '0' sorts before the underscore, so the
   * digit-suffixed name comes first even though its suffix is shorter.
   */
  public static final int action0 = 2131296307;

  public static final int action_bar = 2131296308;

  public static final int action_bar_activity_content = 2131296309;

  public static final int action_bar_container = 2131296310;

  public static final int action_bar_root = 2131296311;

  public static final int action_bar_spinner = 2131296312;

  public static final int action_bar_subtitle = 2131296313;

  public static final int action_bar_title = 2131296314;

  public static final int action_container = 2131296315;

  public static final int action_context_bar = 2131296316;

  public static final int action_divider = 2131296317;

  public static final int action_image = 2131296318;

  public static final int action_menu_divider = 2131296319;

  public static final int action_menu_presenter = 2131296320;

  public static final int action_mode_bar = 2131296321;

  public static final int action_mode_bar_stub = 2131296322;

  public static final int action_mode_close_button = 2131296323;

  public static final int action_text = 2131296324;

  public static final int actions = 2131296325;

  public static final int activity_chooser_view_content = 2131296326;

  /**
   * Shorter names sort before longer names sharing the same start, so add (position 71) precedes
   * add_item, add_num, add_pic, add_pic2, add_tag and add_time, which take the next six values.
   */
  public static final int add = 2131296327;

  public static final int add_item = 2131296328;

  public static final int add_num = 2131296329;

  public static final int add_pic = 2131296330;

  public static final int add_pic2 = 2131296331;

  public static final int add_tag = 2131296332;

  public static final int add_time = 2131296333;

  public static final int addition = 2131296334;

  public static final int addition_root = 2131296335;

  public static final int address = 2131296336;

  /**
   * addtion_order_list follows address because "addr" sorts before "addt"; names are ordered by
   * their spelling exactly as written.
   */
  public static final int addtion_order_list = 2131296337;

  public static final int age = 2131296338;

  public static final int agree = 2131296339;

  public static final int alert = 2131296340;

  public static final int alertTitle = 2131296341;

  public static final int aligned = 2131296342;

  public static final int all = 2131296343;

  public static final int all_price = 2131296344;

  public static final int all_select = 2131296345;

  public static final int always = 2131296346;

  /**
   * The twenty anchor_ fields take 2131296347 through 2131296366 without a gap, so adding another
   * anchor_ name in the middle would raise the value of every later anchor_ field and of every
   * field after the block.
   */
  public static final int anchor_audio_control = 2131296347;

  public static final int anchor_btn_cancel = 2131296348;

  public static final int anchor_btn_cover = 2131296349;

  public static final int anchor_btn_flash = 2131296350;

  public static final int anchor_btn_location = 2131296351;

  public static final int anchor_btn_publish = 2131296352;

  public static final int anchor_danmaku_view = 2131296353;

  public static final int anchor_iv_head_icon = 2131296354;

  public static final int anchor_iv_record_ball = 2131296355;

  public static final int anchor_pic_tips = 2131296356;

  public static final int anchor_rb_record_camera = 2131296357;

  public static final int anchor_rb_record_screen = 2131296358;

  public static final int anchor_rg_record_type = 2131296359;

  /**
   * anchor_rl_controllLayer (2131296360) and the plain rl_controllLayer further down (2131297069)
   * are distinct fields with distinct values, although both end in the same word.
   */
  public static final int anchor_rl_controllLayer = 2131296360;

  public static final int anchor_rv_avatar = 2131296361;

  public static final int anchor_tv_broadcasting_time = 2131296362;

  public static final int anchor_tv_location = 2131296363;

  public static final int anchor_tv_member_counts = 2131296364;

  public static final int anchor_tv_title = 2131296365;

  public static final int anchor_video_view = 2131296366;

  public static final int animateToEnd = 2131296367;

  public static final int animateToStart = 2131296368;

  public static final int animation = 2131296369;

  public static final int animation_view = 2131296370;

  public static final int art_title = 2131296371;

  public static final int asConfigured = 2131296372;

  public static final int async = 2131296373;

  /**
   * at_eui_edit follows async because the second letter 't' sorts after 's'; the underscore only
   * matters once the names agree up to that character.
   */
  public static final int at_eui_edit = 2131296374;

  /**
   * The four audience_ fields take four consecutive values, 2131296375 to 2131296378, and lie
   * between at_eui_edit and audio because "au" sorts after "at" and "audie" before "audio".
   */
  public static final int audience_background = 2131296375;

  public static final int audience_btn_linkmic = 2131296376;

  public static final int audience_btn_switch_cam = 2131296377;

  public static final int audience_play_root = 2131296378;

  public static final int audio = 2131296379;

  public static final int audio_bgm_rv = 2131296380;

  public static final int audio_btn_select_song = 2131296381;

  public static final int audio_change_type_rv = 2131296382;

  public static final int audio_main_bgm = 2131296383;

  public static final int audio_main_ll = 2131296384;

  public static final int audio_reverb_type_rv = 2131296385;

  /**
   * auto, autoComplete, autoCompleteToEnd and autoCompleteToStart come before automatic, because
   * the uppercase 'C' sorts before the lowercase 'm'; their values run 2131296386 to 2131296390.
   */
  public static final int auto = 2131296386;

  public static final int autoComplete = 2131296387;

  public static final int autoCompleteToEnd = 2131296388;

  public static final int autoCompleteToStart = 2131296389;

  public static final int automatic = 2131296390;

  public static final int axis = 2131296391;

  public static final int back = 2131296392;

  public static final int back_fl = 2131296393;

  public static final int back_iv = 2131296394;

  public static final int back_tiny = 2131296395;

  public static final int background = 2131296396;

  public static final int backward = 2131296397;

  public static final int barrage_area = 2131296398;

  public static final int barrage_btn = 2131296399;

  public static final int barrier = 2131296400;

  public static final int base_layout_s1 = 2131296401;

  public static final int base_layout_title = 2131296402;

  public static final int baseline = 2131296403;

  public static final int battery_level = 2131296404;

  public static final int battery_time_layout = 2131296405;

  /**
   * The twenty-five beauty_ fields run from position 150 to position 174 (2131296406 to
   * 2131296430) in spelling order, so beauty_btn comes first and beauty_tv_title last.
   */
  public static final int beauty_btn = 2131296406;

  public static final int beauty_horizontal_picker_second = 2131296407;

  public static final int beauty_horizontal_picker_view_first = 2131296408;

  public static final int beauty_iv_icon = 2131296409;

  public static final int beauty_iv_progress_img = 2131296410;

  public static final int beauty_ll_cutout_background = 2131296411;

  public static final int beauty_ll_green = 2131296412;

  public static final int beauty_ll_progress = 2131296413;

  public static final int beauty_ll_record_seek_bar = 2131296414;

  public static final int beauty_panel = 2131296415;

  public static final int beauty_rl_item = 2131296416;

  public static final int beauty_rl_seek_bar = 2131296417;

  public static final int beauty_rl_tab = 2131296418;

  public static final int beauty_rl_title = 2131296419;

  public static final int beauty_seek_bar_third = 2131296420;

  public static final int beauty_seekbar = 2131296421;

  public static final int beauty_tv_close = 2131296422;

  public static final int beauty_tv_cutout_background = 2131296423;

  public static final int beauty_tv_cutout_background_none = 2131296424;

  public static final int beauty_tv_green = 2131296425;

  public static final int beauty_tv_green_none = 2131296426;

  public static final int beauty_tv_msg = 2131296427;

  public static final int beauty_tv_seek_bar_hint = 2131296428;

  public static final int beauty_tv_seek_bar_value = 2131296429;

  public static final int beauty_tv_title = 2131296430;

  public static final int beginOnFirstDraw = 2131296431;

  public static final int beginning = 2131296432;

  public static final int bg_img = 2131296433;

  public static final int bgaqrcode_camera_preview = 2131296434;

  /**
   * bigeye_seekbar is a different field from layoutBigEye (2131296826), which holds a different
   * value, because Java compares names by exact characters, including case.
   */
  public static final int bigeye_seekbar = 2131296435;

  public static final int birth = 2131296436;

  public static final int blocking = 2131296437;

  public static final int bottom = 2131296438;

  public static final int bottom_area = 2131296439;

  public static final int bottom_progress = 2131296440;

  public static final int bottom_seek_progress = 2131296441;

  public static final int bounce = 2131296442;

  public static final int brightness_progressbar = 2131296443;

  /**
   * Shows the full sort order in one prefix: btn (2131296444), then btn1 to btn3_tv up to
   * 2131296453, then btnCancel 2131296454 and btnSubmit 2131296455, and only then btn_audio_ctrl
   * 2131296456, because digits sort before uppercase letters and uppercase letters sort before the
   * underscore.
   */
  public static final int btn = 2131296444;

  public static final int btn1 = 2131296445;

  public static final int btn1_icon = 2131296446;

  public static final int btn1_tv = 2131296447;

  public static final int btn2 = 2131296448;

  public static final int btn2_icon = 2131296449;

  public static final int btn2_tv = 2131296450;

  public static final int btn3 = 2131296451;

  public static final int btn3_icon = 2131296452;

  public static final int btn3_tv = 2131296453;

  /**
   * btnCancel is a different field from cancel_btn (2131296509) and from cancel_button
   * (2131296510); the three values differ, so passing any one where another is expected yields a
   * different id.
   */
  public static final int btnCancel = 2131296454;

  public static final int btnSubmit = 2131296455;

  public static final int btn_audio_ctrl = 2131296456;

  public static final int btn_back = 2131296457;

  public static final int btn_camera = 2131296458;

  public static final int btn_close = 2131296459;

  public static final int btn_container = 2131296460;

  public static final int btn_group = 2131296461;

  public static final int btn_icon = 2131296462;

  /**
   * The three btn_kick_out fields hold 2131296463, 2131296464 and 2131296465; single-digit
   * suffixes keep string order and numeric order the same, which no longer holds once a suffix
   * reaches 10.
   */
  public static final int btn_kick_out1 = 2131296463;

  public static final int btn_kick_out2 = 2131296464;

  public static final int btn_kick_out3 = 2131296465;

  public static final int btn_like = 2131296466;

  public static final int btn_log = 2131296467;

  public static final int btn_login = 2131296468;

  public static final int btn_message_input = 2131296469;

  public static final int btn_register = 2131296470;

  public static final int btn_return = 2131296471;

  /**
   * btn_reverb_1 to btn_reverb_6 take 2131296472 to 2131296477, and btn_reverb_default follows at
   * 2131296478 because the letter 'd' sorts after every digit.
   */
  public static final int btn_reverb_1 = 2131296472;

  public static final int btn_reverb_2 = 2131296473;

  public static final int btn_reverb_3 = 2131296474;

  public static final int btn_reverb_4 = 2131296475;

  public static final int btn_reverb_5 = 2131296476;

  public static final int btn_reverb_6 = 2131296477;

  public static final int btn_reverb_default = 2131296478;

  public static final int btn_select_bgm = 2131296479;

  public static final int btn_share = 2131296480;

  public static final int btn_sign = 2131296481;

  public static final int btn_ss_female = 2131296482;

  public static final int btn_ss_male = 2131296483;

  public static final int btn_stop_bgm = 2131296484;

  public static final int btn_text = 2131296485;

  public static final int btn_tv = 2131296486;

  public static final int btn_vod_back = 2131296487;

  public static final int btn_vod_log = 2131296488;

  public static final int btn_vod_share = 2131296489;

  /**
   * The twelve btn_voicechanger fields span 2131296490 to 2131296501 in string order: _1, _10,
   * _11, then _2 at 2131296493 through _9 at 2131296500, then _default. So the value of _1 plus 1
   * is the id of _10, not of _2.
   */
  public static final int btn_voicechanger_1 = 2131296490;

  public static final int btn_voicechanger_10 = 2131296491;

  public static final int btn_voicechanger_11 = 2131296492;

  public static final int btn_voicechanger_2 = 2131296493;

  public static final int btn_voicechanger_3 = 2131296494;

  public static final int btn_voicechanger_4 = 2131296495;

  public static final int btn_voicechanger_5 = 2131296496;

  public static final int btn_voicechanger_6 = 2131296497;

  public static final int btn_voicechanger_7 = 2131296498;

  public static final int btn_voicechanger_8 = 2131296499;

  public static final int btn_voicechanger_9 = 2131296500;

  public static final int btn_voicechanger_default = 2131296501;

  /**
   * buttonPanel follows all btn_ names because its second letter 'u' sorts after 't'.
   */
  public static final int buttonPanel = 2131296502;

  public static final int cache = 2131296503;

  public static final int cache_measures = 2131296504;

  public static final int camera = 2131296505;

  public static final int camera_preview = 2131296506;

  /**
   * Four names start with "cancel": cancel, cancel_action, cancel_btn and cancel_button, holding
   * 2131296507 to 2131296510; each is its own field, and a shorter name always sorts before a
   * longer name that begins with it.
   */
  public static final int cancel = 2131296507;

  public static final int cancel_action = 2131296508;

  public static final int cancel_btn = 2131296509;

  public static final int cancel_button = 2131296510;

  /**
   * The card_view fields begin at suffix 2, with card_view2 to card_view5 on four consecutive
   * values, 2131296511 to 2131296514.
   */
  public static final int card_view2 = 2131296511;

  public static final int card_view3 = 2131296512;

  public static final int card_view4 = 2131296513;

  public static final int card_view5 = 2131296514;

  public static final int case_area = 2131296515;

  public static final int case_desc = 2131296516;

  public static final int case_info = 2131296517;

  public static final int cb = 2131296518;

  public static final int cdate = 2131296519;

  public static final int center = 2131296520;

  public static final int center_horizontal = 2131296521;

  public static final int center_vertical = 2131296522;

  /**
   * cert1, cert1_fl, cert1_iv, cert2, cert2_fl and cert2_iv take six consecutive values,
   * 2131296523 to 2131296528; all cert1 names come before any cert2 name because the comparison is
   * decided at the digit.
   */
  public static final int cert1 = 2131296523;

  public static final int cert1_fl = 2131296524;

  public static final int cert1_iv = 2131296525;

  public static final int cert2 = 2131296526;

  public static final int cert2_fl = 2131296527;

  public static final int cert2_iv = 2131296528;

  public static final int cert_num = 2131296529;

  public static final int certificate = 2131296530;

  public static final int chain = 2131296531;

  public static final int chains = 2131296532;

  public static final int chat_iv = 2131296533;

  public static final int chat_tv = 2131296534;

  public static final int chat_voice = 2131296535;

  public static final int chat_voice_group = 2131296536;

  public static final int chat_voice_toggle = 2131296537;

  public static final int chatting_attach_btn = 2131296538;

  public static final int chatting_content_et = 2131296539;

  public static final int chatting_send_btn = 2131296540;

  public static final int check = 2131296541;

  public static final int checkbox = 2131296542;

  public static final int checked = 2131296543;

  public static final int chip = 2131296544;

  public static final int chip_group = 2131296545;

  public static final int chos_camera = 2131296546;

  public static final int chronometer = 2131296547;

  public static final int circle = 2131296548;

  public static final int cl_nurse = 2131296549;

  public static final int cl_pk = 2131296550;

  public static final int clarity = 2131296551;

  public static final int clear_indicator = 2131296552;

  public static final int clear_root = 2131296553;

  public static final int clear_text = 2131296554;

  public static final int clip_horizontal = 2131296555;

  public static final int clip_vertical = 2131296556;

  public static final int close = 2131296557;

  public static final int close_record = 2131296558;

  /**
   * code (2131296559) precedes codes (2131296560), since a name that is a prefix of another always
   * sorts first.
   */
  public static final int code = 2131296559;

  public static final int codes = 2131296560;

  public static final int collapseActionView = 2131296561;

  public static final int commute_ratio = 2131296562;

  /**
   * confirm, confirm_area and confirm_button come before confrim_btn (2131296566), because at the
   * fifth character 'i' sorts before 'r'; the names stay as written and are sorted as written.
   */
  public static final int confirm = 2131296563;

  public static final int confirm_area = 2131296564;

  public static final int confirm_button = 2131296565;

  public static final int confrim_btn = 2131296566;

  public static final int constrain = 2131296567;

  public static final int consult = 2131296568;

  public static final int consult_button = 2131296569;

  public static final int consult_cb = 2131296570;

  public static final int consult_unread = 2131296571;

  public static final int container = 2131296572;

  public static final int content = 2131296573;

  public static final int contentPanel = 2131296574;

  public static final int content_container = 2131296575;

  public static final int coordinator = 2131296576;

  public static final int cos = 2131296577;

  public static final int countdown = 2131296578;

  public static final int course_desc = 2131296579;

  public static final int course_desc_group = 2131296580;

  public static final int cred_no = 2131296581;

  /**
   * croped_image_view follows cred_no because "cre" sorts before "cro", and the six ctl_ names
   * come right after it because "cr" sorts before "ct".
   */
  public static final int croped_image_view = 2131296582;

  /**
   * The ctl_ fields run 2131296583 to 2131296588; ctl_content precedes ctl_contentText because a
   * shorter prefix always sorts first.
   */
  public static final int ctl_bottomLine = 2131296583;

  public static final int ctl_btnSwitch = 2131296584;

  public static final int ctl_content = 2131296585;

  public static final int ctl_contentText = 2131296586;

  public static final int ctl_name = 2131296587;

  public static final int ctl_rightArrow = 2131296588;

  /**
   * current, custom, customPanel and cut run 2131296589 to 2131296592; customPanel follows custom
   * as the longer name, and cut follows both because "cut" sorts after "cus".
   */
  public static final int current = 2131296589;

  public static final int custom = 2131296590;

  public static final int customPanel = 2131296591;

  public static final int cut = 2131296592;

  public static final int daily_progress = 2131296593;

  public static final int danmakuView = 2131296594;

  public static final int date = 2131296595;

  public static final int date_picker_actions = 2131296596;

  public static final int date_range = 2131296597;

  public static final int day = 2131296598;

  public static final int day_of_week = 2131296599;

  public static final int deal_root = 2131296600;

  public static final int decelerate = 2131296601;

  public static final int decelerateAndComplete = 2131296602;

  public static final int decor_content_parent = 2131296603;

  public static final int decrease = 2131296604;

  public static final int default_activity_button = 2131296605;

  public static final int degree = 2131296606;

  public static final int del = 2131296607;

  public static final int delete = 2131296608;

  public static final int deltaRelative = 2131296609;

  public static final int dependency_ordering = 2131296610;

  public static final int dept = 2131296611;

  public static final int desc = 2131296612;

  public static final int desc_root = 2131296613;

  public static final int desc_title = 2131296614;

  public static final int desc_tv = 2131296615;

  public static final int design_bottom_sheet = 2131296616;

  public static final int design_menu_item_action_area = 2131296617;

  public static final int design_menu_item_action_area_stub = 2131296618;

  public static final int design_menu_item_text = 2131296619;

  public static final int design_navigation_view = 2131296620;

  public static final int dialog_button = 2131296621;

  public static final int dimensions = 2131296622;

  public static final int direct = 2131296623;

  public static final int disableHome = 2131296624;

  public static final int disablePostScroll = 2131296625;

  public static final int disableScroll = 2131296626;

  public static final int disagree = 2131296627;

  public static final int distance = 2131296628;

  public static final int divider = 2131296629;

  public static final int dot = 2131296630;

  public static final int download = 2131296631;

  /**
   * The six drag names take 2131296632 to 2131296637 in the order Down, End, Left, Right, Start,
   * Up, which is alphabetical order of the uppercase letter after "drag".
   */
  public static final int dragDown = 2131296632;

  public static final int dragEnd = 2131296633;

  public static final int dragLeft = 2131296634;

  public static final int dragRight = 2131296635;

  public static final int dragStart = 2131296636;

  public static final int dragUp = 2131296637;

  public static final int dropdown_menu = 2131296638;

  public static final int duration_image_tip = 2131296639;

  public static final int duration_progressbar = 2131296640;

  public static final int easeIn = 2131296641;

  public static final int easeInOut = 2131296642;

  public static final int easeOut = 2131296643;

  public static final int edit_query = 2131296644;

  public static final int edu = 2131296645;

  public static final int email = 2131296646;

  public static final int empty = 2131296647;

  public static final int empty_icon = 2131296648;

  public static final int empty_pager = 2131296649;

  public static final int end = 2131296650;

  public static final int end_padder = 2131296651;

  public static final int enterAlways = 2131296652;

  public static final int enterAlwaysCollapsed = 2131296653;

  public static final int env_ratio = 2131296654;

  /**
   * The et_ fields (2131296655 to 2131296658) precede the ett_ fields (2131296659 to 2131296661)
   * because the underscore sorts before the letter 't'.
   */
  public static final int et_input_message = 2131296655;

  public static final int et_password = 2131296656;

  public static final int et_password_verify = 2131296657;

  public static final int et_username = 2131296658;

  public static final int ett_bottomLine = 2131296659;

  public static final int ett_content = 2131296660;

  public static final int ett_name = 2131296661;

  public static final int evaluate = 2131296662;

  public static final int exitUntilCollapsed = 2131296663;

  public static final int expand = 2131296664;

  public static final int expand_activities_button = 2131296665;

  public static final int expanded_menu = 2131296666;

  public static final int f1 = 2131296667;

  public static final int f2 = 2131296668;

  public static final int f3 = 2131296669;

  public static final int facelift_seekbar = 2131296670;

  public static final int fade = 2131296671;

  public static final int file = 2131296672;

  public static final int file_tv = 2131296673;

  /**
   * Lowercase counterpart of FILL, at position 418 against FILL's position 4; Java keeps them as
   * separate fields, so the two ids never match.
   */
  public static final int fill = 2131296674;

  public static final int fill_horizontal = 2131296675;

  public static final int fill_vertical = 2131296676;

  public static final int filled = 2131296677;

  public static final int filler = 2131296678;

  public static final int fillet = 2131296679;

  public static final int filterPicker = 2131296680;

  public static final int filter_chip = 2131296681;

  public static final int filter_image = 2131296682;

  public static final int filter_image_tint = 2131296683;

  /**
   * first_reg_date and last_reg_date lie 138 values apart (2131296684 and 2131296822) because they
   * sort by their first letter, not by their shared ending.
   */
  public static final int first_reg_date = 2131296684;

  public static final int fitToContents = 2131296685;

  public static final int fixed = 2131296686;

  public static final int fl_camera_option = 2131296687;

  public static final int fl_liveRoom = 2131296688;

  public static final int flip = 2131296689;

  public static final int float_cert_num = 2131296690;

  public static final int float_layout = 2131296691;

  public static final int flow = 2131296692;

  public static final int flowlayout = 2131296693;

  public static final int footer = 2131296694;

  public static final int footer_hint = 2131296695;

  public static final int forever = 2131296696;

  public static final int form = 2131296697;

  public static final int forward = 2131296698;

  public static final int fragment_container = 2131296699;

  /**
   * frameLayout1 to frameLayout3 hold three consecutive values, 2131296700 to 2131296702,
   * following their single-digit suffixes.
   */
  public static final int frameLayout1 = 2131296700;

  public static final int frameLayout2 = 2131296701;

  public static final int frameLayout3 = 2131296702;

  public static final int front_fl = 2131296703;

  public static final int front_iv = 2131296704;

  public static final int fullscreen = 2131296705;

  public static final int fwcs = 2131296706;

  public static final int fwjl_icon = 2131296707;

  public static final int fwjl_tv = 2131296708;

  public static final int gallery = 2131296709;

  public static final int gender = 2131296710;

  public static final int get_date = 2131296711;

  public static final int get_title_date = 2131296712;

  public static final int getcode = 2131296713;

  public static final int ghost_view = 2131296714;

  public static final int ghost_view_holder = 2131296715;

  public static final int go_complete = 2131296716;

  public static final int gone = 2131296717;

  public static final int got = 2131296718;

  public static final int graph = 2131296719;

  public static final int graph_wrap = 2131296720;

  public static final int greenPicker = 2131296721;

  public static final int green_image = 2131296722;

  public static final int green_image_tint = 2131296723;

  public static final int greeting = 2131296724;

  public static final int greeting_underline = 2131296725;

  public static final int group_divider = 2131296726;

  public static final int grouping = 2131296727;

  public static final int groups = 2131296728;

  public static final int hardware = 2131296729;

  /**
   * headWorkcl (2131296730) precedes header (2131296731) because the uppercase 'W' sorts before
   * the lowercase 'e' at the fifth character.
   */
  public static final int headWorkcl = 2131296730;

  /**
   * The ten header fields run 2131296731 to 2131296740, with header_axis just before header_axis2,
   * as a name always precedes the same name with more characters appended.
   */
  public static final int header = 2131296731;

  public static final int header_axis = 2131296732;

  public static final int header_axis2 = 2131296733;

  public static final int header_bottom_container = 2131296734;

  public static final int header_clock = 2131296735;

  public static final int header_clock_red_dot = 2131296736;

  public static final int header_clock_red_num = 2131296737;

  public static final int header_msg = 2131296738;

  public static final int header_right = 2131296739;

  public static final int header_scroll_area = 2131296740;

  public static final int heart_layout = 2131296741;

  public static final int hf_icon = 2131296742;

  public static final int hf_item = 2131296743;

  public static final int hf_portrait = 2131296744;

  public static final int hf_space1 = 2131296745;

  public static final int hf_space2 = 2131296746;

  public static final int hf_tv = 2131296747;

  public static final int hideable = 2131296748;

  public static final int highest_title = 2131296749;

  public static final int hint = 2131296750;

  public static final int hint_ll = 2131296751;

  public static final int hint_name = 2131296752;

  public static final int his = 2131296753;

  /**
   * home, homeAsUp and honorRequest occupy 2131296754 to 2131296756: homeAsUp follows home as its
   * extension, and honorRequest follows both because "hon" sorts after "hom".
   */
  public static final int home = 2131296754;

  public static final int homeAsUp = 2131296755;

  public static final int honorRequest = 2131296756;

  public static final int host_name = 2131296757;

  public static final int hour = 2131296758;

  public static final int hover = 2131296759;

  public static final int hsphb = 2131296760;

  public static final int ib_audio_bgm_play = 2131296761;

  public static final int icon = 2131296762;

  public static final int icon_distance = 2131296763;

  public static final int icon_group = 2131296764;

  public static final int idcard = 2131296765;

  public static final int ifRoom = 2131296766;

  public static final int ignore = 2131296767;

  public static final int ignoreRequest = 2131296768;

  public static final int im_msg_listview = 2131296769;

  /**
   * image, imageView, imageView1 and image_grid run 2131296770 to 2131296773; the uppercase 'V'
   * sorts before the underscore, so both imageView names come before every image_ name.
   */
  public static final int image = 2131296770;

  public static final int imageView = 2131296771;

  public static final int imageView1 = 2131296772;

  public static final int image_grid = 2131296773;

  public static final int image_grid2 = 2131296774;

  public static final int image_live = 2131296775;

  public static final int image_tag = 2131296776;

  public static final int image_vod = 2131296777;

  public static final int img = 2131296778;

  public static final int img_item = 2131296779;

  public static final int img_ll = 2131296780;

  public static final int increase = 2131296781;

  public static final int indicator = 2131296782;

  public static final int indicator_root = 2131296783;

  public static final int info = 2131296784;

  public static final int input = 2131296785;

  public static final int inside = 2131296786;

  public static final int invisible = 2131296787;

  public static final int italic = 2131296788;

  public static final int item_list = 2131296789;

  public static final int item_touch_helper_previous_elevation = 2131296790;

  public static final int iv = 2131296791;

  public static final int iv1 = 2131296792;

  /**
   * Follows iv (2131296791) and iv1 (2131296792), and comes before iv_avatar (2131296794),
   * matching the digit, then uppercase, then underscore order used throughout.
   */
  public static final int ivSmallLoading = 2131296793;

  public static final int iv_avatar = 2131296794;

  public static final int iv_back = 2131296795;

  public static final int iv_bg = 2131296796;

  public static final int iv_bgm_back = 2131296797;

  public static final int iv_bgm_play = 2131296798;

  public static final int iv_camera_close = 2131296799;

  public static final int iv_camera_crop = 2131296800;

  public static final int iv_camera_flash = 2131296801;

  /**
   * iv_camera_result_cancel precedes iv_camera_result_ok, and iv_camera_take follows both, each
   * step being plain letter order after the common prefix.
   */
  public static final int iv_camera_result_cancel = 2131296802;

  public static final int iv_camera_result_ok = 2131296803;

  public static final int iv_camera_take = 2131296804;

  public static final int iv_eui_head = 2131296805;

  public static final int iv_loc = 2131296806;

  public static final int iv_logo = 2131296807;

  public static final int iv_screen_orientation = 2131296808;

  public static final int iv_share = 2131296809;

  public static final int iv_ui_head = 2131296810;

  public static final int jc_video = 2131296811;

  public static final int join = 2131296812;

  public static final int jumpToEnd = 2131296813;

  public static final int jumpToStart = 2131296814;

  public static final int keyboard_view = 2131296815;

  public static final int l1 = 2131296816;

  public static final int l2 = 2131296817;

  public static final int label = 2131296818;

  public static final int label_pd = 2131296819;

  public static final int labeled = 2131296820;

  public static final int largeLabel = 2131296821;

  public static final int last_reg_date = 2131296822;

  public static final int last_week = 2131296823;

  /**
   * layout (2131296824) is followed by layoutBeauty through layoutWhiten (2131296825 to
   * 2131296829) and only then by layout_bottom (2131296830), because uppercase letters sort before
   * the underscore.
   */
  public static final int layout = 2131296824;

  public static final int layoutBeauty = 2131296825;

  public static final int layoutBigEye = 2131296826;

  /**
   * layoutFaceBeauty precedes layoutFacelift because, after "layoutFace", the uppercase 'B' sorts
   * before the lowercase 'l'.
   */
  public static final int layoutFaceBeauty = 2131296827;

  public static final int layoutFacelift = 2131296828;

  public static final int layoutWhiten = 2131296829;

  public static final int layout_bottom = 2131296830;

  public static final int layout_live_pusher_info = 2131296831;

  public static final int layout_reverb = 2131296832;

  public static final int layout_title = 2131296833;

  public static final int layout_top = 2131296834;

  /**
   * The five lcv_ fields follow layout_top because "lc" sorts after "la"; lcv_eui_sex comes first
   * of them as 'e' sorts before 'g', 'u' and the rest.
   */
  public static final int lcv_eui_sex = 2131296835;

  public static final int lcv_get_technical_support = 2131296836;

  public static final int lcv_ui_logout = 2131296837;

  public static final int lcv_ui_set = 2131296838;

  public static final int lcv_ui_version = 2131296839;

  public static final int left = 2131296840;

  public static final int lesson_list = 2131296841;

  /**
   * letv_eui_nickname comes after left and lesson_list because at the third character 't' sorts
   * after 'f' and 's'.
   */
  public static final int letv_eui_nickname = 2131296842;

  public static final int like_count = 2131296843;

  public static final int like_icon = 2131296844;

  public static final int limit = 2131296845;

  public static final int line = 2131296846;

  public static final int line1 = 2131296847;

  public static final int line3 = 2131296848;

  public static final int linear = 2131296849;

  public static final int list = 2131296850;

  public static final int listMode = 2131296851;

  public static final int list_item = 2131296852;

  public static final int liulan = 2131296853;

  public static final int live = 2131296854;

  public static final int live_countdown = 2131296855;

  public static final int live_lbs = 2131296856;

  public static final int live_list = 2131296857;

  public static final int live_members = 2131296858;

  public static final int live_title = 2131296859;

  /**
   * ll, ll1, ll2 and ll3 take consecutive values ahead of ll_business (2131296864), because digits
   * sort before the underscore.
   */
  public static final int ll = 2131296860;

  public static final int ll1 = 2131296861;

  public static final int ll2 = 2131296862;

  public static final int ll3 = 2131296863;

  public static final int ll_business = 2131296864;

  public static final int ll_camera_crop_container = 2131296865;

  public static final int ll_camera_option = 2131296866;

  public static final int ll_camera_result = 2131296867;

  public static final int ll_panel = 2131296868;

  public static final int ll_select_bgm = 2131296869;

  public static final int loading = 2131296870;

  public static final int loadingView = 2131296871;

  /**
   * loading_background1 to 3 (2131296872 to 2131296874) all precede loading_imageview1 to 3
   * (2131296875 to 2131296877), since the comparison is decided at 'b' against 'i' before the
   * digits are reached.
   */
  public static final int loading_background1 = 2131296872;

  public static final int loading_background2 = 2131296873;

  public static final int loading_background3 = 2131296874;

  public static final int loading_imageview1 = 2131296875;

  public static final int loading_imageview2 = 2131296876;

  public static final int loading_imageview3 = 2131296877;

  public static final int loc = 2131296878;

  public static final int login = 2131296879;

  public static final int login_btn = 2131296880;

  public static final int logo = 2131296881;

  public static final int logout = 2131296882;

  public static final int lottie_layer_name = 2131296883;

  /**
   * mAnimationIV, mCancel, mListen and mSend (2131296884 to 2131296887) precede masked
   * (2131296888), because an uppercase second letter sorts before any lowercase one.
   */
  public static final int mAnimationIV = 2131296884;

  public static final int mCancel = 2131296885;

  public static final int mListen = 2131296886;

  public static final int mSend = 2131296887;

  public static final int masked = 2131296888;

  public static final int material_recycler_view = 2131296889;

  public static final int media_actions = 2131296890;

  public static final int menu_more = 2131296891;

  public static final int menu_return = 2131296892;

  public static final int message = 2131296893;

  public static final int middle = 2131296894;

  public static final int min = 2131296895;

  public static final int mine_cert = 2131296896;

  public static final int mini = 2131296897;

  public static final int modify = 2131296898;

  public static final int moments = 2131296899;

  /**
   * month (2131296900) precedes month_grid and the month_navigation names, and month_title
   * (2131296906) ends that group because 't' sorts after 'n'.
   */
  public static final int month = 2131296900;

  public static final int month_grid = 2131296901;

  public static final int month_navigation_bar = 2131296902;

  public static final int month_navigation_fragment_toggle = 2131296903;

  public static final int month_navigation_next = 2131296904;

  public static final int month_navigation_previous = 2131296905;

  public static final int month_title = 2131296906;

  public static final int motion_base = 2131296907;

  /**
   * The twenty mtrl_ fields fill 2131296908 to 2131296927: eight mtrl_calendar names, then
   * mtrl_card_checked_layer_id, mtrl_child_content_container and mtrl_internal_children_alpha_tag,
   * then nine mtrl_picker names, in that letter order.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296908;

  public static final int mtrl_calendar_days_of_week = 2131296909;

  public static final int mtrl_calendar_frame = 2131296910;

  public static final int mtrl_calendar_main_pane = 2131296911;

  public static final int mtrl_calendar_months = 2131296912;

  public static final int mtrl_calendar_selection_frame = 2131296913;

  public static final int mtrl_calendar_text_input_frame = 2131296914;

  public static final int mtrl_calendar_year_selector_frame = 2131296915;

  public static final int mtrl_card_checked_layer_id = 2131296916;

  public static final int mtrl_child_content_container = 2131296917;

  public static final int mtrl_internal_children_alpha_tag = 2131296918;

  public static final int mtrl_picker_fullscreen = 2131296919;

  public static final int mtrl_picker_header = 2131296920;

  public static final int mtrl_picker_header_selection_text = 2131296921;

  public static final int mtrl_picker_header_title_and_selection = 2131296922;

  public static final int mtrl_picker_header_toggle = 2131296923;

  public static final int mtrl_picker_text_input_date = 2131296924;

  public static final int mtrl_picker_text_input_range_end = 2131296925;

  public static final int mtrl_picker_text_input_range_start = 2131296926;

  public static final int mtrl_picker_title_text = 2131296927;

  public static final int multiply = 2131296928;

  /**
   * The six music_ fields run 2131296929 to 2131296934; music_ac_title comes first because 'a'
   * sorts before 'b', 'i', 'l' and 't'.
   */
  public static final int music_ac_title = 2131296929;

  public static final int music_btn_search = 2131296930;

  public static final int music_iv_selected = 2131296931;

  public static final int music_list_view = 2131296932;

  public static final int music_tv_duration = 2131296933;

  public static final int music_tv_name = 2131296934;

  public static final int name = 2131296935;

  public static final int navigation_header_container = 2131296936;

  public static final int never = 2131296937;

  public static final int next = 2131296938;

  public static final int next_week = 2131296939;

  public static final int noScroll = 2131296940;

  public static final int none = 2131296941;

  public static final int normal = 2131296942;

  public static final int notification_background = 2131296943;

  public static final int notification_bar_image = 2131296944;

  /**
   * notification_large_icon1 and notification_large_icon2 are adjacent (2131296945 and
   * 2131296946), since nothing sorts between names differing only in a final single digit.
   */
  public static final int notification_large_icon1 = 2131296945;

  public static final int notification_large_icon2 = 2131296946;

  public static final int notification_main_column = 2131296947;

  public static final int notification_main_column_container = 2131296948;

  public static final int notification_text = 2131296949;

  public static final int notification_title = 2131296950;

  public static final int num = 2131296951;

  public static final int num1 = 2131296952;

  public static final int number = 2131296953;

  public static final int nurse_cb = 2131296954;

  public static final int nurse_certificate = 2131296955;

  public static final int nurse_level = 2131296956;

  public static final int nurse_title = 2131296957;

  public static final int off = 2131296958;

  public static final int old = 2131296959;

  public static final int on = 2131296960;

  public static final int operation = 2131296961;

  /**
   * options1 to options3 (2131296962 to 2131296964) precede optionspicker (2131296965), because
   * digits sort before lowercase letters.
   */
  public static final int options1 = 2131296962;

  public static final int options2 = 2131296963;

  public static final int options3 = 2131296964;

  public static final int optionspicker = 2131296965;

  /**
   * The seven order fields run 2131296966 to 2131296972, with order itself first as the shortest
   * name and order_type last.
   */
  public static final int order = 2131296966;

  public static final int order_date = 2131296967;

  public static final int order_id = 2131296968;

  public static final int order_limit = 2131296969;

  public static final int order_root = 2131296970;

  public static final int order_tab = 2131296971;

  public static final int order_type = 2131296972;

  public static final int organ = 2131296973;

  public static final int osl_list = 2131296974;

  public static final int osl_num = 2131296975;

  /**
   * oslt1 follows osl_list and osl_num because after "osl" the underscore sorts before the letter
   * 't'.
   */
  public static final int oslt1 = 2131296976;

  public static final int other = 2131296977;

  public static final int outline = 2131296978;

  public static final int outmost_container = 2131296979;

  public static final int over = 2131296980;

  /**
   * p_service_name (2131296981) sits between over and packed: it sorts after "over" at the first
   * letter, and before "packed" because the underscore sorts before the lowercase 'a'.
   */
  public static final int p_service_name = 2131296981;

  public static final int packed = 2131296982;

  public static final int pager = 2131296983;

  public static final int pager_indicator = 2131296984;

  public static final int parallax = 2131296985;

  /**
   * parent, parentPanel, parentRelative and parent_matrix take 2131296986 to 2131296989; both
   * uppercase-extended names come before the underscore-extended one.
   */
  public static final int parent = 2131296986;

  public static final int parentPanel = 2131296987;

  public static final int parentRelative = 2131296988;

  public static final int parent_matrix = 2131296989;

  public static final int password_toggle = 2131296990;

  public static final int pat_name = 2131296991;

  public static final int pat_ratio = 2131296992;

  public static final int path = 2131296993;

  public static final int pathRelative = 2131296994;

  public static final int pay_date = 2131296995;

  public static final int pay_price = 2131296996;

  public static final int pb = 2131296997;

  public static final int peekHeight = 2131296998;

  public static final int percent = 2131296999;

  /**
   * ph_refuse and ph_timer (2131297000 and 2131297001) precede phone (2131297002), because the
   * underscore sorts before the letter 'o'.
   */
  public static final int ph_refuse = 2131297000;

  public static final int ph_timer = 2131297001;

  public static final int phone = 2131297002;

  public static final int pic1_title = 2131297003;

  public static final int pic2_f1 = 2131297004;

  public static final int pic2_root = 2131297005;

  public static final int pic_lib = 2131297006;

  public static final int pic_root = 2131297007;

  public static final int picc = 2131297008;

  public static final int picc_cb = 2131297009;

  public static final int picc_level = 2131297010;

  public static final int picc_title = 2131297011;

  public static final int pin = 2131297012;

  public static final int pjdf = 2131297013;

  public static final int play_btn = 2131297014;

  public static final int play_count = 2131297015;

  public static final int point = 2131297016;

  public static final int portrait = 2131297017;

  public static final int position = 2131297018;

  public static final int postLayout = 2131297019;

  public static final int poster = 2131297020;

  public static final int preview = 2131297021;

  public static final int price = 2131297022;

  public static final int price1 = 2131297023;

  public static final int price2 = 2131297024;

  public static final int privacy = 2131297025;

  public static final int pro_year = 2131297026;

  public static final int profile_ll = 2131297027;

  /**
   * progress (2131297028) heads a group ending at progressbar (2131297035): progressBar1 comes
   * first with its uppercase 'B', then the progress_ names, then the all-lowercase progressbar.
   */
  public static final int progress = 2131297028;

  public static final int progressBar1 = 2131297029;

  public static final int progress_circular = 2131297030;

  public static final int progress_horizontal = 2131297031;

  public static final int progress_ll = 2131297032;

  public static final int progress_round = 2131297033;

  public static final int progress_time = 2131297034;

  /**
   * progressbar and progressBar1 differ only in case and in the final digit, yet hold values six
   * apart (2131297035 and 2131297029); each is a separate field.
   */
  public static final int progressbar = 2131297035;

  public static final int pwd = 2131297036;

  public static final int pwd_again = 2131297037;

  public static final int qa = 2131297038;

  public static final int radio = 2131297039;

  public static final int ratio = 2131297040;

  public static final int reason = 2131297041;

  public static final int rec_mini = 2131297042;

  public static final int rec_tag = 2131297043;

  public static final int record = 2131297044;

  public static final int rectangles = 2131297045;

  public static final int red_dot = 2131297046;

  public static final int refund_area = 2131297047;

  public static final int register = 2131297048;

  public static final int relative_ratio = 2131297049;

  public static final int reloc = 2131297050;

  public static final int remark = 2131297051;

  public static final int remove = 2131297052;

  public static final int replay_text = 2131297053;

  public static final int reply_limit = 2131297054;

  public static final int reply_root = 2131297055;

  public static final int report = 2131297056;

  public static final int report_name = 2131297057;

  public static final int report_status = 2131297058;

  public static final int restart = 2131297059;

  public static final int retry_btn = 2131297060;

  public static final int retry_layout = 2131297061;

  public static final int retry_record = 2131297062;

  public static final int reverse = 2131297063;

  public static final int reverseSawtooth = 2131297064;

  public static final int right = 2131297065;

  public static final int right_group = 2131297066;

  public static final int right_icon = 2131297067;

  public static final int right_side = 2131297068;

  /**
   * rl_controllLayer is not the same field as anchor_rl_controllLayer; its value is 709 higher
   * (2131297069 against 2131296360), because the names sort under different first letters.
   */
  public static final int rl_controllLayer = 2131297069;

  public static final int rl_eui_head = 2131297070;

  public static final int rl_inputdlg_view = 2131297071;

  public static final int rl_live_tool_bar = 2131297072;

  public static final int rl_login_root = 2131297073;

  public static final int rl_outside_view = 2131297074;

  public static final int rl_register_root = 2131297075;

  public static final int rl_root = 2131297076;

  public static final int rl_title = 2131297077;

  public static final int rl_user_info = 2131297078;

  /**
   * root and root_view (2131297079 and 2131297080) are separate from rl_root (2131297076) and
   * rl_login_root (2131297073), which sort earlier under the prefix "rl".
   */
  public static final int root = 2131297079;

  public static final int root_view = 2131297080;

  public static final int round_rect = 2131297081;

  public static final int rounded = 2131297082;

  public static final int rpt_view = 2131297083;

  public static final int rv_topbar = 2131297084;

  public static final int s1 = 2131297085;

  public static final int s2 = 2131297086;

  public static final int s3 = 2131297087;

  public static final int save = 2131297088;

  public static final int save_non_transition_alpha = 2131297089;

  public static final int save_overlay_view = 2131297090;

  public static final int sawtooth = 2131297091;

  public static final int sb_bgm_volume = 2131297092;

  public static final int sb_mic_volume = 2131297093;

  public static final int sb_pitch_level = 2131297094;

  public static final int scale = 2131297095;

  public static final int scan = 2131297096;

  public static final int schedule = 2131297097;

  public static final int schedule_title = 2131297098;

  public static final int screen = 2131297099;

  /**
   * The scroll names show the full sort order in one run: scroll (2131297100),
   * scrollIndicatorDown, scrollIndicatorUp, scrollView (2131297103), scroll_container, scrollable
   * (2131297105) and scrollview (2131297106), since 'I' sorts before 'V', 'V' before '_', and '_'
   * before 'a' and 'v'.
   */
  public static final int scroll = 2131297100;

  public static final int scrollIndicatorDown = 2131297101;

  public static final int scrollIndicatorUp = 2131297102;

  public static final int scrollView = 2131297103;

  public static final int scroll_container = 2131297104;

  public static final int scrollable = 2131297105;

  /**
   * scrollview differs from scrollView only in the case of one letter, yet its value is three
   * higher (2131297106 against 2131297103); mixing up the two yields a different id.
   */
  public static final int scrollview = 2131297106;

  public static final int search_badge = 2131297107;

  public static final int search_bar = 2131297108;

  public static final int search_button = 2131297109;

  public static final int search_close_btn = 2131297110;

  public static final int search_container = 2131297111;

  public static final int search_edit_frame = 2131297112;

  public static final int search_go_btn = 2131297113;

  public static final int search_mag_icon = 2131297114;

  public static final int search_plate = 2131297115;

  public static final int search_src_text = 2131297116;

  public static final int search_voice_btn = 2131297117;

  public static final int second = 2131297118;

  public static final int secure = 2131297119;

  /**
   * The four seekBar_ names (2131297120 to 2131297123) come before the all-lowercase seekbar
   * (2131297124), because the uppercase 'B' sorts before the lowercase 'b'.
   */
  public static final int seekBar_bgm_pitch = 2131297120;

  public static final int seekBar_bgm_seek = 2131297121;

  public static final int seekBar_bgm_volume = 2131297122;

  public static final int seekBar_voice_volume = 2131297123;

  public static final int seekbar = 2131297124;

  public static final int select_dialog_listview = 2131297125;

  public static final int selected = 2131297126;

  public static final int send_status = 2131297127;

  public static final int sendcontext = 2131297128;

  public static final int sep1 = 2131297129;

  public static final int sep2 = 2131297130;

  public static final int sep3 = 2131297131;

  /**
   * service, service_container, service_name and service_task take 2131297132 to 2131297135, with
   * settings after them because 't' sorts after 'r'.
   */
  public static final int service = 2131297132;

  public static final int service_container = 2131297133;

  public static final int service_name = 2131297134;

  public static final int service_task = 2131297135;

  public static final int settings = 2131297136;

  public static final int shadow = 2131297137;

  public static final int shadow_layout = 2131297138;

  public static final int shortcut = 2131297139;

  /**
   * showCustom, showHome and showTitle (2131297140 to 2131297142) are ordered by their uppercase
   * letter, C before H before T.
   */
  public static final int showCustom = 2131297140;

  public static final int showHome = 2131297141;

  public static final int showTitle = 2131297142;

  public static final int sign = 2131297143;

  public static final int sin = 2131297144;

  public static final int skill = 2131297145;

  public static final int skipCollapsed = 2131297146;

  public static final int slide = 2131297147;

  public static final int smallLabel = 2131297148;

  public static final int snackbar_action = 2131297149;

  public static final int snackbar_text = 2131297150;

  public static final int snap = 2131297151;

  public static final int snapMargins = 2131297152;

  public static final int software = 2131297153;

  public static final int space = 2131297154;

  public static final int spacer = 2131297155;

  public static final int spec = 2131297156;

  public static final int splash_bg = 2131297157;

  public static final int splash_center = 2131297158;

  public static final int spline = 2131297159;

  public static final int split_action_bar = 2131297160;

  public static final int spread = 2131297161;

  public static final int spread_inside = 2131297162;

  public static final int square = 2131297163;

  /**
   * src_atop, src_in and src_over take consecutive values 2131297164 to 2131297166, in letter
   * order of the part after the underscore.
   */
  public static final int src_atop = 2131297164;

  public static final int src_in = 2131297165;

  public static final int src_over = 2131297166;

  public static final int standard = 2131297167;

  /**
   * start (2131297168), startHorizontal, startVertical and start_layout (2131297171) follow the
   * same rule as the other groups: uppercase extensions come before the underscore extension.
   */
  public static final int start = 2131297168;

  public static final int startHorizontal = 2131297169;

  public static final int startVertical = 2131297170;

  public static final int start_layout = 2131297171;

  public static final int staticLayout = 2131297172;

  public static final int staticPostLayout = 2131297173;

  public static final int status = 2131297174;

  public static final int status_bar_latest_event_content = 2131297175;

  public static final int stop = 2131297176;

  public static final int stretch = 2131297177;

  public static final int submenuarrow = 2131297178;

  public static final int submit = 2131297179;

  public static final int submit_area = 2131297180;

  public static final int surface_container = 2131297181;

  public static final int sv_outmost_container = 2131297182;

  public static final int swipe_refresh_layout_list = 2131297183;

  public static final int switch_btn = 2131297184;

  public static final int switch_cam = 2131297185;

  public static final int sync = 2131297186;

  public static final int system_tip = 2131297187;

  public static final int t1 = 2131297188;

  public static final int t2 = 2131297189;

  public static final int t3 = 2131297190;

  public static final int t4 = 2131297191;

  public static final int t5 = 2131297192;

  public static final int t6 = 2131297193;

  /**
   * The tab names run from tab1 (2131297194) through tabview (2131297207): tab1, tab2, then
   * tabMode, then the eight tab_ names, then tabhost, tablayout and tabview.
   */
  public static final int tab1 = 2131297194;

  public static final int tab2 = 2131297195;

  public static final int tabMode = 2131297196;

  public static final int tab_bar = 2131297197;

  public static final int tab_icon = 2131297198;

  public static final int tab_indicator = 2131297199;

  public static final int tab_item_iv = 2131297200;

  public static final int tab_item_tv = 2131297201;

  /**
   * tab_layout and tablayout are separate fields four values apart (2131297202 and 2131297206),
   * because the underscore sorts before every lowercase letter.
   */
  public static final int tab_layout = 2131297202;

  public static final int tab_live = 2131297203;

  public static final int tab_vod = 2131297204;

  public static final int tabhost = 2131297205;

  public static final int tablayout = 2131297206;

  public static final int tabview = 2131297207;

  /**
   * The ten tag_ names fill 2131297208 to 2131297217; tag_first (2131297212) and tag_second
   * (2131297214) are not adjacent, since tag_screen_reader_focusable sorts between them.
   */
  public static final int tag_accessibility_actions = 2131297208;

  public static final int tag_accessibility_clickable_spans = 2131297209;

  public static final int tag_accessibility_heading = 2131297210;

  public static final int tag_accessibility_pane_title = 2131297211;

  public static final int tag_first = 2131297212;

  public static final int tag_screen_reader_focusable = 2131297213;

  public static final int tag_second = 2131297214;

  public static final int tag_transition_group = 2131297215;

  public static final int tag_unhandled_key_event_manager = 2131297216;

  public static final int tag_unhandled_key_listeners = 2131297217;

  public static final int task_item = 2131297218;

  public static final int test_checkbox_android_button_tint = 2131297219;

  public static final int test_checkbox_app_button_tint = 2131297220;

  /**
   * text heads a run through textinput_helper_text (2131297239): text2, textEnd,
   * textSpacerNoButtons, textSpacerNoTitle, textStart, the five textView_ names, the text_ names,
   * and last the textinput_ names.
   */
  public static final int text = 2131297221;

  public static final int text2 = 2131297222;

  public static final int textEnd = 2131297223;

  public static final int textSpacerNoButtons = 2131297224;

  public static final int textSpacerNoTitle = 2131297225;

  public static final int textStart = 2131297226;

  /**
   * The textView_ names follow textStart because 'V' sorts after 'S', and precede
   * text_input_end_icon because every uppercase letter sorts before the underscore.
   */
  public static final int textView_audio_ctrl_title = 2131297227;

  public static final int textView_bgm_pitch = 2131297228;

  public static final int textView_bgm_seek = 2131297229;

  public static final int textView_bgm_volume = 2131297230;

  public static final int textView_voice_volume = 2131297231;

  public static final int text_input_end_icon = 2131297232;

  public static final int text_input_start_icon = 2131297233;

  public static final int text_live = 2131297234;

  public static final int text_panel_ll = 2131297235;

  public static final int text_vod = 2131297236;

  /**
   * textinput_counter (2131297237) and text_input_end_icon (2131297232) are in different places in
   * the list: "text_" sorts before "texti" because the underscore precedes the lowercase 'i'.
   */
  public static final int textinput_counter = 2131297237;

  public static final int textinput_error = 2131297238;

  public static final int textinput_helper_text = 2131297239;

  public static final int thumb = 2131297240;

  public static final int thumb_container = 2131297241;

  public static final int tick_root = 2131297242;

  public static final int tick_txt = 2131297243;

  public static final int ticker = 2131297244;

  /**
   * time, time_limit, time_root and timepicker run 2131297245 to 2131297248, the underscore
   * extensions coming before the lowercase extension.
   */
  public static final int time = 2131297245;

  public static final int time_limit = 2131297246;

  public static final int time_root = 2131297247;

  public static final int timepicker = 2131297248;

  /**
   * title (2131297249), tvTitle (2131297277), tv_title (2131297307) and title_tv (2131297254) are
   * four separate fields with four different values, despite sharing the word.
   */
  public static final int title = 2131297249;

  public static final int titleDividerNoCustom = 2131297250;

  public static final int title_bar = 2131297251;

  public static final int title_certificate = 2131297252;

  public static final int title_template = 2131297253;

  public static final int title_tv = 2131297254;

  public static final int toggle = 2131297255;

  public static final int tool_bar = 2131297256;

  public static final int tool_bar_title = 2131297257;

  public static final int top = 2131297258;

  public static final int topPanel = 2131297259;

  public static final int top_bg = 2131297260;

  /**
   * total, total_price and total_price_item take 2131297261 to 2131297263, each longer name after
   * the shorter name it extends.
   */
  public static final int total = 2131297261;

  public static final int total_price = 2131297262;

  public static final int total_price_item = 2131297263;

  public static final int touch_outside = 2131297264;

  /**
   * The seven transition names run 2131297265 to 2131297271: transitionToEnd and transitionToStart
   * first, then the five transition_ names, again uppercase before the underscore.
   */
  public static final int transitionToEnd = 2131297265;

  public static final int transitionToStart = 2131297266;

  public static final int transition_current_scene = 2131297267;

  public static final int transition_layout_save = 2131297268;

  public static final int transition_position = 2131297269;

  public static final int transition_scene_layoutid_cache = 2131297270;

  public static final int transition_transform = 2131297271;

  public static final int triangle = 2131297272;

  public static final int tsjf = 2131297273;

  public static final int tv = 2131297274;

  public static final int tv1 = 2131297275;

  /**
   * tvMsg and tvTitle (2131297276 and 2131297277) sit after tv and tv1 and before every tv_ name,
   * by the same digit, uppercase, underscore order.
   */
  public static final int tvMsg = 2131297276;

  public static final int tvTitle = 2131297277;

  /**
   * The thirty-four tv_ fields fill 2131297278 to 2131297311 without a gap, from tv_actor to
   * tv_volume, so any name added within the block shifts every later tv_ value.
   */
  public static final int tv_actor = 2131297278;

  public static final int tv_admires = 2131297279;

  public static final int tv_back = 2131297280;

  public static final int tv_bgm = 2131297281;

  public static final int tv_bgm_actor = 2131297282;

  public static final int tv_bgm_end_time = 2131297283;

  public static final int tv_bgm_start_time = 2131297284;

  public static final int tv_bgm_title = 2131297285;

  public static final int tv_bgm_volume = 2131297286;

  public static final int tv_brightness = 2131297287;

  public static final int tv_businessName = 2131297288;

  public static final int tv_close_panel = 2131297289;

  public static final int tv_current = 2131297290;

  public static final int tv_download_sdk = 2131297291;

  public static final int tv_duration = 2131297292;

  public static final int tv_dynamic_effect = 2131297293;

  public static final int tv_face_beauty = 2131297294;

  public static final int tv_face_filter = 2131297295;

  public static final int tv_follow_public_number = 2131297296;

  public static final int tv_green = 2131297297;

  public static final int tv_listview_empty = 2131297298;

  public static final int tv_members = 2131297299;

  public static final int tv_mic_volume = 2131297300;

  public static final int tv_password = 2131297301;

  public static final int tv_password_verify = 2131297302;

  public static final int tv_pitch_level = 2131297303;

  public static final int tv_product_introduction = 2131297304;

  public static final int tv_technical_support = 2131297305;

  public static final int tv_time = 2131297306;

  /**
   * tv_title is a separate field from tvTitle, thirty values away, because the underscore sorts
   * after every uppercase letter.
   */
  public static final int tv_title = 2131297307;

  public static final int tv_ui_nickname = 2131297308;

  public static final int tv_ui_user_id = 2131297309;

  public static final int tv_username = 2131297310;

  public static final int tv_volume = 2131297311;

  public static final int type = 2131297312;

  public static final int unchecked = 2131297313;

  public static final int uniform = 2131297314;

  public static final int unit = 2131297315;

  public static final int unlabeled = 2131297316;

  public static final int up = 2131297317;

  public static final int update = 2131297318;

  /**
   * upush_notification1 and upush_notification2 take adjacent values after update, since "up" plus
   * 'u' sorts after "up" plus 'd'.
   */
  public static final int upush_notification1 = 2131297319;

  public static final int upush_notification2 = 2131297320;

  public static final int useLogo = 2131297321;

  /**
   * userAgreementTv follows useLogo because, after "use", the uppercase 'L' sorts before the
   * lowercase 'r'.
   */
  public static final int userAgreementTv = 2131297322;

  public static final int utils_lib_glide_image_tag = 2131297323;

  public static final int version = 2131297324;

  public static final int video_container = 2131297325;

  public static final int video_current_time = 2131297326;

  public static final int video_item = 2131297327;

  /**
   * video_player1 to video_player3 hold 2131297328 to 2131297330, and video_quality_wrapper_area
   * comes next because 'q' sorts after 'p'.
   */
  public static final int video_player1 = 2131297328;

  public static final int video_player2 = 2131297329;

  public static final int video_player3 = 2131297330;

  public static final int video_quality_wrapper_area = 2131297331;

  public static final int view_camera_crop_bottom = 2131297332;

  public static final int view_camera_crop_left = 2131297333;

  public static final int view_camera_crop_top = 2131297334;

  public static final int view_container = 2131297335;

  public static final int view_input = 2131297336;

  public static final int view_offset_helper = 2131297337;

  public static final int viewpager = 2131297338;

  public static final int viewpager_inner = 2131297339;

  public static final int visible = 2131297340;

  /**
   * The eleven voice_ fields run 2131297341 to 2131297351: voice_length first, then the voice_rcd
   * names, and voice_record_bt last, because "rcd" sorts before "rec".
   */
  public static final int voice_length = 2131297341;

  public static final int voice_rcd_hint_anim = 2131297342;

  public static final int voice_rcd_hint_anim_area = 2131297343;

  public static final int voice_rcd_hint_cancel_area = 2131297344;

  public static final int voice_rcd_hint_cancel_icon = 2131297345;

  public static final int voice_rcd_hint_cancel_text = 2131297346;

  public static final int voice_rcd_hint_loading = 2131297347;

  public static final int voice_rcd_hint_rcding = 2131297348;

  public static final int voice_rcd_hint_tooshort = 2131297349;

  public static final int voice_rcd_normal_wording = 2131297350;

  public static final int voice_record_bt = 2131297351;

  public static final int volume_image_tip = 2131297352;

  public static final int volume_progressbar = 2131297353;

  public static final int vp = 2131297354;

  public static final int warning = 2131297355;

  public static final int wdbw_num = 2131297356;

  /**
   * web and webview hold adjacent values (2131297357 and 2131297358), since no other name sorts
   * between a name and the same name with letters appended.
   */
  public static final int web = 2131297357;

  public static final int webview = 2131297358;

  /**
   * week1, week1_data, week2 and week2_data run 2131297359 to 2131297362, each bare name just
   * before its _data form.
   */
  public static final int week1 = 2131297359;

  public static final int week1_data = 2131297360;

  public static final int week2 = 2131297361;

  public static final int week2_data = 2131297362;

  public static final int whiten_seekbar = 2131297363;

  public static final int withText = 2131297364;

  public static final int wound = 2131297365;

  /**
   * wrap and wrap_content (2131297366 and 2131297367) are distinct ids.
   */
  public static final int wrap = 2131297366;

  public static final int wrap_content = 2131297367;

  public static final int xml_music_control_part = 2131297368;

  public static final int xml_music_select_view = 2131297369;

  public static final int year = 2131297370;

  /**
   * Last and highest value, at position 1115 from the first field; it is 16186276 below
   * Integer.MAX_VALUE (2147483647), so every value in the table is a positive int.
   */
  public static final int zxingview = 2131297371;
}
