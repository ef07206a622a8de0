/*
 * Follows the same single-class pattern, implementing interpolation, validation, mapping, JSON
 * parsing, task continuation and listener roles. The type code chosen at construction selects each
 * method's branch. These type codes are independent of any other class's codes, so the same number
 * can select different checks elsewhere.
 */
package androidx.constraintlayout.core.state

import android.content.Context
import android.database.Cursor
import android.util.JsonReader

import androidx.arch.core.util.Function

import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.tl
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.yandex.mobile.ads.common.InitializationListener

import parsing.JsonTransform

import persistence.EventStore

import platform.VersionComponent

import proto.Message

import transport.Transformer

import validation.ListValidator
import validation.ValueValidator

/**
 * Single implementation of several callback interfaces; [type] selects
 * the behaviour each call performs.
 */
class TypedDispatcher(
    val type: Int,
) : Interpolator,
    Function<Any, Any>,
    EventStore.Function<Any, Any>,
    VersionComponent.VersionExtractor,
    JsonTransform.ObjectParser<Any>,
    Continuation<Any, Any>,
    Transformer<Any, Any>,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    InitializationListener,
    ValueValidator<Any>,
    ListValidator<Any> {

    override fun getInterpolation(input: Float): Float  =
        when (type) {
            else -> Transition.a(input)
        }

    /**
     * All branches require a non-empty list, whatever the type.
     */
    override fun isValid(list: List<Any>): Boolean  =
        when (type) {
            21 -> list.size >= 1
            23 -> list.size >= 1
            else -> list.size >= 1
        }

    /**
     * Type 13 accepts any value without a cast, and type 14 requires a non-empty String. Type 18
     * needs a Double strictly above zero, while types 22 and 26 need a Double within 0.0..1.0
     * inclusive. All other types, including unlisted ones such as 27, need a non-negative Long. A
     * value of the wrong class throws instead of returning false.
     */
    override fun isValidValue(value: Any): Boolean  =
        when (type) {
            13 -> true
            14 -> (value as String).isEmpty().not()
            15 -> (value as Long) >= 0L
            16 -> (value as Long) >= 0L
            17 -> (value as Long) >= 0L
            18 -> (value as Double) > 0.0
            19 -> (value as Long) >= 0L
            20 -> (value as Long) >= 0L
            22 -> (value as Double) in 0.0..1.0
            24 -> (value as Long) >= 0L
            25 -> (value as Long) >= 0L
            26 -> (value as Double) in 0.0..1.0
            28 -> (value as Long) >= 0L
            else -> (value as Long) >= 0L
        }

    /**
     * Types 1 to 3 expect a tl and pass it to different b_2 calls. Type 4 expects a Cursor. Every
     * other type expects a Message.
     */
    override fun apply(input: Any): Any {
        when (type) {
            1 -> {
                val tl = input as tl
                return b_2.B(tl)
            }
            2 -> {
                val tl = input as tl
                return b_2.O(tl)
            }
            3 -> {
                val tl = input as tl
                return b_2.T(tl)
            }
            4 -> {
                val cursor = input as Cursor
                // A cursor with zero rows yields false; one or more rows yields true.
                return (cursor.count > 0)
            }
            else -> {
                val message = input as Message
                return message.toByteArray()
            }
        }
    }

    override fun getMinSdkVersionText(context: Context): String =
        context.applicationInfo?.targetSdkVersion?.toString().orEmpty()

    /**
     * Type 6 reads through parseEntry; every other type reads through parseValue.
     */
    override fun readJson(reader: JsonReader): Any  =
        when (type) {
            6 -> JsonTransform.parseEntry(reader)
            else -> JsonTransform.parseValue(reader)
        }

    /**
     * The task's result or failure is ignored, and the boxed -1 is returned in every case.
     */
    override fun then(task: Task<Any>): Any = -1

    override fun onConsentInfoUpdateFailure(error: FormError) {
        String.format("xxxxxx: %s: %s", error.errorCode, error.message)
    }

    override fun onInitializationCompleted() {
    }

}
