// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: Datatransport's Transformer.
package transport;

public interface Transformer<T, U> {
    U apply(T value);
}
