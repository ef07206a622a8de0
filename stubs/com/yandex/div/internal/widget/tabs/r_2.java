// Stand-in for Yandex DivKit internals (com.yandex.div), shrunk names the constraintlayout-state dispatchers name: holder of the tab-height calculator type a_2.
package com.yandex.div.internal.widget.tabs;

public class r_2 {
    public interface a_2 {
    }
}
