package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.graphics.BitmapFactory
import android.util.Log
import com.ai.photo.enhancer.enhance.blurry.image.quality.apiInterfaceUpload.BackgroundRetrofitClient
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the picture without background from path (relative to the server address, or a full
 * address) into file, then, on the main thread, makes it the passport photo, closes the progress
 * dialog and rebuilds the preview. A failed download shows a toast and closes the dialog.
 */
internal suspend fun saveDownloadedFile(path: String, file: File, activity: PassportActivity) {
    try {
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        val url = BackgroundRetrofitClient.BASE_URL.toHttpUrl().resolve(path)
            ?: throw IOException("Bad image address: $path")
        val request = Request.Builder().url(url).build()

        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("Failed to download $url: HTTP ${response.code}")
            }
            val body = response.body ?: throw IOException("Empty response body while downloading: $url")
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        }

        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            ?: throw IOException("Downloaded file is not an image: ${file.absolutePath}")

        withContext(Dispatchers.Main) {
            activity.passportPhoto = bitmap
            activity.dialogView.dismiss()
            activity.updatePreview()
        }
    } catch (e: Exception) {
        Log.e("BackgroundRemover", "Download error: ${e.message}", e)
        withContext(Dispatchers.Main) {
            activity.showToast("Error: ${e.message}")
            activity.dialogView.dismiss()
        }
    }
}
