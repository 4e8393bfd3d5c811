package com.smart.printer.print.photos.documents.printing.pictures.activities

import com.ai.photo.enhancer.enhance.blurry.image.quality.callback.BackgroundRemoverCallback
import com.smart.printer.print.photos.documents.printing.pictures.models.BackgroundRemoverModel
import java.io.File

/**
 * The server answers with the place of the picture without background; it is downloaded into the
 * cache, and saveDownloadedFile makes it the passport photo. Without a place to fetch from, the
 * message is shown and the progress dialog closed.
 */
internal class BackgroundRemoverResultCallback(private val activity: PassportActivity) : BackgroundRemoverCallback {

    override fun removeBackgroundImage(uploadModel: BackgroundRemoverModel?) {
        val imageUrl = uploadModel?.imageUrl
        if (imageUrl == null) {
            activity.showToast(uploadModel?.message ?: "Please Retry!")
            activity.dialogView.dismiss()
            return
        }
        val file = File(activity.cacheDir, "passport_${System.currentTimeMillis()}.png")
        activity.downloadAndSaveFile(imageUrl, file)
    }
}
