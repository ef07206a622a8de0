// Stand-in for Yandex DivKit internals (com.yandex.div), shrunk names the constraintlayout-state dispatchers name: a constant expression.
package com.yandex.div.json.expressions;

public class b_2<T> {
}
