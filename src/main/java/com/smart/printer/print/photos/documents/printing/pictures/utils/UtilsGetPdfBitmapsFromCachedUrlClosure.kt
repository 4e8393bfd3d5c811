/*
 * Fetches a PDF by URL into the app's cache directory on first use, then renders each of its pages
 * to a bitmap. The cache file is named after the URL's last path segment, so a later call with the
 * same name skips the network entirely. Download failures return an empty list. Rendering failures
 * return the pages rendered before the error. The class is a suspend function of a CoroutineScope,
 * so it can run as a coroutine body. The scope it receives is not used.
 */
package com.smart.printer.print.photos.documents.printing.pictures.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

internal class UtilsGetPdfBitmapsFromCachedUrlClosure(
    private val pdfUrl: String,
    private val context: Context
) : suspend (CoroutineScope) -> List<Bitmap> {

    /**
     * Two URLs ending in the same segment, such as .../a/form.pdf and .../b/form.pdf, share one
     * cache file, form.pdf. A URL with no path segment yields no pages.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Bitmap> {
        val bitmaps = mutableListOf<Bitmap>()
        val fileName = Uri.parse(pdfUrl).lastPathSegment ?: return emptyList()

        // Cache directory
        val cachedFile = File(context.cacheDir, fileName)

        // The outer catch covers rendering. Download errors are handled by the inner catch, which
        // returns first.
        try {
            // If file doesn't exist, download it
            if (!cachedFile.exists()) {
                try {
                    val okHttpClient = OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build()

                    val request = Request.Builder().url(pdfUrl).build()

                    // execute blocks the calling thread until headers arrive, bounded by the
                    // 30-second connect and read timeouts.
                    val response = okHttpClient.newCall(request).execute()
                    if (!response.isSuccessful) {
                        Log.e("PDFBitmap", "Failed to download PDF: HTTP ${response.code}")
                        response.close()
                        return emptyList()
                    }

                    val body = response.body
                    if (body == null) {
                        Log.e("PDFBitmap", "Empty response body while downloading: $pdfUrl")
                        return emptyList()
                    }

                    // Both streams are closed by use. An exception mid-copy reaches the catch
                    // below, which deletes the partial file.
                    body.byteStream().use { input ->
                        cachedFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                } catch (e: Exception) {
                    // A part-written file would pass for the cached PDF on every later call.
                    cachedFile.delete()
                    Log.e("PDFBitmap", "Download error: ${e.message}", e)
                    return emptyList()
                }
            }

            // Now render PDF from cached file
            ParcelFileDescriptor.open(cachedFile, ParcelFileDescriptor.MODE_READ_ONLY).use { fileDescriptor ->
                PdfRenderer(fileDescriptor).use { pdfRenderer ->
                    for (i in 0 until pdfRenderer.pageCount) {
                        // Pages are added in document order. Each bitmap has one pixel per page
                        // unit, so a 300×400 page gives a 300×400 bitmap.
                        pdfRenderer.openPage(i).use { page ->
                            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                            // With no clip and no transform, the whole page is scaled to fill the
                            // bitmap.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            bitmaps.add(bitmap)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("PDFBitmap", "Error processing PDF: ${e.message}", e)
            // Only this parse error removes the cached file; other rendering errors keep it for
            // the next call.
            if (e.message?.contains("file not in PDF format") == true) {
                cachedFile.delete() // Delete corrupt cached file
            }
        }

        return bitmaps
    }
}
