/*
 * Tests the Notes editor reached from the home screen tile: text typed through the input
 * connection, span styles on selections, size and colour from the bar, paragraph alignment, and
 * printing to A4 PDF pages. settle waits until the editor's view model has no active coroutines,
 * and it runs after input so that spans written asynchronously are in place before the assertions.
 * print taps Print, waits for the PrintSpooler job, checks that the saved file matches the spooled
 * one, and renders every page onto a white bitmap for ink checks.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.graphics.Color
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.pdf.PdfRenderer
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.Looper
import android.text.Layout
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.viewModelScope
import com.smart.printer.print.photos.documents.printing.pictures.activities.MainActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.TextEditorActivity
import com.smart.printer.print.photos.documents.printing.pictures.host.PrintSpooler
import kotlinx.coroutines.job
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Home "Notes" tile -> the editor it starts, with its font list attached. */
    private fun openNotes(): TextEditorActivity {
        // Goes through MainActivity's linearNotes tile, opens the editor from the intent that tile
        // started, then lets startup work run for 300 ms.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        main.findViewById<View>(R.id.linearNotes).performClick()
        val editor = Robolectric.buildActivity(TextEditorActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        looper.idleFor(Duration.ofMillis(300))
        return editor
    }

    /** Runs the main looper until the editor's view model has no work left. */
    private fun settle(editor: TextEditorActivity) {
        // Runs up to 250 rounds of 20 ms looper time plus 20 ms real sleep, about 10 seconds, and
        // returns as soon as no child job of the view model's scope is active.
        repeat(250) {
            looper.idleFor(Duration.ofMillis(20))
            if (editor.viewModelEditor.viewModelScope.coroutineContext.job.children.none { it.isActive }) return
            Thread.sleep(20)
        }
        // Reached only when work is still active after every round.
        fail("the editor's view model never settled")
    }

    /** Types as the keyboard does, through the editor's input connection. */
    private fun type(editor: TextEditorActivity, text: String) {
        editor.binding.editText.requestFocus()
        // commitText with a cursor position of 1 leaves the cursor just after the inserted text,
        // as keyboard input does.
        editor.binding.editText.onCreateInputConnection(EditorInfo())!!.commitText(text, 1)
        settle(editor)
    }

    /** Taps Print; returns the file saved in Documents/SmartPrinter and the spooled job's pages. */
    private fun print(editor: TextEditorActivity): Pair<File, List<Bitmap>> {
        editor.binding.btnPrint.performClick()
        // Waits up to 1500 polls of 20 ms for the job to appear; the later single() fails if none
        // or several arrived.
        repeat(1500) { if (PrintSpooler.jobs.isEmpty()) Thread.sleep(20).also { looper.idle() } }
        looper.idle()
        val job = PrintSpooler.jobs.single()
        assertTrue(job.printJob.isCompleted)
        // The app's own external Documents/SmartPrinter folder must hold exactly one file, byte
        // for byte the same as the spooled one.
        val saved = File(editor.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "SmartPrinter").listFiles()!!.single()
        assertArrayEquals(saved.readBytes(), job.file.readBytes())
        val input = ParcelFileDescriptor.open(job.file, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = PdfRenderer(input)
        val pages = (0 until renderer.pageCount).map { i ->
            renderer.openPage(i).use { page ->
                assertEquals(595 to 842, page.width to page.height) // A4 in points
                Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                    // The bitmap is filled white first because a rendered page leaves unpainted
                    // areas transparent, and transparent black has luminance 0, which the ink
                    // check would count as dark.
                    it.eraseColor(Color.WHITE)
                    page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
                }
            }
        }
        renderer.close()
        input.close()
        return saved to pages
    }

    /** Whether every letter before [end] lies in a bold span. */
    private fun boldUpTo(text: Spanned, end: Int) =
        (0 until end).all { i -> text.getSpans(i, i + 1, StyleSpan::class.java).any { it.style == Typeface.BOLD } }

    /** The rows of a page that hold dark ink. */
    private fun inkedRows(page: Bitmap) = (0 until page.height).filter { y ->
        (0 until page.width).any { x -> Color.luminance(page.getPixel(x, y)) < 0.5f }
    }

    @Test
    fun notesPrintTheTypedLines() {
        val editor = openNotes()
        type(editor, "Hello notes")
        val edit = editor.binding.editText
        // Enter is sent as a key-down and key-up pair, which splits the text into two paragraphs.
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        settle(editor)
        type(editor, "Print them")
        assertEquals("Hello notes\nPrint them", edit.text.toString())

        val (saved, pages) = print(editor)
        assertTrue(saved.name.endsWith(".pdf"))
        assertEquals(1, pages.size)
        // Keeps the rows that have any pixel with luminance below 0.5.
        val rows = inkedRows(pages[0])
        // two lines of text at the top of the page, each its own band of inked rows
        assertTrue(rows.first() >= 10 && rows.last() < 80)
        // Each jump of more than one row between inked rows starts a new band. For example, rows
        // 12–25 and 31–44 give one jump, so there are 2 bands.
        assertEquals(2, rows.zipWithNext().count { (a, b) -> b > a + 1 } + 1)
    }

    @Test
    fun aLongTextPrintsOnAsManyPagesAsItNeeds() {
        val editor = openNotes()
        // 120 short lines at the default size must fill exactly three A4 pages, with ink on the
        // last one.
        type(editor, (1..120).joinToString("\n") { "line $it" })
        val pages = print(editor).second
        assertEquals(3, pages.size)
        assertTrue(inkedRows(pages[2]).isNotEmpty())
    }

    @Test
    fun printWithNoTextShowsTheToast() {
        val editor = openNotes()
        // Checked right after the click with no waiting, so the toast for an empty editor has to
        // appear during the click itself.
        editor.binding.btnPrint.performClick()
        assertEquals(editor.getString(R.string.no_text_to_print), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun boldItalicAndUnderlineApplyToTheSelectionOnly() {
        val editor = openNotes()
        type(editor, "hello world")
        // The selection is set again before each button, so all three styles get the same 0..5
        // range whatever the previous click left selected.
        editor.binding.editText.setSelection(0, 5)
        editor.binding.btnBold.performClick()
        editor.binding.editText.setSelection(0, 5)
        editor.binding.btnItalic.performClick()
        editor.binding.editText.setSelection(0, 5)
        editor.binding.btnUnderline.performClick()
        val text = editor.binding.editText.text
        val styles = text.getSpans(0, text.length, StyleSpan::class.java)
        // Bold and then italic on the same range must end as a single BOLD_ITALIC span, not two
        // StyleSpans.
        assertEquals(listOf(Typeface.BOLD_ITALIC), styles.map { it.style })
        assertEquals(0 to 5, text.getSpanStart(styles[0]) to text.getSpanEnd(styles[0]))
        val underlines = text.getSpans(0, text.length, UnderlineSpan::class.java)
        assertEquals(1, underlines.size)
        assertEquals(0 to 5, text.getSpanStart(underlines[0]) to text.getSpanEnd(underlines[0]))
    }

    @Test
    fun aStyleOnPartOfAStyledWordLeavesTheRestStyled() {
        val editor = openNotes()
        type(editor, "hello world")
        val edit = editor.binding.editText
        edit.setSelection(0, 11)
        editor.binding.btnBold.performClick()
        // Underlining 6..9 inside the bold 0..11 must not cut or drop the bold span around it.
        edit.setSelection(6, 9)
        editor.binding.btnUnderline.performClick()
        val text = edit.text
        // boldUpTo checks that each index i has a BOLD StyleSpan covering i..i+1; a BOLD_ITALIC
        // span would not count.
        assertTrue(boldUpTo(text, 11))
        val underlines = text.getSpans(0, text.length, UnderlineSpan::class.java)
        assertEquals(listOf(6 to 9), underlines.map { text.getSpanStart(it) to text.getSpanEnd(it) })
    }

    @Test
    fun everyLetterOfAQuickBurstTakesTheStyle() {
        val editor = openNotes()
        // Bold is turned on while the editor is empty, so it has to apply to text typed
        // afterwards.
        editor.binding.btnBold.performClick()
        editor.binding.editText.requestFocus()
        // Three commits arrive without settling in between, so later letters come in while earlier
        // styling may still be pending.
        val keyboard = editor.binding.editText.onCreateInputConnection(EditorInfo())!!
        "abc".forEach { keyboard.commitText(it.toString(), 1) }
        settle(editor)
        val text = editor.binding.editText.text
        assertTrue(boldUpTo(text, 3))
    }

    @Test
    fun sizeAndColourFromTheBarReachTheSelectedText() {
        val editor = openNotes()
        type(editor, "hello world")
        val edit = editor.binding.editText
        edit.setSelection(0, 5)
        editor.binding.spinnerSize.setSelection(8) // 24
        looper.idleFor(Duration.ofMillis(100))
        edit.setSelection(0, 5)
        editor.binding.btnColorPicker.performClick()
        looper.idle()
        // The colour picker is the first child of the dialog's content view.
        val picker = (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        // Half the width serves as both the x and the y of the centre, which holds for a square
        // picker view.
        val c = picker.width / 2f
        // Every event has zero times and the same height c.
        fun touch(action: Int, x: Float) = picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, c, 0))
        touch(MotionEvent.ACTION_DOWN, c + 100 * picker.resources.displayMetrics.density) // the ring at 3 o'clock: red
        touch(MotionEvent.ACTION_UP, c + 100 * picker.resources.displayMetrics.density)
        touch(MotionEvent.ACTION_DOWN, c) // the centre disc hands the colour on
        touch(MotionEvent.ACTION_UP, c)
        val text = edit.text
        // Size and colour spans must cover 0..5 only; the other word may carry a black colour span
        // or none at all.
        assertEquals(listOf(24), text.getSpans(0, 5, AbsoluteSizeSpan::class.java).map { it.size })
        assertEquals(listOf(Color.RED), text.getSpans(0, 5, ForegroundColorSpan::class.java).map { it.foregroundColor })
        assertTrue(text.getSpans(6, 11, ForegroundColorSpan::class.java).all { it.foregroundColor == Color.BLACK })
    }

    @Test
    fun alignmentAppliesToTheParagraphOfTheCursor() {
        val editor = openNotes()
        type(editor, "first line\nsecond line\nthird line")
        val edit = editor.binding.editText
        // The cursor sits inside the second paragraph, and only that paragraph's alignment may
        // change.
        edit.setSelection(edit.text.indexOf("second") + 2)
        editor.binding.btnAlignCenter.performClick()
        settle(editor)
        val layout = edit.layout
        assertEquals(Layout.Alignment.ALIGN_NORMAL, layout.getParagraphAlignment(0))
        assertEquals(Layout.Alignment.ALIGN_CENTER, layout.getParagraphAlignment(1))
        assertEquals(Layout.Alignment.ALIGN_NORMAL, layout.getParagraphAlignment(2))
    }
}
