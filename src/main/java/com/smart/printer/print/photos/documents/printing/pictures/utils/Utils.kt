package com.smart.printer.print.photos.documents.printing.pictures.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.revenuecat.purchases.Offerings
import com.smart.printer.print.photos.documents.printing.pictures.models.PrintPageSize
import com.smart.printer.print.photos.documents.printing.pictures.models.PrintableImagesModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Utils {

    // Set by MainActivity once the billing library answers; null until then.
    var mOfferings: Offerings? = null

    // Set when the camera is opened from the pages screen; leaving the camera then keeps the
    // captured list instead of clearing it.
    var isFromShowImage = false

    /**
     * The page sizes offered for passport photos, in millimetres, named as the print media sizes
     * PassportActivity maps them to.
     */
    val pageSizes = listOf(
        PrintPageSize("A4", 210.0, 297.0),
        PrintPageSize("A5", 148.0, 210.0),
        PrintPageSize("A3", 297.0, 420.0),
        PrintPageSize("A6", 105.0, 148.0),
        PrintPageSize("A2", 420.0, 594.0),
        PrintPageSize("B5", 176.0, 250.0),
        PrintPageSize("B4", 250.0, 353.0),
        PrintPageSize("Letter", 215.9, 279.4),
        PrintPageSize("Legal", 215.9, 355.6),
        PrintPageSize("Tabloid", 279.4, 431.8)
    )

    /**
     * Decodes a captured photo at most 2048 px on its longer side and turns it upright by its EXIF
     * orientation. Returns null when the file can't be read as an image.
     */
    fun compressImageNew(imageFile: File): Bitmap? {
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(imageFile.absolutePath, bounds)
            var sampleSize = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= 2048) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options) ?: return null

            val degrees = when (ExifInterface(imageFile.absolutePath).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
            if (degrees == 0f) {
                bitmap
            } else {
                val matrix = Matrix().apply { postRotate(degrees) }
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
        } catch (e: Exception) {
            Log.e("CompressImage", "Failed to decode ${imageFile.absolutePath}: ${e.message}", e)
            null
        }
    }

    /**
     * Copies the content behind uri into a new file in the cache and returns that file's path, so
     * the picture can be uploaded or reopened later by path.
     */
    fun getFilePathFromUri(uri: Uri, context: Context): String {
        val extension = context.contentResolver.getType(uri)
            ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "jpg"
        val file = File.createTempFile("picked_", ".$extension", context.cacheDir)
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Cannot open $uri")
        inputStream.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        return file.absolutePath
    }

    fun getBitmapFromUri(uri: Uri, context: Context): Bitmap {
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Cannot open $uri")
        return inputStream.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Not an image: $uri")
    }

    /**
     * Downloads the PDF into the cache unless it is there already, and renders every page, on the
     * IO dispatcher. An empty list means it could not be fetched or read.
     */
    suspend fun getPdfBitmapsFromCachedUrl(context: Context, pdfUrl: String): List<Bitmap> =
        withContext(Dispatchers.IO, UtilsGetPdfBitmapsFromCachedUrlClosure(pdfUrl, context))

    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Writes the bitmap as a PNG into a new file in the cache; returns the file and its path.
     */
    fun saveBitmapToFile(context: Context, bitmap: Bitmap): Pair<File, String> {
        val file = File.createTempFile("edited_", ".png", context.cacheDir)
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        return Pair(file, file.absolutePath)
    }

    /**
     * The printable sections and their pictures, bundled under assets/printables/<section>/.
     */
    fun printableImagesUrls(): List<PrintableImagesModel> {
        return listOf(
            PrintableImagesModel(
                "Paper",
                (1..4).map { "file:///android_asset/printables/paper/$it.png" }
            ),
            PrintableImagesModel(
                "Mazes",
                (1..3).map { "file:///android_asset/printables/mazes/$it.png" }
            ),
            PrintableImagesModel(
                "Shapes",
                (1..4).map { "file:///android_asset/printables/shapes/$it.png" }
            )
        )
    }

    /**
     * A spinner on a transparent window. It cannot be cancelled, so only the work it waits
     * for closes it.
     */
    fun createLoadingDialog(context: Context): AlertDialog {
        val progressBar = ProgressBar(context).apply {
            isIndeterminate = true
        }
        val view = FrameLayout(context).apply {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(progressBar, params)
            setBackgroundColor(Color.TRANSPARENT)
        }
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(false)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
