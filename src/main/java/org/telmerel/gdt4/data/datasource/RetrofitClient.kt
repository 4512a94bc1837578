/*
 * Holds one shared Retrofit instance and hands out APIService proxies built from it. Each
 * getService call compares the requested base URL, timeout, token and role with the values stored
 * last time. It builds a fresh OkHttp client and Retrofit only when one of them differs. A
 * non-null token adds an interceptor that stamps the bearer and role headers on every request.
 */
package org.telmerel.gdt4.data.datasource

import com.google.gson.GsonBuilder

import java.util.Collections
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Protocol

import org.telmerel.gdt4.BuildConfig

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private var retrofit: Retrofit? = null
    private var apiServerUrl: String = "https://203.0.113.57/gdtapi/"
    private var connectTimeout: Long = BuildConfig.DEFAULT_API_CONNECT_TIMEOUT
    private var accessToken: String? = null
    private var signedInUserRole: String? = null

    /**
     * Passes a null token and role, so calling this after a token was stored rebuilds a client
     * without auth headers.
     */
    fun getService(apiServerUrl: String, connectTimeout: Long?): APIService =
        getService(apiServerUrl, connectTimeout, null, null)

    /**
     * Keeps the role stored by an earlier call, so only the token needs passing.
     */
    fun getService(apiServerUrl: String, connectTimeout: Long?, accessToken: String?): APIService =
        getService(apiServerUrl, connectTimeout, accessToken, signedInUserRole)

    fun getService(
        apiServerUrl: String, connectTimeout: Long?,
        accessToken: String?, signedInUserRole: String?
    ): APIService {

        // Rebuild the client only when one of its settings has changed
        if (retrofit == null
            || RetrofitClient.apiServerUrl != apiServerUrl
            || connectTimeout == null
            || RetrofitClient.connectTimeout != connectTimeout
            || RetrofitClient.accessToken != accessToken
            || RetrofitClient.signedInUserRole != signedInUserRole
        ) {
            RetrofitClient.apiServerUrl = apiServerUrl
            // A null timeout forces the rebuild but keeps the previous value; for example, a
            // stored 30 with null given rebuilds with 30.
            RetrofitClient.connectTimeout = connectTimeout ?: RetrofitClient.connectTimeout
            RetrofitClient.accessToken = accessToken
            RetrofitClient.signedInUserRole = signedInUserRole

            val httpClient = getOkHttpClient()
                .connectTimeout(this.connectTimeout, TimeUnit.SECONDS)

            // The role header falls back to an empty string when no role is stored.
            if (accessToken != null) {
                httpClient.addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                        .addHeader("Authorization", "Bearer $accessToken")
                        .addHeader("userrole", signedInUserRole ?: "")
                        .build()

                    chain.proceed(request)
                }
            }

            // Gson reads and writes dates in this pattern, with no time zone or fractional
            // seconds.
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create()

            retrofit = Retrofit.Builder()
                .baseUrl(apiServerUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build()
        }

        return retrofit!!.create(APIService::class.java)
    }

    private fun getOkHttpClient(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
    }
}
