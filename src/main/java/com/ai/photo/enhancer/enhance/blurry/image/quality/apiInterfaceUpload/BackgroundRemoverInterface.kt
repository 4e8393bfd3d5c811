/*
 * Defines the multipart upload call to /removeBackground, whose reply the converter parses into
 * BackgroundRemoverModel.
 */
package com.ai.photo.enhancer.enhance.blurry.image.quality.apiInterfaceUpload

import com.smart.printer.print.photos.documents.printing.pictures.models.BackgroundRemoverModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface BackgroundRemoverInterface {

    /**
     * The two named RequestBody parts travel as plain form fields, while the unnamed file part
     * must carry its own form name.
     */
    @Multipart
    @POST("/removeBackground")
    suspend fun uploadImage(
        @Part("width") width: RequestBody,
        @Part("height") height: RequestBody,
        @Part imgFile: MultipartBody.Part
    ): Response<BackgroundRemoverModel>
}
