/*
 * Callback that receives a list of bitmaps and a size when a form preview is clicked.
 */
package com.smart.printer.print.photos.documents.printing.pictures.callBacks

import android.graphics.Bitmap

interface FormPreviewClickCallback {
    fun onFormPreviewClick(images: List<Bitmap>, size:Int)
}
