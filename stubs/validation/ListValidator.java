// Stand-in for Yandex DivKit internals, de-obfuscated names the constraintlayout-state dispatchers use: ListValidator.
package validation;

import java.util.List;

public interface ListValidator<T> {
    boolean isValid(List<T> list);
}
