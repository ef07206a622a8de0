/*
 * Holds one eagerly created instance whose two palette lists are final, so every caller shares the
 * same list objects and changes their contents in place rather than replacing them.
 */
package com.cyrilin.coloringbook.svg;

import java.util.ArrayList;

/**
 * The palette of the open picture: colors holds the colours still to paint (the palette list
 * shrinks as colours finish), allColors keeps every colour of the picture.
 */
public final class ColorManager {

    private static final ColorManager INSTANCE = new ColorManager();

    public final ArrayList<SvgModel.ColorItem> colors = new ArrayList<>();
    public final ArrayList<SvgModel.ColorItem> allColors = new ArrayList<>();

    private ColorManager() {
    }

    public static ColorManager getInstance() {
        return INSTANCE;
    }
}
