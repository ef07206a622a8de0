// Stand-in for AppMetrica (io.appmetrica.analytics:analytics-identifiers): the IdentifiersService AIDL
// interface and its Stub; asInterface gives the local service or a proxy that reads nothing.
package io.appmetrica.analytics.identifiers.impl;

import android.os.IBinder;
import android.os.IInterface;

public interface IdentifiersService extends IInterface {
    abstract class Stub extends android.os.Binder implements IdentifiersService {
        private static final String DESCRIPTOR = "io.appmetrica.analytics.identifiers.impl.IdentifiersService";

        public static IdentifiersService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IdentifiersService) return (IdentifiersService) local;
            // Unlike an AIDL proxy, this one only wraps the binder and never transacts.
            return () -> binder;
        }
    }
}
