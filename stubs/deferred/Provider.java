// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: Provider.
package deferred;

public interface Provider<T> {
}
