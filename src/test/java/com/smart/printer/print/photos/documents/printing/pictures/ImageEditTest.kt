/*
 * Drives the single-picture editor under Robolectric on one white 300×400 page: pasting typed
 * text, text size and style buttons, a drawn signature, dragging and rotating a text layer, and
 * cropping. Before each test the page is written as a PNG to the cache and becomes the only entry
 * of DataHolder.capturedBitmapsList, with selectedPosition 0, which is the state the editor opens
 * from. Results are read back from the preview's bitmap, from view state and from the list entry
 * the editor writes. idle() runs posted main-looper work between an action and the check on it.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.kyanogen.signatureview.SignatureView
import com.smart.printer.print.photos.documents.printing.pictures.activities.ImageEditActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.ShowSelectedImagesActivity
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ActivityImageEditBinding
import com.smart.printer.print.photos.documents.printing.pictures.models.CapturedImagesModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
class ImageEditTest {
    /**
     * Pure white, so darkPixels(page) is 0 and any dark pixel found later in the preview was added
     * by the editor.
     */
    private val page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
    private lateinit var pagePath: String

    /**
     * Runs before each test, so DataHolder state left by an earlier test never carries over.
     */
    @Before
    fun onePage() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "page.png")
        file.outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
        pagePath = file.path
        DataHolder.capturedBitmapsList.clear()
        DataHolder.capturedBitmapsList.add(CapturedImagesModel(pagePath, page))
        DataHolder.selectedPosition = 0
    }

    /**
     * Runs queued main-looper tasks and moves the clock on by 400 ms, so delayed posts and short
     * animations finish before an assertion reads their result.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /**
     * Starts the editor from the DataHolder state set in onePage, binds the layout through its
     * root view R.id.main, then idles once.
     */
    private fun editor() = ActivityImageEditBinding.bind(
        Robolectric.buildActivity(ImageEditActivity::class.java).setup().get().findViewById(R.id.main)
    ).also { idle() }

    private fun preview(b: ActivityImageEditBinding) = (b.ivPreview.drawable as BitmapDrawable).bitmap

    /**
     * Counts nearly opaque pixels whose red channel is below 100. A white pixel (255, 255, 255) is
     * skipped and a black one (0, 0, 0) counts, so the result measures ink on a light page.
     */
    private fun darkPixels(bitmap: Bitmap): Int {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { Color.alpha(it) > 200 && Color.red(it) < 100 }
    }

    /**
     * Sends one event whose down time equals its event time, with no meta state; x and y are in
     * the view's own coordinates.
     */
    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /**
     * Follows the whole path from the page list: tapping the first page's card must start
     * ImageEditActivity, and that same intent is used to open the editor.
     */
    @Test
    fun pageTapOpensEditorTextIsPastedAndDoneWritesThePageBack() {
        val pages = Robolectric.buildActivity(ShowSelectedImagesActivity::class.java).setup().get()
        idle()
        pages.binding.rclLisItems.getChildAt(0).findViewById<View>(R.id.mainCard).performClick()
        val started = shadowOf(pages).nextStartedActivity
        assertEquals(ImageEditActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(ImageEditActivity::class.java, started).setup().get()
        val b = ActivityImageEditBinding.bind(activity.findViewById(R.id.main))
        idle()

        // Proceeding with an empty field only shows the toast; a second click opens a new dialog,
        // which is then filled.
        b.layoutText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnProceed).performClick()
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast())
        b.layoutText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.evEnterSignature).setText("Hello")
        dialog.findViewById<View>(R.id.btnProceed).performClick()
        idle()
        assertEquals(View.VISIBLE, b.layoutTextEdit.visibility)
        b.btnDoneText.performClick()
        idle()
        val edited = preview(b)
        // The untouched page has no ink, so more than 20 dark pixels in the edited preview must
        // come from the pasted text.
        assertEquals(0, darkPixels(page))
        assertTrue(darkPixels(edited) > 20)

        // Done must finish the editor and replace the list entry with the edited bitmap, saved
        // under a new, non-empty file path.
        b.btnDone.performClick()
        assertTrue(activity.isFinishing)
        val written = DataHolder.capturedBitmapsList[0]
        assertTrue(written.bitmap.sameAs(edited))
        assertNotEquals(pagePath, written.filePath)
        assertTrue(File(written.filePath).length() > 0)
    }

    /**
     * Thirty clicks each way overshoot both ends, so the size must clamp at 50 and at 10; bold and
     * underline act as toggles on the current style.
     */
    @Test
    fun textSizeStaysWithin10To50AndStylesToggle() {
        val b = editor()
        repeat(30) { b.ivTextSizePlus.performClick() }
        assertEquals("50", b.textSize.text.toString())
        assertEquals(50f, b.draggableTextView.textSize)
        repeat(30) { b.ivTextSizeMinus.performClick() }
        assertEquals("10", b.textSize.text.toString())

        b.textBold.performClick()
        b.textItalic.performClick()
        assertEquals(Typeface.BOLD_ITALIC, b.draggableTextView.typeface.style)
        b.textBold.performClick()
        assertEquals(Typeface.ITALIC, b.draggableTextView.typeface.style)
        b.textUnderLine.performClick()
        assertTrue(b.draggableTextView.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        b.textUnderLine.performClick()
        assertEquals(0, b.draggableTextView.paintFlags and Paint.UNDERLINE_TEXT_FLAG)
    }

    @Test
    fun signatureDrawnInThePopupComesBackAndIsPasted() {
        val b = editor()
        // The signature pad lives in a PopupWindow, which is found as the application's latest
        // one.
        b.layoutSign.performClick()
        idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val pad = popup.contentView.findViewById<SignatureView>(R.id.signaturePad)
        fun stroke() {
            // One horizontal stroke along y = 100, from x 20 to x 220.
            touch(pad, MotionEvent.ACTION_DOWN, 20f, 100f)
            touch(pad, MotionEvent.ACTION_MOVE, 120f, 100f)
            touch(pad, MotionEvent.ACTION_UP, 220f, 100f)
        }
        stroke()
        // Clear before Done leaves the pad empty, so Done must refuse with the toast and keep the
        // popup open.
        popup.contentView.findViewById<View>(R.id.btnClear).performClick()
        popup.contentView.findViewById<View>(R.id.btnDone).performClick()
        assertEquals("Draw Signature", ShadowToast.getTextOfLatestToast())
        assertTrue(popup.isShowing)

        stroke()
        popup.contentView.findViewById<View>(R.id.btnDone).performClick()
        idle()
        assertFalse(popup.isShowing)
        val signature = (b.draggableImageView.drawable as BitmapDrawable).bitmap
        // The pasted image keeps the pad's coordinates: at (120, 100), on the stroke, it is black,
        // and 80 pixels above that it is transparent.
        assertEquals(Color.BLACK, signature.getPixel(120, 100))
        assertEquals(Color.TRANSPARENT, signature.getPixel(120, 20))
        assertEquals(View.VISIBLE, b.layoutRotateImage.visibility)

        // The tick merges the image layer into the page and hides its rotate controls.
        b.btnTickImage.performClick()
        idle()
        assertTrue(darkPixels(preview(b)) > 20)
        assertEquals(View.GONE, b.layoutRotateImage.visibility)
    }

    @Test
    fun aTextLayerWiderThanThePageKeepsToItsLeftEdgeAndTurnsAroundItsCentre() {
        val b = editor()
        b.layoutText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.evEnterSignature).setText("A line of text wider than the page")
        dialog.findViewById<View>(R.id.btnProceed).performClick()
        repeat(30) { b.ivTextSizePlus.performClick() }
        idle()
        val layer = b.layoutRotate
        // The X translation of the preview's image matrix is the left margin of the drawn page
        // inside the view, so the view width minus twice that margin is the page's shown width.
        val imageLeft = FloatArray(9).also { b.ivPreviewText.imageMatrix.getValues(it) }[Matrix.MTRANS_X]
        assertTrue(layer.width > b.ivPreviewText.width - 2 * imageLeft)
        // A drag 60 pixels to the right; the layer is too wide to fit, so it must stay pinned at
        // the page's left edge.
        touch(layer, MotionEvent.ACTION_DOWN, 200f, 300f)
        touch(layer, MotionEvent.ACTION_MOVE, 260f, 320f)
        touch(layer, MotionEvent.ACTION_UP, 260f, 320f)
        assertEquals(imageLeft, layer.x, 0.5f)

        // A quarter turn around the layer's centre on the screen turns it by 90 degrees.
        val parent = IntArray(2).also { (layer.parent as View).getLocationOnScreen(it) }
        // The centre in screen coordinates: the parent's screen position plus the layer's offset
        // and half its size.
        val centreX = parent[0] + layer.x + layer.width / 2
        val centreY = parent[1] + layer.y + layer.height / 2
        // Moving from 100 px right of the centre (angle 0) to 100 px below it (angle 90, because
        // screen y grows downward) is a quarter turn.
        touch(b.btnRotate, MotionEvent.ACTION_DOWN, centreX + 100, centreY)
        touch(b.btnRotate, MotionEvent.ACTION_MOVE, centreX, centreY + 100)
        assertEquals(90f, layer.rotation, 0.5f)
    }

    @Test
    fun cropResultReplacesThePagePicture() {
        val b = editor()
        b.layoutCrop.performClick()
        idle()
        // Cropping x 50..250 and y 100..250 of the 300×400 page gives a 200×150 picture.
        b.cropImageView.cropRect = Rect(50, 100, 250, 250)
        b.btnDoneCrop.performClick()
        // The crop result arrives off the main thread, so the loop sleeps to let that work run and
        // idles to deliver its result, for up to 20 seconds.
        val deadline = System.currentTimeMillis() + 20_000
        while (b.layoutCropper.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertEquals(View.GONE, b.layoutCropper.visibility)
        val cropped = preview(b)
        assertEquals(200 to 150, cropped.width to cropped.height)
        // The cropped page is saved to a new file, which must not be empty.
        val path = DataHolder.capturedBitmapsList[0].filePath
        assertNotEquals(pagePath, path)
        assertTrue(File(path).length() > 0)
    }
}
