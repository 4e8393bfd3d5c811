/*
 * Opens the web pages screen from Home and drives its address box. A full address loads as typed,
 * a bare domain gets a scheme in front and other text becomes a search query, while the progress
 * bar and title follow each load. It ends by printing the page and checking that PrintSpooler
 * holds one completed job whose file starts with the PDF header.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.smart.printer.print.photos.documents.printing.pictures.activities.MainActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.SplashActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.WebPagesActivity
import com.smart.printer.print.photos.documents.printing.pictures.host.PrintSpooler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    /**
     * One second of looper time, enough for the posted load callbacks to run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun loadsAddressesAndSearchesAndPrints() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        main.findViewById<View>(R.id.layoutWebpages).performClick()
        val activity = Robolectric.buildActivity(WebPagesActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val web = activity.findViewById<WebView>(R.id.webView)
        val box = activity.findViewById<EditText>(R.id.etSearchBox)
        val bar = activity.findViewById<ProgressBar>(R.id.progressBar)
        val title = activity.findViewById<TextView>(R.id.tvTitle)
        // The host's WebView records each loadUrl and then reports a load to the page's clients:
        // progress 10, 40, 80, the address as the title, 100.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()

        box.setText("https://example.org/a?b=1")
        // The keyboard's GO action loads the address just as the search button does.
        box.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://example.org/a?b=1", shadowOf(web).lastLoadedUrl)
        // Progress below 100 shows the bar at that value.
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        assertEquals(listOf(View.VISIBLE, 40), listOf(bar.visibility, bar.progress))
        idle()
        // Once the posted load reaches 100 the bar hides and the title takes the address.
        assertEquals(listOf(View.GONE, 100), listOf(bar.visibility, bar.progress))
        assertEquals("https://example.org/a?b=1", title.text.toString())

        box.setText("example.org")
        activity.findViewById<View>(R.id.imgSearch).performClick()
        assertEquals("https://example.org", shadowOf(web).lastLoadedUrl)
        box.setText("print a4 page")
        activity.findViewById<View>(R.id.imgSearch).performClick()
        idle()
        // Text that is no address becomes a search, its words joined by + as form encoding does.
        assertEquals("https://www.google.com/search?q=print+a4+page", shadowOf(web).lastLoadedUrl)
        assertEquals("https://www.google.com/search?q=print+a4+page", title.text.toString())

        // Print hands the WebView's own print adapter to PrintManager, named by the page title.
        activity.findViewById<View>(R.id.btnPrint).performClick()
        idle()
        // single() also proves the print made exactly one job.
        val job = PrintSpooler.jobs.single()
        assertEquals("https://www.google.com/search?q=print+a4+page", job.name)
        assertTrue(job.printJob.isCompleted && job.file.readBytes().decodeToString(endIndex = 5) == "%PDF-")
    }
}
