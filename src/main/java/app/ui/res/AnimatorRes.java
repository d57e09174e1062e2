/*
 * Maps animator and motion-spec resource names to fixed int ids, for code that passes or compares
 * animator ids. Most fields are compile-time constants, so each calling class keeps its own copy
 * of the value. The four fields left blank here are instead read from this class at run time, once
 * its static block has assigned them.
 */
package app.ui.res;

/**
 * Animator resource ids.
 */
public final class AnimatorRes {
    public static final int design_appbar_state_list_animator = 2130837513;
    /**
     * Blank final: unlike its constant neighbours, it cannot be a switch case label or an
     * annotation value, and reading it triggers class initialization.
     */
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int linear_indeterminate_line1_head_interpolator = 2130837518;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837519;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837520;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837521;
    public static final int mtrl_btn_state_list_anim = 2130837522;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837523;
    public static final int mtrl_card_state_list_anim = 2130837524;
    public static final int mtrl_chip_state_list_anim = 2130837525;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837526;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837527;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837528;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837529;
    public static final int mtrl_extended_fab_state_list_animator = 2130837530;
    public static final int mtrl_fab_hide_motion_spec = 2130837531;
    public static final int mtrl_fab_show_motion_spec = 2130837532;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    // These ids are set at class initialization, so they are not inlined as constants.
    static {
        // Each blank final must be assigned exactly once here, or compilation fails. The values
        // keep the ascending order of the names around them; for example, 2130837514 sits between
        // 2130837513 and 2130837518.
        design_fab_hide_motion_spec = 2130837514;
        design_fab_show_motion_spec = 2130837515;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837533;
        mtrl_fab_transformation_sheet_expand_spec = 2130837534;
    }
}
