package com.lemon.is;

/**
 * No constant in R$attr holds the value 2130969151.
 */
public final class R$styleable {
    /**
     * final fixes only the array reference, so any code can overwrite attrs[0].
     */
    public static final int[] attrs = {2130969151};
}
