// Stand-in for Firebase components (com.google.firebase:firebase-components): Component, over its shrunk base d4.b_2.
package com.google.firebase.components;

import java.util.Set;

public class Component<T> extends d4.b_2<T> {
    public Component(String name, Set providedInterfaces, Set dependencies, int instantiation, int type, d4.e_2 factory, Set publishedEvents) {
        super(name, providedInterfaces, dependencies, instantiation, type, factory, publishedEvents);
    }
}
