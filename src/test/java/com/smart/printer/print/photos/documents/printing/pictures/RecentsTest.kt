/*
 * Drives the Recents page of the bottom navigation under Robolectric against real PDFs in the
 * public Documents/SmartPrinter folder. Each test either prints a picture through the Home flow or
 * writes PDFs straight into that folder. It then opens Recents and works the rows, their
 * more-options popup and the rename and delete dialogs. Checks read the visible row names, the
 * folder's contents, the latest toast and the started intents. Each UI step is followed by idling
 * the main looper so posted reloads land before the checks, and the one MainActivity controller is
 * torn down after each test.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.smart.printer.print.photos.documents.printing.pictures.activities.MainActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.ShowSelectedImagesActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.SplashActivity
import com.smart.printer.print.photos.documents.printing.pictures.host.PrintSpooler
import com.smart.printer.print.photos.documents.printing.pictures.models.SavedFilesModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecentsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Recomputed on each access rather than held; the app's printed PDFs are expected here, and
     * placePdf writes here too.
     */
    private val folder get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SmartPrinter")
    /**
     * Set only by start(); openRecents starts the app itself when a test has not, and close()
     * checks whether it was set.
     */
    private lateinit var main: ActivityController<MainActivity>
    /**
     * The Recents fragment's root view, set by openRecents; list and every row helper read through
     * it, so they need openRecents first.
     */
    private lateinit var page: View
    private val list get() = page.findViewById<RecyclerView>(R.id.fileRecyclerView)

    /** The Recents page of an earlier test would still reload on the shared fileUpdate. */
    @After
    fun close() {
        // Runs the lifecycle down in order; a test that never started the app skips it.
        if (::main.isInitialized) main.pause().stop().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Creates the folder when missing and writes a tiny file that begins with the PDF header; an
     * existing file of that name is overwritten.
     */
    private fun placePdf(name: String) = File(folder.apply { mkdirs() }, name).apply { writeText("%PDF-1.4\n%%EOF\n") }

    private fun waitUntil(done: () -> Boolean) {
        // Polls every 20 ms for at most 30 s, idling the main looper between polls so posted work
        // can finish; on timeout it returns quietly and leaves the next assertion to fail, and a
        // final idle runs even when done() was true at once.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20).also { idle() }
        idle()
    }

    /** The launcher, which opens MainActivity on Home. */
    private fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances 3 s of looper time so the splash's delayed work runs and starts its next
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Builds MainActivity from the very intent the splash started, so any extras the splash
        // set reach it.
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
    }

    /** Home "Image" tile -> one picked picture -> pages screen -> Print -> back; gives the PDF the app kept. */
    private fun printAPicture(): File {
        val picture = File(app.cacheDir, "photo.png")
        // A real 120 x 170 PNG, so the picked Uri decodes as an image.
        picture.outputStream().use { Bitmap.createBitmap(120, 170, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        main.get().findViewById<View>(R.id.layoutImage).performClick()
        // Takes the picker request the Image tile started and clears the queue, so the later poll
        // sees only the screen started after the result.
        val picker = shadowOf(main.get()).nextStartedActivityForResult
        shadowOf(main.get()).clearNextStartedActivities()
        shadowOf(main.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        var next: Intent? = null
        // Polled rather than read once, because the pages screen may be started only after work
        // that follows the result.
        waitUntil { next = shadowOf(main.get()).nextStartedActivity; next != null }
        val pages = Robolectric.buildActivity(ShowSelectedImagesActivity::class.java, next).setup()
        pages.get().binding.layoutPrint.performClick()
        // Print counts as done once PrintSpooler records a job.
        waitUntil { PrintSpooler.jobs.isNotEmpty() }
        pages.get().binding.btnBack.performClick()
        pages.pause().stop().destroy()
        // single() fails the test unless the print left exactly one file in the folder.
        return folder.listFiles()!!.single()
    }

    /** The Recents item of the bottom navigation. */
    private fun openRecents() {
        if (!::main.isInitialized) start()
        main.get().findViewById<View>(R.id.menu_recents).performClick()
        idle()
        // ViewPager2's fragment adapter tags each fragment "f" plus its item id, so f1 is the
        // second page, Recents.
        page = main.get().supportFragmentManager.findFragmentByTag("f1")!!.requireView()
    }

    /**
     * Only the children the RecyclerView has laid out, in screen order, not the adapter's whole
     * data.
     */
    private fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun names() = rows().map { it.text(R.id.savedFileName) }
    /**
     * Fails unless exactly one visible row shows that name.
     */
    private fun row(name: String) = rows().single { it.text(R.id.savedFileName) == name }

    private fun more(name: String, option: Int) {
        row(name).findViewById<View>(R.id.savedFileMoreOptions).performClick()
        // The popup is found as the application's latest PopupWindow, so only the most recently
        // shown one is tapped.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(option).performClick()
        idle()
    }

    private fun rename(name: String, to: String): String {
        more(name, R.id.txtRenameOption)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etRename).setText(to)
        dialog.findViewById<View>(R.id.btnDone).performClick()
        idle()
        // The latest toast carries both success and each refusal; a rename that shows no toast
        // would return an earlier toast's text.
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Read through the ContentResolver, so any Uri handed out in an intent is checked by the bytes
     * it actually serves.
     */
    private fun read(uri: Uri) = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }

    @Test
    fun aPrintIsListedRenamedReprintedSharedAndDeleted() {
        start()
        val printed = printAPicture()
        val bytes = printed.readBytes()
        openRecents()
        assertEquals(listOf(printed.name), names())
        // The size shows in MB with two decimals; the regex accepts any such number.
        assertTrue(row(printed.name).text(R.id.savedFileSize).matches(Regex("\\d+\\.\\d\\d MB")))
        // The print was just made, so its age is still counted in seconds.
        assertTrue(row(printed.name).text(R.id.SaveFileDate).matches(Regex("\\d+ seconds ago")))

        assertEquals("File renamed successfully", rename(printed.name, "Trip"))
        // The .pdf extension is kept: "Trip" becomes Trip.pdf on disk and in the list.
        assertEquals(listOf("Trip.pdf"), folder.list()!!.toList())
        assertEquals(listOf("Trip.pdf"), names())

        more("Trip.pdf", R.id.txtReprintOption)
        // Reprint uses the current name and the same bytes as printed, so the rename changed
        // nothing inside.
        assertEquals("Trip.pdf", PrintSpooler.jobs.last().name)
        assertArrayEquals(bytes, PrintSpooler.jobs.last().file.readBytes())

        more("Trip.pdf", R.id.txtShareOption)
        val chooser = shadowOf(main.get()).nextStartedActivity
        // The chooser wraps the SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER to Intent.ACTION_SEND, chooser.action to send.action)
        assertArrayEquals(bytes, read(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!))

        more("Trip.pdf", R.id.txtDeleteOption)
        // Confirms the delete dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDone).performClick()
        idle()
        assertEquals(emptyList<String>(), folder.list()!!.toList())
        // With no files left, the empty-state layout shows and the list hides.
        assertEquals(View.VISIBLE to View.GONE, page.findViewById<View>(R.id.layoutNoFile).visibility to list.visibility)
    }

    @Test
    fun renameRefusesEmptyIllegalTakenAndGoneNames() {
        val a = placePdf("a.pdf")
        // b.pdf exists so the third attempt hits a taken name.
        placePdf("b.pdf")
        openRecents()
        // A name of only spaces counts as empty.
        assertEquals("Filename cannot be empty", rename("a.pdf", "  "))
        assertEquals("Filename contains illegal characters", rename("a.pdf", "x/y"))
        // "b" gets .pdf appended before the clash check, so it collides with b.pdf.
        assertEquals("File with the new name already exists", rename("a.pdf", "b"))
        // The row stays on screen after the file is removed behind the app, so the rename reaches
        // the existence check.
        a.delete()
        assertEquals("File does not exist", rename("a.pdf", "c"))
        // None of the refusals created or renamed a file; only the manual delete removed a.pdf.
        assertEquals(listOf("b.pdf"), folder.list()!!.toList())
    }

    @Test
    fun searchFindsTheReloadedNamesIgnoringCase() {
        placePdf("Invoice.pdf")
        placePdf("letter.pdf")
        openRecents()
        // The rename reloads the list, so the search must match the new name.
        rename("letter.pdf", "Receipt")
        // Mixed case shows the match ignores case.
        page.findViewById<EditText>(R.id.searchView).setText("rECE")
        idle()
        assertEquals(listOf("Receipt.pdf"), names())
        page.findViewById<EditText>(R.id.searchView).setText("letter")
        idle()
        assertEquals(emptyList<String>(), names())
        // An empty result also raises a toast.
        assertEquals("No file found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tapOpensAViewerOrToastsWithoutOne() {
        val file = placePdf("Notes.pdf")
        openRecents()
        // Makes startActivity throw when no activity resolves, so the app's no-viewer path runs.
        shadowOf(app).checkActivities(true)
        row("Notes.pdf").findViewById<View>(R.id.layoutItems).performClick()
        assertEquals("No viewer application found", ShadowToast.getTextOfLatestToast())

        val viewer = ComponentName("org.example.viewer", "org.example.viewer.View")
        // Registers a viewer for ACTION_VIEW of application/pdf in the default category, which an
        // implicit view intent needs to resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/pdf") })
        row("Notes.pdf").findViewById<View>(R.id.layoutItems).performClick()
        val opened = shadowOf(main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/pdf", opened.action to opened.type)
        // The opened Uri must serve the file's bytes.
        assertArrayEquals(file.readBytes(), read(opened.data!!))
    }

    @Test
    fun savedFileSizeAndAgeText() {
        val now = System.currentTimeMillis()
        // The fourth argument is a millisecond timestamp as a string, secondsAgo before now.
        fun age(secondsAgo: Long) = SavedFilesModel(File("x"), "x", "0", (now - secondsAgo * 1000).toString(), "").getFormattedFileDate()
        // 1572864 bytes is 1.5 x 1024 x 1024, so the size is divided by 1024 twice and shown with
        // two decimals.
        assertEquals("1.50 MB", SavedFilesModel(File("x"), "x", "1572864", "0", "").getFileSizeInMB())
        // 90000 s is 25 hours: whole days come first, rounded down, and the unit stays plural even
        // for 1.
        assertEquals("1 days ago", age(90_000))
        // 7300 s is 2 h 1 min 40 s, shown as whole hours.
        assertEquals("2 hours ago", age(7_300))
        // 200 s is 3 min 20 s, shown as whole minutes.
        assertEquals("3 minutes ago", age(200))
        assertEquals("5 seconds ago", age(5))
    }
}
