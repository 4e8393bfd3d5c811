/*
 * Robolectric tests of document scanning started from the home screen's Camera tile.
 * capturedBitmapsList is a shared global that collects pages across activities, so openCamera
 * clears it before each test. The first test takes a picture, crops it and keeps it, then takes a
 * second and finishes with Done, which opens ShowSelectedImagesActivity. The second test feeds the
 * photo picker one readable and one missing file and expects only the readable one to become a
 * page.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import com.smart.printer.print.photos.documents.printing.pictures.activities.CameraActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.MainActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.ShowSelectedImagesActivity
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder.capturedBitmapsList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraScanTest {
    /** Home "Camera" tile -> the camera screen it starts, with no pages yet. */
    private fun openCamera(): CameraActivity {
        // Pages left over from another test would break the page counts asserted below.
        capturedBitmapsList.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.layoutCamera).performClick()
        // The click does not launch the activity; Robolectric records the Intent, and the test
        // builds the camera screen from it.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(CameraActivity::class.java, started).setup().get()
    }

    @Test
    fun homeCameraTileScansPagesThroughTheCropper() {
        val camera = openCamera()
        val b = camera.binding

        b.btnTakePicture.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, b.layoutCropper.visibility)
        assertEquals(View.GONE, b.layoutCamera.visibility)
        // The captured frame is expected to be 640×480, shown whole in the cropper.
        assertEquals(Rect(0, 0, 640, 480), b.cropImageView.wholeImageRect)

        val cropRect = b.cropImageView.cropRect!!
        b.tvKeepScan.performClick()
        assertEquals(1, capturedBitmapsList.size)
        val page = capturedBitmapsList[0]
        assertTrue(File(page.filePath).length() > 0)
        assertEquals(cropRect.width(), page.bitmap.width)
        // Frame point (460,150) is expected to be red. Subtracting the crop's left and top maps it
        // into the cropped page; a crop at left 20, top 10 reads (440,140).
        val red = page.bitmap.getPixel(460 - cropRect.left, 150 - cropRect.top)
        assertTrue(Color.red(red) > 200 && Color.green(red) < 60 && Color.blue(red) < 60)
        assertEquals(View.VISIBLE, b.layoutCamera.visibility)
        assertEquals("Save (1)", b.tvSaveCounter.text.toString())

        Thread.sleep(500) // the shutter ignores taps within 500 ms of the last, by the wall clock
        b.btnTakePicture.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, b.layoutCropper.visibility)
        // Done keeps the second page, then hands the pages to ShowSelectedImagesActivity and
        // finishes the camera.
        b.btnDoneCrop.performClick()
        assertEquals(2, capturedBitmapsList.size)
        val pages = shadowOf(camera).nextStartedActivity
        assertEquals(ShowSelectedImagesActivity::class.java.name, pages.component!!.className)
        assertTrue(camera.isFinishing)
        Robolectric.buildActivity(ShowSelectedImagesActivity::class.java, pages).setup()
    }

    @Test
    fun aPickedPictureThatCannotBeOpenedIsLeftOut() {
        val camera = openCamera()
        val app = camera.application
        val kept = File(app.cacheDir, "kept.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Never written, so its Uri points at no file and opening it fails.
        val removed = File(app.cacheDir, "removed.png")
        camera.binding.ivPhotos.performClick()
        val picker = shadowOf(camera).nextStartedActivityForResult
        val picked = Intent().apply {
            clipData = ClipData.newRawUri(null, Uri.fromFile(kept)).apply { addItem(ClipData.Item(Uri.fromFile(removed))) }
        }
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        // Picked pictures load while the progress spinner shows. The loop waits up to 20 seconds
        // for it to hide, idling the main looper so results land.
        val deadline = System.currentTimeMillis() + 20_000
        while (camera.binding.progressCircular.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A picked page's filePath holds its Uri string, not a plain path.
        assertEquals(listOf(Uri.fromFile(kept).toString()), capturedBitmapsList.map { it.filePath })
        assertEquals("Save (1)", camera.binding.tvSaveCounter.text.toString())
    }
}
