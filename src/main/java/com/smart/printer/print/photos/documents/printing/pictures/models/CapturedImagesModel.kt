package com.smart.printer.print.photos.documents.printing.pictures.models

import android.graphics.Bitmap

/**
 * One page of the shared captured list: the file it was read from or saved to, and the bitmap
 * shown and printed. Both change when a page is cropped or edited.
 */
data class CapturedImagesModel(
    var filePath: String,
    var bitmap: Bitmap
)
