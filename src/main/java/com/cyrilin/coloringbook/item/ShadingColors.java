/*
 * Offers a fixed list of six shading gradients, built once in the private constructor, and stores
 * the chosen pair in the prefs as two separate strings. getCurrentPainter reads both keys and
 * falls back, key by key, to the gradient at index 1, so with nothing saved it returns that pair.
 */
package com.cyrilin.coloringbook.item;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.valdevo.Prefs;

/**
 * The shading gradients to choose from and the chosen one (stored in the prefs).
 */
public class ShadingColors {
    private static final ShadingColors instance = new ShadingColors();

    private final List<ShadingPainter> list = new ArrayList<>();

    private ShadingColors() {
        list.add(new ShadingPainter("#ffffff", "#ffffff"));
        list.add(new ShadingPainter("#ffffff", "#b0b0b0"));
        list.add(new ShadingPainter("#fff4d6", "#d9a441"));
        list.add(new ShadingPainter("#e3f2ff", "#4a7fc1"));
        list.add(new ShadingPainter("#ffe6ef", "#c2466e"));
        list.add(new ShadingPainter("#e8ffe6", "#4f9a48"));
    }

    public static ShadingColors Instance() {
        return instance;
    }

    public List getList() {
        return list;
    }

    public ShadingPainter getCurrentPainter(Context context) {
        // Each call builds a new ShadingPainter, so changing its public fields does not change
        // what is stored.
        ShadingPainter def = list.get(1);
        return new ShadingPainter(Prefs.getString(context, "sp:shading:first", def.first),
                Prefs.getString(context, "sp:shading:second", def.second));
    }

    /**
     * Neither colour is checked. Each key is read on its own, so setting only one would leave the
     * other at its saved or default value.
     */
    public void setShadingColors(Context context, String first, String second) {
        Prefs.putString(context, "sp:shading:first", first);
        Prefs.putString(context, "sp:shading:second", second);
    }
}
