/*
 * Holds the styling state for text drawn over a bitmap: its size, color, bold, italic and
 * underline flags, and a typeface built from an asset font. Each setter writes a private
 * MutableLiveData that observers read through its read-only LiveData. Bold, italic and font
 * changes all go through updateTextStyle, which joins the chosen font with the style from the
 * flags. Underline only flips its flag and leaves the typeface as it is.
 */
package com.smart.printer.print.photos.documents.printing.pictures.viewModels

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.ranges.coerceIn

class AutoSignPdfViewModel : ViewModel() {

    private val _textSize = MutableLiveData<Float>(16f)
    val textSize: LiveData<Float> get() = _textSize

    private val _textStyle = MutableLiveData<Typeface?>()
    val textStyle: LiveData<Typeface?> get() = _textStyle

    private val _textColor = MutableLiveData<Int>(Color.BLACK)
    val textColor: LiveData<Int> get() = _textColor

    private val _bitmap = MutableLiveData<Bitmap?>()
    val bitmap: LiveData<Bitmap?> get() = _bitmap

    private val _isBold = MutableLiveData<Boolean>(false)
    val isBold: LiveData<Boolean> get() = _isBold

    private val _isItalic = MutableLiveData<Boolean>(false)
    val isItalic: LiveData<Boolean> get() = _isItalic

    private val _isUnderlined = MutableLiveData<Boolean>(false)
    val isUnderlined: LiveData<Boolean> get() = _isUnderlined

    private var currentTypeface: Typeface? = null

    fun initialize(bitmap: Bitmap?) {
        _bitmap.value = bitmap
    }

    fun adjustTextSize(increase: Boolean) {
        // Steps of 2 are clamped to 10..50, so an increase from 50 stays at 50, and a decrease
        // from 11 gives 9, which is clamped up to 10.
        var size = _textSize.value ?: 16f
        if (increase) size += 2f else size -= 2f
        _textSize.value = size.coerceIn(10f, 50f)
    }

    fun setTextColor(color: Int) {
        _textColor.value = color
    }

    fun toggleBold() {
        // The `!!` depends on this flag starting as false at construction.
        _isBold.value = !_isBold.value!!
        updateTextStyle()
    }

    fun toggleItalic() {
        _isItalic.value = !_isItalic.value!!
        updateTextStyle()
    }

    fun toggleUnderline() {
        _isUnderlined.value = !_isUnderlined.value!!
    }

    fun setFont(font: String, assets: android.content.res.AssetManager) {
        // setFont has to run before the flags for the chosen font to appear, because
        // updateTextStyle reads currentTypeface.
        currentTypeface = Typeface.createFromAsset(assets, font)
        updateTextStyle()
    }

    private fun updateTextStyle() {
        val style = when {
            // Both flags set give BOLD_ITALIC. If no font has been set, currentTypeface is null,
            // so Typeface.create uses the default family.
            _isBold.value == true && _isItalic.value == true -> Typeface.BOLD_ITALIC
            _isBold.value == true -> Typeface.BOLD
            _isItalic.value == true -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        _textStyle.value = Typeface.create(currentTypeface, style)
    }
}
