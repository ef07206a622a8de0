package com.lemon.is;

/**
 * Attribute IDs run from 2130969416 to 2130969421, one per name in order.
 */
public final class R$attr {
    public static final int mbridge_click = 2130969416;
    public static final int mbridge_data = 2130969417;
    public static final int mbridge_effect = 2130969418;
    public static final int mbridge_effect_strategy = 2130969419;
    public static final int mbridge_report = 2130969420;
    public static final int mbridge_strategy = 2130969421;
}
