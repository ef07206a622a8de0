/*
 * Holds many small callback implementations in one class, and the constructor argument variant
 * picks the behaviour of apply, e and isValid. Those three methods do different things by variant:
 * they run type-specific range checks, forward to ad helpers, wrap a timeout failure, or turn
 * Cursor rows into built records. All other overrides ignore variant and forward to one helper
 * each. An instance keeps no state besides variant, so any variant can be shared freely.
 */
package androidx.constraintlayout.core.state

import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.util.Base64
import android.util.JsonReader

import androidx.arch.core.util.Function

import app.model.k_2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.flurry.android.common.revenue.BillingManager
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.yandex.mobile.ads.impl.jn

import h9.h_2

import java.io.IOException
import java.util.ArrayList

import r2.j_2
import r2.s_2

import w9.e2_2
import w9.f2_2
import w9.g2_2
import w9.j1_2
import w9.m2_2
import w9.s0
import w9.s2_2
import w9.u1_2
import w9.u2_2
import w9.u_2
import w9.v1_2
import w9.v_2
import w9.y1_2
import w9.z1_2

import y2.o_2

// One class carrying several small implementations; variant selects which one runs.
class e_2(@JvmField val variant: Int) : Interpolator,
    Function<Any?, Any?>,
    PurchasesUpdatedListener,
    o_2.a_2<Any?, Any?>,
    w5.f_2.a_2<Context>,
    d4.f_2,
    n4.a_2.a_3<Any?>,
    jn<Any?>,
    k_2,
    h_2<Any?>,
    h9.o_2<Any?> {

    /**
     * Returns the registrar's own component list unchanged, whatever variant is.
     */
    override fun a(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    /**
     * The cast throws ClassCastException for any other argument type; this class calls c() on the
     * dispatcher, while f_2 and g_2 call b() and a().
     */
    override fun accept(dispatcher: Any?) {
        (dispatcher as com.monetization.ads.exo.drm.f_2.a_2).c()
    }

    /**
     * Each branch casts value to one type, so a Double sent to a Long check (or the reverse)
     * throws ClassCastException instead of returning false; unlisted variants such as 16 or 19
     * take the else branch's non-negative Long test.
     */
    override fun e(value: Any?): Boolean {
        return when (variant) {
            // Any String of length one or more passes and "" fails; a null value throws on the
            // cast.
            12 -> (value as String).isNotEmpty()

            13 -> {
                val number = value as Long
                val defaultValue = u_2.f
                // Zero counts as valid: 0 passes, -1 fails.
                number >= 0L
            }

            14 -> {
                val number = value as Long
                val defaultValue = v_2.e_4
                number >= 0L
            }

            15 -> {
                val number = value as Long
                val defaultValue = s0.k
                number >= 0L
            }

            17 -> {
                (value as Long) >= 0L
            }

            18 -> {
                val number = value as Long
                val defaultValue = j1_2.e
                number >= 0L
            }

            20 -> {
                val number = value as Double
                val defaultValue = u1_2.R
                // Both ends are inclusive, so 0.0 and 1.0 pass and 1.01 fails; NaN fails both
                // comparisons and returns false.
                number >= 0.0 && number <= 1.0
            }

            21 -> {
                val number = value as Long
                val defaultValue = v1_2.P
                number >= 0L
            }

            22 -> {
                val number = value as Long
                val validator = y1_2.f
                number >= 0L
            }

            23 -> {
                val number = value as Long
                val validator = z1_2.e_4
                number >= 0L
            }

            24 -> {
                val number = value as Double
                val defaultValue = e2_2.F
                number >= 0.0 && number <= 1.0
            }

            25 -> {
                val number = value as Long
                val defaultValue = f2_2.D
                number >= 0L
            }

            27 -> {
                val number = value as Long
                val defaultValue = m2_2.k_3
                number >= 0L
            }

            28 -> {
                val number = value as Long
                val defaultValue = s2_2.i
                number >= 0L
            }

            else -> {
                val number = value as Long
                val defaultValue = u2_2.h_4
                number >= 0L
            }

        }
    }

    /**
     * Variants 1 and 2 return early and variant 4 always throws; every other variant, 3 included,
     * treats input as a Cursor.
     */
    override fun apply(input: Any?): Any? {

        when (variant) {
            1 -> {
                return com.applovin.impl.sdk.ad.b_2.M(input as tl)
            }
            2 -> {
                return AppLovinNativeAdImpl.x(input as tl)
            }
            4 -> {
                val throwable = input as Throwable
                val encoding = o_2.h
                // The incoming Throwable becomes the cause, so its stack trace stays attached to
                // the new exception.
                throw z2.a_2("Timed out while trying to open db.", throwable)
            }

        }
        val cursor = input as Cursor
        val encoding = o_2.h
        val list = ArrayList<Any?>()
        // Iterates from the cursor's current position; a fresh query result starts before row 0,
        // so every row is visited, and an empty cursor yields an empty list.
        while (cursor.moveToNext()) {
            val builder: j_2.a_2 = s_2.a()
            // Columns 1, 2 and 3 are read by index, so the query must select them in that order;
            // column 0 is never read.
            builder.b(cursor.getString(1))
            builder.c(b3.a_2.b(cursor.getInt(2)))
            val blob = cursor.getString(3)
            // A null column leaves the payload null instead of decoding it; flag 0 is
            // Base64.DEFAULT, and malformed text makes decode throw IllegalArgumentException.
            builder.b = if (blob == null) null else Base64.decode(blob, 0)
            list.add(builder.a())
        }
        return list

    }

    /**
     * Yields the minimum SDK level as decimal text, such as "21", or "" when applicationInfo is
     * null.
     */
    override fun c(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        return if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
    }

    @Throws(IOException::class)
    override fun d(reader: JsonReader): Any? {
        // Parsing is delegated entirely to n4.a_2.g, whatever variant is.
        return n4.a_2.g(reader)
    }

    /**
     * Always true here, while f_2's f always returns false.
     */
    override fun f(): Boolean {
        return true
    }

    override fun getInterpolation(fraction: Float): Float {
        return Transition.b(fraction)
    }

    /**
     * Only variant 11 accepts every input, even null or empty; all others need at least one
     * element, and the !! throws NullPointerException on a null list.
     */
    override fun isValid(list: List<Any?>?): Boolean {
        return when (variant) {

            11 -> {
                val logger = h9.c_2.a
                true
            }

            16 -> {
                list!!.size >= 1
            }

            19 -> {
                list!!.size >= 1
            }

            else -> {
                val defaultValue = g2_2.h
                list!!.size >= 1
            }

        }
    }

    /**
     * Passes the result and the possibly null purchase list on unchanged.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        BillingManager.b(result, purchases)
    }
}
