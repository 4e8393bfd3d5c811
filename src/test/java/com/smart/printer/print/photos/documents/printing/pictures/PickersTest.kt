/*
 * Robolectric tests for the Home tiles that open system pickers. Each test writes real files into
 * the cache, answers the picker with their URIs, waits for MainActivity to start the pages screen,
 * and then checks DataHolder.capturedBitmapsList. Every page's in-memory bitmap and the file saved
 * at its filePath must agree, and both must match what was picked. Picked images keep their size,
 * colour and order, and a picked PDF becomes one page per PDF page at that page's size.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.smart.printer.print.photos.documents.printing.pictures.activities.MainActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.ShowSelectedImagesActivity
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PickersTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Taps a Home tile, answers the picker it opens with [result], and opens the pages screen the app starts. */
    private fun pickFromHome(tile: Int, pickerAction: String, result: Intent): ShowSelectedImagesActivity {
        // The looper is drained once after launch, before the tile is tapped.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<android.view.View>(tile).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(pickerAction, picker.intent.action)
        // Empties the queue of started intents, so the poll below can only find an intent started
        // after the picker result.
        shadowOf(main).clearNextStartedActivities()
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, result)
        // The pages screen starts only after the result is processed, so the loop polls for up to
        // 30 seconds; the assert below fails the test if none was started.
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 30_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(main).nextStartedActivity
        }
        assertEquals(ShowSelectedImagesActivity::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(ShowSelectedImagesActivity::class.java, next).setup().get()
    }

    /** Each page's bitmap and the file behind it, as (width, height, centre colour). */
    private fun pagesShown(): List<Triple<Int, Int, Int>> = DataHolder.capturedBitmapsList.map { page ->
        val saved = BitmapFactory.decodeFile(page.filePath)
        // Fails when a page's saved file differs from its bitmap at the centre pixel.
        assertEquals(page.bitmap.getPixel(page.bitmap.width / 2, page.bitmap.height / 2), saved.getPixel(saved.width / 2, saved.height / 2))
        Triple(saved.width, saved.height, saved.getPixel(saved.width / 2, saved.height / 2))
    }

    @Test
    fun imageTilePicksPhotosIntoPages() {
        // Three different sizes and colours, so any reordering, scaling or recolouring shows up in
        // the comparison.
        val pictures = listOf(Triple(60, 80, Color.RED), Triple(90, 50, Color.GREEN), Triple(40, 40, Color.BLUE))
        val uris = pictures.mapIndexed { i, (w, h, color) ->
            val file = File(app.cacheDir, "photo$i.png")
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file)
        }
        val result = Intent().apply {
            // The first URI goes into newRawUri and the rest are added with addItem, in the same
            // order as pictures.
            clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }

        val pages = pickFromHome(R.id.layoutImage, MediaStore.ACTION_PICK_IMAGES, result)

        // The three pages must match the picked pictures exactly in size, colour and order.
        assertEquals("3 Pages", pages.binding.tvPagesCount.text.toString())
        assertEquals(pictures, pagesShown())
    }

    @Test
    fun filesTileRendersEveryPdfPage() {
        // Two PDF pages of 200 by 300 and 300 by 300 (200 + 100 × i), numbered 1 and 2, each
        // filled with one colour.
        val colors = listOf(Color.YELLOW, Color.CYAN)
        val pdf = File(app.cacheDir, "picked.pdf")
        PdfDocument().run {
            colors.forEachIndexed { i, color ->
                val page = startPage(PdfDocument.PageInfo.Builder(200 + 100 * i, 300, i + 1).create())
                page.canvas.drawColor(color)
                finishPage(page)
            }
            pdf.outputStream().use { writeTo(it) }
            close()
        }

        val pages = pickFromHome(R.id.layoutFiles, Intent.ACTION_OPEN_DOCUMENT, Intent().setData(Uri.fromFile(pdf)))

        // Each PDF page becomes one page whose bitmap has the page's dimensions and colour.
        assertEquals("2 Pages", pages.binding.tvPagesCount.text.toString())
        assertEquals(listOf(Triple(200, 300, Color.YELLOW), Triple(300, 300, Color.CYAN)), pagesShown())
    }
}
