/*
 * Converts a bound service's IBinder into an IdentifiersService proxy, returned untyped as Any?.
 */
package io.appmetrica.analytics.identifiers.impl

import android.os.IBinder

internal class IBinderInfoMapper : (IBinder) -> Any? {
    override fun invoke(iBinder: IBinder): Any? = IdentifiersService.Stub.asInterface(iBinder)

    companion object {
        // Shared instance, since the mapper keeps no state.
        val instance = IBinderInfoMapper()
    }
}
