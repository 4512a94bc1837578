// Stand-in for the distribution API server (not the real one): a small HTTPS server on 127.0.0.1
// that answers every call of the app's APIService from its own data file (stubs/api-data.json),
// under the path /gdtapi/. Run on its own: see README.md; tests start it in-process.
package stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class ApiServer(dataFile: File = File("stubs/api-data.json")) {
    private val gson = GsonBuilder().serializeNulls().create()
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val sessions = mutableMapOf<String, JsonObject>()
    private val server = MockWebServer()

    /** Its own certificate for 127.0.0.1: the device must trust it, as one its owner installed. */
    val certificate: HeldCertificate = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()

    /** The URL to type into the app's Settings. */
    val url: String get() = server.url(BASE).newBuilder().host("127.0.0.1").build().toString()

    fun start(port: Int = 0): ApiServer {
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    fun shutdown() = server.shutdown()

    fun requestCount() = server.requestCount

    fun list(name: String): List<JsonObject> = data.getAsJsonArray(name).map { it.asJsonObject }

    @Synchronized
    fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix(BASE).split('/').map { URLDecoder.decode(it, "UTF-8") }
        val get = request.method == "GET"
        if (get && path == listOf("")) return ok(data.get("version"))
        if (!get && path == listOf("User", "Login")) return signIn(form(request.body.readUtf8()))
        val user = sessions[request.getHeader("Authorization").orEmpty().removePrefix("Bearer ")]
            ?: return error(401, "Message", "Authorization has been denied for this request.")
        return when {
            get && path == listOf("Manifests") ->
                ok(array(list("manifests").filter { it.str("ManifestStatus") == url.queryParameter("manifestStatus") }))
            get && path.size == 2 && path[0] == "statistics" -> statistics(path[1])
            get && path.size == 3 && path[0] == "Manifest" && path[1] == "Individuals" -> {
                val populations = populationsOf(path[2]).map { it.str("ManifestPopulationGuid") }
                val populationGuid = url.queryParameter("populationGuid")
                val individualId = url.queryParameter("individualID")
                ok(array(list("individuals").filter {
                    it.str("ManifestPopulationGuid") in populations && (populationGuid == null || it.str("ManifestPopulationGuid") == populationGuid) &&
                        (individualId == null || it.str("IndividualID") == individualId)
                }))
            }
            get && path.size == 3 && path[0] == "Distribution" && path[1] == "GetBeneficiaryDetailsByBioID" -> {
                val bioId = url.queryParameter("identifiedBioID")
                val holders = list("individuals").filter { it.str("BioID") == bioId }.map { it.str("ManifestPopulationGuid") }
                ok(array(populationsOf(path[2]).filter { it.str("ManifestPopulationGuid") in holders }))
            }
            get && path == listOf("Distribution", "GetIndividualDetailsByBioID") ->
                ok(array(list("individuals").filter { it.str("BioID") == url.queryParameter("bioID") }))
            get && path == listOf("Distribution", "SearchRefID") -> {
                val found = populationsOf(url.queryParameter("manifestGuid").orEmpty())
                    .filter { it.str("ReferenceID").equals(url.queryParameter("referenceId"), ignoreCase = true) }
                val guids = found.map { it.str("ManifestPopulationGuid") }
                val result = JsonObject()
                result.add("manifestPopulationSearchlist", array(found))
                result.add("DistributionRecords", array(list("records").filter { it.str("ManifestPopulationGuid") in guids }))
                ok(result)
            }
            !get && path.size == 3 && path[0] == "ManifestPopulation" -> {
                val population = list("populations").firstOrNull { it.str("ManifestPopulationGuid") == path[2] }
                    ?: return error(404, "Message", "No beneficiary has the id ${path[2]}.")
                when (path[1]) {
                    "Admit" -> admit(population, url.queryParameter("currentStatus"))
                    "Verify" -> verify(population, JsonParser.parseString(request.body.readUtf8()).asJsonObject)
                    "Collect" -> collect(population, url.queryParameter("currentStatus"), JsonParser.parseString(request.body.readUtf8()).asJsonArray,
                        url.queryParameter("collectionComments"), user)
                    else -> error(404, "Message", "No HTTP resource was found that matches the request URI.")
                }
            }
            else -> error(404, "Message", "No HTTP resource was found that matches the request URI.")
        }
    }

    private fun signIn(form: Map<String, String>): MockResponse {
        val user = list("users").firstOrNull { it.str("username") == form["Username"] && it.str("password") == form["Password"] }
        if (form["grant_type"] != "password" || user == null) {
            return error(400, "error_description", "The user name or password is incorrect.")
        }
        val token = UUID.randomUUID().toString()
        sessions[token] = user
        val session = JsonObject()
        session.addProperty("access_token", token)
        session.addProperty("token_type", "bearer")
        session.addProperty("username", user.str("username"))
        session.addProperty("UserRole", user.str("roles"))
        session.addProperty("UserFirstName", user.str("firstName"))
        session.addProperty("UserLastName", user.str("lastName"))
        return ok(session)
    }

    /** One row a day: the groups served that day out of all the plan's groups. */
    private fun statistics(manifestGuid: String): MockResponse {
        if (list("manifests").none { it.str("ManifestGuid") == manifestGuid }) return error(404, "Message", "No plan has the id $manifestGuid.")
        val populations = populationsOf(manifestGuid)
        val servedByDay = populations.filter { it.str("Status") in SERVED }.groupBy { it.str("LastCollectedDate").substringBefore('T') }
        return ok(array(servedByDay.toSortedMap().map { (day, served) ->
            JsonObject().apply {
                addProperty("ServedDate", day + "T00:00:00")
                addProperty("TotalGroups", populations.size)
                addProperty("Served", served.size)
                addProperty("ServedRatio", served.size.toDouble() / populations.size)
            }
        }))
    }

    private fun admit(population: JsonObject, currentStatus: String?): MockResponse {
        if (population.str("Status") != currentStatus) return error(400, "Message", "The status is ${population.str("Status")}, not $currentStatus.")
        if (population.str("Status") !in PENDING) return error(400, "Message", "A beneficiary ${population.str("Status")} cannot be admitted.")
        population.addProperty("Status", "Admitted")
        return ok(null)
    }

    /** The verified collector comes as a biometric id (fingerprint) or as an individual id (picked). */
    private fun verify(population: JsonObject, body: JsonObject): MockResponse {
        if (population.str("Status") in SERVED + listOf("Rejected", "Litigation")) {
            return error(400, "Message", "A beneficiary ${population.str("Status")} cannot be verified.")
        }
        val bioId = body.str("VerifiedBiometricId")
        val individualId = body.str("VerifiedIndividualId").ifBlank {
            list("individuals").firstOrNull {
                bioId.isNotBlank() && it.str("BioID") == bioId && it.str("ManifestPopulationGuid") == population.str("ManifestPopulationGuid")
            }?.str("IndividualID").orEmpty()
        }
        if (individualId.isBlank()) return error(400, "Message", "No individual of this beneficiary has the biometric id $bioId.")
        population.addProperty("Status", "Verified")
        population.addProperty("VerifiedBiometricId", bioId)
        population.addProperty("VerifiedIndividualId", individualId)
        return ok(null)
    }

    private fun collect(population: JsonObject, currentStatus: String?, sent: JsonArray, comments: String?, user: JsonObject): MockResponse {
        if (population.str("Status") != currentStatus) return error(400, "Message", "The status is ${population.str("Status")}, not $currentStatus.")
        if (population.str("Status") != "Verified") return error(400, "Message", "A beneficiary ${population.str("Status")} cannot collect.")
        val records = list("records").filter { it.str("ManifestPopulationGuid") == population.str("ManifestPopulationGuid") }
        val collected = sent.map { it.asJsonObject.str("PopulationModalityGuid") }
        val delivered = records.filter { it.str("PopulationModalityGuid") in collected && it.str("Status") != "Delivered" }
        if (delivered.isEmpty()) return error(400, "Message", "NoCollectionPoint")
        val now = SimpleDateFormat(DATE_FORMAT).format(Date())
        delivered.forEach {
            it.addProperty("Status", "Delivered")
            it.addProperty("CollectedBy", user.str("username"))
            it.addProperty("CollectedDate", now)
            it.addProperty("DeliveredQuantity", it.get("EntitlementQuantity").asDouble)
        }
        population.addProperty("DeliveredQuantity", records.filter { it.str("Status") == "Delivered" }.sumOf { it.get("DeliveredQuantity").asDouble })
        population.addProperty("CollectionComments", comments)
        population.addProperty("LastCollectedDate", now)
        if (records.all { it.str("Status") == "Delivered" }) population.addProperty("Status", "Collected")
        return ok(null)
    }

    private fun populationsOf(manifestGuid: String) = list("populations").filter { it.str("ManifestGuid") == manifestGuid }

    private fun form(body: String): Map<String, String> = body.split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun array(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }

    private fun ok(body: JsonElement?) = MockResponse().setResponseCode(200).apply {
        if (body != null) setHeader("Content-Type", "application/json").setBody(gson.toJson(body)) else setBody("")
    }

    private fun error(code: Int, key: String, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(JsonObject().apply { addProperty(key, message) }))

    private fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    companion object {
        const val BASE = "/gdtapi/"
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        val PENDING = listOf("Pending Distribution", "Pending Delivery")
        val SERVED = listOf("Collected", "Delivered")
    }
}

/** Runs the server on its own: args are the port (default 8443) and the data file. */
fun main(args: Array<String>) {
    val server = ApiServer(File(args.getOrElse(1) { "stubs/api-data.json" })).start(args.getOrElse(0) { "8443" }.toInt())
    println("API server stand-in at ${server.url}, with this certificate to install on the device:")
    println(server.certificate.certificatePem())
    Thread.currentThread().join()
}
