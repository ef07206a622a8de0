// Stand-in for Yandex DivKit internals, de-obfuscated names the constraintlayout-state dispatchers use: ValueValidator.
package validation;

public interface ValueValidator<T> {
    boolean isValidValue(T value);
}
