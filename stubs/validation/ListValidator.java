// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: DivKit's ListValidator.
package validation;

import java.util.List;

public interface ListValidator<T> {
    boolean isValid(List<T> list);
}
