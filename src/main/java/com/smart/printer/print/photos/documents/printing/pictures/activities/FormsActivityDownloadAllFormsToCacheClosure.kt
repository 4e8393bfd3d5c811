/*
 * Downloads the PDF of every form in countryData into the activity's cache directory, one form
 * after another, with blocking OkHttp calls. Each file is named by the last path segment of its
 * link. A file that already exists is skipped, so a later run fetches only what is missing. A
 * failure on one form is logged and the loop moves on to the next. The outer catch logs any other
 * error, and the result is then the Int that Log.e returns instead of Unit.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.net.Uri
import android.util.Log
import com.smart.printer.print.photos.documents.printing.pictures.models.FormsCountryData
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File
import java.util.concurrent.TimeUnit

internal class FormsActivityDownloadAllFormsToCacheClosure(
    private val countryData: FormsCountryData,
    private val activity: FormsActivity
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        return try {
            // One client with these timeouts serves every form in the loop.
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()

            countryData.countries.forEach { category ->
                category.forms.forEach { form ->
                    val pdfLink = form.pdfLink
                    // A link with no last path segment is skipped. Links that share a last segment
                    // share one cache file, so only the first of them is downloaded.
                    val fileName = Uri.parse(pdfLink).lastPathSegment ?: return@forEach
                    val cacheFile = File(activity.cacheDir, fileName)

                    if (cacheFile.exists()) {
                        Log.d("PDFDownload", "$fileName already cached")
                        return@forEach
                    }

                    try {
                        Log.d("PDFDownload", "Downloading $pdfLink...")
                        val request = Request.Builder().url(pdfLink).build()

                        val response = httpClient.newCall(request).execute()

                        // A non-success status writes no file, because the file is opened only
                        // after this check.
                        if (!response.isSuccessful) {
                            Log.e("PDFDownload", "Failed to download $pdfLink: ${response.code}")
                            // Closed here because the response.use below is never reached on this
                            // path.
                            response.close()
                            return@forEach
                        }

                        // use closes the response once the body has been streamed into the file. A
                        // null body writes nothing and creates no file.
                        response.use {
                            it.body?.source()?.let { source ->
                                cacheFile.sink().buffer().use { sink -> sink.writeAll(source) }
                            }
                        }
                        Log.d("PDFDownload", "Saved $fileName to cache")
                    } catch (e: Exception) {
                        // A part-written file would pass for a cached form on every later run.
                        cacheFile.delete()
                        Log.e("PDFDownload", "Error downloading $pdfLink: ${e.message}", e)
                    }
                }
            }
            Unit
        } catch (e: Exception) {
            Log.e("PDFDownload", "Error loading country data: ${e.message}", e)
        }
    }
}
