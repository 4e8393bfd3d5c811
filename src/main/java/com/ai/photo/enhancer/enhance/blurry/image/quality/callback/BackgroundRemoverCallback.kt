/*
 * Callback that hands a possibly null BackgroundRemoverModel to its implementer.
 */
package com.ai.photo.enhancer.enhance.blurry.image.quality.callback

import com.smart.printer.print.photos.documents.printing.pictures.models.BackgroundRemoverModel

interface BackgroundRemoverCallback {
    fun removeBackgroundImage(uploadModel: BackgroundRemoverModel?)
}
