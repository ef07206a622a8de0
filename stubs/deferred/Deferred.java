// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: Deferred and its Handler.
package deferred;

public interface Deferred<T> {
    interface Handler<T> {
        void onReady(Provider<T> provider);
    }
}
