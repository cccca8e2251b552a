package com.zz.microanswer;
import android.support.annotation.StringRes;

/**
 * Holds string resource IDs as compile-time constants: each field is static final with a literal
 * value, so each can appear in an annotation attribute or a switch case label. A plain static int
 * field could not.
 */
public final class R2 {
    /**
     * The lowercase name matches the Android resource type, so a reference reads as
     * R2.string.name, just like an R.string reference. Renaming this class breaks every such
     * reference.
     */
    public static final class string {
        /**
         * The support annotation lets Android lint flag a field being passed where a different
         * resource kind is expected, such as a drawable or layout ID. It has no effect on the
         * value at run time.
         */
        @StringRes
        public static final int LOADING=0x7f070020;
        @StringRes
        public static final int abc_action_bar_home_description=0x7f070000;
        @StringRes
        public static final int abc_action_bar_home_description_format=0x7f070001;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format=0x7f070002;
        @StringRes
        public static final int abc_action_bar_up_description=0x7f070003;
        @StringRes
        public static final int abc_action_menu_overflow_description=0x7f070004;
        @StringRes
        public static final int abc_action_mode_done=0x7f070005;
        @StringRes
        public static final int abc_activity_chooser_view_see_all=0x7f070006;
        @StringRes
        public static final int abc_activitychooserview_choose_application=0x7f070007;
        @StringRes
        public static final int abc_capital_off=0x7f070008;
        @StringRes
        public static final int abc_capital_on=0x7f070009;
        @StringRes
        public static final int abc_search_hint=0x7f07000a;
        @StringRes
        public static final int abc_searchview_description_clear=0x7f07000b;
        @StringRes
        public static final int abc_searchview_description_query=0x7f07000c;
        @StringRes
        public static final int abc_searchview_description_search=0x7f07000d;
        @StringRes
        public static final int abc_searchview_description_submit=0x7f07000e;
        @StringRes
        public static final int abc_searchview_description_voice=0x7f07000f;
        @StringRes
        public static final int abc_shareactionprovider_share_with=0x7f070010;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application=0x7f070011;
        @StringRes
        public static final int abc_toolbar_collapse_description=0x7f070012;
        @StringRes
        public static final int accept_answer_left=0x7f070021;
        @StringRes
        public static final int accept_answer_right=0x7f070022;
        @StringRes
        public static final int action_deselect_all=0x7f070023;
        @StringRes
        public static final int action_select_all=0x7f070024;
        @StringRes
        public static final int action_take_photo=0x7f070014;
        @StringRes
        public static final int add=0x7f070025;
        @StringRes
        public static final int add_answer=0x7f070026;
        @StringRes
        public static final int add_answer_hint=0x7f070027;
        @StringRes
        public static final int album_thumbnail=0x7f070015;
        @StringRes
        public static final int albums_title=0x7f070016;
        @StringRes
        public static final int all_choose=0x7f070028;
        @StringRes
        public static final int all_photos=0x7f070017;
        @StringRes
        public static final int answer=0x7f070029;
        @StringRes
        public static final int answer_question=0x7f07002a;
        @StringRes
        public static final int app_name=0x7f070018;
        @StringRes
        public static final int appbar_scrolling_view_behavior=0x7f07002b;
        @StringRes
        public static final int apply_friend_default=0x7f07002c;
        @StringRes
        public static final int apply_friend_desc=0x7f07002d;
        @StringRes
        public static final int apply_friend_title=0x7f07002e;
        @StringRes
        public static final int around=0x7f07002f;
        @StringRes
        public static final int around_answer_answer=0x7f070030;
        @StringRes
        public static final int around_answer_read=0x7f070031;
        @StringRes
        public static final int around_answer_thank=0x7f070032;
        @StringRes
        public static final int around_answer_title=0x7f070033;
        @StringRes
        public static final int around_answer_voice=0x7f070034;
        @StringRes
        public static final int audio_play=0x7f070035;
        @StringRes
        public static final int audio_playing=0x7f070036;
        @StringRes
        public static final int audio_press=0x7f070037;
        @StringRes
        public static final int audio_pressing=0x7f070038;
        @StringRes
        public static final int audio_time_short=0x7f070039;
        @StringRes
        public static final int audio_yi_xia=0x7f07003a;
        @StringRes
        public static final int bottom_sheet_behavior=0x7f07003b;
        @StringRes
        public static final int button_navigation=0x7f07003c;
        @StringRes
        public static final int button_navigation_end=0x7f07003d;
        @StringRes
        public static final int cancel=0x7f07003e;
        @StringRes
        public static final int character_counter_pattern=0x7f07003f;
        @StringRes
        public static final int chat_location=0x7f070040;
        @StringRes
        public static final int chat_merchant=0x7f070041;
        @StringRes
        public static final int chat_picture=0x7f070042;
        @StringRes
        public static final int chat_recovery=0x7f070043;
        @StringRes
        public static final int choose_location_edit=0x7f070044;
        @StringRes
        public static final int choose_merchant=0x7f070045;
        @StringRes
        public static final int choose_merchant_edit=0x7f070046;
        @StringRes
        public static final int clean=0x7f070047;
        @StringRes
        public static final int clear_history_search=0x7f070048;
        @StringRes
        public static final int close_audio=0x7f070049;
        @StringRes
        public static final int close_location=0x7f07004a;
        @StringRes
        public static final int collect=0x7f07004b;
        @StringRes
        public static final int collect_cancel=0x7f07004c;
        @StringRes
        public static final int collect_success=0x7f07004d;
        @StringRes
        public static final int collection=0x7f07004e;
        @StringRes
        public static final int collection_answer=0x7f07004f;
        @StringRes
        public static final int collection_privacy=0x7f070050;
        @StringRes
        public static final int comment=0x7f070051;
        @StringRes
        public static final int comment_success=0x7f070052;
        @StringRes
        public static final int contacts=0x7f070053;
        @StringRes
        public static final int contacts_new_friend=0x7f070054;
        @StringRes
        public static final int contacts_search=0x7f070055;
        @StringRes
        public static final int contacts_search_hint=0x7f070056;
        @StringRes
        public static final int contacts_title=0x7f070057;
        @StringRes
        public static final int copy=0x7f070058;
        @StringRes
        public static final int crop__cancel=0x7f070019;
        @StringRes
        public static final int crop__done=0x7f07001a;
        @StringRes
        public static final int crop__pick_error=0x7f07001b;
        @StringRes
        public static final int crop__saving=0x7f07001c;
        @StringRes
        public static final int crop__wait=0x7f07001d;
        @StringRes
        public static final int define_FloatingActionButton=0x7f070059;
        @StringRes
        public static final int delete=0x7f07005a;
        @StringRes
        public static final int delete_item_collect=0x7f07005b;
        @StringRes
        public static final int dialog_cancel=0x7f07005c;
        @StringRes
        public static final int dialog_default_title=0x7f07005d;
        @StringRes
        public static final int dialog_ok=0x7f07005e;
        @StringRes
        public static final int edit=0x7f07005f;
        @StringRes
        public static final int error_no_verification_title=0x7f070060;
        @StringRes
        public static final int error_notify_password_text=0x7f070061;
        @StringRes
        public static final int error_notify_phone_text=0x7f070062;
        @StringRes
        public static final int error_notify_register_result_text=0x7f070063;
        @StringRes
        public static final int error_notify_verification_text=0x7f070064;
        @StringRes
        public static final int exit=0x7f070065;
        @StringRes
        public static final int feed_back_content=0x7f070066;
        @StringRes
        public static final int feedback=0x7f070067;
        @StringRes
        public static final int feedback_hint=0x7f070068;
        @StringRes
        public static final int feedback_phone=0x7f070069;
        @StringRes
        public static final int feedback_phone_hint=0x7f07006a;
        @StringRes
        public static final int feedback_result=0x7f07006b;
        @StringRes
        public static final int feedback_send=0x7f07006c;
        @StringRes
        public static final int format_address_text=0x7f07006d;
        @StringRes
        public static final int format_adopt_num_text=0x7f07006e;
        @StringRes
        public static final int format_answer_address_text=0x7f07006f;
        @StringRes
        public static final int format_answer_num_text=0x7f070070;
        @StringRes
        public static final int format_merchant_address=0x7f070071;
        @StringRes
        public static final int format_merchant_price=0x7f070072;
        @StringRes
        public static final int format_merchant_score=0x7f070073;
        @StringRes
        public static final int format_question_num_text=0x7f070074;
        @StringRes
        public static final int format_question_text=0x7f070075;
        @StringRes
        public static final int friend_apply=0x7f070076;
        @StringRes
        public static final int friend_is_apply=0x7f070077;
        @StringRes
        public static final int has_add=0x7f070078;
        @StringRes
        public static final int has_thank=0x7f070079;
        @StringRes
        public static final int has_thanks=0x7f07007a;
        @StringRes
        public static final int hint_search_edit_text=0x7f07007b;
        @StringRes
        public static final int home_around_answer=0x7f07007c;
        @StringRes
        public static final int home_destination_no_result=0x7f07007d;
        @StringRes
        public static final int home_first_dialog_know=0x7f07007e;
        @StringRes
        public static final int home_first_dialog_message=0x7f07007f;
        @StringRes
        public static final int home_first_dialog_message_two=0x7f070080;
        @StringRes
        public static final int home_input_destination=0x7f070081;
        @StringRes
        public static final int home_location_destination=0x7f070082;
        @StringRes
        public static final int home_no_question=0x7f070083;
        @StringRes
        public static final int home_question_hint=0x7f070084;
        @StringRes
        public static final int home_send=0x7f070085;
        @StringRes
        public static final int home_string=0x7f070086;
        @StringRes
        public static final int home_wait_answer=0x7f070087;
        @StringRes
        public static final int image_check=0x7f07001e;
        @StringRes
        public static final int image_position_in_view_pager=0x7f070088;
        @StringRes
        public static final int image_thumbnail=0x7f07001f;
        @StringRes
        public static final int init_error=0x7f070089;
        @StringRes
        public static final int interest_notify_text=0x7f07008a;
        @StringRes
        public static final int interest_title_text=0x7f07008b;
        @StringRes
        public static final int invide_name=0x7f07008c;
        @StringRes
        public static final int invite_friend=0x7f07008d;
        @StringRes
        public static final int is_friend=0x7f07008e;
        @StringRes
        public static final int is_privacy=0x7f07008f;
        @StringRes
        public static final int jump=0x7f070090;
        @StringRes
        public static final int library_FloatingActionButton_author=0x7f070091;
        @StringRes
        public static final int library_FloatingActionButton_authorWebsite=0x7f070092;
        @StringRes
        public static final int library_FloatingActionButton_isOpenSource=0x7f070093;
        @StringRes
        public static final int library_FloatingActionButton_libraryDescription=0x7f070094;
        @StringRes
        public static final int library_FloatingActionButton_libraryName=0x7f070095;
        @StringRes
        public static final int library_FloatingActionButton_libraryVersion=0x7f070096;
        @StringRes
        public static final int library_FloatingActionButton_libraryWebsite=0x7f070097;
        @StringRes
        public static final int library_FloatingActionButton_licenseId=0x7f070098;
        @StringRes
        public static final int library_FloatingActionButton_repositoryLink=0x7f070099;
        @StringRes
        public static final int load=0x7f07009a;
        @StringRes
        public static final int location_around=0x7f07009b;
        @StringRes
        public static final int location_fail=0x7f07009c;
        @StringRes
        public static final int location_now=0x7f07009d;
        @StringRes
        public static final int location_qu=0x7f07009e;
        @StringRes
        public static final int location_re=0x7f07009f;
        @StringRes
        public static final int location_search_fail=0x7f0700a0;
        @StringRes
        public static final int location_search_no_result=0x7f0700a1;
        @StringRes
        public static final int location_street=0x7f0700a2;
        @StringRes
        public static final int login=0x7f0700a3;
        @StringRes
        public static final int login_by_verification=0x7f0700a4;
        @StringRes
        public static final int login_forgent_password_text=0x7f0700a5;
        @StringRes
        public static final int login_input_forget_new_password=0x7f0700a6;
        @StringRes
        public static final int login_input_verification=0x7f0700a7;
        @StringRes
        public static final int login_or_text=0x7f0700a8;
        @StringRes
        public static final int login_password_text=0x7f0700a9;
        @StringRes
        public static final int login_phone_login_text=0x7f0700aa;
        @StringRes
        public static final int login_third_part_cancel_text=0x7f0700ab;
        @StringRes
        public static final int login_wx_login_text=0x7f0700ac;
        @StringRes
        public static final int ma_tab1_name=0x7f0700ad;
        @StringRes
        public static final int ma_tab2_name=0x7f0700ae;
        @StringRes
        public static final int ma_tab3_name=0x7f0700af;
        @StringRes
        public static final int ma_tab4_name=0x7f0700b0;
        @StringRes
        public static final int ma_toast_content=0x7f0700b1;
        @StringRes
        public static final int msg_item_question_dynamic_nick_text=0x7f0700b2;
        @StringRes
        public static final int msg_item_question_dynamic_text=0x7f0700b3;
        @StringRes
        public static final int msg_item_wating_to_answer_nick_text=0x7f0700b4;
        @StringRes
        public static final int msg_item_wating_to_answer_text=0x7f0700b5;
        @StringRes
        public static final int msg_mulit_title_text=0x7f0700b6;
        @StringRes
        public static final int msg_notify_title=0x7f0700b7;
        @StringRes
        public static final int msg_title_text=0x7f0700b8;
        @StringRes
        public static final int my_answer_accept=0x7f0700b9;
        @StringRes
        public static final int my_answer_no_accept=0x7f0700ba;
        @StringRes
        public static final int my_question_accept=0x7f0700bb;
        @StringRes
        public static final int my_question_no_accept=0x7f0700bc;
        @StringRes
        public static final int natify_chat_reapper=0x7f0700bd;
        @StringRes
        public static final int natify_default_friend=0x7f0700be;
        @StringRes
        public static final int natify_default_friend2=0x7f0700bf;
        @StringRes
        public static final int natify_i_am_who=0x7f0700c0;
        @StringRes
        public static final int need_invite_contacts=0x7f0700c1;
        @StringRes
        public static final int new_friend_title=0x7f0700c2;
        @StringRes
        public static final int no_contacts=0x7f0700c3;
        @StringRes
        public static final int no_invite_contacts=0x7f0700c4;
        @StringRes
        public static final int no_lat_lng=0x7f0700c5;
        @StringRes
        public static final int no_more_result=0x7f0700c6;
        @StringRes
        public static final int no_net_work=0x7f0700c7;
        @StringRes
        public static final int no_new_password=0x7f0700c8;
        @StringRes
        public static final int no_old_password=0x7f0700c9;
        @StringRes
        public static final int no_page_view=0x7f0700ca;
        @StringRes
        public static final int no_view_net_work=0x7f0700cb;
        @StringRes
        public static final int no_view_result=0x7f0700cc;
        @StringRes
        public static final int notify_audio_time_text=0x7f0700cd;
        @StringRes
        public static final int notify_cancel_qq_login_text=0x7f0700ce;
        @StringRes
        public static final int notify_cancel_wx_login_text=0x7f0700cf;
        @StringRes
        public static final int notify_commit_successfull_text=0x7f0700d0;
        @StringRes
        public static final int notify_dialog_audio_error=0x7f0700d1;
        @StringRes
        public static final int notify_dialog_audio_error2=0x7f0700d2;
        @StringRes
        public static final int notify_dialog_audio_error_cause=0x7f0700d3;
        @StringRes
        public static final int notify_dialog_audio_error_cause2=0x7f0700d4;
        @StringRes
        public static final int notify_dialog_waiting_answer=0x7f0700d5;
        @StringRes
        public static final int notify_dialog_waiting_default=0x7f0700d6;
        @StringRes
        public static final int notify_dialog_waiting_send_audio=0x7f0700d7;
        @StringRes
        public static final int notify_error_qq_login_text=0x7f0700d8;
        @StringRes
        public static final int notify_error_wx_login_text=0x7f0700d9;
        @StringRes
        public static final int notify_is_firends=0x7f0700da;
        @StringRes
        public static final int notify_login_fail_text=0x7f0700db;
        @StringRes
        public static final int notify_login_successful_text=0x7f0700dc;
        @StringRes
        public static final int notify_login_unless_text=0x7f0700dd;
        @StringRes
        public static final int notify_logining_text=0x7f0700de;
        @StringRes
        public static final int notify_modify_successful_text=0x7f0700df;
        @StringRes
        public static final int notify_no_set_privacy=0x7f0700e0;
        @StringRes
        public static final int notify_not_chat=0x7f0700e1;
        @StringRes
        public static final int notify_not_chat_answer=0x7f0700e2;
        @StringRes
        public static final int notify_not_firends=0x7f0700e3;
        @StringRes
        public static final int notify_privacy_n=0x7f0700e4;
        @StringRes
        public static final int notify_privacy_p=0x7f0700e5;
        @StringRes
        public static final int notify_privacy_set=0x7f0700e6;
        @StringRes
        public static final int notify_receive_text=0x7f0700e7;
        @StringRes
        public static final int notify_safety2_text=0x7f0700e8;
        @StringRes
        public static final int notify_safety_text=0x7f0700e9;
        @StringRes
        public static final int play_error=0x7f0700ea;
        @StringRes
        public static final int pull_to_refresh_pull_label=0x7f0700eb;
        @StringRes
        public static final int pull_to_refresh_refreshing_label=0x7f0700ec;
        @StringRes
        public static final int pull_to_refresh_release_label=0x7f0700ed;
        @StringRes
        public static final int pull_to_refresh_tap_label=0x7f0700ee;
        @StringRes
        public static final int qq_app_id=0x7f0700ef;
        @StringRes
        public static final int qq_app_key=0x7f0700f0;
        @StringRes
        public static final int question=0x7f0700f1;
        @StringRes
        public static final int question_detail=0x7f0700f2;
        @StringRes
        public static final int question_no_result=0x7f0700f3;
        @StringRes
        public static final int question_no_result_content=0x7f0700f4;
        @StringRes
        public static final int question_thumb_text=0x7f0700f5;
        @StringRes
        public static final int question_title=0x7f0700f6;
        @StringRes
        public static final int qustion_list_answer_past_time_text=0x7f0700f7;
        @StringRes
        public static final int recommend=0x7f0700f8;
        @StringRes
        public static final int register=0x7f0700f9;
        @StringRes
        public static final int register_forget_password_text=0x7f0700fa;
        @StringRes
        public static final int register_password_hint_title=0x7f0700fb;
        @StringRes
        public static final int register_password_title=0x7f0700fc;
        @StringRes
        public static final int register_phone_hint_title=0x7f0700fd;
        @StringRes
        public static final int register_phone_title=0x7f0700fe;
        @StringRes
        public static final int register_send_verification=0x7f0700ff;
        @StringRes
        public static final int register_title=0x7f070100;
        @StringRes
        public static final int register_verification_hint_title=0x7f070101;
        @StringRes
        public static final int register_verification_login_text=0x7f070102;
        @StringRes
        public static final int register_verification_title=0x7f070103;
        @StringRes
        public static final int relogin=0x7f070104;
        @StringRes
        public static final int reminder=0x7f070105;
        @StringRes
        public static final int repeat_question=0x7f070106;
        @StringRes
        public static final int result_more=0x7f070107;
        @StringRes
        public static final int send=0x7f070108;
        @StringRes
        public static final int send_apply_content=0x7f070109;
        @StringRes
        public static final int send_fail=0x7f07010a;
        @StringRes
        public static final int send_message=0x7f07010b;
        @StringRes
        public static final int send_to=0x7f07010c;
        @StringRes
        public static final int set_privacy=0x7f07010d;
        @StringRes
        public static final int start=0x7f07010e;
        @StringRes
        public static final int start_message=0x7f07010f;
        @StringRes
        public static final int start_question=0x7f070110;
        @StringRes
        public static final int status_bar_notification_info_overflow=0x7f070013;
        @StringRes
        public static final int sure=0x7f070111;
        @StringRes
        public static final int sure_new_password=0x7f070112;
        @StringRes
        public static final int switch_hint=0x7f070113;
        @StringRes
        public static final int switch_night=0x7f070114;
        @StringRes
        public static final int switch_noice_close=0x7f070115;
        @StringRes
        public static final int switch_noice_open=0x7f070116;
        @StringRes
        public static final int switch_noice_sub_text=0x7f070117;
        @StringRes
        public static final int switch_toast=0x7f070118;
        @StringRes
        public static final int ta_user_answer=0x7f070119;
        @StringRes
        public static final int ta_user_question=0x7f07011a;
        @StringRes
        public static final int tab_answer=0x7f07011b;
        @StringRes
        public static final int tab_comment=0x7f07011c;
        @StringRes
        public static final int tab_receive_thanks=0x7f07011d;
        @StringRes
        public static final int text_chat_detail_hint=0x7f07011e;
        @StringRes
        public static final int text_chat_detail_voice_hint=0x7f07011f;
        @StringRes
        public static final int text_jump_out_ad=0x7f070120;
        @StringRes
        public static final int text_notify_new_answer_but=0x7f070121;
        @StringRes
        public static final int text_notify_new_audio_but=0x7f070122;
        @StringRes
        public static final int text_notify_new_location_but=0x7f070123;
        @StringRes
        public static final int text_notify_new_merchant_but=0x7f070124;
        @StringRes
        public static final int text_notify_new_msg_but=0x7f070125;
        @StringRes
        public static final int text_notify_new_pic_but=0x7f070126;
        @StringRes
        public static final int text_notify_new_question=0x7f070127;
        @StringRes
        public static final int text_notify_new_recovery_but=0x7f070128;
        @StringRes
        public static final int text_question_content_format=0x7f070129;
        @StringRes
        public static final int text_question_dynamic_title_text=0x7f07012a;
        @StringRes
        public static final int text_question_ignore_text=0x7f07012b;
        @StringRes
        public static final int text_question_list_title_text=0x7f07012c;
    }
}
