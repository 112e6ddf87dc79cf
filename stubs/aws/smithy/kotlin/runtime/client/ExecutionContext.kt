// Stand-in for the client runtime that this project cannot take from a registry: only the members
// the client's files call, each doing its real work.
package aws.smithy.kotlin.runtime.client

/**
 * What one call of an operation carries from its serializer to its deserializer; the client's
 * files pass it on and read nothing from it.
 */
public class ExecutionContext
