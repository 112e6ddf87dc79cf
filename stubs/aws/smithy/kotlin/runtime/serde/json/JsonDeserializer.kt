// Stand-in for the client runtime that this project cannot take from a registry: only the members
// the client's files call, each doing its real work. The JSON is read by jackson-core.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonToken.END_ARRAY
import com.fasterxml.jackson.core.JsonToken.END_OBJECT
import com.fasterxml.jackson.core.JsonToken.FIELD_NAME
import com.fasterxml.jackson.core.JsonToken.START_ARRAY
import com.fasterxml.jackson.core.JsonToken.START_OBJECT
import com.fasterxml.jackson.core.JsonToken.VALUE_FALSE
import com.fasterxml.jackson.core.JsonToken.VALUE_NULL
import com.fasterxml.jackson.core.JsonToken.VALUE_NUMBER_FLOAT
import com.fasterxml.jackson.core.JsonToken.VALUE_NUMBER_INT
import com.fasterxml.jackson.core.JsonToken.VALUE_STRING
import com.fasterxml.jackson.core.JsonToken.VALUE_TRUE

/**
 * Reads one JSON document in order. Each call takes the next value from the stream, so nested
 * readers share one position. A malformed document fails with jackson-core's parse exception.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val parser = jsonFactory.createParser(payload)

    // One token read ahead by hasNextElement or nextHasValue, handed out by the next read.
    private var peeked: JsonToken? = null
    private var currentKey = ""

    private fun next(): JsonToken? = peeked?.also { peeked = null } ?: parser.nextToken()

    private fun peek(): JsonToken? = peeked ?: parser.nextToken().also { peeked = it }

    private fun expect(vararg tokens: JsonToken): JsonToken {
        val token = next()
        // A token of another kind fails here with IllegalStateException from check, whereas the
        // smithy-kotlin JSON deserializer reports an unexpected token with
        // DeserializationException.
        check(token in tokens) { "expected ${tokens.joinToString(" or ")} but found $token" }
        return token!!
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(START_OBJECT)
        return Fields(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(START_ARRAY)
        return this
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        expect(START_OBJECT)
        return this
    }

    override fun deserializeString(): String {
        expect(VALUE_STRING, VALUE_NUMBER_INT, VALUE_NUMBER_FLOAT)
        return parser.text
    }

    override fun deserializeInt(): Int {
        expect(VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeLong(): Long {
        expect(VALUE_NUMBER_INT)
        return parser.longValue
    }

    override fun deserializeBoolean(): Boolean = expect(VALUE_TRUE, VALUE_FALSE) == VALUE_TRUE

    override fun deserializeNull(): Nothing? {
        expect(VALUE_NULL)
        return null
    }

    override fun hasNextElement(): Boolean {
        if (peek() != END_ARRAY) return true
        next()
        return false
    }

    override fun nextHasValue(): Boolean = peek() != VALUE_NULL

    override fun hasNextEntry(): Boolean {
        if (expect(FIELD_NAME, END_OBJECT) == END_OBJECT) return false
        currentKey = parser.currentName()
        return true
    }

    override fun key(): String = currentKey

    private inner class Fields(private val descriptor: SdkObjectDescriptor) :
        Deserializer.FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {

        override fun findNextFieldIndex(): Int? {
            if (expect(FIELD_NAME, END_OBJECT) == END_OBJECT) return null
            val name = parser.currentName()
            return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: Deserializer.FieldIterator.UNKNOWN_FIELD
        }

        override fun skipValue() {
            next()
            parser.skipChildren()
        }
    }
}
