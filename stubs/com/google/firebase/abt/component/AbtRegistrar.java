// Stand-in for Firebase internals (com.google.firebase), shrunk names the constraintlayout-state dispatchers and app/tracing name: AbtRegistrar's factory a.
package com.google.firebase.abt.component;

import components.ComponentContainer;

public class AbtRegistrar {
    public static Object a(ComponentContainer container) {
        return new Object();
    }
}
