/*
 * Turns a suspending Retrofit call into a DataResponse, so callers get no exceptions or raw
 * responses. safeApiCall runs the given lambda and returns Success with the body for a 2xx reply
 * that has a body. Otherwise it builds an Error from the status code and any JSON error body, with
 * fixed wording for 401 and for two 400 codes. Thrown exceptions also become Errors.
 */
package org.telmerel.gdt4.data.repository

import org.json.JSONObject
import org.telmerel.gdt4.data.model.DataResponse
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

abstract class BaseRepository {

    protected suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): DataResponse<T> {
        return try {
            val response = apiCall.invoke()
            val responseBody = response.body()
            Timber.d("${response.code()} ${response.message()}")
            // A successful reply with a null body still goes through the error mapping below.
            if (response.isSuccessful && responseBody != null) {
                DataResponse.Success(responseBody)
            } else {

                var errorMessage = response.message()

                // Errors when request fails
                var error = ""
                try {
                    // A missing error body fails the !! and non-JSON text fails the parser; both
                    // are swallowed, which leaves error empty and errorMessage as only the HTTP
                    // reason. For example, reason "Bad Request" with body
                    // {"error_description":"x"} gives errorMessage "Bad Request x " and an empty
                    // error.
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    val errorDescription = tryParse(jObjError, "error_description")
                    val message = tryParse(jObjError, "Message")
                    error = message
                    errorMessage += " $errorDescription $message"
                } catch (e: Exception) {
                }
                when (response.code()) {
                    400 -> {
                        // Matches the body's Message field exactly, so only these two codes get
                        // fixed text; any other 400 keeps its code and the combined message.
                        when (error) {
                            "NoCollectionPoint" -> {
                                DataResponse.Error(
                                    message = "You are not assigned any items to deliver."
                                )
                            }
                            "NoSequentialDeliveryFollowed" -> {
                                DataResponse.Error(
                                    message = "Items must be delivered sequentially!"
                                )
                            }
                            else -> {
                                return DataResponse.Error(
                                    response.code(),
                                    errorMessage
                                )
                            }
                        }
                    }
                    401 -> {
                        DataResponse.Error(
                            message = "Either the sign in session has expired or you do not have sufficient access rights."
                        )
                    }
                    else -> {
                        DataResponse.Error(response.code(), errorMessage)
                    }
                } // end of when-clause for various errors
            }
        } catch (e: HttpException) {
            Timber.e("HttpException: $e")
            DataResponse.Error(e.code(), e.message())
        } catch (throwable: Throwable) {
            Timber.e("Throwable: $throwable")
            DataResponse.Error(message = throwable.message ?: "")
        }
    }

    /**
     * Returns the field as a string, or an empty string when the key is absent, so a missing field
     * adds only a space to errorMessage.
     */
    private fun tryParse(jObjError: JSONObject, payload: String): String {
        return if (jObjError.has(payload)) {
            jObjError.getString(payload)
        } else {
            ""
        }
    }

}
