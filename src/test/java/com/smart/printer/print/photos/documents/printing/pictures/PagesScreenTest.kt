/*
 * Robolectric tests that drive the pages screen (ShowSelectedImagesActivity) through the shared
 * DataHolder.capturedBitmapsList. Each test fills that list before the activity starts, then reads
 * it back to see which pages the screen added or removed. A page is recognised by the colour of
 * its centre pixel. The helpers write solid-colour PNGs to the cache directory, so every page has
 * both a bitmap and a file behind it. Asynchronous results are awaited by polling: the test sleeps
 * in real time and drains the main looper between checks, which lets work on other threads finish
 * and post back.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.smart.printer.print.photos.documents.printing.pictures.activities.CameraActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.ImageEditActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.ShowSelectedImagesActivity
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder
import com.smart.printer.print.photos.documents.printing.pictures.models.CapturedImagesModel
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PagesScreenTest {
    /**
     * The Robolectric application; its cacheDir holds every PNG these tests write.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the in-memory bitmap and also saves it as a PNG under the given name, so the file
     * and the bitmap carry the same solid colour.
     */
    private fun picture(name: String, color: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        File(app.cacheDir, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }

    private fun pagesScreen(vararg colors: Int): ShowSelectedImagesActivity {
        // Replaces the shared list entirely before launch, so the screen sees exactly these pages.
        // Index i becomes file page$i.png; for example, pagesScreen(RED, BLUE) gives a red page0
        // and a blue page1.
        DataHolder.capturedBitmapsList = colors.mapIndexed { i, color ->
            CapturedImagesModel(File(app.cacheDir, "page$i.png").path, picture("page$i.png", color))
        }.toMutableList()
        // setup() takes the activity through its create and resume callbacks, so the binding and
        // the list exist when this returns.
        return Robolectric.buildActivity(ShowSelectedImagesActivity::class.java).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for at most 30 seconds. The assertTrue after the loop fails the test if the
        // condition never became true.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so without the
     * scroll and the idling the !! below would throw.
     */
    private fun ShowSelectedImagesActivity.tapPage(position: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // lets the screen's own scrolls end first
        binding.rclLisItems.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.rclLisItems.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The centre pixel of each page in list order, used as that page's identity.
     */
    private fun centres() =
        DataHolder.capturedBitmapsList.map { it.bitmap.getPixel(it.bitmap.width / 2, it.bitmap.height / 2) }

    /**
     * Read again on each call, so a dialog opened later is the one that is found.
     */
    private fun deleteDialog() = ShadowDialog.getLatestDialog() as Dialog

    @Test
    fun pagesScreenAddsOpensAndDeletesPages() {
        val screen = pagesScreen(Color.RED, Color.BLUE)
        val binding = screen.binding
        // Two seeded pages, so the label reads "2 Pages".
        assertEquals("2 Pages", binding.tvPagesCount.text.toString())

        // The grid button installs a two-span GridLayoutManager; the column button then switches
        // to a layout manager that is not a grid.
        binding.btnGrid.performClick()
        assertEquals(2, (binding.rclLisItems.layoutManager as GridLayoutManager).spanCount)
        binding.btnColum.performClick()
        assertFalse(binding.rclLisItems.layoutManager is GridLayoutManager)

        // The plus button followed by the blank option appends a page. The label update is awaited
        // rather than expected at once; the blank page is checked at its exact centre pixel (half
        // of 2480 by 3508).
        binding.ivPlusPages.performClick()
        binding.layoutBlank.performClick()
        waitFor { binding.tvPagesCount.text.toString() == "3 Pages" }
        val blank = DataHolder.capturedBitmapsList.last().bitmap
        assertEquals(listOf(2480, 3508, Color.WHITE), listOf(blank.width, blank.height, blank.getPixel(1240, 1754)))

        // The image option starts the system photo picker. The test answers it with a ClipData
        // holding one URI to a green PNG, and that page is appended after the blank one.
        binding.layoutImage.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.action)
        picture("picked.png", Color.GREEN)
        val result = Intent().apply { clipData = ClipData.newRawUri(null, Uri.fromFile(File(app.cacheDir, "picked.png"))) }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result)
        waitFor { binding.tvPagesCount.text.toString() == "4 Pages" }
        assertEquals(listOf(Color.RED, Color.BLUE, Color.WHITE, Color.GREEN), centres())

        // Empties the queue of started intents, so the next one read is the intent that the scan
        // option starts.
        shadowOf(screen).clearNextStartedActivities()
        // Scan starts CameraActivity with "from" set to "Camera" and sets Utils.isFromShowImage.
        // Backing out finishes the camera and leaves the four pages unchanged.
        binding.layoutScan.performClick()
        val scan = shadowOf(screen).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, scan.component!!.className)
        assertEquals("Camera", scan.getStringExtra("from"))
        assertTrue(Utils.isFromShowImage)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, scan).setup().get()
        camera.onBackPressedDispatcher.onBackPressed()
        assertTrue(camera.isFinishing)
        assertEquals(4, DataHolder.capturedBitmapsList.size)

        // Outside selection mode, tapping a page opens ImageEditActivity and records the index in
        // DataHolder.selectedPosition. The editor previews that very bitmap instance (assertSame),
        // not a copy.
        screen.tapPage(1)
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(ImageEditActivity::class.java.name, edit.component!!.className)
        assertEquals(1, DataHolder.selectedPosition)
        val editor = Robolectric.buildActivity(ImageEditActivity::class.java, edit).setup().get()
        assertSame(DataHolder.capturedBitmapsList[1].bitmap, (editor.findViewById<ImageView>(R.id.ivPreview).drawable as BitmapDrawable).bitmap)

        // The first tap enters selection mode with nothing chosen, and the second selects every
        // page. Deleting all four empties the list and finishes the screen.
        binding.layoutSelectAll.performClick()
        binding.layoutSelectAll.performClick()
        binding.ivDelete.performClick()
        assertEquals("Delete 4 Pages", deleteDialog().findViewById<TextView>(R.id.tvDeletePages).text.toString())
        deleteDialog().findViewById<View>(R.id.btnDone).performClick()
        assertTrue(DataHolder.capturedBitmapsList.isEmpty())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun selectionModeDeletesOnlyTheSelectedPages() {
        val screen = pagesScreen(Color.RED, Color.GREEN, Color.BLUE)
        val binding = screen.binding
        // One tap on select-all enters selection mode with no page chosen, so delete only toasts
        // "Select Items".
        binding.layoutSelectAll.performClick()
        binding.ivDelete.performClick()
        assertEquals("Select Items", ShadowToast.getTextOfLatestToast())

        // In selection mode a tap toggles the page instead of opening the editor, so no activity
        // is started.
        screen.tapPage(0)
        screen.tapPage(2)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        binding.ivDelete.performClick()
        // Cancelling the dialog keeps all three pages.
        deleteDialog().findViewById<View>(R.id.btnCancel).performClick()
        assertEquals(3, DataHolder.capturedBitmapsList.size)

        // Select-all now marks every page and tints its indicator green. Deselecting page 1 clears
        // the tint and leaves pages 0 and 2, so only GREEN remains afterwards. The label has no
        // singular form ("1 Pages"), and the screen stays open because a page is left.
        binding.layoutSelectAll.performClick()
        assertEquals(screen.getColorStateList(R.color.green_primary), binding.viewSelectAll.backgroundTintList)
        screen.tapPage(1)
        assertEquals(null, binding.viewSelectAll.backgroundTintList)
        binding.ivDelete.performClick()
        assertEquals("Delete 2 Pages", deleteDialog().findViewById<TextView>(R.id.tvDeletePages).text.toString())
        deleteDialog().findViewById<View>(R.id.btnDone).performClick()
        assertEquals(listOf(Color.GREEN), centres())
        assertEquals("1 Pages", binding.tvPagesCount.text.toString())
        assertFalse(screen.isFinishing)
    }
}
