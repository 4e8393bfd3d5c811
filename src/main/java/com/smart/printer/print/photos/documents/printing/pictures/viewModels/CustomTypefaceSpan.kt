/*
 * Applies a font loaded from an app asset to a span of text, putting it on the paint for both
 * measuring and drawing so that layout widths match the drawn glyphs.
 */
package com.smart.printer.print.photos.documents.printing.pictures.viewModels

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(
    val fontPath: String,
    private var context: Context
) : MetricAffectingSpan() {

    /**
     * The font is loaded once, on first use.
     */
    private val typeface: Typeface by lazy {
        Typeface.createFromAsset(context.assets, fontPath)
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = typeface
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.typeface = typeface
    }
}
