// Stand-in for Yandex DivKit internals (com.yandex.div), shrunk names the constraintlayout-state dispatchers name: the tab-height calculator factory.
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

public interface h_2 {
    r_2.a_2 f(ViewGroup parent, androidx.activity.result.b_2 measure, p2.b_2 count);
}
