/*
 * Runs the Import Text flow under Robolectric. A picture of printed words is picked, or handed
 * straight to TextEditorActivity, and its Crop button sends the picture off for reading. The
 * returned words land in the editor and can then be printed. Each test starts with an empty
 * DataHolder list and an active network that reports internet access; one test strips that
 * capability. The work finishes off the main thread, so waitUntil alternates real sleeps with
 * main-looper idling until a condition holds. The tests that expect words back call
 * ApiServer.start() first, and a job reaching PrintSpooler shows that printing happened.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import com.smart.printer.print.photos.documents.printing.pictures.activities.CameraActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.MainActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.TextEditorActivity
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder
import com.smart.printer.print.photos.documents.printing.pictures.host.ApiServer
import com.smart.printer.print.photos.documents.printing.pictures.host.PrintSpooler
import com.smart.printer.print.photos.documents.printing.pictures.models.CapturedImagesModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportTextTest {
    /**
     * These are getters, so each use reads the current main-looper shadow and the current
     * application.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val app get() = RuntimeEnvironment.getApplication()

    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun connect() {
        DataHolder.capturedBitmapsList.clear()
        val internet = ShadowNetworkCapabilities.newInstance()
        // Marks the active network as able to reach the internet; the no-connection test replaces
        // these capabilities to get the no_internet toast.
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    /** A picture of printed [words] (none: a plain disc), saved as CameraActivity saves a picked one (its Uri, its bitmap). */
    private fun pictureOfWords(words: String = "HELLO PRINTER"): Pair<Uri, Bitmap> {
        // A 900×220 white picture. The text is drawn at x 40 with its baseline at 140 and a size
        // of 96, so it fits inside the picture.
        val picture = Bitmap.createBitmap(900, 220, Bitmap.Config.ARGB_8888)
        Canvas(picture).apply {
            drawColor(Color.WHITE)
            // An empty string draws nothing, so with no words the disc is the only mark and the
            // picture holds no text.
            if (words.isEmpty()) drawCircle(450f, 110f, 70f, Paint().apply { color = Color.BLUE })
            drawText(words, 40f, 140f, Paint().apply { color = Color.BLACK; textSize = 96f; isAntiAlias = true })
        }
        // Each call overwrites the same words.png in the cache.
        val file = File(app.cacheDir, "words.png").apply { outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return Uri.fromFile(file) to picture
    }

    /** The editor as CameraActivity hands one picture on in ImportText mode. */
    private fun editorWithPicture(words: String): TextEditorActivity {
        // Skips MainActivity and CameraActivity by filling DataHolder and setting the extra "from"
        // to "ImportText" directly.
        val (uri, bitmap) = pictureOfWords(words)
        DataHolder.capturedBitmapsList.add(CapturedImagesModel(uri.toString(), bitmap))
        val intent = Intent(app, TextEditorActivity::class.java).putExtra("from", "ImportText")
        return Robolectric.buildActivity(TextEditorActivity::class.java, intent).setup().get()
    }

    private fun waitUntil(done: () -> Boolean) {
        // Polls up to 3000 times at 20 ms, about a minute; the sleep lets background work run and
        // idling delivers what it posted. Once done is true the remaining rounds do nothing, and
        // the final idle flushes whatever the last check left behind.
        repeat(3000) { if (!done()) Thread.sleep(20).also { looper.idle() } }
        looper.idle()
    }

    @Test
    fun importTextReadsThePicturedWordsIntoTheEditorAndPrintsThem() {
        ApiServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        main.findViewById<View>(R.id.layoutImportText).performClick()
        val camera = Robolectric.buildActivity(CameraActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("ImportText", camera.navigateTo)

        camera.binding.ivPhotos.performClick()
        val pick = shadowOf(camera).nextStartedActivity
        // Answers the picker's request with a Uri to the saved picture, as a gallery would.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, Intent().setData(pictureOfWords().first))
        // The camera screen finishes only after handing the picture on, so its next started
        // activity is the editor.
        waitUntil { camera.isFinishing }
        val started = shadowOf(camera).nextStartedActivity
        assertEquals(TextEditorActivity::class.java.name, started.component!!.className)
        val editor = Robolectric.buildActivity(TextEditorActivity::class.java, started).setup().get()
        assertEquals(View.VISIBLE, editor.binding.cropImageView.visibility)

        editor.binding.btnCrop.performClick()
        waitUntil { editor.binding.editText.text.isNotEmpty() }
        // The read text is trimmed and upper-cased, so its case and surrounding whitespace don't
        // matter.
        assertEquals("HELLO PRINTER", editor.binding.editText.text.toString().trim().uppercase())
        val scanning = ShadowDialog.getLatestDialog() // shown while the text was read, closed since
        assertNotNull(scanning.findViewById(R.id.imgAnimation))
        assertFalse(scanning.isShowing)
        assertEquals(View.VISIBLE, editor.binding.scrollViewEditor.visibility)

        // Printing must end in exactly one completed job in PrintSpooler.
        editor.binding.btnPrint.performClick()
        waitUntil { PrintSpooler.jobs.isNotEmpty() }
        assertTrue(PrintSpooler.jobs.single().printJob.isCompleted)
    }

    @Test
    fun aPictureWithoutWordsClosesTheDialogWithTheToast() {
        ApiServer.start()
        val editor = editorWithPicture(words = "")
        editor.binding.btnCrop.performClick()
        // With no words in the picture the wait ends at the first toast; by then the scanning
        // dialog must be closed and the editor still empty.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(editor.getString(R.string.cant_extract_text), ShadowToast.getTextOfLatestToast())
        assertEquals("", editor.binding.editText.text.toString())
    }

    @Test
    fun withoutAConnectionTheToastShowsAndNothingIsSent() {
        // Capabilities without INTERNET. ApiServer is not started in this test.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val editor = editorWithPicture(words = "HELLO PRINTER")
        editor.binding.btnCrop.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The extra half second and idle let any late work surface, so the check sees the final
        // toast rather than only the first.
        Thread.sleep(500)
        looper.idle()
        assertEquals(editor.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog()) // the scanning dialog shows only for an upload
    }
}
