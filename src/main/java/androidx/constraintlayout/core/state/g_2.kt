/*
 * Holds a third set of callback implementations, with variant selecting the behaviour of apply, d,
 * e and isValid. Depending on variant, apply probes a Cursor for a first-row value or for whether
 * any row exists. d reads one of two JSON shapes, a filename with Base64 contents or a named
 * record with importance and frames, and fails with the list of missing fields. The validators
 * mirror the sibling classes, but one variant adds an upper bound. The other overrides build a
 * tabs object, rethrow an exception, read the installer package or forward to helpers.
 */
package androidx.constraintlayout.core.state

import android.content.Context
import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import android.view.ViewGroup

import androidx.arch.core.util.Function

import com.applovin.impl.tl
import com.google.firebase.FirebaseCommonRegistrar
import com.yandex.div.internal.widget.tabs.h_2
import com.yandex.mobile.ads.impl.jn

import java.io.IOException

import m4.r_2

import w9.e2_2
import w9.f2_2
import w9.g1
import w9.k1_2
import w9.l2_2
import w9.m1_2
import w9.m2_2
import w9.s2_2
import w9.u0_2
import w9.u1_2
import w9.u2_2
import w9.u_2
import w9.v1_2
import w9.v_2
import w9.w0_2
import w9.y1_2
import w9.z1_2

import y2.o_2

// One class carrying several small implementations; variant selects which one runs.
class g_2(@JvmField val variant: Int) : Interpolator,
    Function<Any?, Any?>,
    o_2.a_2<Any?, Any?>,
    w5.f_2.a_2<Context>,
    n4.a_2.a_3<Any?>,
    jn<Any?>,
    h_2,
    h9.c_2.a_2,
    h9.o_2<Any?>,
    h9.h_2<Any?> {

    /**
     * Calls a() on the dispatcher, where e_2 and f_2 call c() and b().
     */
    override fun accept(dispatcher: Any?) {
        (dispatcher as com.monetization.ads.exo.drm.f_2.a_2).a()
    }

    /**
     * Variant 1 forwards to an ad helper and variant 2 returns the first row's value; all other
     * variants only report whether another row exists.
     */
    override fun apply(input: Any?): Any? {

        when (variant) {
            1 -> {
                return com.applovin.impl.sdk.ad.b_2.U(input as tl)
            }
            2 -> {
                val cursor = input as Cursor
                val encoding = o_2.h
                // An empty cursor yields null here, while f_2's variant 4 yields 0L in the same
                // case.
                return if (!cursor.moveToNext()) {
                    null
                } else cursor.getLong(0)
            }

        }
        // moveToNext advances the cursor, so the caller sees it moved one row; true means at least
        // one row remained.
        return (input as Cursor).moveToNext()

    }

    /**
     * getInstallerPackageName returns null when no installer is recorded, and then "" is returned;
     * otherwise the name is passed through FirebaseCommonRegistrar.a first.
     */
    override fun c(context: Context): String {
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    @Throws(IOException::class)
    override fun d(jsonReader: JsonReader): Any? {
        // Variant 5 parses a filename and contents object; every other variant parses a name,
        // importance and frames object.
        return when (variant) {

            5 -> {
                val encoder = n4.a_2.a
                var filename: String? = null
                var contents: ByteArray? = null
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    when (jsonReader.nextName()) {
                        "filename" -> filename = jsonReader.nextString()
                            ?: throw NullPointerException("Null filename")
                        "contents" -> contents = Base64.decode(jsonReader.nextString(), 2)
                            ?: throw NullPointerException("Null contents")

                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                return if (filename != null && contents != null) {
                    m4.g_2(filename, contents)
                } else {
                    val sb = StringBuilder()
                    if (filename == null) {
                        sb.append(" filename")
                    }
                    if (contents == null) {
                        sb.append(" contents")
                    }
                    throw IllegalStateException(android.support.v4.media.session.f_2.g("Missing required properties:", sb))
                }
            }
            else -> {

                val encoder = n4.a_2.a
                var name: String? = null
                var frames: List<*>? = null
                // importance is a primitive whose default 0 is also a legal value, so bit 1 of
                // set0 records whether the key actually appeared.
                var importance = 0
                var set0: Byte = 0.toByte()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    when (jsonReader.nextName()) {
                        "name" -> name = jsonReader.nextString()
                            ?: throw NullPointerException("Null name")
                        "importance" -> {
                            importance = jsonReader.nextInt()
                            set0 = (set0.toInt() or 1).toByte()
                        }
                        "frames" -> frames = n4.a_2.d(jsonReader, c_2(5))
                            ?: throw NullPointerException("Null frames")
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // Only bit 1 is ever set, so set0 == 1 means importance was present. For example,
                // {"name":"x","frames":[]} without importance leaves " importance" in the builder,
                // and the method throws.
                return if (set0.toInt() == 1 && name != null && frames != null) {
                    r_2(name, importance, frames)
                } else {
                    val sb = StringBuilder()
                    if (name == null) {
                        sb.append(" name")
                    }
                    // Tests the bit rather than the value, so an importance of 0 still counts as
                    // present.
                    if (set0.toInt() and 1 == 0) {
                        sb.append(" importance")
                    }
                    if (frames == null) {
                        sb.append(" frames")
                    }
                    throw IllegalStateException(android.support.v4.media.session.f_2.g("Missing required properties:", sb))
                }

            }
        }
    }

    /**
     * Every branch expects a Long, so a String throws ClassCastException; variants 28 and else run
     * the same test.
     */
    override fun e(value: Any?): Boolean {
        return when (variant) {

            12 -> {
                val number = value as Long
                val defaultValue = u_2.f
                number >= 0L
            }

            13 -> {
                val number = value as Long
                val defaultValue = v_2.e_4
                number >= 0L
            }

            14 -> {
                val number = value as Long
                val defaultValue = u0_2.i_4
                number >= 0L
            }

            16 -> {
                val number = value as Long
                val validator = g1.b
                number >= 0L
            }

            17 -> {
                val number = value as Long
                val defaultValue = k1_2.d_4
                number >= 0L
            }

            19 -> {
                val number = value as Long
                val defaultValue = u1_2.R
                number >= 0L
            }

            20 -> {
                val number = value as Long
                val defaultValue = v1_2.P
                number >= 0L
            }

            21 -> {
                val number = value as Long
                val validator = y1_2.f
                number >= 0L
            }

            22 -> {
                val number = value as Long
                val validator = z1_2.e_4
                number >= 0L
            }

            23 -> {
                val number = value as Long
                val defaultValue = e2_2.F
                number >= 0L
            }

            24 -> {
                val number = value as Long
                val defaultValue = f2_2.D
                number >= 0L
            }

            25 -> {
                val number = value as Long
                val defaultValue = l2_2.l
                number >= 0L
            }
            26 -> {
                val number = value as Long
                val defaultValue = m2_2.k_3
                // This is the only bounded branch in this method: 0 and 99 pass, while 100 and -1
                // fail.
                number >= 0L && number < 100L
            }
            27 -> {
                val number = value as Long
                val defaultValue = s2_2.i
                number >= 0L
            }

            28 -> {
                val number = value as Long
                val defaultValue = u2_2.h_4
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
     * Builds a new tabs object from the three arguments on each call, ignoring variant.
     */
    override fun f(
        viewGroup: ViewGroup,
        measureFunction: androidx.activity.result.b_2,
        countFunction: p2.b_2
    ): com.yandex.div.internal.widget.tabs.r_2.a_2 {
        return com.yandex.div.internal.widget.tabs.g_2(
            viewGroup,
            measureFunction,
            countFunction
        )
    }

    /**
     * Rethrows the same exception unchanged, so an error reported here propagates to the caller of
     * g.
     */
    override fun g(exception: r9.f_2) {
        throw exception
    }

    /**
     * Interpolation is delegated to Transition.h, whatever variant is.
     */
    override fun getInterpolation(fraction: Float): Float {
        return Transition.h(fraction)
    }

    /**
     * Both branches require at least one element, and variant 15 only changes which static field
     * is read.
     */
    override fun isValid(list: List<Any?>): Boolean {
        return when (variant) {

            15 -> {
                val validator = w0_2.b
                list.size >= 1
            }

            else -> {
                val validator = m1_2.b
                list.size >= 1
            }
        }
    }

}
