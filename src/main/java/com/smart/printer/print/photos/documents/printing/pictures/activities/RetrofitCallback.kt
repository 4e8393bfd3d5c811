package com.smart.printer.print.photos.documents.printing.pictures.activities

import com.ai.photo.enhancer.enhance.blurry.image.quality.callback.RetrofitMessageCallback

// A failed background removal shows its message and closes the progress dialog.
internal class RetrofitCallback(private val activity: PassportActivity) : RetrofitMessageCallback {

    override fun retrofitErrorMessage(message: String) {
        activity.showToast(message)
        activity.dialogView.dismiss()
    }
}
