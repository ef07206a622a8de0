// Stand-in for BubbleLayout (com.daasuu:BubbleLayout, not served): ArrowDirection.
package com.daasuu.bl;

public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
