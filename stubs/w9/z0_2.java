// Stand-in for Yandex DivKit internals (com.yandex.div), shrunk names the constraintlayout-state dispatchers name: a div schema class with its default validator.
package w9;

import androidx.constraintlayout.core.state.b_2;

public class z0_2 {
    public static final b_2 c = new b_2(27);
}
