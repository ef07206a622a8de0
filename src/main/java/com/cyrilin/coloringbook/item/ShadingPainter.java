/*
 * Value pair of two colour strings, exposed both as public fields and through getters; the
 * constructor stores them as given without checking the format.
 */
package com.cyrilin.coloringbook.item;

/**
 * A shading gradient of the fills: top and bottom colour ("#rrggbb").
 */
public class ShadingPainter {
    public String first;
    public String second;

    public ShadingPainter(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
