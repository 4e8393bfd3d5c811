/*
 * Checks that printing from the selected-pages screen turns every picture in DataHolder into one
 * PDF with one page each, in list order. The PDF is saved to the public Documents/SmartPrinter
 * folder and submitted as one completed job to PrintSpooler. Each page is recognised by its centre
 * pixel, since each source picture is one solid colour. The test ends by checking that returning
 * to the screen after printing asks for a rating.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import com.smart.printer.print.photos.documents.printing.pictures.activities.ShowSelectedImagesActivity
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder
import com.smart.printer.print.photos.documents.printing.pictures.host.PrintSpooler
import com.smart.printer.print.photos.documents.printing.pictures.models.CapturedImagesModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PagesPrintTest {
    @Test
    fun printMakesOneMultiPagePdfAndAPrintJob() {
        // Two solid colours, so the centre pixel of each rendered page tells which picture it
        // shows and in what order.
        val colors = listOf(Color.RED, Color.BLUE)
        DataHolder.capturedBitmapsList.clear()
        colors.forEachIndexed { i, color ->
            val bitmap = Bitmap.createBitmap(120, 170, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "page$i.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Each entry gets its bitmap plus a PNG file of the same picture at a path in the
            // cache.
            DataHolder.capturedBitmapsList.add(CapturedImagesModel(file.path, bitmap))
        }
        val screen = Robolectric.buildActivity(ShowSelectedImagesActivity::class.java).setup()
        val activity = screen.get()

        activity.binding.layoutPrint.performClick()
        // Printing finishes in the background, so the loop sleeps and idles the main looper until
        // a job appears or 30 seconds pass.
        val deadline = System.currentTimeMillis() + 30_000
        while (PrintSpooler.jobs.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one file in the public Documents/SmartPrinter folder, so both pictures share one
        // PDF.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SmartPrinter").listFiles()!!
        assertEquals(1, saved.size)
        val job = PrintSpooler.jobs.single()
        assertEquals("SmartPrinter", job.name)
        assertTrue(job.printJob.isCompleted)
        val input = ParcelFileDescriptor.open(job.file, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = PdfRenderer(input)
        val shown = (0 until renderer.pageCount).map { i ->
            renderer.openPage(i).use { page ->
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
                // The rendered page is not filled first, so the centre pixel shows the picture's
                // own colour only if the picture covers the page centre.
                bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
            }
        }
        renderer.close()
        input.close()
        assertEquals(colors, shown)

        screen.pause().resume() // back from the print dialog: the rating prompt is asked for
        shadowOf(Looper.getMainLooper()).idle()
        // Under Robolectric the review request fails and is logged under the tag Rating, so
        // finding that message shows the request was made.
        assertTrue(ShadowLog.getLogsForTag("Rating").any { it.msg.startsWith("Error requesting review flow") })
    }
}
