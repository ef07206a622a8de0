// Stand-in for Yandex DivKit internals (com.yandex.div), shrunk names the constraintlayout-state dispatchers name: a value validator.
package h9;

public interface o_2<T> {
    boolean e(T value);
}
