// Stand-in for Yandex DivKit internals (com.yandex.div), shrunk names the constraintlayout-state dispatchers name: a div schema class with its default value.
package w9;

import com.yandex.div.json.expressions.b_2;

public class w0_2 {
    public static final b_2<Long> b = new b_2<>();
}
