/*
 * Robolectric tests for the Printables screen, reached the way a user gets there: SplashActivity,
 * then MainActivity, then the Home "Printables" tile. The online test opens the Paper section,
 * moves to its see-all grid and then a preview, and prints. It compares the spooled PDF with a
 * bundled asset pixel for pixel, then backs out one level at a time. The offline test checks that
 * taps only toast the no-internet message and leave the views as they were. Pictures load in the
 * background, so waits sleep in real time and advance the main looper between checks.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.smart.printer.print.photos.documents.printing.pictures.activities.MainActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.PrintableActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.SplashActivity
import com.smart.printer.print.photos.documents.printing.pictures.host.PrintSpooler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PrintablesTest {
    /**
     * Advances the main looper clock by one second, so delayed tasks posted within that time also
     * run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Idles the main looper until Glide's background work has delivered what [done] waits for. */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(done())
    }

    /**
     * The picture view of row i; the !! requires that row to be laid out already.
     */
    private fun picture(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<ImageView>(R.id.imgPage)

    /** Launcher → MainActivity → Home "Printables" tile; online: the network reaches the internet, else none is active. */
    private fun openPrintables(online: Boolean = true): PrintableActivity {
        // The internet capability is always set. When offline, the active network info is then
        // cleared, so the app finds no active network.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        if (!online) shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // The splash screen's next started intent is the one that opens MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        main.findViewById<View>(R.id.layoutPrintable).performClick()
        return Robolectric.buildActivity(PrintableActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun printsABundledPicture() {
        val activity = openPrintables()
        val sections = activity.findViewById<RecyclerView>(R.id.rclMainList)
        // Position 0 of the section list is the Paper section.
        val paper = sections.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Paper", paper.findViewById<TextView>(R.id.headingTextView).text)
        until { picture(paper.findViewById(R.id.nestedRecyclerView), 0).drawable != null }

        // See all hides the section list and shows a grid of the section's four pictures.
        paper.findViewById<View>(R.id.seeAllTextView).performClick()
        idle()
        val grid = activity.findViewById<RecyclerView>(R.id.rclSeeAllList)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(sections.visibility, grid.visibility))
        assertEquals(4, grid.adapter!!.itemCount)
        until { picture(grid, 1).drawable != null }
        // Tapping grid item 1 opens the preview, and the test waits until the preview is visible
        // and its picture has loaded.
        picture(grid, 1).performClick()
        val preview = activity.findViewById<View>(R.id.layoutPrintableItem)
        until { preview.visibility == View.VISIBLE && activity.findViewById<ImageView>(R.id.ivPrintable).drawable != null }
        picture(grid, 0).performClick() // behind the open preview: Print still prints the picture shown

        // Printing must spool exactly one completed job.
        activity.findViewById<View>(R.id.btnPrint).performClick()
        until { PrintSpooler.jobs.isNotEmpty() }
        idle()
        val job = PrintSpooler.jobs.single()
        assertTrue(job.printJob.isCompleted)
        // The PDF must have one page, sized like printables/paper/2.png and identical to it in
        // every pixel (sameAs).
        val expected = activity.assets.open("printables/paper/2.png").use { BitmapFactory.decodeStream(it) }
        val input = ParcelFileDescriptor.open(job.file, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = PdfRenderer(input)
        assertEquals(1, renderer.pageCount)
        val shown = renderer.openPage(0).use { page ->
            assertEquals(listOf(expected.width, expected.height), listOf(page.width, page.height))
            Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                .also { page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT) }
        }
        renderer.close()
        input.close()
        assertTrue(shown.sameAs(expected))

        // Back closes the preview to the grid, then the grid to the sections, and a third back
        // finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(preview.visibility, grid.visibility))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(sections.visibility, grid.visibility))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineTapsShowNoInternet() {
        // Offline, both the picture tap and see all toast the no-internet message (two toasts).
        // The preview and the grid stay hidden and the sections stay visible.
        val activity = openPrintables(online = false)
        val paper = activity.findViewById<RecyclerView>(R.id.rclMainList).findViewHolderForAdapterPosition(0)!!.itemView
        picture(paper.findViewById(R.id.nestedRecyclerView), 0).performClick()
        paper.findViewById<View>(R.id.seeAllTextView).performClick()
        idle()
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        val shown = listOf(R.id.layoutPrintableItem, R.id.rclSeeAllList, R.id.rclMainList).map { activity.findViewById<View>(it).visibility }
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), shown)
    }
}
