/*
 * Passes each colour picked in the colour picker dialog to the text view model as the text colour.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import com.smart.printer.print.photos.documents.printing.pictures.helpers.ColorPickerDialog

class TextColorPickerListener(private val activity: ImageEditActivity) : ColorPickerDialog.OnColorChangedListener {

    override fun colorChanged(color: Int) {
        activity.viewModelText.setTextColor(color)
    }
}
