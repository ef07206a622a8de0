// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: ComponentContainer.
package components;

import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> setOf(Qualified<T> type);
}
