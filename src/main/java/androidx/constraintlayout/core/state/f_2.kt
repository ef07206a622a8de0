/*
 * Holds another set of small callback implementations, and variant picks the behaviour of apply,
 * d, e and isValid. Depending on variant, apply forwards to ad helpers, reads a count from a
 * Cursor, or encodes a report as UTF-8 bytes. d either delegates or reads a JSON object with three
 * required strings and builds an m4.d_2 from them. c classifies the device by system features. The
 * remaining overrides forward to single static helpers and keep no state.
 */
package androidx.constraintlayout.core.state

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.util.JsonReader

import androidx.arch.core.util.Function

import app.model.k_2

import com.applovin.impl.tl
import com.applovin.impl.tr
import com.applovin.impl.ub
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.yandex.mobile.ads.impl.jn

import h9.h_2

import java.io.IOException
import java.nio.charset.Charset

import m4.f0_2

import w9.e2_2
import w9.f2_2
import w9.g1
import w9.j1_2
import w9.l2_2
import w9.m1_2
import w9.m2_2
import w9.s0
import w9.u1_2
import w9.u_2
import w9.v1_2
import w9.v_2
import w9.w0_2
import w9.y1_2
import w9.z1_2

import y2.o_2

// One class carrying several small implementations; variant selects which one runs.
class f_2(@JvmField val variant: Int) : Interpolator,
    ub.b_2<Any?>,
    Function<Any?, Any?>,
    o_2.a_2<Any?, Any?>,
    w5.f_2.a_2<Context>,
    n4.a_2.a_3<Any?>,
    o2.g_2<Any?, Any?>,
    jn<Any?>,
    com.monetization.ads.exo.drm.g_2.b_2,
    IInvocationCallbackInvoker,
    k_2,
    h9.o_2<Any?>,
    h_2<Any?> {

    /**
     * The cast throws ClassCastException unless adView is a com.applovin.impl.adview.b_2.
     */
    override fun a(adView: Any?) {
        tr.d(adView as com.applovin.impl.adview.b_2)
    }

    override fun getInterpolation(fraction: Float): Float {
        return Transition.g(fraction)
    }

    /**
     * Calls a static helper, so releasing touches no state held by this instance.
     */
    override fun release() {
        com.monetization.ads.exo.drm.g_2.b_2.b()
    }

    override fun invokeCallback(invocation: Invocation) {
        SharedInstances.a(invocation)
    }

    /**
     * Both branches return the same result, a non-empty list; variant only changes which static
     * field is read first.
     */
    override fun isValid(list: List<Any?>): Boolean {
        return when (variant) {

            18 -> {
                val validator = w0_2.b
                list.size >= 1
            }

            else -> {
                val validator = m1_2.b
                list.size >= 1
            }
        }
    }

    override fun accept(dispatcher: Any?) {
        (dispatcher as com.monetization.ads.exo.drm.f_2.a_2).b()
    }

    /**
     * Variants 2 and 3 forward to ad helpers and 4 reads a single number; every other variant
     * treats input as an f0_2 report.
     */
    override fun apply(input: Any?): Any? {

        when (variant) {
            2 -> {
                return com.applovin.impl.sdk.ad.b_2.P(input as tl)
            }

            3 -> {
                return com.applovin.impl.sdk.ad.b_2.I(input as tl)
            }

            4 -> {
                val cursor = input as Cursor
                val encoding = o_2.h
                // Reads only column 0 of the first row; an empty cursor returns 0L, the same value
                // a stored zero would give.
                return if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }

        }
        val report = input as f0_2
        // The report is encoded to text by n4.a_2.a and then converted to bytes with an explicit
        // UTF-8 charset, so the result does not depend on the platform default encoding.
        return n4.a_2.a.a(report).toByteArray(Charset.forName("UTF-8"))

    }

    /**
     * Features are tested in a fixed order and the first match wins, so a device reporting both
     * television and watch yields "tv". The embedded check runs only on API 26 and later, and a
     * device with none of these features gets "".
     */
    override fun c(context: Context): String {
        val sdkInt = Build.VERSION.SDK_INT
        return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
            "tv"
        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
            "watch"
        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            "auto"
        } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
            "embedded"
        } else {
            ""
        }
    }

    @Throws(IOException::class)
    override fun d(jsonReader: JsonReader): Any? {

        // Variant 6 delegates to n4.a_2.e; every other variant parses the three-field object
        // below.
        when (variant) {
            6 -> {
                return n4.a_2.e(jsonReader)

            }

            else -> {
                val encoder = n4.a_2.a
                var libraryName: String? = null
                var arch: String? = null
                var buildId: String? = null
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    // Unknown keys are skipped, so extra fields do not break parsing; a repeated
                    // key overwrites its earlier value.
                    when (jsonReader.nextName()) {
                        "arch" -> arch = jsonReader.nextString()
                            ?: throw NullPointerException("Null arch")
                        "libraryName" -> libraryName = jsonReader.nextString()
                            ?: throw NullPointerException("Null libraryName")
                        "buildId" -> buildId = jsonReader.nextString()
                            ?: throw NullPointerException("Null buildId")
                        else -> jsonReader.skipValue()
                    }
                }
                // endObject consumes the closing brace so the reader is left at the caller's next
                // token.
                jsonReader.endObject()
                // All three strings are required. If arch and buildId are both absent, the builder
                // holds " arch buildId", because names are appended in the fixed order arch,
                // libraryName, buildId, each after a space.
                return if (arch != null && libraryName != null && buildId != null) {
                    m4.d_2(arch, libraryName, buildId)
                } else {
                    val sb = StringBuilder()
                    if (arch == null) {
                        sb.append(" arch")
                    }
                    if (libraryName == null) {
                        sb.append(" libraryName")
                    }
                    if (buildId == null) {
                        sb.append(" buildId")
                    }
                    throw IllegalStateException(android.support.v4.media.session.f_2.g("Missing required properties:", sb))
                }
            }

        }

    }

    /**
     * Only variant 14 checks a String; every other branch needs a non-negative Long, with no upper
     * bound, unlike the Double range checks in e_2.
     */
    override fun e(value: Any?): Boolean {
        return when (variant) {

            14 -> (value as String).isNotEmpty()

            15 -> {
                val number = value as Long
                val defaultValue = u_2.f
                number >= 0L
            }

            16 -> {
                val number = value as Long
                val defaultValue = v_2.e_4
                number >= 0L
            }

            17 -> {
                val number = value as Long
                val defaultValue = s0.k
                number >= 0L
            }

            19 -> {
                val number = value as Long
                val validator = g1.b
                number >= 0L
            }

            20 -> {
                val number = value as Long
                val defaultValue = j1_2.e
                number >= 0L
            }

            22 -> {
                val number = value as Long
                val defaultValue = u1_2.R
                number >= 0L
            }

            23 -> {
                val number = value as Long
                val defaultValue = v1_2.P
                number >= 0L
            }

            24 -> {
                val number = value as Long
                val validator = y1_2.f
                number >= 0L
            }

            25 -> {
                val number = value as Long
                val validator = z1_2.e_4
                number >= 0L
            }

            26 -> {
                val number = value as Long
                val defaultValue = e2_2.F
                number >= 0L
            }

            27 -> {
                val number = value as Long
                val defaultValue = f2_2.D
                number >= 0L
            }

            28 -> {
                val number = value as Long
                val defaultValue = l2_2.l
                number >= 0L
            }

            else -> {
                val number = value as Long
                val defaultValue = m2_2.k_3
                number >= 0L
            }

        }
    }

    /**
     * Always false, the opposite of e_2's f.
     */
    override fun f(): Boolean {
        return false
    }

}
