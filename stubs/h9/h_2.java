// Stand-in for Yandex DivKit internals (com.yandex.div), shrunk names the constraintlayout-state dispatchers name: a list validator.
package h9;

import java.util.List;

public interface h_2<T> {
    boolean isValid(List<T> list);
}
