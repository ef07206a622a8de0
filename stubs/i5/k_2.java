// Stand-in for Firebase Messaging (com.google.firebase:firebase-messaging): a shrunk class whose static
// field c the continuations read only to initialise it.
package i5;

public class k_2 {
    public static final Object c = new Object();
}
