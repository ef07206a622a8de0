// Stand-in for Firebase internals (com.google.firebase), shrunk names the constraintlayout-state dispatchers and app/tracing name: TransportRegistrar's factory b.
package com.google.firebase.datatransport;

public class TransportRegistrar {
    public static Object b(d4.w_2 container) {
        return new Object();
    }
}
