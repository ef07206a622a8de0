// Stand-in for Firebase internals (com.google.firebase), shrunk names the constraintlayout-state dispatchers and app/tracing name: ComponentContainer.
package d4;

public interface w_2 {
}
