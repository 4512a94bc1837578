/*
 * Fetches one manifest's reports from the API, using a client built from the given server URL,
 * timeout and access token, with the call run inside safeApiCall.
 */
package org.telmerel.gdt4.data.repository

import java.util.UUID

import org.telmerel.gdt4.data.datasource.RetrofitClient
import org.telmerel.gdt4.data.model.DataResponse
import org.telmerel.gdt4.data.model.Report

class ReportRepository: BaseRepository() {

    suspend fun getReports(apiServerUrl: String, connectTimeout: Long?, accessToken: String, manifestGuid: UUID) : DataResponse<List<Report>> {
        val service = RetrofitClient.getService(apiServerUrl, connectTimeout, accessToken)
        return safeApiCall { service.getReports(manifestGuid) }
    }
}
