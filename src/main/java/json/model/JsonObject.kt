package json.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Represents the JSON object, i.e. the sequence of key-value pairs with unique keys.
 * In addition to implementing [Map], provides a [content] accessor that exposes
 * the underlying [Map] instance with elements of more specific [JsonElement] type.
 */
@Serializable(with = JsonObjectSerializer::class)
public class JsonObject(public val content: Map<String, JsonElement>) : JsonElement(), Map<String, JsonElement> by content {
    /**
     * Equality is delegated to the content map, so this equals any Map with the same entries,
     * including another JsonObject.
     */
    override fun equals(other: Any?): Boolean = content == other
    /**
     * Uses the content map's hash so that it agrees with Map equality above.
     */
    override fun hashCode(): Int = content.hashCode()
    public override fun toString(): String = content.entries
        .joinToString(separator = ",", prefix = "{", postfix = "}") { (key, value) ->
            buildString {
                // Keys are printed quoted and escaped; each value is appended through its own
                // toString.
                printQuoted(key)
                append(':')
                append(value)
            }
        }

    public companion object {
        /**
         * A [SerializationStrategy]`<`[JsonObject]`>` instance.
         */
        public fun serializer(): KSerializer<JsonObject> = JsonObjectSerializer
    }
}
