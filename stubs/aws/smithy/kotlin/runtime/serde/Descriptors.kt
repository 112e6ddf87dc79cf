// Stand-in for the client runtime that this project cannot take from a registry: only the members
// the client's files call, each doing its real work.
package aws.smithy.kotlin.runtime.serde

public enum class SerialKind { String, Integer, Long, Boolean, Timestamp, List, Map, Struct }

/**
 * A fact about a field, such as its name on the wire.
 */
public interface FieldTrait

/**
 * One member of a struct. [index] is -1 until an [SdkObjectDescriptor] takes the field, which gives
 * it its place there.
 */
public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()
    public var index: Int = -1
        internal set
}

/**
 * The fields of a struct, in the order their `field` calls came.
 */
public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}
