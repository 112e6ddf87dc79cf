/*
 * Checks the OpenSearch operation deserializers against hand-built responses. read wraps a JSON
 * body in a status 200 response and returns the parsed output, while fail feeds a given response
 * and returns the OpenSearchException it must throw, so the tests can inspect its subclass,
 * message, code and request id. The success cases show that null list and map entries are dropped
 * and that unknown keys are passed over, however deeply nested. The failing cases show how the
 * error code is taken from a header or from the body and mapped to a modelled exception.
 */
package aws.sdk.kotlin.services.opensearch.transform

import aws.sdk.kotlin.services.opensearch.model.OpenSearchException
import aws.sdk.kotlin.services.opensearch.model.ResourceNotFoundException
import aws.sdk.kotlin.services.opensearch.model.ValidationException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotNull

class OperationDeserializerTest {
    /**
     * Each pair goes through the set operator of Headers, so a repeated name, matched without
     * regard to case, keeps only its last value.
     */
    private fun response(status: Int, body: String, vararg headers: Pair<String, String>) =
        HttpResponse(HttpStatusCode(status), Headers().apply { headers.forEach { (k, v) -> this[k] = v } }, ByteArrayContent(body.toByteArray()))

    /**
     * Always sends status 200 with no headers, and blocks on the suspend call with a fresh
     * ExecutionContext.
     */
    private fun <T> read(deserializer: HttpDeserialize<T>, body: String): T =
        runBlocking { deserializer.deserialize(ExecutionContext(), response(200, body)) }

    /**
     * assertFailsWith returns the thrown exception and fails the test when nothing is thrown or
     * the exception is not an OpenSearchException.
     */
    private fun fail(deserializer: HttpDeserialize<*>, response: HttpResponse): OpenSearchException =
        assertFailsWith<OpenSearchException> { runBlocking { deserializer.deserialize(ExecutionContext(), response) } }

    @Test
    fun nullElementsInListsAndMapsAreDropped() {
        // The null between "a" and "b" is dropped and the order of the rest is kept.
        val versions = read(ListVersionsOperationDeserializer(), """{"Versions":["a",null,"b"],"NextToken":"n"}""")
        assertEquals(listOf("a", "b"), versions.versions)
        assertEquals("n", versions.nextToken)

        // Nulls are dropped at three depths here: a map value ("data"), a list element in
        // AdditionalLimits, and a string in LimitValues.
        val limits = read(
            DescribeInstanceTypeLimitsOperationDeserializer(),
            """{"LimitsByRole":{"data":null,"master":{"AdditionalLimits":[null,{"LimitName":"x","LimitValues":["1",null,"2"]}]}}}""",
        ).limitsByRole!!
        assertEquals(setOf("master"), limits.keys)
        val additional = limits.getValue("master").additionalLimits!!
        assertEquals(1, additional.size)
        assertEquals(listOf("1", "2"), additional[0].limitValues)
    }

    @Test
    fun unknownKeysAreSkippedAndNestedReadersConsumeOnlyTheirValue() {
        // Unknown keys appear before, inside and after the wanted members, and their values mix
        // arrays, objects and null. NextToken after "More" is still read, so skipping consumes
        // exactly one value each time.
        val packages = read(
            DescribePackagesOperationDeserializer(),
            """{"Extra":{"a":[1,{"b":null}],"c":"d"},"PackageDetailsList":[{"Odd":[[1],{"x":[]}],"PackageID":"p1","PackageStatus":"NEW_STATE"}],"More":[{}],"NextToken":"n"}""",
        )
        val details = packages.packageDetailsList!!.single()
        assertEquals("p1", details.packageId)
        // The status keeps its wire text through value.
        assertEquals("NEW_STATE", details.packageStatus!!.value)
        assertEquals("n", packages.nextToken)

        // ErrorDetails is a nested object, and LastUpdated is a bare JSON number read as epoch
        // seconds: 1700000000 gives epochSeconds 1700000000L.
        val dissociated = read(
            DissociatePackageOperationDeserializer(),
            """{"DomainPackageDetails":{"ErrorDetails":{"ErrorType":"t","ErrorMessage":"m"},"LastUpdated":1700000000,"PackageID":"p"}}""",
        ).domainPackageDetails!!
        assertEquals("m", dissociated.errorDetails!!.errorMessage)
        assertEquals(1700000000L, dissociated.lastUpdated!!.epochSeconds)
        assertEquals("p", dissociated.packageId)
    }

    @Test
    fun errorCodeFromHeaderOrBodySelectsTheModelledException() {
        // The code comes from the X-Amzn-ErrorType header, the message from the body's "message"
        // key and the request id from the X-Amzn-RequestId header.
        val notFound = fail(
            DeleteDomainOperationDeserializer(),
            response(404, """{"message":"no domain"}""", "X-Amzn-ErrorType" to "ResourceNotFoundException", "X-Amzn-RequestId" to "req-1"),
        )
        assertIs<ResourceNotFoundException>(notFound)
        assertEquals("no domain", notFound.message)
        assertEquals("ResourceNotFoundException", notFound.errorCode)
        assertEquals("req-1", notFound.requestId)

        // With no header, the code comes from __type: the text after '#' gives
        // "ValidationException".
        val byType = fail(ListVersionsOperationDeserializer(), response(400, """{"__type":"aws.protocol#ValidationException","message":"bad"}"""))
        assertIs<ValidationException>(byType)
        assertEquals("bad", byType.message)
        assertEquals("ValidationException", byType.errorCode)

        // The code key carries a suffix after a colon, which is cut off, leaving
        // "ValidationException".
        val byCode = fail(
            DescribeInstanceTypeLimitsOperationDeserializer(),
            response(400, """{"code":"ValidationException:http://example.com/doc","message":"worse"}"""),
        )
        assertIs<ValidationException>(byCode)
        assertEquals("worse", byCode.message)
    }

    @Test
    fun unknownErrorCodeGivesPlainOpenSearchException() {
        val e = fail(DissociatePackageOperationDeserializer(), response(400, """{"message":"new"}""", "X-Amzn-ErrorType" to "BrandNewException"))
        // The classes are compared exactly, because assertIs would also pass for a subclass.
        assertEquals(OpenSearchException::class, e::class)
        assertEquals("new", e.message)
    }

    @Test
    fun bodyThatIsNotJsonGivesOpenSearchExceptionWithCause() {
        val e = fail(ListTagsOperationDeserializer(), response(500, "<html>oops</html>"))
        // A body that cannot be parsed gives this fixed message, and the parse failure is kept as
        // the cause.
        assertEquals(OpenSearchException::class, e::class)
        assertEquals("Failed to parse response as 'restJson1' error", e.message)
        assertNotNull(e.cause)
    }
}
