package com.zz.microanswer;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource ids as compile-time constants. Every field is static final with a
 * literal initializer, so javac copies the number into each class that reads it. If an id changes,
 * every class that reads it must be recompiled, or it keeps using the old number. Being constants,
 * these fields can also appear in annotation arguments and switch case labels, which a non-final
 * field could not.
 */
public final class R2 {

  /**
   * Each id has the platform's 0xPPTTEEEE layout: the package byte 0x7f, the type byte 0x02 shared
   * by every entry in this group, and a 16-bit entry index. For example, 0x7f02004b has entry
   * index 0x004b, which is 75. The values here fill entry indices 0x0000 through 0x0104 with no
   * gap and no repeat, which is 261 drawables. Each value must equal the id that the app's built
   * resource table assigns to that name. If it does not, Resources.getDrawable loads a different
   * image or throws Resources.NotFoundException.
   */
  public static final class drawable {
    @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    @DrawableRes public static final int abc_action_bar_item_background_material = 0x7f020001;
    @DrawableRes public static final int abc_btn_borderless_material = 0x7f020002;
    @DrawableRes public static final int abc_btn_check_material = 0x7f020003;
    /**
     * Names ending in digit suffixes (_000, _015, _00001, _00012) are separate resources, each
     * with its own entry index. Here 0x0004 and 0x0005 are adjacent but distinct.
     */
    @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020004;
    @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020005;
    @DrawableRes public static final int abc_btn_colored_material = 0x7f020006;
    @DrawableRes public static final int abc_btn_default_mtrl_shape = 0x7f020007;
    @DrawableRes public static final int abc_btn_radio_material = 0x7f020008;
    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020009;
    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000a;
    @DrawableRes public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f02000b;
    @DrawableRes public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000c;
    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000d;
    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000e;
    @DrawableRes public static final int abc_cab_background_internal_bg = 0x7f02000f;
    @DrawableRes public static final int abc_cab_background_top_material = 0x7f020010;
    @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 0x7f020011;
    @DrawableRes public static final int abc_control_background_material = 0x7f020012;
    @DrawableRes public static final int abc_dialog_material_background_dark = 0x7f020013;
    @DrawableRes public static final int abc_dialog_material_background_light = 0x7f020014;
    @DrawableRes public static final int abc_edit_text_material = 0x7f020015;
    @DrawableRes public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020016;
    @DrawableRes public static final int abc_ic_clear_mtrl_alpha = 0x7f020017;
    @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020018;
    @DrawableRes public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020019;
    @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001a;
    @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001b;
    @DrawableRes public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f02001c;
    @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001d;
    @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001e;
    @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001f;
    @DrawableRes public static final int abc_ic_search_api_mtrl_alpha = 0x7f020020;
    @DrawableRes public static final int abc_ic_star_black_16dp = 0x7f020021;
    @DrawableRes public static final int abc_ic_star_black_36dp = 0x7f020022;
    @DrawableRes public static final int abc_ic_star_half_black_16dp = 0x7f020023;
    @DrawableRes public static final int abc_ic_star_half_black_36dp = 0x7f020024;
    @DrawableRes public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f020025;
    @DrawableRes public static final int abc_item_background_holo_dark = 0x7f020026;
    @DrawableRes public static final int abc_item_background_holo_light = 0x7f020027;
    @DrawableRes public static final int abc_list_divider_mtrl_alpha = 0x7f020028;
    @DrawableRes public static final int abc_list_focused_holo = 0x7f020029;
    @DrawableRes public static final int abc_list_longpressed_holo = 0x7f02002a;
    @DrawableRes public static final int abc_list_pressed_holo_dark = 0x7f02002b;
    @DrawableRes public static final int abc_list_pressed_holo_light = 0x7f02002c;
    @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002d;
    @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 0x7f02002e;
    @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 0x7f02002f;
    @DrawableRes public static final int abc_list_selector_disabled_holo_light = 0x7f020030;
    @DrawableRes public static final int abc_list_selector_holo_dark = 0x7f020031;
    @DrawableRes public static final int abc_list_selector_holo_light = 0x7f020032;
    @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020033;
    @DrawableRes public static final int abc_popup_background_mtrl_mult = 0x7f020034;
    @DrawableRes public static final int abc_ratingbar_full_material = 0x7f020035;
    @DrawableRes public static final int abc_ratingbar_indicator_material = 0x7f020036;
    @DrawableRes public static final int abc_ratingbar_small_material = 0x7f020037;
    @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f020038;
    @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f020039;
    @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003a;
    @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003b;
    @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003c;
    @DrawableRes public static final int abc_seekbar_thumb_material = 0x7f02003d;
    @DrawableRes public static final int abc_seekbar_track_material = 0x7f02003e;
    @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 0x7f02003f;
    @DrawableRes public static final int abc_spinner_textfield_background_material = 0x7f020040;
    @DrawableRes public static final int abc_switch_thumb_material = 0x7f020041;
    @DrawableRes public static final int abc_switch_track_mtrl_alpha = 0x7f020042;
    @DrawableRes public static final int abc_tab_indicator_material = 0x7f020043;
    @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 0x7f020044;
    @DrawableRes public static final int abc_text_cursor_material = 0x7f020045;
    @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 0x7f020046;
    @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 0x7f020047;
    @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020048;
    @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020049;
    @DrawableRes public static final int abc_textfield_search_material = 0x7f02004a;
    @DrawableRes public static final int animator_audio_question = 0x7f02004b;
    @DrawableRes public static final int animator_audio_record = 0x7f02004c;
    @DrawableRes public static final int animator_left_play = 0x7f02004d;
    @DrawableRes public static final int animator_question_play = 0x7f02004e;
    @DrawableRes public static final int animator_right_play = 0x7f02004f;
    /**
     * Hex-like digits inside names such as bg_50_000000 or shape_bg_but_d1faf0 are part of the
     * resource name. They have no tie to the id assigned on the same line.
     */
    @DrawableRes public static final int bg_50_000000 = 0x7f020050;
    @DrawableRes public static final int bg_ad_time = 0x7f020051;
    @DrawableRes public static final int bg_chat_map_name = 0x7f020052;
    @DrawableRes public static final int bg_chat_send = 0x7f020053;
    @DrawableRes public static final int bg_question_thumb = 0x7f020054;
    @DrawableRes public static final int bg_search_bar = 0x7f020055;
    @DrawableRes public static final int bg_voice_click = 0x7f020056;
    @DrawableRes public static final int blue_button_background = 0x7f020057;
    @DrawableRes public static final int checkbox_normal = 0x7f020058;
    /**
     * The double underscore in the crop__ names is part of the field name. Renaming a field here
     * changes only the Java identifier that callers use; the value still points at the same
     * resource entry.
     */
    @DrawableRes public static final int crop__divider = 0x7f020059;
    @DrawableRes public static final int crop__ic_cancel = 0x7f02005a;
    @DrawableRes public static final int crop__ic_done = 0x7f02005b;
    @DrawableRes public static final int crop__selectable_background = 0x7f02005c;
    @DrawableRes public static final int crop__texture = 0x7f02005d;
    @DrawableRes public static final int crop__tile = 0x7f02005e;
    @DrawableRes public static final int design_fab_background = 0x7f02005f;
    @DrawableRes public static final int design_snackbar_background = 0x7f020060;
    @DrawableRes public static final int dialog_background = 0x7f020061;
    @DrawableRes public static final int error_center_x = 0x7f020062;
    @DrawableRes public static final int error_circle = 0x7f020063;
    @DrawableRes public static final int fab_shadow = 0x7f020064;
    @DrawableRes public static final int fab_shadow_mini = 0x7f020065;
    @DrawableRes public static final int gradient = 0x7f020066;
    @DrawableRes public static final int gray_button_background = 0x7f020067;
    @DrawableRes public static final int ic_action_camera_white = 0x7f020068;
    @DrawableRes public static final int ic_action_done_white = 0x7f020069;
    @DrawableRes public static final int ic_audio_9 = 0x7f02006a;
    @DrawableRes public static final int ic_left_audio_9 = 0x7f02006b;
    @DrawableRes public static final int ic_logo = 0x7f02006c;
    @DrawableRes public static final int ic_start_question_bg = 0x7f02006d;
    /**
     * The three icon_audio_recorde entries hold consecutive ids, 0x006e to 0x0070. Code that
     * reaches the second or third by adding to the first relies on that adjacency, which holds
     * only while the resource table keeps them in this order.
     */
    @DrawableRes public static final int icon_audio_recorde1 = 0x7f02006e;
    @DrawableRes public static final int icon_audio_recorde2 = 0x7f02006f;
    @DrawableRes public static final int icon_audio_recorde3 = 0x7f020070;
    @DrawableRes public static final int icon_chat_left_normal = 0x7f020071;
    @DrawableRes public static final int icon_chat_right_normal = 0x7f020072;
    @DrawableRes public static final int icon_chat_right_writer = 0x7f020073;
    @DrawableRes public static final int icon_question_audio = 0x7f020074;
    @DrawableRes public static final int image_border = 0x7f020075;
    @DrawableRes public static final int red_button_background = 0x7f020076;
    @DrawableRes public static final int selector_bg_app_color = 0x7f020077;
    @DrawableRes public static final int selector_choose = 0x7f020078;
    @DrawableRes public static final int selector_common_context_click_background = 0x7f020079;
    @DrawableRes public static final int selector_main_contacts = 0x7f02007a;
    @DrawableRes public static final int selector_main_discover = 0x7f02007b;
    @DrawableRes public static final int selector_main_home = 0x7f02007c;
    @DrawableRes public static final int selector_main_mine = 0x7f02007d;
    @DrawableRes public static final int selector_main_msg = 0x7f02007e;
    @DrawableRes public static final int selector_main_text = 0x7f02007f;
    @DrawableRes public static final int selector_phone_login = 0x7f020080;
    @DrawableRes public static final int selector_wx_login = 0x7f020081;
    @DrawableRes public static final int shape_answer = 0x7f020082;
    @DrawableRes public static final int shape_app_color_n = 0x7f020083;
    @DrawableRes public static final int shape_bg_40_000000 = 0x7f020084;
    @DrawableRes public static final int shape_bg_alpha = 0x7f020085;
    @DrawableRes public static final int shape_bg_app_color_p = 0x7f020086;
    @DrawableRes public static final int shape_bg_but_d1faf0 = 0x7f020087;
    @DrawableRes public static final int shape_bg_grary = 0x7f020088;
    @DrawableRes public static final int shape_bg_register = 0x7f020089;
    @DrawableRes public static final int shape_choose_all_bg = 0x7f02008a;
    @DrawableRes public static final int shape_choose_tag_check = 0x7f02008b;
    @DrawableRes public static final int shape_choose_tag_nor = 0x7f02008c;
    @DrawableRes public static final int shape_contacts_center_bg = 0x7f02008d;
    @DrawableRes public static final int shape_count = 0x7f02008e;
    @DrawableRes public static final int shape_custom_toast = 0x7f02008f;
    @DrawableRes public static final int shape_delete_bg = 0x7f020090;
    @DrawableRes public static final int shape_dialog_bg = 0x7f020091;
    @DrawableRes public static final int shape_dialog_button = 0x7f020092;
    @DrawableRes public static final int shape_dialog_edit_text = 0x7f020093;
    @DrawableRes public static final int shape_disclickable = 0x7f020094;
    @DrawableRes public static final int shape_gray_circle = 0x7f020095;
    @DrawableRes public static final int shape_greed_alpha_but = 0x7f020096;
    @DrawableRes public static final int shape_green_alpha_but_p = 0x7f020097;
    @DrawableRes public static final int shape_home_input_question = 0x7f020098;
    @DrawableRes public static final int shape_home_send_question = 0x7f020099;
    @DrawableRes public static final int shape_item_view_around_answer_bg = 0x7f02009a;
    @DrawableRes public static final int shape_item_view_list_bottom_bg = 0x7f02009b;
    @DrawableRes public static final int shape_jump = 0x7f02009c;
    @DrawableRes public static final int shape_num_red = 0x7f02009d;
    @DrawableRes public static final int shape_question = 0x7f02009e;
    @DrawableRes public static final int shape_question_detail_bottom = 0x7f02009f;
    @DrawableRes public static final int shape_radius_app_color = 0x7f0200a0;
    @DrawableRes public static final int shape_radius_d0d0d0 = 0x7f0200a1;
    @DrawableRes public static final int shape_radius_d7d7d7 = 0x7f0200a2;
    @DrawableRes public static final int shape_search = 0x7f0200a3;
    @DrawableRes public static final int shape_search_bg = 0x7f0200a4;
    @DrawableRes public static final int shape_start = 0x7f0200a5;
    @DrawableRes public static final int shape_stroke_app_color = 0x7f0200a6;
    @DrawableRes public static final int shape_user_exit_bg = 0x7f0200a7;
    @DrawableRes public static final int shape_user_image_bg = 0x7f0200a8;
    @DrawableRes public static final int shape_user_tag = 0x7f0200a9;
    @DrawableRes public static final int shape_voice_bg = 0x7f0200aa;
    @DrawableRes public static final int shape_wat_time_bg = 0x7f0200ab;
    @DrawableRes public static final int shape_write_alpha_but = 0x7f0200ac;
    @DrawableRes public static final int shape_write_alpha_but_p = 0x7f0200ad;
    @DrawableRes public static final int shape_write_circle = 0x7f0200ae;
    @DrawableRes public static final int sina_web_default = 0x7f0200af;
    @DrawableRes public static final int success_bow = 0x7f0200b0;
    @DrawableRes public static final int success_circle = 0x7f0200b1;
    /**
     * These two break the ascending run. They hold 0x0103 and 0x0104, which come after
     * wechat_fav's 0x0102, yet they sit between success_circle (0x00b1) and the first
     * umeng_socialize_ entry (0x00b2). Moving these lines is harmless, but changing their values
     * is not: 0x00b2 onward is already taken.
     */
    @DrawableRes public static final int notification_template_icon_bg = 0x7f020103;
    @DrawableRes public static final int transparent = 0x7f020104;
    /**
     * The umeng_socialize_ entries take one unbroken range, 0x00b2 through 0x00ff, which is 78
     * ids. Inserting a value inside that range would collide with an existing entry.
     */
    @DrawableRes public static final int umeng_socialize_action_back = 0x7f0200b2;
    @DrawableRes public static final int umeng_socialize_action_back_normal = 0x7f0200b3;
    @DrawableRes public static final int umeng_socialize_action_back_selected = 0x7f0200b4;
    @DrawableRes public static final int umeng_socialize_at_button = 0x7f0200b5;
    @DrawableRes public static final int umeng_socialize_at_normal = 0x7f0200b6;
    @DrawableRes public static final int umeng_socialize_at_selected = 0x7f0200b7;
    @DrawableRes public static final int umeng_socialize_bind_bg = 0x7f0200b8;
    @DrawableRes public static final int umeng_socialize_button_blue = 0x7f0200b9;
    @DrawableRes public static final int umeng_socialize_button_grey = 0x7f0200ba;
    @DrawableRes public static final int umeng_socialize_button_grey_blue = 0x7f0200bb;
    @DrawableRes public static final int umeng_socialize_button_login = 0x7f0200bc;
    @DrawableRes public static final int umeng_socialize_button_login_normal = 0x7f0200bd;
    @DrawableRes public static final int umeng_socialize_button_login_pressed = 0x7f0200be;
    @DrawableRes public static final int umeng_socialize_button_red = 0x7f0200bf;
    @DrawableRes public static final int umeng_socialize_button_red_blue = 0x7f0200c0;
    @DrawableRes public static final int umeng_socialize_button_white = 0x7f0200c1;
    @DrawableRes public static final int umeng_socialize_button_white_blue = 0x7f0200c2;
    @DrawableRes public static final int umeng_socialize_default_avatar = 0x7f0200c3;
    @DrawableRes public static final int umeng_socialize_douban_off = 0x7f0200c4;
    @DrawableRes public static final int umeng_socialize_douban_on = 0x7f0200c5;
    @DrawableRes public static final int umeng_socialize_facebook = 0x7f0200c6;
    @DrawableRes public static final int umeng_socialize_fetch_image = 0x7f0200c7;
    @DrawableRes public static final int umeng_socialize_follow_check = 0x7f0200c8;
    @DrawableRes public static final int umeng_socialize_follow_off = 0x7f0200c9;
    @DrawableRes public static final int umeng_socialize_follow_on = 0x7f0200ca;
    @DrawableRes public static final int umeng_socialize_google = 0x7f0200cb;
    @DrawableRes public static final int umeng_socialize_light_bar_bg = 0x7f0200cc;
    @DrawableRes public static final int umeng_socialize_light_bar_bg_pad = 0x7f0200cd;
    @DrawableRes public static final int umeng_socialize_location_ic = 0x7f0200ce;
    @DrawableRes public static final int umeng_socialize_location_off = 0x7f0200cf;
    @DrawableRes public static final int umeng_socialize_location_on = 0x7f0200d0;
    @DrawableRes public static final int umeng_socialize_nav_bar_bg = 0x7f0200d1;
    @DrawableRes public static final int umeng_socialize_nav_bar_bg_pad = 0x7f0200d2;
    @DrawableRes public static final int umeng_socialize_oauth_check = 0x7f0200d3;
    @DrawableRes public static final int umeng_socialize_oauth_check_off = 0x7f0200d4;
    @DrawableRes public static final int umeng_socialize_oauth_check_on = 0x7f0200d5;
    @DrawableRes public static final int umeng_socialize_qq_off = 0x7f0200d6;
    @DrawableRes public static final int umeng_socialize_qq_on = 0x7f0200d7;
    @DrawableRes public static final int umeng_socialize_qzone_off = 0x7f0200d8;
    @DrawableRes public static final int umeng_socialize_qzone_on = 0x7f0200d9;
    @DrawableRes public static final int umeng_socialize_refersh = 0x7f0200da;
    @DrawableRes public static final int umeng_socialize_renren_off = 0x7f0200db;
    @DrawableRes public static final int umeng_socialize_renren_on = 0x7f0200dc;
    @DrawableRes public static final int umeng_socialize_search_icon = 0x7f0200dd;
    @DrawableRes public static final int umeng_socialize_shape_solid_black = 0x7f0200de;
    @DrawableRes public static final int umeng_socialize_shape_solid_grey = 0x7f0200df;
    @DrawableRes public static final int umeng_socialize_share_music = 0x7f0200e0;
    @DrawableRes public static final int umeng_socialize_share_pic = 0x7f0200e1;
    @DrawableRes public static final int umeng_socialize_share_to_button = 0x7f0200e2;
    @DrawableRes public static final int umeng_socialize_share_transparent_corner = 0x7f0200e3;
    @DrawableRes public static final int umeng_socialize_share_video = 0x7f0200e4;
    @DrawableRes public static final int umeng_socialize_shareboard_item_background = 0x7f0200e5;
    @DrawableRes public static final int umeng_socialize_sidebar_normal = 0x7f0200e6;
    @DrawableRes public static final int umeng_socialize_sidebar_selected = 0x7f0200e7;
    @DrawableRes public static final int umeng_socialize_sidebar_selector = 0x7f0200e8;
    @DrawableRes public static final int umeng_socialize_sina_off = 0x7f0200e9;
    @DrawableRes public static final int umeng_socialize_sina_on = 0x7f0200ea;
    @DrawableRes public static final int umeng_socialize_title_back_bt = 0x7f0200eb;
    @DrawableRes public static final int umeng_socialize_title_back_bt_normal = 0x7f0200ec;
    @DrawableRes public static final int umeng_socialize_title_back_bt_selected = 0x7f0200ed;
    @DrawableRes public static final int umeng_socialize_title_right_bt = 0x7f0200ee;
    @DrawableRes public static final int umeng_socialize_title_right_bt_normal = 0x7f0200ef;
    @DrawableRes public static final int umeng_socialize_title_right_bt_selected = 0x7f0200f0;
    @DrawableRes public static final int umeng_socialize_title_tab_button_left = 0x7f0200f1;
    @DrawableRes public static final int umeng_socialize_title_tab_button_right = 0x7f0200f2;
    @DrawableRes public static final int umeng_socialize_title_tab_left_normal = 0x7f0200f3;
    @DrawableRes public static final int umeng_socialize_title_tab_left_pressed = 0x7f0200f4;
    @DrawableRes public static final int umeng_socialize_title_tab_right_normal = 0x7f0200f5;
    @DrawableRes public static final int umeng_socialize_title_tab_right_pressed = 0x7f0200f6;
    @DrawableRes public static final int umeng_socialize_twitter = 0x7f0200f7;
    @DrawableRes public static final int umeng_socialize_tx_off = 0x7f0200f8;
    @DrawableRes public static final int umeng_socialize_tx_on = 0x7f0200f9;
    @DrawableRes public static final int umeng_socialize_wechat = 0x7f0200fa;
    @DrawableRes public static final int umeng_socialize_wechat_gray = 0x7f0200fb;
    @DrawableRes public static final int umeng_socialize_window_shadow_pad = 0x7f0200fc;
    @DrawableRes public static final int umeng_socialize_wxcircle = 0x7f0200fd;
    @DrawableRes public static final int umeng_socialize_wxcircle_gray = 0x7f0200fe;
    @DrawableRes public static final int umeng_socialize_x_button = 0x7f0200ff;
    /**
     * The last three names continue where the umeng_socialize_ range stops, at 0x0100 through
     * 0x0102. The highest index in the whole group, 0x0104, belongs to transparent above, not to
     * the final line.
     */
    @DrawableRes public static final int warning_circle = 0x7f020100;
    @DrawableRes public static final int warning_sigh = 0x7f020101;
    @DrawableRes public static final int wechat_fav = 0x7f020102;
  }
}
