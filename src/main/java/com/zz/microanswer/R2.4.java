package com.zz.microanswer;

import android.support.annotation.DimenRes;

/**
 * Holds resource IDs as compile-time constants. Each field is static final with a literal
 * initializer, so it can appear in annotation values and switch case labels, where plain static
 * int fields cannot. The cost is that the compiler copies each value into every class that reads
 * it. A changed number here has no effect on already-compiled callers until they are recompiled
 * too.
 */
public final class R2 {

    /**
     * Dimension IDs only. Every value shares the high bytes 0x7f09, which in the Android resource
     * ID layout (0xPPTTEEEE) are the package and the type. Only the low 16-bit entry index differs
     * between fields. An ID means something only against the resource table it was assigned from.
     * A number out of step with that table resolves to some other dimension, or makes the
     * Resources lookup throw Resources.NotFoundException.
     */
    public static final class dimen {

        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f090010;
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
        /**
         * Fields are ordered by name, not by value: this one holds entry 0x0000 while its
         * neighbours sit at 0x0026 and 0x0027. Don't derive one ID from another by arithmetic, and
         * don't assume the values are sorted. Each entry index appears exactly once in this class.
         * Giving two fields the same value would make them alias the same dimension.
         */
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
         * This field and abc_disabled_alpha_material_light are separate entries from
         * disabled_alpha_material_dark and disabled_alpha_material_light further down (0x0031 vs
         * 0x006e). The similar names do not make them interchangeable.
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
        /**
         * The double underscore is part of the name, and references must spell it exactly.
         */
        @DimenRes
        public static final int crop__bar_height = 0x7f090006;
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
        /**
         * This is a different entry from fab_size_mini (0x005f vs 0x0074). Likewise
         * design_fab_size_normal (0x0060) and fab_size_normal (0x0075) are two distinct entries,
         * so swapping one name of a pair for the other changes which dimension is read.
         */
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
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f09006e;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f09006f;
        /**
         * This is likewise a separate entry from design_fab_elevation (0x0070 vs 0x005d), despite
         * the shared "fab" and "elevation" in both names.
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
        @DimenRes
        public static final int view_text_size = 0x7f090086;
    }
}
