/*
 * Turns a local image path into the multipart request the service expects and returns the raw
 * Retrofit response, so callers check status and body themselves.
 */
package com.ai.photo.enhancer.enhance.blurry.image.quality.repository

import com.ai.photo.enhancer.enhance.blurry.image.quality.apiInterfaceUpload.BackgroundRemoverInterface
import com.smart.printer.print.photos.documents.printing.pictures.models.BackgroundRemoverModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class AIImageRepositoryUpload(val apiInterfaceUpload: BackgroundRemoverInterface) {

    suspend fun uploadImage(imagePath: String): Response<BackgroundRemoverModel> {
        val file = File(imagePath)
        // require throws IllegalArgumentException for a missing path before any network work
        // starts.
        require(file.exists()) { "File does not exist at the given path: $imagePath" }

        val requestFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The file is sent under the form name image with its own file name.
        val imagePart: MultipartBody.Part = MultipartBody.Part.createFormData("image", file.name, requestFile)

        // Width and height are always sent as 0.
        val width: RequestBody = 0.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val height: RequestBody = 0.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        return apiInterfaceUpload.uploadImage(width, height, imagePart)
    }
}
