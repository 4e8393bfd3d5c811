/*
 * Builds the upload service: OkHttp with logging off and 240-second read, connect and write
 * timeouts, wrapped by Retrofit with Gson conversion. BASE_URL is read on every
 * createUploadDownload call, so changing the property affects only clients built afterwards.
 */
package com.ai.photo.enhancer.enhance.blurry.image.quality.apiInterfaceUpload

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BackgroundRetrofitClient {

    companion object {
        // The server address; the system property smartprinter.api.url points it elsewhere.
        val BASE_URL: String
            get() = System.getProperty("smartprinter.api.url", "http://203.0.113.10:1863")

        fun createUploadDownload(): BackgroundRemoverInterface {

            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // NONE logs nothing; raising the level exposes request and response traffic.
                level = HttpLoggingInterceptor.Level.NONE
            }

            val client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .readTimeout(240, TimeUnit.SECONDS)
                .connectTimeout(240, TimeUnit.SECONDS)
                .writeTimeout(240, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()

            // Each call builds a new OkHttp client and service instance, and neither is cached.
            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(client)
                .build()
                .create(BackgroundRemoverInterface::class.java)
        }
    }
}
