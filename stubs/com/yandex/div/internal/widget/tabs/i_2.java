// Stand-in for Yandex DivKit internals (com.yandex.div), shrunk names the constraintlayout-state dispatchers name: a tab-height calculator over a ViewGroup.
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

public class i_2 implements r_2.a_2 {
    public i_2(ViewGroup parent, androidx.activity.result.b_2 measure, p2.b_2 count) {
    }
}
