/*
 * Builds the HTTP request for the DescribePackages operation: a POST to a fixed path whose JSON
 * body holds filters, page size and paging token. DescribePackagesOperationSerializer sets the
 * method and URL, and serializeDescribePackagesOperationBody produces the body bytes. Each filter
 * element is written by serializeDescribePackagesFilterDocument.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.DescribePackagesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DescribePackagesOperationSerializer : HttpSerialize<DescribePackagesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribePackagesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // All request input travels in the body. Nothing from the request is placed in the path,
        // query or headers.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/2021-01-01/packages/describe"
        }
        builder.body = ByteArrayContent(serializeDescribePackagesOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present on the builder.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Optional fields are left out rather than written as null. For example, filters null, maxResults
 * 5 and nextToken "a" give {"MaxResults":5,"NextToken":"a"}.
 */
internal fun serializeDescribePackagesOperationBody(context: ExecutionContext, input: DescribePackagesRequest): ByteArray {
    val serializer = JsonSerializer()
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Filters"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTERS_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null filter list omits the key, while an empty list is still written as "Filters":[].
        input.filters?.let { filters ->
            listField(FILTERS_DESCRIPTOR) {
                for (el0 in filters) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeDescribePackagesFilterDocument))
                }
            }
        }
        // A maxResults of 0 is treated as unset and left out.
        if (input.maxResults != 0) {
            field(MAXRESULTS_DESCRIPTOR, input.maxResults)
        }
        // NextToken is written only when it is non-null.
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
