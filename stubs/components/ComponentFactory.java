// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: ComponentFactory.
package components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
