// Stand-in for Yandex DivKit internals (com.yandex.div), shrunk names the constraintlayout-state dispatchers name: a parsing exception.
package r9;

public class f_2 extends RuntimeException {
}
