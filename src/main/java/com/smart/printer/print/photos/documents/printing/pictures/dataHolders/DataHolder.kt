/*
 * Singleton holding a mutable list of captured images and a selected index that starts at 0, which
 * any code can read or overwrite.
 */
package com.smart.printer.print.photos.documents.printing.pictures.dataHolders

import com.smart.printer.print.photos.documents.printing.pictures.models.CapturedImagesModel

object DataHolder {
    var capturedBitmapsList = mutableListOf<CapturedImagesModel>()
    var selectedPosition: Int = 0
}
