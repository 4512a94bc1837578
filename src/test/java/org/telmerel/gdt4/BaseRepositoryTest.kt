/*
 * Checks how the HTTP status and body from a one-shot mock server become a DataResponse when the
 * API version is requested. Known 400 messages give friendly texts without a code, while other
 * 400s combine error_description and Message. A 401 gives the session text, a 500 with a non-JSON
 * body gives a generic error with its code, and a 200 decodes the JSON string.
 */
package org.telmerel.gdt4

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.telmerel.gdt4.data.model.DataResponse
import org.telmerel.gdt4.data.repository.SignInRepository

@RunWith(HostTestRunner::class)
class BaseRepositoryTest {
    /**
     * Each call starts its own server with one queued response, and use closes the server after
     * the request.
     */
    private fun answer(code: Int, body: String): DataResponse<String> = MockWebServer().use { server ->
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        runBlocking { SignInRepository().getAPIVersion(server.url("/api/").toString(), 5) }
    }

    @Test
    fun errorResponsesMapToTheirMessages() {
        assertEquals(DataResponse.Error(message = "You are not assigned any items to deliver."), answer(400, """{"Message":"NoCollectionPoint"}"""))
        assertEquals(DataResponse.Error(message = "Items must be delivered sequentially!"), answer(400, """{"Message":"NoSequentialDeliveryFollowed"}"""))
        assertEquals(DataResponse.Error(400, "Client Error bad grant Other"), answer(400, """{"error_description":"bad grant","Message":"Other"}"""))
        assertEquals(DataResponse.Error(message = "Either the sign in session has expired or you do not have sufficient access rights."), answer(401, """{"Message":"x"}"""))
        assertEquals(DataResponse.Error(500, "Server Error"), answer(500, "<html>oops</html>"))
        assertEquals(DataResponse.Success("4.2"), answer(200, "\"4.2\""))
    }
}
