/*
 * Robolectric tests of the forms screen and the cached-PDF loader, with a local HttpServer
 * standing in for the form host. The server answers each path from served, counts every request in
 * hits and truncates bodies whose path is in cutShort. Tests build their PDFs with PdfDocument, so
 * page counts and sizes are known. Cache files are named by the URL's last path segment, so a file
 * written under that name makes the loader skip the network, and hits shows which steps went
 * online. Connectivity is faked through ShadowNetworkCapabilities, and waitUntil pumps the main
 * looper while background work finishes.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfDocument
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.smart.printer.print.photos.documents.printing.pictures.activities.FormsActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.MainActivity
import com.smart.printer.print.photos.documents.printing.pictures.adapters.FormDetailsAdapter
import com.smart.printer.print.photos.documents.printing.pictures.host.PrintSpooler
import com.smart.printer.print.photos.documents.printing.pictures.models.FormData
import com.smart.printer.print.photos.documents.printing.pictures.models.FormsCountry
import com.smart.printer.print.photos.documents.printing.pictures.models.FormsCountryData
import com.smart.printer.print.photos.documents.printing.pictures.utils.JsonLoader
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FormsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The handler runs on the server's own thread, so the maps are concurrent.
     */
    private val served = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    private val cutShort = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()
    /**
     * Volatile so the test thread sees counts written by the server thread.
     */
    @Volatile private var hits = 0
    /**
     * Port 0 lets the system choose a free port, which url reads back. Backlog 0 means the system
     * default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = served[exchange.requestURI.path]
            // Every request counts, 404s included. A missing path is declared with length -1,
            // which this server sends as an empty body.
            hits++
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            // A path in cutShort loses its connection halfway through the body.
            body?.let { exchange.responseBody.write(it, 0, if (exchange.requestURI.path in cutShort) it.size / 2 else it.size) }
            // Closing after a half write leaves the body shorter than its declared length, so the
            // client's read fails.
            exchange.close()
        }
        // Started in the initializer, so each test instance gets its own server, which stopServer
        // ends.
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun url(name: String) = "http://127.0.0.1:${server.address.port}/forms/$name"

    /**
     * Every page is 300×400 with its number drawn on it, so rendered pages are 300 px wide, as the
     * thumbnail checks expect.
     */
    private fun pdf(pages: Int): ByteArray = PdfDocument().run {
        for (n in 1..pages) {
            val page = startPage(PdfDocument.PageInfo.Builder(300, 400, n).create())
            page.canvas.drawText("Page $n", 40f, 60f, Paint())
            finishPage(page)
        }
        // writeTo must come before close, which releases the document.
        ByteArrayOutputStream().also { writeTo(it); close() }.toByteArray()
    }

    /** The bundled forms' files in the cache, named as the screen looks them up: no run goes online. */
    private fun cacheBundledForms(bytes: ByteArray): FormsCountryData {
        // Uses the same JSON loader as the screen, so the names written here match its lookups.
        val bundled = runBlocking { JsonLoader.loadCountryDataFromJsonAsync(app)!! }
        bundled.countries.flatMap { it.forms }
            .forEach { File(app.cacheDir, Uri.parse(it.pdfLink).lastPathSegment!!).writeBytes(bytes) }
        return bundled
    }

    /**
     * Online adds the INTERNET capability to the active network; offline leaves its capabilities
     * empty.
     */
    private fun connection(online: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Each round moves the main looper's clock 100 ms, running posted and delayed work. It fails
     * with the given name after 30 seconds.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // fades end
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Null when nothing, or a non-bitmap drawable, is shown.
     */
    private fun ImageView.bitmapWidth() = (drawable as? BitmapDrawable)?.bitmap?.width

    /**
     * Positional FormData with fixed name, country, date and category; only the fields the tests
     * vary are parameters.
     */
    private fun form(pdfLink: String, description: String = "", note: String = "",
                     required: List<String> = emptyList(), eligibility: List<String> = emptyList()) =
        FormData("Test form", "Testland", pdfLink, "2024-01-01", "Test", description, required, "", note, eligibility)

    @Test
    fun formsTileListsTheBundledFormsShowsAFormsPagesAndPrintsIt() {
        val twoPages = pdf(2)
        val bundled = cacheBundledForms(twoPages)
        connection(online = true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The home tile's Intent is captured and used to build FormsActivity.
        main.findViewById<View>(R.id.layoutForms).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(FormsActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(FormsActivity::class.java, next).setup().get()
        val root = activity.findViewById<View>(R.id.main)
        val countries = activity.findViewById<RecyclerView>(R.id.rclCountryDetails)
        // The form rows hold a view with the same id, so the details panel is the screen's own child.
        val details = (root as ViewGroup).children.first { it.id == R.id.layoutFormsDetails }
        // Returns the form rows inside a country row, or an empty list while that row is unbound.
        val formRows = { country: Int ->
            countries.getChildAt(country)?.findViewById<RecyclerView>(R.id.rclCountryDetails)
                ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        }

        // Ready means every country row is bound with its flag and every form row shows a first
        // page 300 px wide, rendered from the cache.
        waitUntil("countries, flags and first-page thumbnails") {
            countries.childCount == bundled.countries.size && bundled.countries.indices.all { c ->
                countries.getChildAt(c).findViewById<ImageView>(R.id.ivCountryFlag).drawable != null &&
                    formRows(c).size == bundled.countries[c].forms.size &&
                    formRows(c).all { it.findViewById<ImageView>(R.id.ivFormImage).bitmapWidth() == 300 }
            }
        }
        bundled.countries.forEachIndexed { c, country ->
            assertEquals(country.name, countries.getChildAt(c).text(R.id.tvCountryName))
            assertEquals(country.forms.map { it.formName to it.category },
                formRows(c).map { it.text(R.id.txtFormName) to it.text(R.id.txtFormCategory) })
        }

        val form = bundled.countries[0].forms[0]
        formRows(0)[0].performClick()
        val pages = activity.findViewById<RecyclerView>(R.id.vpFormsPages)
        // Two page views because the cached file is pdf(2).
        waitUntil("the form's pages") { pages.childCount == 2 }
        assertTrue(details.isVisible && !countries.isVisible && root.shown(R.id.btnPrint))
        assertEquals(form.formName, root.text(R.id.tvFormName))
        assertEquals("${activity.getString(R.string.category)} ${form.category}", root.text(R.id.tvFormCategory))
        assertEquals("${activity.getString(R.string.country)} ${form.country}", root.text(R.id.tvFormCountry))
        assertEquals("${activity.getString(R.string.last_update)} ${form.lastUpdate}", root.text(R.id.tvFormLastUpdate))
        assertEquals(form.description, root.text(R.id.tvDescriptionText))
        assertEquals(form.note, root.text(R.id.tvNoteText))
        assertEquals(300, activity.findViewById<ImageView>(R.id.ivFormThumbnail).bitmapWidth())

        // Tapping a page opens the preview; the counter is expected to start at 1 / 2 even though
        // the second page was tapped.
        pages.getChildAt(1).performClick()
        waitUntil("the preview") { !details.isVisible }
        assertTrue(root.shown(R.id.layoutPreview))
        assertEquals(activity.getString(R.string.preview), root.text(R.id.tvTitle))
        assertEquals("1 / 2", root.text(R.id.pageCounter))
        val preview = activity.findViewById<RecyclerView>(R.id.rclFormsPreview)
        // Scrolling one view width moves a whole page.
        preview.scrollBy(preview.width, 0)
        assertEquals("2 / 2", root.text(R.id.pageCounter))

        // Back steps out one level: preview to details here, details to list next, then the last
        // press finishes the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("back to the details") { !root.shown(R.id.layoutPreview) }
        assertTrue(details.isVisible && root.shown(R.id.btnPrint))
        assertEquals(activity.getString(R.string.forms), root.text(R.id.tvTitle))

        activity.findViewById<View>(R.id.btnPrint).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Printing saves one copy of the cached PDF under public Documents/SmartPrinter and queues
        // exactly one job, both byte-identical to it.
        val copies = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SmartPrinter").listFiles()!!
        assertEquals(1, copies.size)
        assertArrayEquals(twoPages, copies[0].readBytes())
        val job = PrintSpooler.jobs.single()
        assertEquals("i-90", job.name)
        assertArrayEquals(twoPages, job.file.readBytes())

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("back to the list") { !details.isVisible }
        assertTrue(countries.isVisible && !root.shown(R.id.btnPrint))
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCachedFormFileIsReusedAndOnlyMissingFormsAreDownloaded() {
        // The cache holds a 1-page a.pdf while the server has 3 pages, so one rendered page with
        // no hits proves the cache was used.
        val cached = pdf(1)
        File(app.cacheDir, "a.pdf").writeBytes(cached)
        served["/forms/a.pdf"] = pdf(3)
        served["/forms/b.pdf"] = pdf(2)
        assertEquals(1, runBlocking { Utils.getPdfBitmapsFromCachedUrl(app, url("a.pdf")) }.size)
        assertEquals(0, hits)

        val activity = Robolectric.buildActivity(FormsActivity::class.java).get()
        val data = FormsCountryData(listOf(FormsCountry("Testland", "", listOf(form(url("a.pdf")), form(url("b.pdf"))))))
        // Only b.pdf is missing, so exactly one request is made and a.pdf keeps its cached bytes.
        runBlocking { activity.downloadAllFormsToCache(data) }
        assertEquals(1, hits)
        assertArrayEquals(cached, File(app.cacheDir, "a.pdf").readBytes())
        assertArrayEquals(served["/forms/b.pdf"], File(app.cacheDir, "b.pdf").readBytes())
        // b.pdf now comes from the cache, so hits stays at 1.
        assertEquals(2, runBlocking { Utils.getPdfBitmapsFromCachedUrl(app, url("b.pdf")) }.size)
        assertEquals(1, hits)
    }

    @Test
    fun aDownloadCutShortIsNotKeptAndTheNextRunFetchesTheWholeForm() {
        served["/forms/c.pdf"] = pdf(2)
        // The server sends half of c.pdf and drops the connection. The partial file is expected to
        // be gone, so the second run fetches the whole form instead of treating the name as
        // cached.
        cutShort += "/forms/c.pdf"
        val activity = Robolectric.buildActivity(FormsActivity::class.java).get()
        val data = FormsCountryData(listOf(FormsCountry("Testland", "", listOf(form(url("c.pdf"))))))
        runBlocking { activity.downloadAllFormsToCache(data) }
        assertFalse(File(app.cacheDir, "c.pdf").exists())
        cutShort.clear()
        runBlocking { activity.downloadAllFormsToCache(data) }
        assertArrayEquals(served["/forms/c.pdf"], File(app.cacheDir, "c.pdf").readBytes())
    }

    @Test
    fun aRowReboundToAFormWithoutPagesDropsTheEarlierFormsPicture() {
        cacheBundledForms(pdf(1))
        File(app.cacheDir, "one.pdf").writeBytes(pdf(1))
        val activity = Robolectric.buildActivity(FormsActivity::class.java).setup().get()
        // one.pdf is cached; none.pdf is never served, so its download gets a 404.
        val adapter = FormDetailsAdapter(activity, listOf(form(url("one.pdf")), form(url("none.pdf"))), activity)
        val row = adapter.createViewHolder(activity.findViewById(R.id.rclCountryDetails), 0)
        adapter.bindViewHolder(row, 0)
        waitUntil("the first form's picture") { row.binding.ivFormImage.drawable != null }
        // The same holder is rebound to the second form. Its failed request is the signal to check
        // the image was cleared rather than left showing the first form.
        adapter.bindViewHolder(row, 1)
        waitUntil("the second form's download to fail") { hits == 1 }
        assertEquals(null, row.binding.ivFormImage.drawable)
    }

    @Test
    fun aFailedDownloadGivesNoPagesAndLeavesNothingInTheCache() = runBlocking {
        // A 404 returns before anything is written.
        assertTrue(Utils.getPdfBitmapsFromCachedUrl(app, url("missing.pdf")).isEmpty())
        assertFalse(File(app.cacheDir, "missing.pdf").exists())
        // A socket opened and closed on port 0 leaves a port nobody listens on, so the connection
        // is refused and the download's catch runs.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertTrue(Utils.getPdfBitmapsFromCachedUrl(app, "http://127.0.0.1:$closedPort/x.pdf").isEmpty())
        assertFalse(File(app.cacheDir, "x.pdf").exists())
    }

    @Test
    fun detailSectionsShowOnlyWhenTheFormHasThem() {
        cacheBundledForms(pdf(1))
        val activity = Robolectric.buildActivity(FormsActivity::class.java).setup().get()
        val root = activity.findViewById<View>(R.id.main)
        val sections = mapOf(
            "description" to listOf(R.id.tvDescriptionDot, R.id.tvDescriptionHeading, R.id.tvDescriptionText),
            "note" to listOf(R.id.tvNoteDot, R.id.tvNoteHeading, R.id.tvNoteText),
            "required" to listOf(R.id.tvRequiredDot, R.id.tvRequiredHeading, R.id.tvRequiredText),
            "eligibility" to listOf(R.id.tvEligibilityDot, R.id.tvEligibilityHeading, R.id.tvEligibilityText)
        )
        // A section counts as showing only when its dot, heading and text are all visible.
        fun showing() = sections.filterValues { ids -> ids.all { root.shown(it) } }.keys

        // Each form uses a fresh uncached URL, so its download attempt raises hits, which marks
        // the details as bound.
        activity.onFormClick(form(url("1.pdf"), "About", "Sign it", listOf("ID", "Photo"), listOf("Adult")))
        waitUntil("details") { hits == 1 }
        assertEquals(sections.keys, showing())
        // Each list item is written as a bullet, its text and a newline.
        assertEquals("• ID\n• Photo\n", root.text(R.id.tvRequiredText))
        assertEquals("• Adult\n", root.text(R.id.tvEligibilityText))

        activity.onFormClick(form(url("2.pdf"), description = "About", eligibility = listOf("Adult")))
        waitUntil("details") { hits == 2 }
        assertEquals(setOf("description", "eligibility"), showing())

        activity.onFormClick(form(url("3.pdf"), note = "Sign it", required = listOf("ID")))
        waitUntil("details") { hits == 3 }
        assertEquals(setOf("note", "required"), showing())
    }

    @Test
    fun printNeedsTheFormInTheCacheAndAConnection() {
        cacheBundledForms(pdf(1))
        connection(online = true)
        val activity = Robolectric.buildActivity(FormsActivity::class.java).setup().get()
        activity.onFormClick(form(url("late.pdf")))
        waitUntil("the details' download to fail") { hits == 1 }
        // Served only after the failed attempt, so late.pdf is still not cached when Print is
        // first pressed.
        served["/forms/late.pdf"] = pdf(2)

        // The first press finds no cached file: it shows form_file_not_found and starts the
        // download, but queues no job.
        activity.findViewById<View>(R.id.btnPrint).performClick()
        assertEquals(activity.getString(R.string.form_file_not_found), ShadowToast.getTextOfLatestToast())
        // Waits for the full length, so the next print uses a complete file.
        waitUntil("the form's download") { File(app.cacheDir, "late.pdf").length() == served["/forms/late.pdf"]!!.size.toLong() }
        assertTrue(PrintSpooler.jobs.isEmpty())

        activity.findViewById<View>(R.id.btnPrint).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertArrayEquals(served["/forms/late.pdf"], PrintSpooler.jobs.single().file.readBytes())

        // Offline, Print shows no_internet and the job count stays at 1.
        connection(online = false)
        activity.findViewById<View>(R.id.btnPrint).performClick()
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(1, PrintSpooler.jobs.size)
    }
}
