/*
 * Wraps the distribution endpoints of APIService in suspend methods, so callers must run them from
 * a coroutine. Each method takes the same two steps: build a service from its connection
 * arguments, then make one APIService call inside safeApiCall from BaseRepository and return that
 * DataResponse unchanged. Search, admit, deliver, verify and four lookups share this shape, and
 * because the repository keeps no state, it enforces no order between calls.
 */
package org.telmerel.gdt4.data.repository

import java.util.UUID
import org.telmerel.gdt4.data.datasource.APIService
import org.telmerel.gdt4.data.datasource.RetrofitClient
import org.telmerel.gdt4.data.model.DataResponse
import org.telmerel.gdt4.data.model.DistributionRecord
import org.telmerel.gdt4.data.model.Individual
import org.telmerel.gdt4.data.model.ManifestPopulation
import org.telmerel.gdt4.data.model.SearchResult

/**
 * Each method gets an APIService from RetrofitClient using the arguments passed to that call and
 * stores none in a field. The repository therefore holds no per-server or per-token state. All
 * arguments may be null: a null server URL reaches getService as an empty one, and the others are
 * passed on unchecked, so their null handling happens in getService or the API call.
 */
class DistributeRepository: BaseRepository() {
    suspend fun search(
        apiServerUrl: String?,
        connectTimeout: Long?,
        accessToken: String?,
        signedInUserRole: String?,
        manifestGuid: UUID?,
        referenceId: String?
    ): DataResponse<SearchResult> {
        // Only search passes signedInUserRole to getService; every other method uses the form
        // without a role, so the role reaches the service for searches alone.
        val distributeApiService: APIService = RetrofitClient.getService(apiServerUrl.orEmpty(),connectTimeout, accessToken, signedInUserRole)
        // getService runs before safeApiCall is entered, so anything it throws is outside the
        // wrapper and reaches the caller directly.
        return safeApiCall{
            distributeApiService.search(manifestGuid, referenceId)
        }
    }
    /**
     * The population's current status is sent with the admit request; a successful response
     * carries only Unit, so callers learn success or failure but get no data back.
     */
    suspend fun admit(
        apiServerUrl: String?,
        connectTimeout: Long?,
        accessToken: String?,
        populationGuid: UUID?,
        currentStatus: String?
    ): DataResponse<Unit> {
        val distributeApiService: APIService = RetrofitClient.getService(apiServerUrl.orEmpty(), connectTimeout, accessToken)
        return safeApiCall {
            distributeApiService.admit(populationGuid,currentStatus)
        }
    }
    /**
     * Like admit, but the request also carries the distribution records and a delivery comment.
     */
    suspend fun deliver(
        apiServerUrl: String?,
        connectTimeout: Long?,
        accessToken: String?,
        populationGuid: UUID?,
        currentStatus: String?,
        distributionRecord: List<DistributionRecord>?,
        deliveryComment: String?
    ): DataResponse<Unit> {
        val distributeApiService: APIService = RetrofitClient.getService(apiServerUrl.orEmpty(), connectTimeout, accessToken)
        return safeApiCall {
            // The records list and comment are passed as given, so a null or empty list is not
            // rejected here and reaches the API call unchanged.
            distributeApiService.deliver(populationGuid,currentStatus, distributionRecord,deliveryComment)
        }
    }
    /**
     * Both GUIDs go to the API call, which lists the individuals of one manifest population within
     * a manifest.
     */
    suspend fun getIndividuals(
        apiServerUrl: String?,
        connectTimeout: Long?,
        accessToken: String?,
        manifestGuid: UUID?,
        manifestPopulationGuid: UUID?
    ): DataResponse<List<Individual>> {
        val distributeApiService: APIService = RetrofitClient.getService(apiServerUrl.orEmpty(), connectTimeout, accessToken)
        return safeApiCall {
            distributeApiService.getIndividuals(manifestGuid,manifestPopulationGuid)
        }
    }
    /**
     * Only the biometric id is sent, with no manifest GUID, unlike getManifestPopulationByBioID
     * below.
     */
    suspend fun getIndividualsByBioId(
        apiServerUrl: String?,
        connectTimeout: Long?,
        accessToken: String?,
        bioId: String?
    ): DataResponse<List<Individual>> {
        val distributeApiService: APIService = RetrofitClient.getService(apiServerUrl.orEmpty(), connectTimeout, accessToken)
        return safeApiCall {
            distributeApiService.getIndividualsByBioId(bioId)
        }
    }
    suspend fun getVerifiedIndividuals(
        apiServerUrl: String?,
        connectTimeout: Long?,
        accessToken: String?,
        manifestGuid: UUID?,
        individualID: String?
    ): DataResponse<List<Individual>> {
        val distributeApiService: APIService = RetrofitClient.getService(apiServerUrl.orEmpty(), connectTimeout, accessToken)
        return safeApiCall {
            distributeApiService.getVerifiedIndividuals(manifestGuid,individualID)
        }
    }
    /**
     * The ManifestPopulation object is sent with its population GUID, and the result is Unit, as
     * with admit and deliver.
     */
    suspend fun verify(
        apiServerUrl: String?,
        connectTimeout: Long?,
        accessToken: String?,
        populationGuid: UUID?,
        manifestPopulation: ManifestPopulation?
    ): DataResponse<Unit> {
        val distributeApiService: APIService = RetrofitClient.getService(apiServerUrl.orEmpty(), connectTimeout, accessToken)
        return safeApiCall {
            distributeApiService.verify(populationGuid,manifestPopulation)
        }
    }
    /**
     * Pairs a manifest GUID with a verified biometric id and returns a list, so a match may yield
     * zero, one or several populations.
     */
    suspend fun getManifestPopulationByBioID(
        apiServerUrl: String?,
        connectTimeout: Long?,
        accessToken: String?,
        manifestGuid: UUID?,
        verifiedBiometricId: String?
    ): DataResponse<List<ManifestPopulation>> {
        val distributeApiService: APIService = RetrofitClient.getService(apiServerUrl.orEmpty(), connectTimeout, accessToken)
        return safeApiCall {
            distributeApiService.getManifestPopulationByBioID(manifestGuid,verifiedBiometricId)
        }
    }
}
