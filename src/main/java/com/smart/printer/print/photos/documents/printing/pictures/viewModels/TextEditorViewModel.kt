/*
 * Holds the rich-text style state for an EditText and writes it into the text as spans. The toggle
 * and set methods store a value in LiveData and then restyle the current selection with the full
 * current state. initEditor attaches a watcher that waits 100 ms after the last edit, then styles
 * newly typed characters the same way and realigns the paragraph when the text ends in a newline.
 * The ignoreChanges flag is shared by the watcher, processTextChanges and applyParagraphAlignment.
 * While one of them is rewriting spans, the watcher skips edits and alignment requests are
 * dropped.
 */
package com.smart.printer.print.photos.documents.printing.pictures.viewModels

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.EditText

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextEditorViewModel : ViewModel() {

    fun toggleBold(editText: EditText, context: Context) {
        // A null value counts as false. Each toggle also re-applies every other current style to a
        // non-empty selection. With no selection, only text typed later picks up the change.
        _isBold.value = !(_isBold.value ?: false)
        applyCurrentStylesToSelection(editText, context)
    }

    fun toggleItalic(editText: EditText, context: Context) {
        _isItalic.value = !(_isItalic.value ?: false)
        applyCurrentStylesToSelection(editText, context)
    }

    fun toggleUnderline(editText: EditText, context: Context) {
        _isUnderline.value = !(_isUnderline.value ?: false)
        applyCurrentStylesToSelection(editText, context)
    }

    fun setFont(editText: EditText, fontPath: String?, context: Context) {
        _selectedFont.value = fontPath
        applyCurrentStylesToSelection(editText, context)
    }

    fun setSize(editText: EditText, size: Int, context: Context) {
        _selectedSize.value = size
        applyCurrentStylesToSelection(editText, context)
    }

    fun setColor(editText: EditText, color: Int, context: Context) {
        _selectedColor.value = color
        applyCurrentStylesToSelection(editText, context)
    }

    /**
     * Alignment is applied per paragraph through applyParagraphAlignment, not to the selection.
     * The call is dropped while ignoreChanges is set.
     */
    fun setAlignment(editText: EditText, alignment: Layout.Alignment) {
        _selectedAlignment.value = alignment
        applyParagraphAlignment(editText)
    }
    private val _isBold = MutableLiveData(false)
    val isBold: LiveData<Boolean> = _isBold

    private val _isItalic = MutableLiveData(false)
    val isItalic: LiveData<Boolean> = _isItalic

    private val _isUnderline = MutableLiveData(false)
    val isUnderline: LiveData<Boolean> = _isUnderline

    private val _selectedFont = MutableLiveData<String?>(null)
    val selectedFont: LiveData<String?> = _selectedFont

    /**
     * The size is applied in dip, because applyCurrentStyles builds AbsoluteSizeSpan(size, true).
     */
    private val _selectedSize = MutableLiveData(14)
    val selectedSize: LiveData<Int> = _selectedSize

    private val _selectedColor = MutableLiveData(Color.BLACK)
    val selectedColor: LiveData<Int> = _selectedColor

    private val _selectedAlignment = MutableLiveData(Layout.Alignment.ALIGN_NORMAL)
    val selectedAlignment: LiveData<Layout.Alignment> = _selectedAlignment

    /**
     * Text length at the last processed change. processTextChanges compares against it to find how
     * many characters were added. initEditor sets the starting value.
     */
    private var lastTextLength = 0
    /**
     * True while this class is rewriting spans. The watcher and applyParagraphAlignment return
     * early while it is set.
     */
    private var ignoreChanges = false

    /**
     * Milliseconds the watcher waits after the latest edit before processing it.
     */
    private val debounceThreshold = 100L

    fun initEditor(editText: EditText, context: Context) {
        lastTextLength = editText.text.length

        editText.addTextChangedListener(createOptimizedTextWatcher(editText, context))
    }

    private fun createOptimizedTextWatcher(editText: EditText, context: Context): TextWatcher {
        return object : TextWatcher {
            /**
             * Only one job is pending per watcher, so a new edit cancels the job still waiting.
             */
            private var pendingChanges: Job? = null

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (ignoreChanges || s == null) return

                // Each change restarts the wait, so a burst is processed once, after its last change,
                // on the main thread that owns the text and the selection.
                pendingChanges?.cancel()
                pendingChanges = viewModelScope.launch {
                    delay(debounceThreshold)
                    processTextChanges(s, editText, context)
                }
            }
        }
    }

    /**
     * Only a non-empty selection is restyled. Afterwards the cursor collapses to the selection
     * end; for example, a selection of 3..7 leaves the cursor at 7.
     */
    private fun applyCurrentStylesToSelection(editText: EditText, context: Context) {
        val start = editText.selectionStart
        val end = editText.selectionEnd
        if (start < end) {
            val editable = editText.text
            applyCurrentStyles(editable, start, end, context)
            editText.setSelection(end)
        }
    }

    /**
     * Existing spans of the five listed classes are first cut out of start..end, then the current
     * state is written over that range. For example, a bold span at 0..10 with a range of 4..6 is
     * reset to 0..4, and a bold copy is set at 6..10, before the new styles go on 4..6.
     */
    private fun applyCurrentStyles(spannable: Spannable, start: Int, end: Int, context: Context) {
        if (start >= end) return

        val spanClasses = arrayOf(
            StyleSpan::class.java,
            UnderlineSpan::class.java,
            AbsoluteSizeSpan::class.java,
            ForegroundColorSpan::class.java,
            CustomTypefaceSpan::class.java
        )

        for (cls in spanClasses) {
            val spans = spannable.getSpans(start, end, cls)
            for (span in spans) {
                // Text of the span outside the selection keeps its style.
                val spanStart = spannable.getSpanStart(span)
                val spanEnd = spannable.getSpanEnd(span)
                val flags = spannable.getSpanFlags(span)
                spannable.removeSpan(span)
                if (spanStart < start) spannable.setSpan(span, spanStart, start, flags)
                // The right-hand remainder needs a new span object, because the original object
                // may already have been set again on the left part and a span holds only one
                // range. Any class not matched above can only be UnderlineSpan here.
                if (spanEnd > end) spannable.setSpan(when (span) {
                    is StyleSpan -> StyleSpan(span.style)
                    is AbsoluteSizeSpan -> AbsoluteSizeSpan(span.size, span.dip)
                    is ForegroundColorSpan -> ForegroundColorSpan(span.foregroundColor)
                    is CustomTypefaceSpan -> CustomTypefaceSpan(span.fontPath, context)
                    else -> UnderlineSpan()
                }, end, spanEnd, flags)
            }
        }

        // Size and color start non-null, so they are normally always set. A font span is added
        // only once a font path has been chosen.
        _selectedSize.value?.let { size ->
            spannable.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        _selectedColor.value?.let { color ->
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        _selectedFont.value?.let { fontPath ->
            spannable.setSpan(CustomTypefaceSpan(fontPath, context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        when {
            // Both flags are checked first so that bold plus italic becomes one BOLD_ITALIC span.
            // If neither flag is set, no style span is added, which leaves the range plain after
            // the cut above.
            _isBold.value == true && _isItalic.value == true -> {
                spannable.setSpan(StyleSpan(Typeface.BOLD_ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            _isBold.value == true -> {
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            _isItalic.value == true -> {
                spannable.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        if (_isUnderline.value == true) {
            spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Runs on the debounced coroutine. It only styles added text and does not restyle around
     * deletions. The finally block clears ignoreChanges even if the job is cancelled during a
     * main-thread switch.
     */
    internal suspend fun processTextChanges(s: Editable, editText: EditText, context: Context) {
        try {
            ignoreChanges = true

            val newTextLength = s.length
            val textAdded = newTextLength > lastTextLength

            if (textAdded) {
                // Style only the range that was just typed, ending at the cursor
                val selEnd = editText.selectionEnd
                val addedCount = newTextLength - lastTextLength
                // The added text is taken to end at the cursor. For example, lastTextLength 10,
                // new length 13 and cursor 13 gives 10..13. With the cursor at 2, the start is
                // clamped to 0, giving 0..2.
                val start = (selEnd - addedCount).coerceAtLeast(0)

                if (start < selEnd) {
                    withContext(Dispatchers.Main.immediate) {
                        applyCurrentStyles(s, start, selEnd, context)
                    }
                }
            }

            // Only a newline at the very end of the text triggers realignment here. An Enter typed
            // mid-text does not.
            if (s.isNotEmpty() && s.last() == '\n') {
                withContext(Dispatchers.Main.immediate) {
                    // The flag set above is this run's own; the alignment step sets it itself.
                    ignoreChanges = false
                    applyParagraphAlignment(editText)
                }
            }

            // Deletions also update the baseline, so the next addition is measured from the
            // shorter text.
            lastTextLength = newTextLength
        } finally {
            ignoreChanges = false
        }
    }

    /**
     * Finds the paragraph that contains the cursor and replaces its alignment spans. For example,
     * with "ab\ncd" and the cursor at 5, lastIndexOf gives 2, so paraStart is 3. indexOf finds
     * nothing, so paraEnd is the length, 5.
     */
    internal fun applyParagraphAlignment(editText: EditText) {
        if (ignoreChanges) return

        viewModelScope.launch {
            try {
                // The flag is set inside the launched coroutine, and the finally block clears it
                // when this run ends.
                ignoreChanges = true

                val spannable = editText.text
                val selEnd = editText.selectionEnd
                val alignment = _selectedAlignment.value ?: Layout.Alignment.ALIGN_NORMAL

                val paraStart = spannable.lastIndexOf('\n', selEnd - 1) + 1
                val paraEnd = spannable.indexOf('\n', selEnd).let { if (it < 0) spannable.length else it }

                // Equal bounds are allowed. For example, with "ab\n" and the cursor at 3, both
                // bounds are 3, giving a zero-length span for the empty paragraph.
                if (paraStart <= paraEnd) {
                    withContext(Dispatchers.Main.immediate) {
                        // Earlier alignment spans overlapping the paragraph are removed so that
                        // only the new alignment applies.
                        val alignmentSpans = spannable.getSpans(paraStart, paraEnd, AlignmentSpan::class.java)
                        for (span in alignmentSpans) {
                            spannable.removeSpan(span)
                        }
                        spannable.setSpan(
                            AlignmentSpan.Standard(alignment),
                            paraStart,
                            paraEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } finally {
                ignoreChanges = false
            }
        }
    }

    /**
     * Inserts a newline at the cursor and moves the cursor past it, then aligns the paragraph the
     * cursor is now in. For example, a cursor at 4 puts the newline at 4 and leaves the cursor at
     * 5. The insert also reaches the text watcher.
     */
    fun handleEnterPressed(editText: EditText) {
        val selEnd = editText.selectionEnd
        editText.text.insert(selEnd, "\n")
        editText.setSelection(selEnd + 1)
        applyParagraphAlignment(editText)
    }
}
