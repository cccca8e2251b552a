/*
 * Maps names to the integer IDs of Android resources, grouped into nested classes by kind:
 * strings, view ids, integers, drawables and dimensions. Nothing here runs or holds state. Calling
 * code reads a field such as R2.string.app_name and passes the number to an Android call that
 * loads the resource. The annotation on each field lets Android lint flag an int from one group
 * that is passed where another kind is expected. The string, drawable and dimen values are written
 * in hex and the id and integer values in decimal, but they all have the same 0x7f-prefixed form.
 */
package com.zz.microanswer;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * R2 is final and has only static nested classes, so fields are always reached as R2.kind.name.
 * Each field is a static final int set from a literal, which makes it a compile-time constant.
 * javac copies the number into every class that reads it, so changing a value here has no effect
 * on a caller until that caller is recompiled. Being constants, these fields can also appear as
 * annotation arguments and switch case labels, which a non-constant int field cannot.
 */
public final class R2 {
    public static final class string {
        /**
         * LOADING is the only string field whose name starts with an uppercase letter, which is
         * why it sorts ahead of the abc_ entries. Its entry part is 0x20, or 32, directly below
         * accept_answer_left at 0x21. From that point the rest of the lowercase names take
         * consecutive values in name order. Java field names are case-sensitive, so a lowercase
         * loading field would be a separate constant.
         */
        @StringRes
        public static final int LOADING=0x7f070020;
        /**
         * The abc_ strings take entries 0x00 through 0x12, which is 19 consecutive values in name
         * order. Entry 0x13 is not the next abc_ name; it belongs to
         * status_bar_notification_info_overflow, declared far below.
         */
        @StringRes
        public static final int abc_action_bar_home_description=0x7f070000;
        /**
         * The plain description and its _format variant get 0x7f070000 and 0x7f070001. They are
         * adjacent only because of name order. Code must look each one up by its own field and
         * never compute one ID from the other by adding or subtracting.
         */
        @StringRes
        public static final int abc_action_bar_home_description_format=0x7f070001;
        /**
         * The subtitle format string takes entry 0x02, so the three home-description names occupy
         * 0x00 to 0x02 in the order they are declared.
         */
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
        /**
         * abc_capital_off and abc_capital_on hold 0x08 and 0x09. Off sorts before on by name, so
         * the numbers say nothing about which state is which.
         */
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
        /**
         * abc_toolbar_collapse_description is 0x7f070012, the last of the low abc_ run. Everything
         * declared after it up to status_bar_notification_info_overflow continues from 0x21,
         * except the few names that carry entries 0x13 to 0x1f.
         */
        @StringRes
        public static final int abc_toolbar_collapse_description=0x7f070012;
        /**
         * accept_answer_left and accept_answer_right are 0x21 and 0x22. They are the first two
         * values after LOADING's 0x20 in the main name-ordered sequence.
         */
        @StringRes
        public static final int accept_answer_left=0x7f070021;
        @StringRes
        public static final int accept_answer_right=0x7f070022;
        @StringRes
        public static final int action_deselect_all=0x7f070023;
        /**
         * action_select_all is 0x7f070024 here and 2131559120 in the id group. They are two
         * unrelated numbers that share only a name.
         */
        @StringRes
        public static final int action_select_all=0x7f070024;
        /**
         * action_take_photo sits between names holding 0x24 and 0x25, yet its own value is
         * 0x7f070014. It belongs to the low block 0x13 to 0x1f, which is numbered separately from
         * the main sequence. Its neighbours in the source therefore do not predict its value.
         */
        @StringRes
        public static final int action_take_photo=0x7f070014;
        /**
         * add is 0x25 and add_answer is 0x26. These continue the main sequence straight after
         * action_select_all's 0x24, because action_take_photo's low value leaves no gap in
         * between.
         */
        @StringRes
        public static final int add=0x7f070025;
        @StringRes
        public static final int add_answer=0x7f070026;
        @StringRes
        public static final int add_answer_hint=0x7f070027;
        /**
         * album_thumbnail is 0x7f070015, part of the low block. The id group has another
         * album_thumbnail at 2131558710. A string lookup and a view lookup must use their own
         * qualifier.
         */
        @StringRes
        public static final int album_thumbnail=0x7f070015;
        /**
         * albums_title (0x16) and all_photos (0x17) belong to the low block. all_choose, declared
         * between them by name, instead holds 0x28 from the main sequence.
         */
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
        /**
         * app_name is 0x7f070018, the low-block entry after all_photos' 0x17. It is one of the few
         * string values below LOADING's 0x20.
         */
        @StringRes
        public static final int app_name=0x7f070018;
        /**
         * appbar_scrolling_view_behavior is 0x2b, picking up the main sequence after
         * answer_question's 0x2a, even though app_name above it is 0x18.
         */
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
        /**
         * The audio_ strings run from 0x35 to 0x3a in name order. For example, audio_play is 0x35
         * and audio_yi_xia is 0x3a.
         */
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
        /**
         * bottom_sheet_behavior is 0x3b. Its name matches no constant in the id or integer groups
         * shown, so it is only ever a string lookup.
         */
        @StringRes
        public static final int bottom_sheet_behavior=0x7f07003b;
        @StringRes
        public static final int button_navigation=0x7f07003c;
        @StringRes
        public static final int button_navigation_end=0x7f07003d;
        @StringRes
        public static final int cancel=0x7f07003e;
        /**
         * character_counter_pattern is 0x3f. The name ends in pattern, but the value is an
         * ordinary string resource ID like the others.
         */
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
        /**
         * clean is 0x47 and clear_history_search is 0x48, consecutive because the names sort next
         * to each other.
         */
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
        /**
         * collection, collection_answer and collection_privacy take 0x4e, 0x4f and 0x50. They
         * follow collect, collect_cancel and collect_success at 0x4b to 0x4d, so the six collect*
         * names form one consecutive run from 0x4b to 0x50.
         */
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
        /**
         * The crop__ strings use a double underscore and take consecutive entries 0x19 through
         * 0x1d, five values inside the low block. The drawable group also has crop__ names, with
         * different numbers.
         */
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
        /**
         * define_FloatingActionButton is 0x59. Its mixed-case name must be written exactly as
         * shown, because Java field names are case-sensitive.
         */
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
        /**
         * edit is 0x5f, right after dialog_ok at 0x5e. The three dialog_ strings (0x5c to 0x5e)
         * sit together only because their names share a prefix.
         */
        @StringRes
        public static final int edit=0x7f07005f;
        /**
         * The error_ strings take 0x60 through 0x64 in name order, from
         * error_no_verification_title to error_notify_verification_text.
         */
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
        /**
         * The format_ strings run from 0x6d to 0x75. The numbers do not show whether the text
         * contains placeholders; that is set wherever the resource text is defined.
         */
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
        /**
         * has_thank (0x79) and has_thanks (0x7a) differ by one letter but are separate IDs.
         * Choosing the wrong one compiles without error and loads the other resource's text.
         */
        @StringRes
        public static final int has_thank=0x7f070079;
        @StringRes
        public static final int has_thanks=0x7f07007a;
        @StringRes
        public static final int hint_search_edit_text=0x7f07007b;
        /**
         * The home_ strings span 0x7c to 0x87, twelve consecutive values from home_around_answer
         * to home_wait_answer.
         */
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
        /**
         * image_check is 0x7f07001e and image_thumbnail is 0x7f07001f, the top two entries of the
         * low block. image_position_in_view_pager, declared between them, instead holds 0x88 from
         * the main sequence.
         */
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
        /**
         * The nine library_FloatingActionButton_ strings occupy 0x91 through 0x99 consecutively.
         * Their camel-case suffixes are part of the field names and must match exactly.
         */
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
        /**
         * load is 0x9a, the first value after the library_ run ends at 0x99.
         */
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
        /**
         * The login_ strings run 0xa3 to 0xac, with login itself first at 0xa3.
         */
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
        /**
         * The four ma_tab names take 0xad through 0xb0. The digit in each name is just part of the
         * identifier; tab1 to tab4 happen to land on consecutive values only through name order.
         */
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
        /**
         * msg_mulit_title_text (0xb6) sorts before msg_notify_title (0xb7), because names are
         * compared character by character as written.
         */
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
        /**
         * The natify_ strings (0xbd to 0xc0) sort before need_invite_contacts (0xc1) by spelling.
         * Their order has nothing to do with the notify_ strings further down.
         */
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
        /**
         * The notify_ strings take a long consecutive run starting with notify_audio_time_text at
         * 0xcd and ending with notify_safety_text at 0xe9.
         */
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
        /**
         * notify_safety2_text (0xe8) comes before notify_safety_text (0xe9) because the digit 2
         * sorts before the underscore.
         */
        @StringRes
        public static final int notify_safety2_text=0x7f0700e8;
        @StringRes
        public static final int notify_safety_text=0x7f0700e9;
        @StringRes
        public static final int play_error=0x7f0700ea;
        /**
         * The four pull_to_refresh_ labels take 0xeb through 0xee, in the order pull, refreshing,
         * release, tap.
         */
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
        /**
         * qustion_list_answer_past_time_text is 0xf7. Code referencing it must use this exact
         * spelling, since a field with any other spelling would be a different, undeclared name.
         */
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
        /**
         * register_title (0x100) is where the entry part first goes past two hex digits. The ID is
         * still 0x7f07 followed by 0x0100, so the string group's numbers keep the same form.
         */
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
        /**
         * status_bar_notification_info_overflow is declared between start_question (0x110) and
         * sure (0x111), but its value is 0x7f070013. That fills the gap between the end of the
         * abc_ run at 0x12 and action_take_photo at 0x14. The integer group has a matching
         * status_bar_notification_info_maxnum.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow=0x7f070013;
        @StringRes
        public static final int sure=0x7f070111;
        @StringRes
        public static final int sure_new_password=0x7f070112;
        @StringRes
        public static final int switch_hint=0x7f070113;
        /**
         * switch_night (0x114) sits between switch_hint (0x113) and the two switch_noice_ entries
         * (0x115, 0x116), again purely by name order.
         */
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

        /**
         * Writing the annotation on the same line as the field, as here, means exactly what the
         * two-line form used elsewhere means.
         */
        @StringRes public static final int text_question_nick = 0x7f07012d;
        @StringRes
        public static final int text_question_nick_format = 0x7f07012e;
        @StringRes
        public static final int text_question_to_answer_text = 0x7f07012f;
        @StringRes
        public static final int text_send_but_text = 0x7f070130;
        /**
         * text_thumb_n and text_thumb_p are 0x131 and 0x132. They are a pair only by name; nothing
         * ties the two numbers together.
         */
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
        /**
         * umeng_example_home_btn_plus (0x13c) starts the block of umeng_ strings, which runs
         * consecutively up to umeng_socialize_ucenter_login_title_platform at 0x18a.
         */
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
        /**
         * The three umeng_socialize_msg_ strings are 0x147 (hor), 0x148 (min) and 0x149 (sec), in
         * alphabetical order by their last part.
         */
        @StringRes
        public static final int umeng_socialize_msg_min = 0x7f070148;
        @StringRes
        public static final int umeng_socialize_msg_sec = 0x7f070149;
        /**
         * umeng_socialize_near_At is 0x14a. The uppercase A inside the name is significant and
         * must be kept when referencing the field.
         */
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
        /**
         * The umeng_socialize_text_waitting_ strings run consecutively from 0x174 to 0x17d; for
         * example, _waitting_weixin is 0x17b and _waitting_weixin_circle is 0x17c.
         */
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
        /**
         * The user_ strings begin at user_accept_count, 0x18b, right after the umeng_ block ends
         * at 0x18a.
         */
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
        /**
         * user_help_count_left and user_help_count_right are 0x1a5 and 0x1a6. accept_answer_left
         * and accept_answer_right near the top, at 0x21 and 0x22, form a separate pair.
         */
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
        /**
         * version_update (0x1ba) sorts before version_update_title (0x1bb), because a shorter name
         * that is a prefix of a longer one comes first.
         */
        @StringRes
        public static final int version_update = 0x7f0701ba;
        @StringRes
        public static final int version_update_title = 0x7f0701bb;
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
        /**
         * you_cant_check_more_images holds 0x7f0701c2, the highest string value. The main sequence
         * therefore runs from 0x20 to 0x1c2 and the low block fills 0x00 to 0x1f.
         */
        @StringRes public static final int you_cant_check_more_images = 0x7f0701c2;
    }


    public static final class id {

        /**
         * action0 is declared before action_bar because the character 0 sorts ahead of the
         * underscore. Its value, 2131559044, is 0x7f0d0284, far above action_bar's 2131558497
         * (0x7f0d0061). Declaration order says nothing about the number.
         */
        @IdRes public static final int action0 = 2131559044;
        @IdRes
        public static final int action_bar = 2131558497;
        /**
         * action_bar_activity_content holds 2131558400, entry 0 of this group. action_bar_spinner,
         * action_menu_divider and action_menu_presenter take the next three values, 2131558401 to
         * 2131558403, even though they are not declared together.
         */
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
        /**
         * action_deselect_all (2131559119), action_select_all (2131559120) and action_take_photo
         * (2131559121) are consecutive here, as entries 0x2cf to 0x2d1. The string group has
         * fields with the same three names but different numbers.
         */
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
        /**
         * activity_webview is 2131558643. The single-line annotation has the same effect as the
         * two-line form around it.
         */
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
        /**
         * album_thumbnail here (2131558710) and album_thumbnail in the string group (0x7f070015)
         * are unrelated numbers. findViewById needs this one; getString needs the other.
         */
        @IdRes
        public static final int album_thumbnail = 2131558710;
        @IdRes
        public static final int albums_list = 2131558717;
        @IdRes
        public static final int alertTitle = 2131558480;
        /**
         * always is 2131558448, and changing is 2131558449 further down. Short, generic names like
         * these are plain ids like any other, resolved by the qualifier R2.id.
         */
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
        @IdRes
        public static final int cancel_button = 2131558660;
        /**
         * center, center_horizontal and center_vertical take 2131558430, 2131558431 and
         * 2131558432. bottom is 2131558429, just below them, though it is declared earlier by
         * name.
         */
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
        /**
         * chat_contacts_red_notify is 2131558586 and chat_msg_red_notify, declared much later, is
         * 2131558585. The later name has the lower value.
         */
        @IdRes
        public static final int chat_contacts_red_notify = 2131558586;
        @IdRes
        public static final int chat_detail_add = 2131559020;
        @IdRes
        public static final int chat_detail_audio_notify = 2131558530;
        /**
         * The chat_detail_ ids are not numbered in name order. For example, chat_detail_back is
         * 2131558523 and chat_detail_top is 2131558522, while chat_detail_add is 2131559020,
         * hundreds higher.
         */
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
        /**
         * The chat_item_left_ ids begin at chat_item_left_avatar, 2131558867, which is one less
         * than the audio layout declared here at 2131558868.
         */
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
        /**
         * Among the right-side audio ids, the layout holds the lowest value (2131558897), then the
         * time (2131558898), then the image (2131558899). Name order puts the image first, so no
         * id can be derived from a neighbour's.
         */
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
        /**
         * chat_item_right_merchant_layout is declared among the right-side ids but holds
         * 2131558876. That lies between chat_item_left_map_title (2131558875) and
         * chat_item_left_mer_name (2131558877), showing that the right prefix says nothing about
         * the value.
         */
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
        /**
         * checkbox is 2131558489. It is an ordinary view id and is unrelated to the
         * checkbox_normal drawable.
         */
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
        /**
         * comman_recycler_view, 2131558862, is the last id declared. It is not the highest;
         * action0 and action_take_photo, for example, are larger.
         */
        @IdRes
        public static final int comman_recycler_view = 2131558862;
    }


    public static final class integer {
        /**
         * abc_config_activityDefaultDur is 2131427332, entry 4. abc_config_activityShortDur is
         * 2131427333, entry 5. The field holds only the resource ID; the actual duration number is
         * loaded at run time.
         */
        @IntegerRes public static final int abc_config_activityDefaultDur = 2131427332;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131427333;
        /**
         * abc_max_action_buttons is 2131427330, entry 2. The number loaded through this ID is not
         * shown here.
         */
        @IntegerRes
        public static final int abc_max_action_buttons = 2131427330;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131427334;
        /**
         * cancel_button_image_alpha is 2131427335, entry 7, even though it is declared fifth.
         */
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131427335;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131427331;
        /**
         * num_columns_albums (entry 0) and num_columns_images (entry 1) hold the two lowest values
         * although they are declared near the end. This is another case where position in the
         * source does not follow value order.
         */
        @IntegerRes
        public static final int num_columns_albums = 2131427328;
        @IntegerRes public static final int num_columns_images = 2131427329;
        /**
         * status_bar_notification_info_maxnum is 2131427336, entry 8, the highest integer ID. It
         * shares its prefix with the string status_bar_notification_info_overflow, but the two are
         * separate resources of different kinds.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131427336;
    }


      public static final class drawable {
        /**
         * The abc_ drawables run consecutively from 0x7f020000 to 0x7f02004a in name order.
         */
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
        @DrawableRes public static final int abc_action_bar_item_background_material = 0x7f020001;
        @DrawableRes public static final int abc_btn_borderless_material = 0x7f020002;
        @DrawableRes public static final int abc_btn_check_material = 0x7f020003;
        /**
         * abc_btn_check_to_on_mtrl_000 (0x04) and abc_btn_check_to_on_mtrl_015 (0x05) are two
         * separate resources. The digits are only part of each name.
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
        /**
         * The _00001 and _00012 suffixes are part of the field names. The two IDs are simply 0x0d
         * and 0x0e.
         */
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
        /**
         * The five animator_ drawables take 0x4b to 0x4f, right after the last abc_ entry at 0x4a.
         */
        @DrawableRes public static final int animator_audio_question = 0x7f02004b;
        @DrawableRes public static final int animator_audio_record = 0x7f02004c;
        @DrawableRes public static final int animator_left_play = 0x7f02004d;
        @DrawableRes public static final int animator_question_play = 0x7f02004e;
        @DrawableRes public static final int animator_right_play = 0x7f02004f;
        /**
         * bg_50_000000 is 0x7f020050. The digits in its name are part of the identifier and carry
         * no meaning in the code.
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
         * The crop__ drawables take 0x59 to 0x5e. They share a prefix with the crop__ strings
         * (0x7f070019 to 0x7f07001d), but the kind digits 02 and 07 keep the two sets apart.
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
         * icon_audio_recorde1 to icon_audio_recorde3 are consecutive at 0x6e, 0x6f and 0x70. Name
         * order puts the trailing digits in sequence, but code should still name each field rather
         * than add an offset to the first.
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
        /**
         * The selector_main_ drawables run from 0x7a (contacts) to 0x7f (text) in name order.
         */
        @DrawableRes public static final int selector_main_contacts = 0x7f02007a;
        @DrawableRes public static final int selector_main_discover = 0x7f02007b;
        @DrawableRes public static final int selector_main_home = 0x7f02007c;
        @DrawableRes public static final int selector_main_mine = 0x7f02007d;
        @DrawableRes public static final int selector_main_msg = 0x7f02007e;
        @DrawableRes public static final int selector_main_text = 0x7f02007f;
        @DrawableRes public static final int selector_phone_login = 0x7f020080;
        @DrawableRes public static final int selector_wx_login = 0x7f020081;
        /**
         * The shape_ drawables form the longest block here, from shape_answer at 0x82 to
         * shape_write_circle at 0xae.
         */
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
        /**
         * sina_web_default is 0x7f0200af, the entry straight after the last shape_ drawable at
         * 0xae.
         */
        @DrawableRes public static final int sina_web_default = 0x7f0200af;
        @DrawableRes public static final int success_bow = 0x7f0200b0;
        @DrawableRes public static final int success_circle = 0x7f0200b1;
        /**
         * notification_template_icon_bg (0x7f020103) and transparent (0x7f020104) break name
         * order: they are placed between success_circle (0xb1) and the umeng_ run (0xb2 onward).
         * They also hold the two highest drawable values. Lookups go by field name, so their
         * position in the list has no effect.
         */
        @DrawableRes public static final int notification_template_icon_bg = 0x7f020103;
        @DrawableRes public static final int transparent = 0x7f020104;
        /**
         * The umeng_socialize_ drawables run consecutively from 0xb2 (action_back) to 0xff
         * (x_button), resuming right after success_circle's 0xb1.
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
        /**
         * Names ending _off and _on, such as the douban pair at 0xc4 and 0xc5, are separate
         * drawables. Code picks one field or the other; it never steps from one ID to the next.
         */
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
         * warning_circle (0x100), warning_sigh (0x101) and wechat_fav (0x102) are the last fields
         * declared. Even so, the two entries moved higher up hold 0x103 and 0x104.
         */
        @DrawableRes public static final int warning_circle = 0x7f020100;
        @DrawableRes public static final int warning_sigh = 0x7f020101;
        @DrawableRes public static final int wechat_fav = 0x7f020102;
      }


    public static final class dimen {

        /**
         * abc_action_bar_content_inset_material is declared first but holds 0x7f090010. The lowest
         * dimen value, 0x7f090000, belongs to abc_alert_dialog_button_bar_height further down.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f090010;
        /**
         * abc_action_bar_default_height_material is 0x7f090001, the second-lowest entry in the low
         * block.
         */
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f090001;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f090011;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f090012;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f09001d;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f09001e;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f09001f;
        /**
         * abc_action_bar_progress_bar_size is 0x02. It belongs to the low block although it is
         * declared between entries 0x1f and 0x20.
         */
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f090002;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f090020;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f090021;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f090022;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090023;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f090024;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f090025;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f090026;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f090027;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f090028;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f090029;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f09002a;
        /**
         * abc_config_prefDialogWidth (0x08), the four abc_dialog_fixed_ sizes (0x09 to 0x0c), the
         * two abc_dialog_min_width_ sizes (0x0d, 0x0e) and abc_search_view_text_min_width (0x0f)
         * all sit in the low block, interleaved with main-sequence names.
         */
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f090008;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f09002b;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f09002c;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f09002d;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f090009;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f09000a;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f09000b;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f09000c;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0x7f09002e;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f09000d;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f09000e;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f09002f;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f090030;
        /**
         * abc_disabled_alpha_material_dark is a dimen ID, 0x31, even though its name mentions
         * alpha. Code should read it through a dimension call that matches this field's resource
         * kind.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f090031;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f090032;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f090033;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f090034;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f090035;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f090036;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f090037;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f090038;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f090039;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f09003a;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f09003b;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f09003c;
        @DimenRes
        public static final int abc_search_view_text_min_width = 0x7f09000f;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f09003d;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f09003e;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f09003f;
        /**
         * abc_switch_padding (0x1b) and activity_horizontal_margin (0x1c) end the low block.
         * activity_vertical_margin, despite the matching name, holds 0x50 in the main sequence.
         */
        @DimenRes
        public static final int abc_switch_padding = 0x7f09001b;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f090040;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f090041;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f090042;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f090043;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f090044;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f090045;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f090046;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f090047;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f090048;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f090049;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f09004a;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f09004b;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f09004c;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f09004d;
        /**
         * The two toolbar text sizes, abc_text_size_subtitle_material_toolbar (0x03) and
         * abc_text_size_title_material_toolbar (0x04), are in the low block. The other
         * abc_text_size_ entries run from 0x40 to 0x4e.
         */
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f09004e;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f090004;
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f09001c;
        @DimenRes
        public static final int activity_title_text_size = 0x7f09004f;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f090050;
        /**
         * album_height (0x05), crop__bar_height (0x06) and image_height (0x07) are consecutive
         * low-block entries, though they are declared far apart by name.
         */
        @DimenRes
        public static final int album_height = 0x7f090005;
        @DimenRes
        public static final int album_spacing = 0x7f090051;
        @DimenRes
        public static final int alert_width = 0x7f090052;
        @DimenRes
        public static final int alphabet_size = 0x7f090053;
        @DimenRes
        public static final int btn_text_size = 0x7f090054;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f090055;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f090056;
        @DimenRes
        public static final int cardview_default_radius = 0x7f090057;
        @DimenRes
        public static final int common_circle_width = 0x7f090058;
        @DimenRes
        public static final int crop__bar_height = 0x7f090006;
        /**
         * The design_ dimens mix both blocks. design_navigation_max_width and the snackbar width
         * and padding entries hold 0x13 to 0x1a, while design_appbar_elevation and most others run
         * from 0x59 to 0x6d.
         */
        @DimenRes
        public static final int design_appbar_elevation = 0x7f090059;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f09005a;
        @DimenRes
        public static final int design_bottom_sheet_modal_peek_height = 0x7f09005b;
        @DimenRes
        public static final int design_fab_border_width = 0x7f09005c;
        @DimenRes
        public static final int design_fab_elevation = 0x7f09005d;
        @DimenRes
        public static final int design_fab_image_size = 0x7f09005e;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f09005f;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f090060;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f090061;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f090062;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f090063;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f090064;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f090013;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f090065;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f090066;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f090014;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f090015;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f090067;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f090016;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f090017;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f090018;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f090068;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f090069;
        /**
         * design_snackbar_padding_vertical_2lines is 0x19, but design_snackbar_padding_vertical
         * just above it is 0x69. The suffix picks a different resource, and neither ID can be
         * found from the other.
         */
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f090019;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f09006a;
        @DimenRes
        public static final int design_tab_max_width = 0x7f09006b;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f09001a;
        @DimenRes
        public static final int design_tab_text_size = 0x7f09006c;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f09006d;
        /**
         * disabled_alpha_material_dark (0x6e) and abc_disabled_alpha_material_dark (0x31) are
         * separate IDs. The prefix decides which resource is read.
         */
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f09006e;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f09006f;
        /**
         * The fab_ dimens take 0x70 to 0x75. fab_size_mini (0x74) is not the same resource as
         * design_fab_size_mini (0x5f), and code must name the one it means.
         */
        @DimenRes
        public static final int fab_elevation_lollipop = 0x7f090070;
        @DimenRes
        public static final int fab_margin = 0x7f090071;
        @DimenRes
        public static final int fab_scroll_threshold = 0x7f090072;
        @DimenRes
        public static final int fab_shadow_size = 0x7f090073;
        @DimenRes
        public static final int fab_size_mini = 0x7f090074;
        @DimenRes
        public static final int fab_size_normal = 0x7f090075;
        @DimenRes
        public static final int grid_spacing = 0x7f090076;
        @DimenRes
        public static final int grid_titleframe_height = 0x7f090077;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f090078;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f090079;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f09007a;
        @DimenRes
        public static final int image_checked_padding = 0x7f09007b;
        @DimenRes
        public static final int image_height = 0x7f090007;
        @DimenRes
        public static final int image_spacing = 0x7f09007c;
        /**
         * The three item_touch_helper_ dimens are consecutive at 0x7d to 0x7f, the last values
         * before notification_large_icon_height at 0x80.
         */
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f09007d;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f09007e;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f09007f;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f090080;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f090081;
        @DimenRes
        public static final int notification_subtext_size = 0x7f090082;
        @DimenRes
        public static final int progress_circle_radius = 0x7f090083;
        @DimenRes
        public static final int umeng_socialize_pad_window_height = 0x7f090084;
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 0x7f090085;
        /**
         * view_text_size is 0x7f090086, both the last declared and the highest dimen value, so the
         * main dimen sequence runs from 0x1d to 0x86.
         */
        @DimenRes
        public static final int view_text_size = 0x7f090086;
    }
}
