/*
 * Stands in for GPUImage's renderer (jp.co.cyberagent.android:gpuimage), which needs OpenGL ES 2
 * and so cannot run on the host: the image comes back as it went in, whatever the filter.
 */
package com.smart.printer.print.photos.documents.printing.pictures.host

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GPUImage::class)
class ShadowGPUImage {
    private var image: Bitmap? = null

    @Implementation
    fun __constructor__(context: Context) {
    }

    @Implementation
    fun setImage(bitmap: Bitmap) {
        image = bitmap
    }

    @Implementation
    fun setFilter(filter: GPUImageFilter) {
    }

    @Implementation
    fun getBitmapWithFilterApplied(): Bitmap = image!!.copy(Bitmap.Config.ARGB_8888, true)
}
