// Stand-in of the OpenSearch configuration service (2021-01-01) for the client's tests and example,
// keeping its state in memory: the JSON reading and writing it needs, on jackson-core's streaming API.
package standin

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

private val factory: JsonFactory = JsonFactory()

/**
 * Reads one JSON document into Map<String, Any?> (in member order), List<Any?>, String, Long,
 * Double, Boolean or null. Throws on malformed text or on anything after the value.
 */
internal fun readJson(bytes: ByteArray): Any? =
    factory.createParser(bytes).use { parser ->
        val value = readValue(parser, parser.nextToken())
        require(parser.nextToken() == null) { "content after the JSON value" }
        value
    }

private fun readValue(parser: JsonParser, token: JsonToken?): Any? = when (token) {
    // Each member or item is read whole before the next token is asked for.
    JsonToken.START_OBJECT -> generateSequence { parser.nextToken().takeIf { it == JsonToken.FIELD_NAME } }
        .associateTo(LinkedHashMap<String, Any?>()) { parser.currentName() to readValue(parser, parser.nextToken()) }
    JsonToken.START_ARRAY -> generateSequence { parser.nextToken().takeIf { it != JsonToken.END_ARRAY } }
        .map { readValue(parser, it) }.toList()
    JsonToken.VALUE_STRING -> parser.text
    JsonToken.VALUE_NUMBER_INT -> parser.longValue
    JsonToken.VALUE_NUMBER_FLOAT -> parser.doubleValue
    JsonToken.VALUE_TRUE -> true
    JsonToken.VALUE_FALSE -> false
    JsonToken.VALUE_NULL -> null
    else -> throw IllegalArgumentException("unexpected JSON token $token")
}

/**
 * Writes [value], built of the same types as [readJson] gives (any Number, Int included), as JSON.
 * Object members whose value is null are left out, so optional members can be put in as null.
 */
internal fun writeJson(value: Any?): ByteArray {
    val out = ByteArrayOutputStream()
    factory.createGenerator(out).use { writeValue(it, value) }
    return out.toByteArray()
}

private fun writeValue(generator: JsonGenerator, value: Any?) {
    when (value) {
        null -> generator.writeNull()
        is String -> generator.writeString(value)
        is Boolean -> generator.writeBoolean(value)
        is Int -> generator.writeNumber(value)
        is Long -> generator.writeNumber(value)
        is Number -> generator.writeNumber(value.toDouble())
        is Map<*, *> -> {
            generator.writeStartObject()
            for ((name, member) in value) {
                if (member == null) continue
                generator.writeFieldName(name.toString())
                writeValue(generator, member)
            }
            generator.writeEndObject()
        }
        is List<*> -> {
            generator.writeStartArray()
            value.forEach { writeValue(generator, it) }
            generator.writeEndArray()
        }
        else -> throw IllegalArgumentException("cannot write ${value::class} as JSON")
    }
}
