/*
 * Maps drawable resource names to int ids, for code that loads or compares drawables. Fields with
 * initializers are compile-time constants, so a calling class keeps its own copy of the value and
 * must be recompiled if that value changes here. The six fields assigned in the static block are
 * read from this class at run time instead. Ids rise with the alphabetical order of the names from
 * first to last, so a misplaced or repeated value stands out against its neighbours.
 */
package app.ui.res;

/**
 * Drawable resource ids.
 */
public final class DrawableRes {
    /**
     * The abc_ entries run without gaps from 2131230742 to 2131230827, one id per field. That
     * gives 86 values for 86 names: 2131230827 minus 2131230742, plus one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230742;
    public static final int abc_action_bar_item_background_material = 2131230743;
    public static final int abc_btn_borderless_material = 2131230744;
    public static final int abc_btn_check_material = 2131230745;
    public static final int abc_btn_check_material_anim = 2131230746;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230747;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230748;
    public static final int abc_btn_colored_material = 2131230749;
    public static final int abc_btn_default_mtrl_shape = 2131230750;
    public static final int abc_btn_radio_material = 2131230751;
    public static final int abc_btn_radio_material_anim = 2131230752;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230753;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230754;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230755;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230756;
    public static final int abc_cab_background_internal_bg = 2131230757;
    public static final int abc_cab_background_top_material = 2131230758;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230759;
    public static final int abc_control_background_material = 2131230760;
    public static final int abc_dialog_material_background = 2131230761;
    public static final int abc_edit_text_material = 2131230762;
    public static final int abc_ic_ab_back_material = 2131230763;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230764;
    public static final int abc_ic_clear_material = 2131230765;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230766;
    public static final int abc_ic_go_search_api_material = 2131230767;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230768;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230769;
    public static final int abc_ic_menu_overflow_material = 2131230770;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230771;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230772;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230773;
    public static final int abc_ic_search_api_material = 2131230774;
    public static final int abc_ic_star_black_16dp = 2131230775;
    public static final int abc_ic_star_black_36dp = 2131230776;
    public static final int abc_ic_star_black_48dp = 2131230777;
    public static final int abc_ic_star_half_black_16dp = 2131230778;
    public static final int abc_ic_star_half_black_36dp = 2131230779;
    public static final int abc_ic_star_half_black_48dp = 2131230780;
    public static final int abc_ic_voice_search_api_material = 2131230781;
    public static final int abc_item_background_holo_dark = 2131230782;
    public static final int abc_item_background_holo_light = 2131230783;
    public static final int abc_list_divider_material = 2131230784;
    public static final int abc_list_divider_mtrl_alpha = 2131230785;
    public static final int abc_list_focused_holo = 2131230786;
    public static final int abc_list_longpressed_holo = 2131230787;
    public static final int abc_list_pressed_holo_dark = 2131230788;
    public static final int abc_list_pressed_holo_light = 2131230789;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230790;
    public static final int abc_list_selector_background_transition_holo_light = 2131230791;
    public static final int abc_list_selector_disabled_holo_dark = 2131230792;
    public static final int abc_list_selector_disabled_holo_light = 2131230793;
    public static final int abc_list_selector_holo_dark = 2131230794;
    public static final int abc_list_selector_holo_light = 2131230795;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230796;
    public static final int abc_popup_background_mtrl_mult = 2131230797;
    public static final int abc_ratingbar_indicator_material = 2131230798;
    public static final int abc_ratingbar_material = 2131230799;
    public static final int abc_ratingbar_small_material = 2131230800;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230801;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230802;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230803;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230804;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230805;
    public static final int abc_seekbar_thumb_material = 2131230806;
    public static final int abc_seekbar_tick_mark_material = 2131230807;
    public static final int abc_seekbar_track_material = 2131230808;
    public static final int abc_spinner_mtrl_am_alpha = 2131230809;
    public static final int abc_spinner_textfield_background_material = 2131230810;
    public static final int abc_switch_thumb_material = 2131230811;
    public static final int abc_switch_track_mtrl_alpha = 2131230812;
    public static final int abc_tab_indicator_material = 2131230813;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230814;
    public static final int abc_text_cursor_material = 2131230815;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230816;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230817;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230818;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230819;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230820;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230821;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230822;
    public static final int abc_textfield_default_mtrl_alpha = 2131230823;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230824;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230825;
    public static final int abc_textfield_search_material = 2131230826;
    public static final int abc_vector_test = 2131230827;
    /**
     * The avd_ pair takes 2131230837 and 2131230838. No field here holds any of the nine ids
     * between the last abc_ value and these two.
     */
    public static final int avd_hide_password = 2131230837;
    public static final int avd_show_password = 2131230838;
    /**
     * Each checkbox or radio state id is followed directly by the id of its transition animation.
     * For example, btn_radio_off_mtrl is 2131230875 and btn_radio_off_to_on_mtrl_animation is
     * 2131230876.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230871;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230872;
    public static final int btn_checkbox_unchecked_mtrl = 2131230873;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230874;
    public static final int btn_radio_off_mtrl = 2131230875;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230876;
    public static final int btn_radio_on_mtrl = 2131230877;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230878;
    /**
     * Blank final: a switch over a drawable id can use design_fab_background as a case label but
     * not this field, because case labels need constant expressions. Match this field with == in
     * an if/else chain instead.
     */
    public static final int design_bottom_navigation_item_background;
    public static final int design_fab_background = 2131230974;
    public static final int design_ic_visibility = 2131230975;
    public static final int design_ic_visibility_off = 2131230976;
    /**
     * Assigned 2131230977 in the static block. That value falls between design_ic_visibility_off
     * at 2131230976 and design_snackbar_background at 2131230978, so the design_ group is a
     * gapless run from 2131230973 to 2131230978.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131230978;
    /**
     * The ic_ ids are sparse: 2131231335, then 2131231365, then 2131231378 onward. A neighbouring
     * field's id therefore cannot be derived by adding or subtracting one, so each id has to be
     * read by name.
     */
    public static final int ic_clock_black_24dp = 2131231335;
    public static final int ic_keyboard_black_24dp = 2131231365;
    public static final int ic_mtrl_checked_circle = 2131231378;
    public static final int ic_mtrl_chip_checked_black = 2131231379;
    public static final int ic_mtrl_chip_checked_circle = 2131231380;
    public static final int ic_mtrl_chip_close_circle = 2131231381;
    public static final int material_cursor_drawable = 2131231548;
    public static final int material_ic_calendar_black_24dp = 2131231549;
    public static final int material_ic_clear_black_24dp = 2131231550;
    public static final int material_ic_edit_black_24dp = 2131231551;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231552;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231553;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231554;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231555;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231556;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231557;
    public static final int mtrl_dialog_background = 2131231589;
    /**
     * mtrl_dropdown_arrow, mtrl_ic_arrow_drop_down and mtrl_ic_cancel are blank finals mixed in
     * among constants. They fill 2131231590, 2131231591 and 2131231593, so the mtrl_ run from
     * 2131231589 to 2131231597 has no gaps.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131231592;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131231594;
    public static final int mtrl_popupmenu_background = 2131231595;
    public static final int mtrl_popupmenu_background_dark = 2131231596;
    public static final int mtrl_tabs_default_indicator = 2131231597;
    /**
     * Blank final set to 2131231604 in the static block. The nearest constants are 2131231597
     * before it and 2131231616 after it, so this is the only id shown in that range.
     */
    public static final int navigation_empty_icon;
    /**
     * The notification_ and notify_ drawables form one gapless run from 2131231616 to 2131231627.
     * That is twelve ids for twelve fields: 2131231627 minus 2131231616, plus one.
     */
    public static final int notification_action_background = 2131231616;
    public static final int notification_bg = 2131231617;
    public static final int notification_bg_low = 2131231618;
    public static final int notification_bg_low_normal = 2131231619;
    public static final int notification_bg_low_pressed = 2131231620;
    public static final int notification_bg_normal = 2131231621;
    public static final int notification_bg_normal_pressed = 2131231622;
    public static final int notification_icon_background = 2131231623;
    public static final int notification_template_icon_bg = 2131231624;
    public static final int notification_template_icon_low_bg = 2131231625;
    public static final int notification_tile_bg = 2131231626;
    public static final int notify_panel_notification_icon_bg = 2131231627;
    /**
     * The last three constants, 2131231722, 2131231731 and 2131231732, are the highest ids in the
     * class. A new name sorting after tooltip_frame_light would need a larger value to keep the
     * ascending order.
     */
    public static final int test_custom_background = 2131231722;
    public static final int tooltip_frame_dark = 2131231731;
    public static final int tooltip_frame_light = 2131231732;

    // These ids are set at class initialization, so they are not inlined as constants.
    static {
        // Assignments may come in any order inside this block, but each field must be assigned
        // exactly once before the block ends; a missing or second assignment is a compile error.
        // Callers see these values only after the block has run, because reading any of these
        // fields first initializes the class.
        design_bottom_navigation_item_background = 2131230973;
        design_password_eye = 2131230977;
        mtrl_dropdown_arrow = 2131231590;
        mtrl_ic_arrow_drop_down = 2131231591;
        mtrl_ic_cancel = 2131231593;
        navigation_empty_icon = 2131231604;
    }
}
