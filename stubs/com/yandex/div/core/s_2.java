// Stand-in for Yandex DivKit internals (com.yandex.div), shrunk names the constraintlayout-state dispatchers name: holder of the finish callback a_2.
package com.yandex.div.core;

public class s_2 {
    public interface a_2 {
        void finish(boolean result);
    }
}
