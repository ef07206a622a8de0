/*
 * Provides an open base type for JSON values, a wrapper that keeps any non-object value as a
 * library element, a JSON string quoter and a serializer for JsonObject. Decoding reads a map of
 * library elements and wraps it recursively: nested objects become JsonObject instances, and
 * everything else becomes a JsonValue. Encoding goes the other way, printing each value with
 * toString and parsing that text back, so every value must print as valid JSON.
 */
package json.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject as LibJsonObject
import kotlinx.serialization.json.JsonElement as LibJsonElement

/** The base of this package's JSON values (the library's JsonElement is sealed). */
public abstract class JsonElement

/** Any other JSON value, kept as the library's element; it prints as JSON. */
private class JsonValue(val element: LibJsonElement) : JsonElement() {
    override fun toString(): String = element.toString()
}

/** Writes [value] in double quotes, escaping quotes, backslashes and control characters as JSON does. */
internal fun StringBuilder.printQuoted(value: String) {
    append('"')
    for (c in value) when {
        c == '"' || c == '\\' -> append('\\').append(c)
        c == '\n' -> append("\\n")
        c == '\r' -> append("\\r")
        c == '\t' -> append("\\t")
        c < ' ' -> append("\\u").append(c.code.toString(16).padStart(4, '0'))
        else -> append(c)
    }
    append('"')
}

/** Reads and writes a [JsonObject] as a JSON object; nested objects become JsonObjects too. */
public object JsonObjectSerializer : KSerializer<JsonObject> {
    private val entries = MapSerializer(String.serializer(), LibJsonElement.serializer())
    override val descriptor: SerialDescriptor = entries.descriptor

    /**
     * Each value is turned into text and parsed back into a library element, relying on toString
     * producing JSON for both JsonValue and nested JsonObject.
     */
    override fun serialize(encoder: Encoder, value: JsonObject) =
        encoder.encodeSerializableValue(entries, value.mapValues { Json.parseToJsonElement(it.value.toString()) })

    override fun deserialize(decoder: Decoder): JsonObject = wrap(decoder.decodeSerializableValue(entries))

    /**
     * Recursive: {"a":{"b":1}} becomes a JsonObject whose "a" is a JsonObject holding a JsonValue
     * for 1.
     */
    private fun wrap(map: Map<String, LibJsonElement>): JsonObject =
        JsonObject(map.mapValues { (_, e) -> if (e is LibJsonObject) wrap(e) else JsonValue(e) })
}
