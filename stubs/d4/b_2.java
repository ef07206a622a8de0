// Stand-in for Firebase internals (com.google.firebase), shrunk names the constraintlayout-state dispatchers and app/tracing name: Component's fields (name, interfaces, dependencies, instantiation, type, factory, events).
package d4;

import java.util.Set;

public class b_2<T> {
    public final String a;
    public final Set b;
    public final Set c;
    public final int d;
    public final int e;
    public final e_2 f;
    public final Set g;

    public b_2(String a, Set b, Set c, int d, int e, e_2 f, Set g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
