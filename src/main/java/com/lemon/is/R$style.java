package com.lemon.is;

/**
 * Style and theme IDs run from 2131952779 to 2131952782, rising by one.
 */
public final class R$style {
    public static final int mbridge_common_activity_style = 2131952779;
    public static final int mbridge_reward_theme = 2131952780;
    public static final int mbridge_transparent_common_activity_style = 2131952781;
    public static final int mbridge_transparent_theme = 2131952782;
}
