// Stand-in for Firebase internals (com.google.firebase), shrunk names the constraintlayout-state dispatchers and app/tracing name: ComponentRegistrarProcessor.
package d4;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface f_2 {
    List<b_2<?>> a(ComponentRegistrar registrar);
}
