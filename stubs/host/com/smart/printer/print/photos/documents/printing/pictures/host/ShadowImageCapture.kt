/*
 * Stands in for the picture CameraX's ImageCapture takes from the camera device, which the host
 * lacks: a capture into a file writes a plain 640x480 JPEG (a few solid shapes on white, so crops
 * and filters have something to work on) and reports it saved on the caller's executor.
 */
package com.smart.printer.print.photos.documents.printing.pictures.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.IOException
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(ImageCapture::class)
class ShadowImageCapture {
    @Implementation
    fun takePicture(
        options: ImageCapture.OutputFileOptions,
        executor: Executor,
        callback: ImageCapture.OnImageSavedCallback
    ) {
        val file = options.file!!
        val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        Canvas(picture).apply {
            drawColor(Color.WHITE)
            drawRect(40f, 40f, 280f, 200f, Paint().apply { color = Color.BLUE })
            drawCircle(460f, 150f, 100f, Paint().apply { color = Color.RED })
            drawRect(120f, 300f, 560f, 440f, Paint().apply { color = Color.rgb(0, 150, 0) })
        }
        try {
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: IOException) {
            executor.execute {
                callback.onError(ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to write ${file.path}", e))
            }
            return
        }
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }
}
