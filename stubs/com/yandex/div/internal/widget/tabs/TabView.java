// Stand-in for Yandex DivKit internals (com.yandex.div), shrunk names the constraintlayout-state dispatchers name: TabView's default text style and its provider a_2.
package com.yandex.div.internal.widget.tabs;

public class TabView {
    public static int b() {
        return android.graphics.Typeface.NORMAL;
    }

    public interface a_2 {
        int c();
    }
}
