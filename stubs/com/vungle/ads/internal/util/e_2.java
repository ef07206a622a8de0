// Stand-in for Vungle SDK internals (com.vungle:vungle-ads): the object-stream factory and its provider a_2.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.UncheckedIOException;

public class e_2 {
    public interface a_2 {
        ObjectInputStream provideObjectInputStream(InputStream stream);
    }

    public static ObjectInputStream a(InputStream stream) {
        try {
            return new ObjectInputStream(stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
