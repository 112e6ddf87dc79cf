// Stand-in for the client runtime that this project cannot take from a registry: only the members
// the client's files call, each doing its real work.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import com.fasterxml.jackson.core.JsonFactory

/**
 * The name of a field's key in a JSON object.
 */
public class JsonSerialName(public val name: String) : FieldTrait

internal val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().single().name

// One factory for every JSON document read or written; jackson-core's factories are thread-safe.
internal val jsonFactory: JsonFactory = JsonFactory()
