package com.zz.microanswer;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Every field below is a static final int with a constant initializer, so Java treats it as a
 * compile-time constant. That is why these values can be used in annotation arguments and switch
 * case labels. It also means the compiler copies the number into every class that reads it, so
 * editing a value here changes nothing in callers until they are recompiled as well.
 */
public final class R2 {

    /**
     * Each value is only a key into the app's packaged resources, and it has to match the number
     * under which that resource really sits. Changing a number here does not move the resource. It
     * only makes lookups through this field miss, or land on a different resource.
     */
    public static final class id {

        @IdRes public static final int action0 = 2131559044;
        /**
         * Fields are listed by name, and their values do not follow that order. action_bar is
         * 2131558497, while action_bar_activity_content, listed after it, is 2131558400. Compare
         * ids only for equality, and never assume a range or ordering among them.
         */
        @IdRes
        public static final int action_bar = 2131558497;
        @IdRes
        public static final int action_bar_activity_content = 2131558400;
        @IdRes
        public static final int action_bar_container = 2131558496;
        @IdRes
        public static final int action_bar_root = 2131558492;
        @IdRes
        public static final int action_bar_spinner = 2131558401;
        @IdRes
        public static final int action_bar_subtitle = 2131558466;
        @IdRes
        public static final int action_bar_title = 2131558465;
        @IdRes
        public static final int action_context_bar = 2131558498;
        @IdRes
        public static final int action_deselect_all = 2131559119;
        @IdRes
        public static final int action_divider = 2131559048;
        @IdRes
        public static final int action_menu_divider = 2131558402;
        @IdRes
        public static final int action_menu_presenter = 2131558403;
        @IdRes
        public static final int action_mode_bar = 2131558494;
        @IdRes
        public static final int action_mode_bar_stub = 2131558493;
        @IdRes
        public static final int action_mode_close_button = 2131558467;
        @IdRes
        public static final int action_select_all = 2131559120;
        @IdRes
        public static final int action_take_photo = 2131559121;
        @IdRes
        public static final int activity_chooser_view_content = 2131558468;
        @IdRes public static final int activity_webview = 2131558643;
        @IdRes
        public static final int ad_time = 2131558615;
        @IdRes
        public static final int ad_time_layout = 2131558614;
        @IdRes
        public static final int album_count = 2131558713;
        @IdRes
        public static final int album_detail_layout = 2131558711;
        @IdRes
        public static final int album_name = 2131558712;
        @IdRes
        public static final int album_thumbnail = 2131558710;
        @IdRes
        public static final int albums_list = 2131558717;
        @IdRes
        public static final int alertTitle = 2131558480;
        @IdRes
        public static final int always = 2131558448;
        @IdRes
        public static final int app_bar_layout = 2131558602;
        @IdRes
        public static final int audio_record_img = 2131559013;
        @IdRes
        public static final int audio_second = 2131558914;

        @IdRes public static final int back_interests = 2131558607;
        @IdRes
        public static final int back_register_or_modify = 2131558826;
        @IdRes
        public static final int base_container = 2131558662;
        @IdRes
        public static final int beginning = 2131558452;
        @IdRes
        public static final int bn_comment_send = 2131558685;
        @IdRes
        public static final int bottom = 2131558429;
        @IdRes
        public static final int btn_cancel = 2131558665;
        @IdRes
        public static final int btn_confirm = 2131559032;
        @IdRes
        public static final int btn_done = 2131558666;
        @IdRes
        public static final int buttonPanel = 2131558475;

        @IdRes public static final int cancel_action = 2131559045;
        /**
         * cancel_button, btn_cancel and cancel_action are three distinct values. A view looked up
         * with one of them is not found with another, so code and layouts must agree on which name
         * they use.
         */
        @IdRes
        public static final int cancel_button = 2131558660;
        @IdRes
        public static final int center = 2131558430;
        @IdRes
        public static final int center_horizontal = 2131558431;
        @IdRes
        public static final int center_point = 2131558774;
        @IdRes
        public static final int center_vertical = 2131558432;
        @IdRes
        public static final int changing = 2131558449;
        @IdRes
        public static final int chat_contacts_red_notify = 2131558586;
        @IdRes
        public static final int chat_detail_add = 2131559020;
        @IdRes
        public static final int chat_detail_audio_notify = 2131558530;
        @IdRes
        public static final int chat_detail_back = 2131558523;
        @IdRes
        public static final int chat_detail_edit = 2131559015;
        @IdRes
        public static final int chat_detail_face = 2131559016;
        @IdRes
        public static final int chat_detail_privacy = 2131558526;
        @IdRes
        public static final int chat_detail_recycler_view = 2131558529;
        @IdRes
        public static final int chat_detail_send_msg_add = 2131559023;
        @IdRes
        public static final int chat_detail_send_msg_face = 2131559029;
        @IdRes
        public static final int chat_detail_top = 2131558522;
        @IdRes
        public static final int chat_detail_user = 2131558527;
        @IdRes
        public static final int chat_detail_user_name = 2131558525;
        @IdRes
        public static final int chat_detail_voice_but = 2131559021;
        @IdRes
        public static final int chat_detail_voice_or_work = 2131559017;
        @IdRes
        public static final int chat_input_face_and_other = 2131559022;
        @IdRes
        public static final int chat_input_layout = 2131558528;
        @IdRes
        public static final int chat_item_left_audio_img = 2131558869;
        @IdRes
        public static final int chat_item_left_audio_layout = 2131558868;
        @IdRes
        public static final int chat_item_left_audio_time = 2131558870;
        @IdRes
        public static final int chat_item_left_avatar = 2131558867;
        @IdRes
        public static final int chat_item_left_img = 2131558873;
        @IdRes
        public static final int chat_item_left_map = 2131558874;
        @IdRes
        public static final int chat_item_left_map_title = 2131558875;
        @IdRes
        public static final int chat_item_left_mer_address = 2131558881;
        @IdRes
        public static final int chat_item_left_mer_image = 2131558878;
        @IdRes
        public static final int chat_item_left_mer_name = 2131558877;
        @IdRes
        public static final int chat_item_left_mer_price = 2131558879;
        @IdRes
        public static final int chat_item_left_mer_score = 2131558880;
        @IdRes
        public static final int chat_item_left_recovery_audio = 2131558886;
        @IdRes
        public static final int chat_item_left_recovery_content = 2131558889;
        @IdRes
        public static final int chat_item_left_recovery_layout = 2131558882;
        @IdRes
        public static final int chat_item_left_recovery_title = 2131558885;
        @IdRes
        public static final int chat_item_left_recovery_title_layout = 2131558884;
        @IdRes
        public static final int chat_item_left_recovery_user_img = 2131558888;
        @IdRes
        public static final int chat_item_left_text = 2131558890;
        @IdRes
        public static final int chat_item_right_audio_img = 2131558899;
        @IdRes
        public static final int chat_item_right_audio_layout = 2131558897;
        @IdRes
        public static final int chat_item_right_audio_time = 2131558898;
        @IdRes
        public static final int chat_item_right_avatar = 2131558896;
        @IdRes
        public static final int chat_item_right_img = 2131558900;
        @IdRes
        public static final int chat_item_right_map = 2131558903;
        @IdRes
        public static final int chat_item_right_map_title = 2131558904;
        @IdRes
        public static final int chat_item_right_mer_address = 2131558909;
        @IdRes
        public static final int chat_item_right_mer_image = 2131558906;
        @IdRes
        public static final int chat_item_right_mer_name = 2131558905;
        @IdRes
        public static final int chat_item_right_mer_price = 2131558907;
        @IdRes
        public static final int chat_item_right_mer_score = 2131558908;
        @IdRes
        public static final int chat_item_right_merchant_layout = 2131558876;
        @IdRes
        public static final int chat_item_right_recovery_audio = 2131558913;
        @IdRes
        public static final int chat_item_right_recovery_content = 2131558916;
        @IdRes
        public static final int chat_item_right_recovery_layout = 2131558910;
        @IdRes
        public static final int chat_item_right_recovery_title = 2131558912;
        @IdRes
        public static final int chat_item_right_recovery_title_layout = 2131558911;
        @IdRes
        public static final int chat_item_right_recovery_user_img = 2131558915;
        @IdRes
        public static final int chat_item_right_text = 2131558917;
        @IdRes
        public static final int chat_msg_red_notify = 2131558585;
        @IdRes
        public static final int chat_mulit_back = 2131558778;
        @IdRes
        public static final int chat_notify_layout = 2131559038;
        @IdRes
        public static final int checkbox = 2131558489;
        @IdRes
        public static final int chronometer = 2131559051;
        @IdRes
        public static final int chronometer_audio_time = 2131558745;
        @IdRes
        public static final int clip_horizontal = 2131558444;
        @IdRes
        public static final int clip_vertical = 2131558445;
        @IdRes
        public static final int collapseActionView = 2131558454;
        @IdRes
        public static final int comman_recycler_view = 2131558862;
    }

    /**
     * String keys are written in hex, while ids and integers are written in decimal. Both are
     * plain int literals, so the notation has no effect on comparisons. As a worked case,
     * 0x7f07012d is the same int as 2131165485.
     */
    public static final class string {
        /**
         * In this listing each string value is exactly one more than the field above it, running
         * from 0x7f07012d to 0x7f0701c2. Inserting a name by hand in the middle would either break
         * that run or reuse a number already taken below.
         */
        @StringRes public static final int text_question_nick = 0x7f07012d;
        @StringRes
        public static final int text_question_nick_format = 0x7f07012e;
        @StringRes
        public static final int text_question_to_answer_text = 0x7f07012f;
        @StringRes
        public static final int text_send_but_text = 0x7f070130;
        @StringRes
        public static final int text_thumb_n = 0x7f070131;
        @StringRes
        public static final int text_thumb_p = 0x7f070132;
        @StringRes
        public static final int thank = 0x7f070133;
        @StringRes
        public static final int thank_answer = 0x7f070134;
        @StringRes
        public static final int thank_answer_text = 0x7f070135;
        @StringRes
        public static final int title_discover = 0x7f070136;
        @StringRes
        public static final int title_send_msg_camera = 0x7f070137;
        @StringRes
        public static final int title_send_msg_fast_recovery = 0x7f070138;
        @StringRes
        public static final int title_send_msg_location = 0x7f070139;
        @StringRes
        public static final int title_send_msg_merchant = 0x7f07013a;
        @StringRes
        public static final int title_send_msg_photo = 0x7f07013b;
        @StringRes
        public static final int umeng_example_home_btn_plus = 0x7f07013c;
        @StringRes
        public static final int umeng_socialize_back = 0x7f07013d;
        @StringRes
        public static final int umeng_socialize_cancel_btn_str = 0x7f07013e;
        @StringRes
        public static final int umeng_socialize_comment = 0x7f07013f;
        @StringRes
        public static final int umeng_socialize_comment_detail = 0x7f070140;
        @StringRes
        public static final int umeng_socialize_content_hint = 0x7f070141;
        @StringRes
        public static final int umeng_socialize_friends = 0x7f070142;
        @StringRes
        public static final int umeng_socialize_img_des = 0x7f070143;
        @StringRes
        public static final int umeng_socialize_login = 0x7f070144;
        @StringRes
        public static final int umeng_socialize_login_qq = 0x7f070145;
        @StringRes
        public static final int umeng_socialize_mail = 0x7f070146;
        @StringRes
        public static final int umeng_socialize_msg_hor = 0x7f070147;
        @StringRes
        public static final int umeng_socialize_msg_min = 0x7f070148;
        @StringRes
        public static final int umeng_socialize_msg_sec = 0x7f070149;
        @StringRes
        public static final int umeng_socialize_near_At = 0x7f07014a;
        @StringRes
        public static final int umeng_socialize_network_break_alert = 0x7f07014b;
        @StringRes
        public static final int umeng_socialize_send = 0x7f07014c;
        @StringRes
        public static final int umeng_socialize_send_btn_str = 0x7f07014d;
        @StringRes
        public static final int umeng_socialize_share = 0x7f07014e;
        @StringRes
        public static final int umeng_socialize_share_content = 0x7f07014f;
        @StringRes
        public static final int umeng_socialize_sina = 0x7f070150;
        @StringRes
        public static final int umeng_socialize_sms = 0x7f070151;
        @StringRes
        public static final int umeng_socialize_text_add_custom_platform = 0x7f070152;
        @StringRes
        public static final int umeng_socialize_text_alipay_key = 0x7f070153;
        @StringRes
        public static final int umeng_socialize_text_authorize = 0x7f070154;
        @StringRes
        public static final int umeng_socialize_text_choose_account = 0x7f070155;
        @StringRes
        public static final int umeng_socialize_text_comment_hint = 0x7f070156;
        @StringRes
        public static final int umeng_socialize_text_douban_key = 0x7f070157;
        @StringRes
        public static final int umeng_socialize_text_evernote_key = 0x7f070158;
        @StringRes
        public static final int umeng_socialize_text_facebook_key = 0x7f070159;
        @StringRes
        public static final int umeng_socialize_text_flickr_key = 0x7f07015a;
        @StringRes
        public static final int umeng_socialize_text_foursquare_key = 0x7f07015b;
        @StringRes
        public static final int umeng_socialize_text_friend_list = 0x7f07015c;
        @StringRes
        public static final int umeng_socialize_text_googleplus_key = 0x7f07015d;
        @StringRes
        public static final int umeng_socialize_text_instagram_key = 0x7f07015e;
        @StringRes
        public static final int umeng_socialize_text_kakao_key = 0x7f07015f;
        @StringRes
        public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f070160;
        @StringRes
        public static final int umeng_socialize_text_line_key = 0x7f070161;
        @StringRes
        public static final int umeng_socialize_text_linkedin_key = 0x7f070162;
        @StringRes
        public static final int umeng_socialize_text_loading_message = 0x7f070163;
        @StringRes
        public static final int umeng_socialize_text_login_fail = 0x7f070164;
        @StringRes
        public static final int umeng_socialize_text_pinterest_key = 0x7f070165;
        @StringRes
        public static final int umeng_socialize_text_pocket_key = 0x7f070166;
        @StringRes
        public static final int umeng_socialize_text_qq_key = 0x7f070167;
        @StringRes
        public static final int umeng_socialize_text_qq_zone_key = 0x7f070168;
        @StringRes
        public static final int umeng_socialize_text_renren_key = 0x7f070169;
        @StringRes
        public static final int umeng_socialize_text_sina_key = 0x7f07016a;
        @StringRes
        public static final int umeng_socialize_text_tencent_key = 0x7f07016b;
        @StringRes
        public static final int umeng_socialize_text_tencent_no_connection = 0x7f07016c;
        @StringRes
        public static final int umeng_socialize_text_tencent_no_install = 0x7f07016d;
        @StringRes
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f07016e;
        @StringRes
        public static final int umeng_socialize_text_tencent_version_no_match = 0x7f07016f;
        @StringRes
        public static final int umeng_socialize_text_tumblr_key = 0x7f070170;
        @StringRes
        public static final int umeng_socialize_text_twitter_key = 0x7f070171;
        @StringRes
        public static final int umeng_socialize_text_ucenter = 0x7f070172;
        @StringRes
        public static final int umeng_socialize_text_unauthorize = 0x7f070173;
        @StringRes
        public static final int umeng_socialize_text_visitor = 0x7f070174;
        @StringRes
        public static final int umeng_socialize_text_waitting = 0x7f070175;
        @StringRes
        public static final int umeng_socialize_text_waitting_message = 0x7f070176;
        @StringRes
        public static final int umeng_socialize_text_waitting_qq = 0x7f070177;
        @StringRes
        public static final int umeng_socialize_text_waitting_qzone = 0x7f070178;
        @StringRes
        public static final int umeng_socialize_text_waitting_redirect = 0x7f070179;
        @StringRes
        public static final int umeng_socialize_text_waitting_share = 0x7f07017a;
        @StringRes
        public static final int umeng_socialize_text_waitting_weixin = 0x7f07017b;
        @StringRes
        public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f07017c;
        @StringRes
        public static final int umeng_socialize_text_waitting_yixin = 0x7f07017d;
        @StringRes
        public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f07017e;
        @StringRes
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f07017f;
        @StringRes
        public static final int umeng_socialize_text_weixin_fav_key = 0x7f070180;
        @StringRes
        public static final int umeng_socialize_text_weixin_key = 0x7f070181;
        @StringRes
        public static final int umeng_socialize_text_wenxin_fav = 0x7f070182;
        @StringRes
        public static final int umeng_socialize_text_whatsapp_key = 0x7f070183;
        @StringRes
        public static final int umeng_socialize_text_ydnote_key = 0x7f070184;
        @StringRes
        public static final int umeng_socialize_text_yixin_key = 0x7f070185;
        @StringRes
        public static final int umeng_socialize_text_yixincircle_key = 0x7f070186;
        @StringRes
        public static final int umeng_socialize_tip_blacklist = 0x7f070187;
        @StringRes
        public static final int umeng_socialize_tip_loginfailed = 0x7f070188;
        @StringRes
        public static final int umeng_socialize_ucenter_login_title_guide = 0x7f070189;
        @StringRes
        public static final int umeng_socialize_ucenter_login_title_platform = 0x7f07018a;
        @StringRes
        public static final int user_accept_count = 0x7f07018b;
        @StringRes
        public static final int user_add_friend = 0x7f07018c;
        @StringRes
        public static final int user_add_title = 0x7f07018d;
        @StringRes
        public static final int user_answer_count = 0x7f07018e;
        @StringRes
        public static final int user_answer_has_evaluate = 0x7f07018f;
        @StringRes
        public static final int user_answer_has_include = 0x7f070190;
        @StringRes
        public static final int user_answer_no_evaluate = 0x7f070191;
        @StringRes
        public static final int user_answer_no_include = 0x7f070192;
        @StringRes
        public static final int user_answer_ta_title = 0x7f070193;
        @StringRes
        public static final int user_answer_title = 0x7f070194;
        @StringRes
        public static final int user_birth_return = 0x7f070195;
        @StringRes
        public static final int user_change_name = 0x7f070196;
        @StringRes
        public static final int user_change_password_new = 0x7f070197;
        @StringRes
        public static final int user_change_password_new_re = 0x7f070198;
        @StringRes
        public static final int user_change_password_re = 0x7f070199;
        @StringRes
        public static final int user_change_password_title = 0x7f07019a;
        @StringRes
        public static final int user_change_sign = 0x7f07019b;
        @StringRes
        public static final int user_choose_tag = 0x7f07019c;
        @StringRes
        public static final int user_choose_tag_title = 0x7f07019d;
        @StringRes
        public static final int user_collect_title = 0x7f07019e;
        @StringRes
        public static final int user_delete_friend = 0x7f07019f;
        @StringRes
        public static final int user_exit = 0x7f0701a0;
        @StringRes
        public static final int user_fragment_description = 0x7f0701a1;
        @StringRes
        public static final int user_fragment_name = 0x7f0701a2;
        @StringRes
        public static final int user_fragment_tag = 0x7f0701a3;
        @StringRes
        public static final int user_fragment_title = 0x7f0701a4;
        @StringRes
        public static final int user_help_count_left = 0x7f0701a5;
        @StringRes
        public static final int user_help_count_right = 0x7f0701a6;
        @StringRes
        public static final int user_hint_birth = 0x7f0701a7;
        @StringRes
        public static final int user_info_sex_man = 0x7f0701a8;
        @StringRes
        public static final int user_info_sex_woman = 0x7f0701a9;
        @StringRes
        public static final int user_new_password_change_success = 0x7f0701aa;
        @StringRes
        public static final int user_new_password_error = 0x7f0701ab;
        @StringRes
        public static final int user_pick_from_album = 0x7f0701ac;
        @StringRes
        public static final int user_question = 0x7f0701ad;
        @StringRes
        public static final int user_question_title = 0x7f0701ae;
        @StringRes
        public static final int user_setting_check_version = 0x7f0701af;
        @StringRes
        public static final int user_setting_clean_cache = 0x7f0701b0;
        @StringRes
        public static final int user_setting_clean_talk = 0x7f0701b1;
        @StringRes
        public static final int user_setting_password = 0x7f0701b2;
        @StringRes
        public static final int user_setting_title = 0x7f0701b3;
        @StringRes
        public static final int user_setting_update = 0x7f0701b4;
        @StringRes
        public static final int user_sign_content = 0x7f0701b5;
        @StringRes
        public static final int user_sign_right = 0x7f0701b6;
        @StringRes
        public static final int user_ta_title = 0x7f0701b7;
        @StringRes
        public static final int user_take_photo = 0x7f0701b8;
        @StringRes
        public static final int user_thank_title = 0x7f0701b9;
        @StringRes
        public static final int version_update = 0x7f0701ba;
        @StringRes
        public static final int version_update_title = 0x7f0701bb;
        /**
         * This field holds only the key of a string resource. The text itself is obtained by
         * resolving the key, for example through getString, and is not stored in this class.
         */
        @StringRes
        public static final int wb_app_key = 0x7f0701bc;
        @StringRes
        public static final int wb_app_secret = 0x7f0701bd;
        @StringRes
        public static final int write_comment = 0x7f0701be;
        @StringRes
        public static final int write_comment_null = 0x7f0701bf;
        @StringRes
        public static final int wx_app_key = 0x7f0701c0;
        @StringRes
        public static final int wx_app_secret = 0x7f0701c1;
        @StringRes public static final int you_cant_check_more_images = 0x7f0701c2;
    }

    /**
     * These are keys to integer resources, not the integers themselves. The configured number
     * comes from resolving the key, for example through Resources.getInteger. Using a field
     * directly as a count or duration would give a value above two billion.
     */
    public static final class integer {
        /**
         * As with ids, the order of the names here says nothing about their values.
         * abc_max_action_buttons, at 2131427330, is lower than abc_config_activityDefaultDur, at
         * 2131427332, which is listed before it.
         */
        @IntegerRes public static final int abc_config_activityDefaultDur = 2131427332;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131427333;
        @IntegerRes
        public static final int abc_max_action_buttons = 2131427330;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131427334;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131427335;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131427331;
        /**
         * num_columns_albums is the lowest key in this group, at 2131427328, and
         * num_columns_images is one above it, at 2131427329. Neither number is a column count. A
         * grid must resolve the key first, or it would try to lay out billions of columns.
         */
        @IntegerRes
        public static final int num_columns_albums = 2131427328;
        @IntegerRes public static final int num_columns_images = 2131427329;
        /**
         * Like the other keys in this group, this must be resolved before use. Its value,
         * 2131427336, is only the handle of the configured maximum.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131427336;
    }
}
