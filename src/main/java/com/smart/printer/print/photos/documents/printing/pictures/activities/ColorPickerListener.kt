package com.smart.printer.print.photos.documents.printing.pictures.activities

import com.smart.printer.print.photos.documents.printing.pictures.helpers.ColorPickerDialog

// The picked colour becomes the photo background, as a tap on one of the colour swatches does.
internal class ColorPickerListener(private val activity: PassportActivity) : ColorPickerDialog.OnColorChangedListener {

    override fun colorChanged(color: Int) {
        activity.onBackgroundColorChanged(color)
    }
}
