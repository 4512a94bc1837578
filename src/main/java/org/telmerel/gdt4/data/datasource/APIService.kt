/*
 * Declares the server's REST endpoints as a Retrofit interface, with paths resolved against the
 * base URL that RetrofitClient supplies. Every call is a suspend function returning a raw
 * Response, so callers check the status code and body themselves instead of catching HTTP errors.
 * Sign-in is form-encoded and yields a Session. The other endpoints rely on the bearer header that
 * RetrofitClient adds once it is given a token. Reads are keyed by manifest GUID, while the
 * verify, admit and collect posts are keyed by population GUID.
 */
package org.telmerel.gdt4.data.datasource

import java.util.UUID

import org.telmerel.gdt4.data.model.DistributionRecord
import org.telmerel.gdt4.data.model.Individual
import org.telmerel.gdt4.data.model.Manifest
import org.telmerel.gdt4.data.model.ManifestPopulation
import org.telmerel.gdt4.data.model.Report
import org.telmerel.gdt4.data.model.SearchResult
import org.telmerel.gdt4.data.model.Session

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface APIService {
    /**
     * A path of "." targets the base URL itself, so the version is whatever the API root returns
     * as a string.
     */
    @GET(".")
    suspend fun getAPIVersion(): Response<String>

    /**
     * Sent as a form body; grant_type defaults to "password", so callers pass only the two
     * credentials.
     */
    @FormUrlEncoded
    @POST("User/Login")
    suspend fun signIn(
        @Field("Username") username: String?,
        @Field("Password") password: String?,
        @Field("grant_type") grant_type: String? = "password"
    ): Response<Session>

    @GET("Manifests")
    suspend fun getManifests(
        @Query("manifestStatus") status: String? = "Ongoing",
        @Query("needChildInfo") needChildInfo: Boolean = false
    ): Response<List<Manifest>>

    @GET("statistics/{ManifestGuid}")
    suspend fun getReports(@Path("ManifestGuid") manifestGuid: UUID?): Response<List<Report>>

    @GET("Manifest/Individuals/{ManifestGuid}")
    suspend fun getIndividuals(
        @Path("ManifestGuid") manifestGuid: UUID?,
        @Query("populationGuid") manifestPopulationGuid: UUID?
    ): Response<List<Individual>>


    @GET("Distribution/GetBeneficiaryDetailsByBioID/{ManifestGuid}")
    suspend fun getManifestPopulationByBioID(
        @Path("ManifestGuid") manifestGuid: UUID?,
        @Query("identifiedBioID") identifiedBioID: String?
    ): Response<List<ManifestPopulation>>

    @GET("Distribution/GetIndividualDetailsByBioID")
    suspend fun getIndividualsByBioId(@Query("bioID") bioID: String?): Response<List<Individual>>

    /**
     * Shares its path with getIndividuals; only the query parameter differs, individualID here
     * instead of populationGuid.
     */
    @GET("Manifest/Individuals/{ManifestGuid}")
    suspend fun getVerifiedIndividuals(
        @Path("ManifestGuid") manifestGuid: UUID?,
        @Query("individualID") individualID: String?
    ): Response<List<Individual>>

    @GET("Distribution/SearchRefID")
    suspend fun search(
        @Query("manifestGuid") manifestGuid: UUID?,
        @Query("referenceId") referenceId: String?,
        @Query("SearchedFrom") searchedFrom: String? = "distribution"
    ): Response<SearchResult>

    /**
     * The population object is sent as the JSON body, serialized by the Gson converter set up in
     * RetrofitClient.
     */
    @POST("ManifestPopulation/Verify/{populationGuid}")
    suspend fun verify(
        @Path("populationGuid") populationGuid: UUID?,
        @Body manifestPopulation: ManifestPopulation?
    ): Response<Unit>

    @POST("ManifestPopulation/Admit/{populationGuid}")
    suspend fun admit(
        @Path("populationGuid") populationGuid: UUID?,
        @Query("currentStatus") currentStatus: String?
    ): Response<Unit>

    /**
     * The distribution records go as a JSON list body, while the comments and flags travel as
     * query parameters; Retrofit leaves out any query parameter whose value is null.
     */
    @POST("ManifestPopulation/Collect/{populationGuid}")
    suspend fun deliver(
        @Path("populationGuid") populationGuid: UUID?,
        @Query("currentStatus") currentStatus: String?,
        @Body distributionRecord: List<DistributionRecord?>?,
        @Query("collectionComments") collectionComments: String?,
        @Query("VerifiedFrom") verifiedFrom: String? = "Distribution",
        @Query("allModalitiesCollected") allModalitiesCollected: Boolean = false
    ): Response<Unit>


}
