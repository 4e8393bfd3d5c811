/*
 * Robolectric tests for the passport photo flow. PassportActivity receives the captured picture
 * through DataHolder.capturedBitmapsList. Its crop button calls a server: either ApiServer, or an
 * address given in the smartprinter.api.url system property. The returned photo comes back with a
 * transparent background, and copies of it are laid out on sheets in a preview list.
 * PassportPhotoGenerator computes and draws those sheets, and the print button hands them to
 * PrintSpooler as a PDF. Other tests cover the copy limits, the filtered country size sheet,
 * failing or slow servers, and the generator's paging on its own.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PrintAttributes
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageView
import com.smart.printer.print.photos.documents.printing.pictures.activities.CameraActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.MainActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.PassportActivity
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PassportCountryItemAdapter
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder.capturedBitmapsList
import com.smart.printer.print.photos.documents.printing.pictures.host.ApiServer
import com.smart.printer.print.photos.documents.printing.pictures.host.PrintSpooler
import com.smart.printer.print.photos.documents.printing.pictures.models.CapturedImagesModel
import com.smart.printer.print.photos.documents.printing.pictures.viewModels.PassportPhotoGenerator
import com.smart.printer.print.photos.documents.printing.pictures.viewModels.PassportPhotoGenerator.PageSize
import com.smart.printer.print.photos.documents.printing.pictures.viewModels.PassportPhotoGenerator.PhotoSize
import java.io.File
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PassportTest {
    /**
     * The main looper's shadow, taken once and shared by every test method.
     */
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Like a plain wait, but allows up to 60 seconds for server round trips. The final assert
     * fails the test on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            looper.idle()
        }
        assertTrue(done())
    }

    // The host's network as the app asks after it: connected to the internet.
    private fun online() {
        // Marks the active network as having NET_CAPABILITY_INTERNET in the shadow
        // ConnectivityManager.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun <T : View> PassportActivity.view(id: Int) = findViewById<T>(id)

    /**
     * The number of sheets in the preview list, or 0 while that list has no adapter yet.
     */
    private fun pages(activity: PassportActivity) = activity.view<RecyclerView>(R.id.rclImagesPreview).adapter?.itemCount ?: 0

    /** PassportActivity as CameraActivity hands it on: one picture (a head and shoulders on pale blue) in the list. */
    private fun passport(): PassportActivity {
        // A 200 by 260 picture with a distinct background, head and shoulders, so that background
        // removal has something to separate.
        val photo = Bitmap.createBitmap(200, 260, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.rgb(200, 225, 245))
            drawOval(RectF(60f, 30f, 140f, 140f), Paint().apply { color = Color.rgb(120, 80, 60) })
            drawRect(30f, 150f, 170f, 260f, Paint().apply { color = Color.rgb(30, 30, 80) })
        }
        val file = File(app.cacheDir, "portrait.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Clearing first ensures the activity sees only this one picture, and the "from" extra is
        // set to "Passport".
        capturedBitmapsList.clear()
        capturedBitmapsList.add(CapturedImagesModel(file.path, photo))
        return Robolectric.buildActivity(PassportActivity::class.java, Intent().putExtra("from", "Passport")).setup().get()
    }

    @Test
    fun homePassportTileGivesSheetsWithoutBackgroundThatPrint() {
        // The crop step needs a reachable server and an internet connection, so both are set up
        // before the flow begins.
        ApiServer.start()
        online()
        capturedBitmapsList.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        main.findViewById<View>(R.id.linearPassport).performClick()
        // The Home passport tile starts CameraActivity. Taking a picture there, once the looper
        // drains, starts PassportActivity.
        val camera = Robolectric.buildActivity(CameraActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        camera.binding.btnTakePicture.performClick()
        looper.idle()
        val next = shadowOf(camera).nextStartedActivity
        assertEquals(PassportActivity::class.java.name, next.component!!.className)
        val passport = Robolectric.buildActivity(PassportActivity::class.java, next).setup().get()

        // The crop rectangle is read before cropping; its left and top offsets map source
        // coordinates into the cropped photo.
        val crop = passport.view<CropImageView>(R.id.cropImageView).cropRect!!
        passport.view<View>(R.id.btnCrop).performClick()
        // Pages appear in the preview only after the server's photo arrives, and by then the
        // progress dialog must be closed.
        idleUntil { pages(passport) > 0 }
        assertFalse(passport.dialogView.isShowing)
        val photo = passport.passportPhoto!!
        // A fully transparent corner shows that the background was removed.
        assertEquals(0, Color.alpha(photo.getPixel(0, 0)))
        val disc = photo.getPixel(460 - crop.left, 150 - crop.top) // the red disc stays
        assertTrue(Color.alpha(disc) == 255 && Color.red(disc) > 200 && Color.green(disc) < 60)

        // Chooses a background swatch and the page size at position 1. Printing then yields
        // exactly one completed job with ISO A5 media.
        passport.view<View>(R.id.viewColor1).performClick()
        passport.view<RecyclerView>(R.id.rclPageSizes).findViewHolderForAdapterPosition(1)!!.itemView.performClick() // A5
        passport.view<View>(R.id.btnPrint).performClick()
        looper.idle()
        val job = PrintSpooler.jobs.single()
        assertTrue(job.printJob.isCompleted)
        assertEquals(PrintAttributes.MediaSize.ISO_A5, job.printJob.info.attributes.mediaSize)
        // The printed sheet: the swatch's colour shows where the photo's background was.
        val layout = PassportPhotoGenerator(app).calculateLayout(PhotoSize.DEFAULT, PageSize(148f, 210f, "A5"), 8)
        // Renders the first page of the spooled PDF at its own size. The pixel checked below sits
        // 3 px inside the first photo slot, using a layout computed for A5 (148 by 210) and 8
        // copies.
        val input = ParcelFileDescriptor.open(job.file, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = PdfRenderer(input)
        val sheet = renderer.openPage(0).use { page ->
            Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                .also { page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT) }
        }
        renderer.close()
        input.close()
        assertEquals(Color.parseColor("#A4CCEB"), sheet.getPixel(layout.startX.toInt() + 3, layout.startY.toInt() + 3))

        // Leaving the screen empties the shared picture list.
        passport.onBackPressedDispatcher.onBackPressed()
        assertTrue(capturedBitmapsList.isEmpty())
    }

    @Test
    fun unreachableServerClosesTheDialogWithTheMessage() {
        online()
        // Binds a free port and releases it when use ends, so nothing listens there and the
        // connection fails. The previous value is put back in finally, so that later tests see it.
        val saved = System.getProperty("smartprinter.api.url")
        System.setProperty("smartprinter.api.url", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            val passport = passport()
            passport.view<View>(R.id.btnCrop).performClick()
            // The failure must reach the user as a toast starting "Error: ", and the progress
            // dialog must be closed.
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error: "))
            assertFalse(passport.dialogView.isShowing)
        } finally {
            if (saved == null) System.clearProperty("smartprinter.api.url") else System.setProperty("smartprinter.api.url", saved)
        }
    }

    @Test
    fun aSecondCropTapWhileTheFirstIsAnsweredOpensNoSecondDialog() {
        online()
        val saved = System.getProperty("smartprinter.api.url")
        try {
            // While the request hangs, a second tap must not open a second dialog. Closing the
            // socket then ends the request with an error.
            ServerSocket(0).use { slow -> // takes the request and answers nothing until it closes
                System.setProperty("smartprinter.api.url", "http://127.0.0.1:${slow.localPort}")
                val crop = passport().view<View>(R.id.btnCrop)
                // Taps as a finger gives them, the second while the cropper fades out.
                fun tap() = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
                    .forEach { crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 5f, 5f, 0)) }
                tap()
                idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
                tap()
                // About half a second of idling, which gives a second dialog time to appear if the
                // second tap were going to open one.
                repeat(25) { Thread.sleep(20).also { looper.idle() } }
            }
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            // After the error toast, no dialog may still be showing.
            repeat(25) { Thread.sleep(20).also { looper.idle() } }
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        } finally {
            if (saved == null) System.clearProperty("smartprinter.api.url") else System.setProperty("smartprinter.api.url", saved)
        }
    }

    @Test
    fun copiesStayBetweenOneAndTwelve() {
        // Four plus taps reach 12 with no toast. A fifth stays at 12 and toasts. Twelve minus taps
        // stop at 1.
        val passport = passport()
        val counter = passport.view<TextView>(R.id.tvCopiesCounter)
        repeat(4) { passport.view<View>(R.id.tvCopiesPlus).performClick() }
        assertEquals("12", counter.text.toString())
        assertNull(ShadowToast.getTextOfLatestToast())
        passport.view<View>(R.id.tvCopiesPlus).performClick()
        assertEquals("12", counter.text.toString())
        assertEquals("Maximum copies reached", ShadowToast.getTextOfLatestToast())
        repeat(12) { passport.view<View>(R.id.tvCopiesMinus).performClick() }
        assertEquals("1", counter.text.toString())
    }

    @Test
    fun sizeSheetListsCountriesSortedFiltersThemAndAPickResizesThePreview() {
        val passport = passport()
        val row = passport.view<View>(R.id.layoutPhotoSize)
        // The size row gets its click listener only after the screen's setup finishes, so the test
        // waits for it.
        idleUntil { row.hasOnClickListeners() }
        repeat(4) { passport.view<View>(R.id.tvCopiesPlus).performClick() } // 12 copies: one page of 45 x 35 mm photos
        assertEquals(1, pages(passport))
        row.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as PassportCountryItemAdapter
        // Builds and binds a fresh view holder for every adapter position, so all rows are read
        // without relying on the dialog's RecyclerView layout.
        val rows = { (0 until adapter.itemCount).map { i -> adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.itemView } }
        val names = { rows().map { it.findViewById<TextView>(R.id.tvCountry).text.toString() } }
        assertEquals(
            listOf("Australia", "Canada", "China", "France", "Germany", "India", "Japan", "Pakistan", "United Kingdom", "United States"),
            names()
        )
        // "AN" matches regardless of case as a substring (Canada, Japan), drops names without it
        // (Australia, India), and keeps the sorted order.
        sheet.findViewById<EditText>(R.id.searchView).setText("AN")
        assertEquals(listOf("Canada", "France", "Germany", "Japan", "Pakistan"), names())

        // Picking Canada closes the sheet and shows code CA and "50.0 X 70.0". The preview then
        // repaginates from one sheet to two.
        rows()[0].performClick()
        assertFalse(sheet.isShowing)
        assertEquals("CA", passport.view<TextView>(R.id.tvPhotoSizeCountryCode).text.toString())
        assertEquals("50.0 X 70.0", passport.view<TextView>(R.id.tvPhotoSizeDimension).text.toString())
        assertEquals(2, pages(passport)) // 50 x 70 mm: nine to an A4 page
    }

    @Test
    fun generatorFillsEachPageRowByRowAndStartsANewPageForTheRest() {
        // Default size on A4: 3 per row and 7 rows make 21 per page, so 22 copies need 2 pages,
        // the second holding one photo.
        val generator = PassportPhotoGenerator(app)
        val layout = generator.calculateLayout(PhotoSize.DEFAULT, PageSize.A4, 22)
        assertEquals(listOf(3, 7, 21, 2), listOf(layout.photosPerRow, layout.photosPerColumn, layout.photosPerPage, layout.totalPages))
        val photo = Bitmap.createBitmap(90, 70, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val sheets = generator.generatePreviewBitmaps(photo, PhotoSize.DEFAULT, PageSize.A4, 22, Color.BLUE)
        // Centre of slot (row, col): start + index × (photo size + spacing) + half a photo, on
        // each axis.
        fun at(page: Int, row: Int, col: Int) = sheets[page].getPixel(
            (layout.startX + col * (layout.photoWidthPx + layout.horizontalSpacingPx) + layout.photoWidthPx / 2).toInt(),
            (layout.startY + row * (layout.photoHeightPx + layout.verticalSpacingPx) + layout.photoHeightPx / 2).toInt()
        )
        assertEquals(2, sheets.size)
        // Page 0's last slot (row 6, col 2) and page 1's first slot are red. Page 1's second slot
        // is empty and shows the white sheet.
        assertEquals(listOf(Color.RED, Color.RED, Color.WHITE), listOf(at(0, 6, 2), at(1, 0, 0), at(1, 0, 1)))

        // The PDF follows the same layout and so also has 2 pages; !! because generatePdf can
        // return null.
        val pdf = generator.generatePdf(photo, PhotoSize.DEFAULT, PageSize.A4, 22, Color.BLUE)!!
        val input = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY)
        assertEquals(2, PdfRenderer(input).use { it.pageCount })
        input.close()
    }
}
