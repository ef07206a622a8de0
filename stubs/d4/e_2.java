// Stand-in for Firebase internals (com.google.firebase), shrunk names the constraintlayout-state dispatchers and app/tracing name: ComponentFactory.
package d4;

public interface e_2 {
    Object a(w_2 container);
}
