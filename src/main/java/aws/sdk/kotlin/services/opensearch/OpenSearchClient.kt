package aws.sdk.kotlin.services.opensearch

import aws.sdk.kotlin.runtime.http.middleware.AwsUserAgentMetadata

/**
 * What the operations that install UserAgent tell the service of this client.
 */
internal val awsUserAgentMetadata: AwsUserAgentMetadata = AwsUserAgentMetadata("OpenSearch", "2021-01-01")
