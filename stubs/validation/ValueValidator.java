// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: DivKit's ValueValidator.
package validation;

public interface ValueValidator<T> {
    boolean isValidValue(T value);
}
