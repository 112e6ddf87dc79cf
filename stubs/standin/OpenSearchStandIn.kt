// Stand-in of the OpenSearch configuration service (2021-01-01) for the client's tests and example,
// keeping its state in memory: an HTTP server on 127.0.0.1 that answers the client's operations.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.UUID

/**
 * An in-memory OpenSearch configuration service. It starts serving on a free port of 127.0.0.1 when
 * constructed; seed it with the add methods, point the client at [endpoint], and [close] it after.
 */
class OpenSearchStandIn : AutoCloseable {
    private class Domain(val name: String, var engineVersion: String, val ownerId: String, val region: String) {
        val arn: String get() = "arn:aws:es:$region:$ownerId:domain/$name"
        val tags: MutableMap<String, String> = LinkedHashMap()
        val packages: MutableMap<String, Long> = LinkedHashMap() // package id to the time it was associated
        val autoTunes: MutableList<Map<String, Any?>> = ArrayList()
        var update: SoftwareUpdate? = null
        var upgrade: Upgrade? = null
    }

    private class SoftwareUpdate(val currentVersion: String, val newVersion: String, var status: String)
    private class Upgrade(val name: String, val step: String, val status: String)
    private class Package(val id: String, val name: String, val createdAt: Long, var description: String?) {
        var version: Int = 1
        var lastUpdatedAt: Long = createdAt
    }
    private class DomainInfo(val domainName: String, val ownerId: String, val region: String)
    private class Connection(val id: String, val alias: String, val local: DomainInfo, val remote: DomainInfo)
    private class InstanceType(val name: String, val roles: List<String>, val min: Int, val max: Int, val warm: Boolean)
    private class ServiceError(val status: Int, val code: String, override val message: String) : Exception(message)
    private class Call(val labels: List<String>, val query: Map<String, String>, val body: Map<String, Any?>)
    private class Route(val method: String, val pattern: List<String>, val handle: (Call) -> Any?)

    private val domains = LinkedHashMap<String, Domain>()
    private val versions = ArrayList<String>()
    private val packages = LinkedHashMap<String, Package>()
    private val connections = LinkedHashMap<String, Connection>()
    private val instanceTypes = LinkedHashMap<String, InstanceType>()
    private val counters = HashMap<String, Int>()

    // Patterns follow /2021-01-01/; a {Name} piece takes one path segment, which must not be empty.
    private val routes: List<Route> = listOf(
        route("POST", "tags") { addTags(it.body) },
        route("GET", "tags") { listTags(it.query) },
        route("POST", "tags-removal") { removeTags(it.body) },
        route("POST", "opensearch/serviceSoftwareUpdate/cancel") { cancelServiceSoftwareUpdate(it.body) },
        route("POST", "opensearch/cc/outboundConnection") { createOutboundConnection(it.body) },
        route("DELETE", "opensearch/cc/inboundConnection/{ConnectionId}") { deleteInboundConnection(it.labels[0]) },
        route("DELETE", "opensearch/domain/{DomainName}") { deleteDomain(it.labels[0]) },
        route("GET", "opensearch/domain/{DomainName}/autoTunes") { describeDomainAutoTunes(it.labels[0], it.body) },
        route("GET", "opensearch/instanceTypeLimits/{EngineVersion}/{InstanceType}") { describeInstanceTypeLimits(it.labels[1], it.query) },
        route("GET", "opensearch/instanceTypeDetails/{EngineVersion}") { listInstanceTypeDetails(it.query) },
        route("GET", "opensearch/versions") { listVersions(it.query) },
        route("POST", "packages/describe") { describePackages(it.body) },
        route("POST", "packages/update") { updatePackage(it.body) },
        route("DELETE", "packages/{PackageID}") { deletePackage(it.labels[0]) },
        route("POST", "packages/dissociate/{PackageID}/{DomainName}") { dissociatePackage(it.labels[0], it.labels[1]) },
        route("GET", "domain/{DomainName}/packages") { listPackagesForDomain(it.labels[0], it.query) },
        route("POST", "opensearch/upgradeDomain") { upgradeDomain(it.body) },
        route("GET", "opensearch/upgradeDomain/{DomainName}/status") { getUpgradeStatus(it.labels[0]) },
    )

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Where the stand-in listens, such as http://127.0.0.1:41234. */
    val endpoint: String

    /** The User-Agent header of the latest request received, or null before any (or when it had none). */
    @Volatile
    var lastUserAgent: String? = null
        private set

    init {
        server.createContext("/") { exchange -> serve(exchange) }
        server.start()
        endpoint = "http://127.0.0.1:${server.address.port}"
    }

    /** Adds a domain and returns its ARN; its id is "<ownerId>/<name>". */
    @Synchronized
    fun addDomain(name: String, engineVersion: String, ownerId: String = DEFAULT_OWNER, region: String = DEFAULT_REGION): String {
        require(name !in domains) { "domain $name already exists" }
        val domain = Domain(name, engineVersion, ownerId, region)
        domains[name] = domain
        return domain.arn
    }

    /** Adds an engine version for ListVersions. */
    @Synchronized
    fun addVersion(version: String) {
        versions += version
    }

    /** Adds an AVAILABLE TXT-DICTIONARY package at version "v1"; [createdAt] is in epoch seconds. */
    @Synchronized
    fun addPackage(id: String, name: String, createdAt: Long, description: String? = null) {
        require(id !in packages) { "package $id already exists" }
        packages[id] = Package(id, name, createdAt, description)
    }

    /** Associates a package with a domain, both added before. */
    @Synchronized
    fun associatePackage(packageId: String, domainName: String) {
        require(packageId in packages) { "no package $packageId" }
        seeded(domainName).packages.putIfAbsent(packageId, now())
    }

    /** Adds a connection between two domains, which need not be added, and returns its id. */
    @Synchronized
    fun addConnection(alias: String, localDomainName: String, remoteDomainName: String): String {
        require(connections.values.none { it.alias == alias }) { "connection alias $alias already used" }
        val connection = Connection(nextId("cc"), alias, info(localDomainName, null, null), info(remoteDomainName, null, null))
        connections[connection.id] = connection
        return connection.id
    }

    /** Adds an instance type that DescribeInstanceTypeLimits and ListInstanceTypeDetails know. */
    @Synchronized
    fun addInstanceType(name: String, roles: List<String>, minimumCount: Int, maximumCount: Int, warmEnabled: Boolean = false) {
        instanceTypes[name] = InstanceType(name, roles.toList(), minimumCount, maximumCount, warmEnabled)
    }

    /** Adds a scheduled Auto-Tune action to a domain; [date] is in epoch seconds. */
    @Synchronized
    fun addAutoTune(domainName: String, actionType: String, severity: String, date: Long, action: String) {
        val details = mapOf("Date" to date, "ActionType" to actionType, "Action" to action, "Severity" to severity)
        seeded(domainName).autoTunes.add(
            mapOf("AutoTuneType" to "SCHEDULED_ACTION", "AutoTuneDetails" to mapOf("ScheduledAutoTuneDetails" to details)),
        )
    }

    /** Offers a domain a service software update, whose status becomes PENDING_UPDATE. */
    @Synchronized
    fun offerServiceSoftwareUpdate(domainName: String, currentVersion: String, newVersion: String) {
        seeded(domainName).update = SoftwareUpdate(currentVersion, newVersion, "PENDING_UPDATE")
    }

    /** Stops the server. */
    override fun close() {
        server.stop(0)
    }

    private fun serve(exchange: HttpExchange) {
        try {
            // No signature or credential is checked before a request is served, whereas the
            // service refuses any request without a valid Signature Version 4 signature.
            val payload = exchange.requestBody.readBytes()
            val (status, code, body) = try {
                val result = synchronized(this) {
                    lastUserAgent = exchange.requestHeaders.getFirst("User-Agent")
                    dispatch(exchange.requestMethod, exchange.requestURI, payload)
                }
                Triple(200, null, result?.let { writeJson(it) })
            } catch (e: ServiceError) {
                Triple(e.status, e.code, writeJson(mapOf("message" to e.message)))
            } catch (e: Exception) {
                Triple(500, "InternalException", writeJson(mapOf("message" to (e.message ?: e.toString()))))
            }
            exchange.responseHeaders.add("X-Amzn-RequestId", UUID.randomUUID().toString())
            code?.let { exchange.responseHeaders.add("X-Amzn-ErrorType", it) }
            if (body == null) {
                exchange.sendResponseHeaders(status, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(status, body.size.toLong())
                exchange.responseBody.write(body)
            }
        } finally {
            exchange.close()
        }
    }

    private fun dispatch(method: String, uri: URI, payload: ByteArray): Any? {
        // Each raw segment is decoded on its own, so an encoded "/" stays inside its label.
        val segments = uri.rawPath.split("/").drop(1).map { decode(it.replace("+", "%2B")) }
        val query = uri.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
            .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=", "")) }
        for (route in routes) {
            if (route.method != method || segments.size != route.pattern.size + 1 || segments[0] != "2021-01-01") continue
            val pairs = route.pattern.zip(segments.drop(1))
            if (pairs.any { (piece, segment) -> !piece.startsWith("{") && piece != segment }) continue
            val labels = pairs.filter { it.first.startsWith("{") }.map { (piece, segment) ->
                segment.ifEmpty { throw missing(piece.trim('{', '}')) }
            }
            val body = if (payload.isEmpty()) emptyMap() else asObject(parse(payload), "The request body")
            return route.handle(Call(labels, query, body))
        }
        throw ServiceError(404, "UnknownOperationException", "No operation matches $method ${uri.rawPath}")
    }

    private fun addTags(body: Map<String, Any?>): Any? {
        val arn = body.text("ARN")
        val tags = body.list("TagList").map { asObject(it, "TagList") }
            .map { it.text("Key") to (it.optText("Value") ?: throw missing("Value")) }
        domainByArn(arn).tags.putAll(tags)
        return null
    }

    private fun listTags(query: Map<String, String>): Any {
        val domain = domainByArn(query.text("arn"))
        return mapOf("TagList" to domain.tags.map { (key, value) -> mapOf("Key" to key, "Value" to value) })
    }

    private fun removeTags(body: Map<String, Any?>): Any? {
        val arn = body.text("ARN")
        val keys = body.list("TagKeys").map { it as? String ?: throw invalid("TagKeys must hold strings") }
        domainByArn(arn).tags.keys.removeAll(keys.toSet())
        return null
    }

    private fun cancelServiceSoftwareUpdate(body: Map<String, Any?>): Any {
        val domain = domain(body.text("DomainName"))
        val update = domain.update?.takeIf { it.status == "PENDING_UPDATE" }
            ?: throw invalid("Domain ${domain.name} has no pending service software update to cancel")
        update.status = "ELIGIBLE"
        // ServiceSoftwareOptions carries five members here; the service's shape also has
        // Description, AutomatedUpdateDate and OptionalDeployment, which this reply leaves out.
        return mapOf(
            "ServiceSoftwareOptions" to mapOf(
                "Cancellable" to false, "CurrentVersion" to update.currentVersion, "NewVersion" to update.newVersion,
                "UpdateAvailable" to true, "UpdateStatus" to update.status,
            ),
        )
    }

    private fun createOutboundConnection(body: Map<String, Any?>): Any {
        val alias = body.text("ConnectionAlias")
        val local = body.obj("LocalDomainInfo").obj("AWSDomainInformation")
        val remote = body.obj("RemoteDomainInfo").obj("AWSDomainInformation")
        val localName = local.text("DomainName")
        val remoteName = remote.text("DomainName")
        domain(localName)
        if (connections.values.any { it.alias == alias }) {
            throw ServiceError(409, "ResourceAlreadyExistsException", "A connection with alias $alias already exists")
        }
        val connection = Connection(
            nextId("cc"), alias,
            info(localName, local.optText("OwnerId"), local.optText("Region")),
            info(remoteName, remote.optText("OwnerId"), remote.optText("Region")),
        )
        connections[connection.id] = connection
        return mapOf(
            "ConnectionAlias" to alias, "ConnectionId" to connection.id,
            "ConnectionStatus" to status("PENDING_ACCEPTANCE", "Connection is waiting for the remote domain owner to accept it"),
            "LocalDomainInfo" to toMap(connection.local), "RemoteDomainInfo" to toMap(connection.remote),
        )
    }

    private fun deleteInboundConnection(id: String): Any {
        // Connections made by CreateOutboundConnection and by addConnection share one table, so
        // any id is deleted here, whereas the service's DeleteInboundConnection acts on
        // connections coming in to the caller's domains.
        val connection = connections.remove(id) ?: throw notFound("Connection $id not found")
        return mapOf(
            "Connection" to mapOf(
                "ConnectionId" to connection.id, "ConnectionStatus" to status("DELETED", "Connection deleted"),
                "LocalDomainInfo" to toMap(connection.local), "RemoteDomainInfo" to toMap(connection.remote),
            ),
        )
    }

    private fun deleteDomain(name: String): Any {
        // The domain is dropped at once, so later calls naming it get ResourceNotFoundException;
        // the service deletes a domain in the background and reports Deleted as true while that
        // runs.
        val domain = domain(name).also { domains.remove(name) }
        // This DomainStatus has only ARN, Deleted, DomainId and DomainName, while the service's
        // DomainStatus requires ClusterConfig and carries the domain's other settings too.
        return mapOf(
            "DomainStatus" to mapOf(
                "ARN" to domain.arn, "Deleted" to true, "DomainId" to "${domain.ownerId}/${domain.name}", "DomainName" to domain.name,
            ),
        )
    }

    private fun describeDomainAutoTunes(name: String, body: Map<String, Any?>): Any {
        val domain = domain(name)
        val (items, token) = page(domain.autoTunes, body.optInt("MaxResults"), body.optText("NextToken"))
        return mapOf("AutoTunes" to items, "NextToken" to token)
    }

    private fun describeInstanceTypeLimits(instanceType: String, query: Map<String, String>): Any {
        query["domainName"]?.let { domain(it) }
        // Only the instance type picks the limits: the engine version label is matched but never
        // read, whereas the service gives limits for the pair of engine version and instance type.
        val type = instanceTypes[instanceType]
            ?: throw ServiceError(409, "InvalidTypeException", "Instance type $instanceType is not supported")
        val limits = type.roles.associateWith {
            mapOf(
                "InstanceLimits" to mapOf(
                    "InstanceCountLimits" to mapOf("MinimumInstanceCount" to type.min, "MaximumInstanceCount" to type.max),
                ),
                "AdditionalLimits" to listOf(
                    mapOf("LimitName" to "MaximumNumberOfDataNodesSupported", "LimitValues" to listOf(type.max.toString())),
                ),
            )
        }
        return mapOf("LimitsByRole" to limits)
    }

    private fun listInstanceTypeDetails(query: Map<String, String>): Any {
        query["domainName"]?.let { domain(it) }
        val (items, token) = page(instanceTypes.values.toList(), queryInt(query, "maxResults"), query["nextToken"])
        // Each type reports encryption, Cognito, application logs and advanced security as
        // enabled; in the service these vary by type, and T2 types, for one, lack encryption at
        // rest.
        val details = items.map {
            mapOf(
                "InstanceType" to it.name, "InstanceRole" to it.roles, "EncryptionEnabled" to true, "CognitoEnabled" to true,
                "AppLogsEnabled" to true, "AdvancedSecurityEnabled" to true, "WarmEnabled" to it.warm,
            )
        }
        return mapOf("InstanceTypeDetails" to details, "NextToken" to token)
    }

    private fun listVersions(query: Map<String, String>): Any {
        val (items, token) = page(versions, queryInt(query, "maxResults"), query["nextToken"])
        return mapOf("Versions" to items, "NextToken" to token)
    }

    private fun describePackages(body: Map<String, Any?>): Any {
        val filters = body.optList("Filters").orEmpty().map { asObject(it, "Filters") }.map { filter ->
            val name = filter.text("Name")
            if (name !in setOf("PackageID", "PackageName", "PackageStatus")) throw invalid("Unknown filter name $name")
            name to filter.optList("Value").orEmpty()
        }
        // Every package counts as AVAILABLE, so a PackageStatus filter matches only that value; in
        // the service packages also pass through states such as COPYING, VALIDATING and DELETING.
        val matching = packages.values.filter { pkg ->
            filters.all { (name, values) ->
                (if (name == "PackageID") pkg.id else if (name == "PackageName") pkg.name else "AVAILABLE") in values
            }
        }
        val (items, token) = page(matching, body.optInt("MaxResults"), body.optText("NextToken"))
        return mapOf("PackageDetailsList" to items.map { details(it, "AVAILABLE") }, "NextToken" to token)
    }

    private fun updatePackage(body: Map<String, Any?>): Any {
        val id = body.text("PackageID")
        // The S3 bucket and key only have to be non-empty strings: nothing is fetched, whereas the
        // service copies and validates the package file from that S3 object.
        body.obj("PackageSource").run { text("S3BucketName"); text("S3Key") }
        val description = body.optText("PackageDescription")
        body.optText("CommitMessage") // only its type is checked
        val pkg = pkg(id)
        pkg.version++
        description?.let { pkg.description = it }
        pkg.lastUpdatedAt = now()
        return mapOf("PackageDetails" to details(pkg, "AVAILABLE"))
    }

    private fun deletePackage(id: String): Any {
        val pkg = pkg(id)
        domains.values.firstOrNull { id in it.packages }?.let {
            throw ServiceError(409, "ConflictException", "Package $id is still associated with domain ${it.name}")
        }
        packages.remove(id)
        return mapOf("PackageDetails" to details(pkg, "DELETED"))
    }

    private fun dissociatePackage(packageId: String, domainName: String): Any {
        val pkg = pkg(packageId)
        val domain = domain(domainName)
        // The association is removed at once though the reply says DISSOCIATING, so
        // ListPackagesForDomain stops showing it; in the service dissociation runs in the
        // background first.
        domain.packages.remove(packageId) ?: throw notFound("Package $packageId is not associated with domain $domainName")
        return mapOf("DomainPackageDetails" to domainPackage(pkg, domain, now(), "DISSOCIATING"))
    }

    private fun listPackagesForDomain(name: String, query: Map<String, String>): Any {
        val domain = domain(name)
        val (items, token) = page(domain.packages.entries.toList(), queryInt(query, "maxResults"), query["nextToken"])
        // Every association reports ACTIVE because associatePackage takes effect at once; in the
        // service a new association shows ASSOCIATING until the package is in place.
        val details = items.map { (id, associatedAt) -> domainPackage(pkg(id), domain, associatedAt, "ACTIVE") }
        return mapOf("DomainPackageDetailsList" to details, "NextToken" to token)
    }

    private fun upgradeDomain(body: Map<String, Any?>): Any {
        val name = body.text("DomainName")
        // Any TargetVersion is accepted, including one never given to addVersion or older than the
        // current one; the service refuses a target that is not a valid upgrade for the domain.
        val target = body.text("TargetVersion")
        val checkOnly = body.optBool("PerformCheckOnly") ?: false
        val options = body.optObj("AdvancedOptions")
        if (options != null && options.values.any { it !is String }) throw invalid("AdvancedOptions values must be strings")
        val domain = domain(name)
        val upgradeName = "Upgrade from ${domain.engineVersion} to $target"
        // The upgrade, or its check alone, succeeds at once and the domain takes the target
        // version before the reply; in the service an upgrade takes a while, with GetUpgradeStatus
        // showing IN_PROGRESS and possibly FAILED.
        domain.upgrade = Upgrade(upgradeName, if (checkOnly) "PRE_UPGRADE_CHECK" else "UPGRADE", "SUCCEEDED")
        if (!checkOnly) domain.engineVersion = target
        return mapOf(
            "UpgradeId" to nextId("upgrade"), "DomainName" to name, "TargetVersion" to target,
            "PerformCheckOnly" to checkOnly, "AdvancedOptions" to options,
            "ChangeProgressDetails" to mapOf(
                "ChangeId" to nextId("change"),
                "Message" to if (checkOnly) "$upgradeName: pre-upgrade check succeeded" else "$upgradeName succeeded",
            ),
        )
    }

    private fun getUpgradeStatus(name: String): Any {
        val upgrade = domain(name).upgrade ?: throw notFound("Domain $name has never been upgraded")
        return mapOf("StepStatus" to upgrade.status, "UpgradeName" to upgrade.name, "UpgradeStep" to upgrade.step)
    }

    private fun details(pkg: Package, status: String): Map<String, Any?> = mapOf(
        "PackageID" to pkg.id, "PackageName" to pkg.name, "PackageType" to PACKAGE_TYPE,
        "PackageDescription" to pkg.description, "PackageStatus" to status,
        "AvailablePackageVersion" to "v${pkg.version}", "CreatedAt" to pkg.createdAt, "LastUpdatedAt" to pkg.lastUpdatedAt,
    )

    private fun domainPackage(pkg: Package, domain: Domain, lastUpdated: Long, status: String): Map<String, Any?> = mapOf(
        "PackageID" to pkg.id, "PackageName" to pkg.name, "PackageType" to PACKAGE_TYPE,
        "PackageVersion" to "v${pkg.version}", "LastUpdated" to lastUpdated, "DomainName" to domain.name,
        "DomainPackageStatus" to status, "ReferencePath" to "analyzers/${pkg.id}",
    )

    private fun status(code: String, message: String): Map<String, Any?> = mapOf("StatusCode" to code, "Message" to message)

    private fun toMap(info: DomainInfo): Map<String, Any?> = mapOf(
        "AWSDomainInformation" to mapOf("DomainName" to info.domainName, "OwnerId" to info.ownerId, "Region" to info.region),
    )

    // Owner and region missing (or empty) from a request come from the domain where it is known.
    private fun info(name: String, ownerId: String?, region: String?): DomainInfo = DomainInfo(
        name,
        ownerId?.ifEmpty { null } ?: domains[name]?.ownerId ?: DEFAULT_OWNER,
        region?.ifEmpty { null } ?: domains[name]?.region ?: DEFAULT_REGION,
    )

    private fun domain(name: String): Domain =
        domains[name.ifEmpty { throw missing("DomainName") }] ?: throw notFound("Domain not found: $name")

    private fun domainByArn(arn: String): Domain =
        domains.values.firstOrNull { it.arn == arn } ?: throw notFound("Domain not found: $arn")

    private fun pkg(id: String): Package = packages[id] ?: throw notFound("Package not found: $id")

    private fun seeded(domainName: String): Domain =
        requireNotNull(domains[domainName]) { "no domain $domainName: add it first" }

    private fun nextId(prefix: String): String = "$prefix-${counters.merge(prefix, 1, Int::plus)}"

    // A nextToken is the index of the next item; a maxResults of 0 or none means no limit.
    private fun <T> page(items: List<T>, maxResults: Int?, nextToken: String?): Pair<List<T>, String?> {
        val start = if (nextToken == null) 0 else nextToken.toIntOrNull()?.takeIf { it in 0..items.size }
            ?: throw invalid("Invalid nextToken: $nextToken")
        val limit = maxResults ?: 0
        if (limit < 0) throw invalid("maxResults must not be negative")
        val end = if (limit == 0) items.size else minOf(items.size, start + limit)
        return items.subList(start, end).toList() to (if (end < items.size) end.toString() else null)
    }

    private fun queryInt(query: Map<String, String>, name: String): Int? =
        query[name]?.let { it.toIntOrNull() ?: throw invalid("$name must be an integer") }

    private fun parse(payload: ByteArray): Any? =
        runCatching { readJson(payload) }.getOrElse { throw invalid("The request body is not valid JSON") }

    private fun decode(text: String): String =
        runCatching { URLDecoder.decode(text, Charsets.UTF_8) }.getOrElse { throw invalid("Malformed percent-encoding: $text") }

    @Suppress("UNCHECKED_CAST")
    private fun asObject(value: Any?, name: String): Map<String, Any?> =
        value as? Map<String, Any?> ?: throw invalid("$name must be a JSON object")

    private inline fun <reified T> Map<String, Any?>.typed(name: String): T? = when (val value = this[name]) {
        null -> null
        is T -> value
        else -> throw invalid("$name has the wrong type")
    }

    private fun Map<String, Any?>.optText(name: String): String? = typed<String>(name)
    private fun Map<String, Any?>.text(name: String): String = optText(name)?.ifEmpty { null } ?: throw missing(name)
    private fun Map<String, Any?>.optObj(name: String): Map<String, Any?>? = this[name]?.let { asObject(it, name) }
    private fun Map<String, Any?>.obj(name: String): Map<String, Any?> = optObj(name) ?: throw missing(name)
    private fun Map<String, Any?>.optList(name: String): List<Any?>? = typed<List<*>>(name)
    private fun Map<String, Any?>.list(name: String): List<Any?> = optList(name)?.ifEmpty { null } ?: throw missing(name)
    private fun Map<String, Any?>.optInt(name: String): Int? = typed<Number>(name)?.toInt()
    private fun Map<String, Any?>.optBool(name: String): Boolean? = typed<Boolean>(name)

    private fun route(method: String, pattern: String, handle: (Call) -> Any?): Route = Route(method, pattern.split("/"), handle)
    private fun invalid(message: String): ServiceError = ServiceError(400, "ValidationException", message)
    private fun missing(name: String): ServiceError = invalid("$name is required and must not be empty")
    private fun notFound(message: String): ServiceError = ServiceError(404, "ResourceNotFoundException", message)
    private fun now(): Long = System.currentTimeMillis() / 1000

    private companion object {
        const val DEFAULT_OWNER: String = "123456789012"
        const val DEFAULT_REGION: String = "us-east-1"
        const val PACKAGE_TYPE: String = "TXT-DICTIONARY"
    }
}
