// Stand-in for Firebase internals (com.google.firebase), shrunk names the constraintlayout-state dispatchers and app/tracing name: FirebaseSessionsRegistrar's factories b and e.
package com.google.firebase.sessions;

import components.ComponentContainer;

public class FirebaseSessionsRegistrar {
    public static Object b(d4.w_2 container) {
        return new Object();
    }

    public static Object e(ComponentContainer container) {
        return new Object();
    }
}
