// Stand-in for Firebase internals (com.google.firebase), shrunk names the constraintlayout-state dispatchers and app/tracing name: Provider.
package d4;

public interface q_2<T> {
    T get();
}
