/*
 * Gathers many unrelated callback roles into one class: value and list validators, JSON object
 * parsers, component factories, a data transformer, a token listener and a failure listener. The
 * constructor's type code is fixed for the object's lifetime, so each instance answers a given
 * call the same way every time. The methods that do not branch on type behave the same for every
 * instance. The only state shared across instances is the static registrar that the type 2 factory
 * creates lazily.
 */
package androidx.constraintlayout.core.state

import android.database.sqlite.SQLiteDatabase
import android.util.JsonReader
import android.util.Log

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.vungle.ads.internal.util.e_2
import com.yandex.div.core.s_2

import components.ComponentContainer
import components.ComponentFactory
import components.Qualified

import deferred.Deferred
import deferred.Provider

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.concurrent.ScheduledExecutorService

import parsing.JsonTransform

import persistence.EventStore

import platform.LibraryVersion
import platform.LibraryVersionRegistrar
import platform.UserAgentPublisher

import report.Report

import sender.ReportSender

import transport.Transformer

import validation.ListValidator
import validation.ValueValidator

/**
 * Single implementation of several callback interfaces; [type] selects
 * the behaviour each call performs.
 */
class DispatchingHandler(
    val type: Int,
) : EventStore.Function<Any, Any>,
    Deferred.Handler<Any>,
    OnFailureListener,
    JsonTransform.ObjectParser<Any>,
    Transformer<Any, Any>,
    INativeTokenGeneratorListener,
    e_2.a_2,
    s_2.a_2,
    ValueValidator<Any>,
    ListValidator<Any>,
    ComponentFactory<Any>,
    Interpolator {
    override fun getInterpolation(input: Float): Float =
        when (type) {
            else -> Transition.d(input)
        }

    /**
     * Every branch requires at least one element, so any type rejects an empty list and accepts a
     * one-element list.
     */
    override fun isValid(list: List<Any>): Boolean =
        when (type) {
            18 -> list.size >= 1
            20 -> list.size >= 1
            else -> list.size >= 1
        }

    /**
     * The value is cast to Long or Double depending on the type, so a boxed value of the other
     * kind throws ClassCastException instead of returning false. Type 10 accepts anything without
     * a cast. Type 15 rejects 0.0 because it must be strictly positive. Types 19 and 23 accept 0.0
     * and 1.0 but reject 1.01. Unlisted types such as 11 or 24 fall through to that same closed
     * 0.0..1.0 range.
     */
    override fun isValidValue(value: Any): Boolean =
        when (type) {
            10 -> true
            12 -> (value as Long) >= 0L
            13 -> (value as Long) >= 0L
            14 -> (value as Long) >= 0L
            15 -> (value as Double) > 0.0
            16 -> (value as Long) >= 0L
            17 -> (value as Long) >= 0L
            19 -> (value as Double) in 0.0..1.0
            21 -> (value as Long) >= 0L
            22 -> (value as Long) >= 0L
            23 -> (value as Double) in 0.0..1.0
            25 -> (value as Long) >= 0L
            26 -> (value as Long) >= 0L
            27 -> (value as Long) >= 0L
            28 -> (value as Long) >= 0L
            else -> (value as Double) in 0.0..1.0
        }

    override fun onReady(callbackStatus: Provider<Any>) {
    }

    override fun onReady(result: String) {
        InMemoryTokenStorage.a(result)
    }

    override fun provideObjectInputStream(stream: InputStream): ObjectInputStream = e_2.a(stream)

    /**
     * Only type 4 reads through parseEntry; every other type reads through parseValue.
     */
    override fun readJson(reader: JsonReader): Any {
        return when (type) {
            4 -> JsonTransform.parseEntry(reader)
            else -> JsonTransform.parseValue(reader)
        }
    }

    /**
     * The exception is logged and swallowed, so the caller is never interrupted by a settings
     * fetch failure.
     */
    override fun onFailure(e: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }

    /**
     * Types 0, 1 and 2 have their own branches; every other code, including negative ones, builds
     * through FirebaseSessionsRegistrar.
     */
    override fun create(container: ComponentContainer): Any = when (type) {
        0 -> AbtRegistrar.a(container)

        // The cast throws if the held object is not a ScheduledExecutorService.
        1 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService

        2 -> {
            // Collects every unqualified LibraryVersion binding in the container into one set.
            val versions = container.setOf(Qualified.unqualified(LibraryVersion::class.java))
            // Lazily creates the shared registrar with double-checked locking.
            var registrar = LibraryVersionRegistrar.instance
            if (registrar == null) {
                synchronized(LibraryVersionRegistrar::class.java) {
                    // The value is re-read under the lock so that two threads that both saw null
                    // outside it cannot each create and publish a separate registrar.
                    registrar = LibraryVersionRegistrar.instance
                    if (registrar == null) {
                        registrar = LibraryVersionRegistrar()
                        LibraryVersionRegistrar.instance = registrar
                    }
                }
            }
            // Every publisher built by type 2 receives the same registrar instance.
            UserAgentPublisher(versions, registrar)
        }


        else -> {
            FirebaseSessionsRegistrar.e(container)
        }
    }

    /**
     * Type 1 expects a SQLiteDatabase and every other type expects a Report; input of the wrong
     * class throws ClassCastException.
     */
    override fun apply(input: Any): Any {
        when (type) {
            1 -> {
                val database = input as SQLiteDatabase
                // The join keeps only contexts that have at least one event. DISTINCT makes a
                // context with many events appear once. Each row is mapped by TaggedHandlerA(5).
                return EventStore.tryWithCursor(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        emptyArray<String>(),
                    ),
                    TaggedHandlerA(5),
                ) as List<*>
            }
            else -> {
                val report = input as Report
                val encoder = ReportSender.encoder
                val stream = ByteArrayOutputStream()
                try {
                    encoder.encode(stream, report)
                } catch (e: IOException) {
                    // Encoding failures yield whatever was written so far.
                }
                // If encoding failed before writing anything, this returns an empty array.
                return stream.toByteArray()
            }
        }

    }

    override fun finish(result: Boolean) {

    }
}
