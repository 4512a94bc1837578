/*
 * Makes the sign-in flow's API calls. The version check and sign-in build their client from the
 * server URL and timeout only, while getManifests also passes the token. Each call runs inside
 * safeApiCall, and its result is returned as a DataResponse.
 */
package org.telmerel.gdt4.data.repository

import org.telmerel.gdt4.data.datasource.RetrofitClient
import org.telmerel.gdt4.data.model.DataResponse
import org.telmerel.gdt4.data.model.Manifest
import org.telmerel.gdt4.data.model.Session

class SignInRepository: BaseRepository() {

    suspend fun getAPIVersion(baseUrl: String, connectTimeout: Long?): DataResponse<String> {
        val service = RetrofitClient.getService(baseUrl, connectTimeout)
        return safeApiCall { service.getAPIVersion() }
    }

    suspend fun signIn(baseUrl: String, connectTimeout: Long?, username: String, password: String) : DataResponse<Session> {
        val service = RetrofitClient.getService(baseUrl, connectTimeout)
        return safeApiCall { service.signIn(username, password) }
    }

    suspend fun getManifests(baseUrl: String, connectTimeout: Long?, token: String) : DataResponse<List<Manifest>> {
        val service = RetrofitClient.getService(baseUrl, connectTimeout, token)
        return safeApiCall { service.getManifests() }
    }
}
