package com.smart.printer.print.photos.documents.printing.pictures.imageTextAPI

import com.ai.photo.enhancer.enhance.blurry.image.quality.apiInterfaceUpload.BackgroundRetrofitClient
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * Posts the picture to the text-extraction server (same address as the background remover) and
 * returns the text of its JSON answer {"text": "..."}. A non-2xx answer or an answer with an
 * "error" field is thrown as an IOException carrying that message.
 */
class ImageTextRepository {

    private val client = OkHttpClient.Builder()
        .readTimeout(240, TimeUnit.SECONDS)
        .connectTimeout(240, TimeUnit.SECONDS)
        .writeTimeout(240, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    suspend fun uploadImage(file: File): String = withContext(Dispatchers.IO) {
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("image", file.name, requestFile)
            .build()

        val request = Request.Builder()
            .url(BackgroundRetrofitClient.BASE_URL.trimEnd('/') + "/extractText")
            .post(body)
            .build()

        client.newCall(request).execute().use { response ->
            val responseText = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}: $responseText")
            }
            val json = JSONObject(responseText)
            if (json.has("error")) {
                throw IOException(json.getString("error"))
            }
            json.optString("text")
        }
    }
}
