/*
 * A full-screen popup over parentView where the user draws a signature. Clear wipes the pad, the
 * colour button opens a ColorPickerDialog for the pen colour, minus and plus change the pen size
 * shown beside them. Done hands the drawn bitmap to onSignature and closes; with nothing drawn it
 * asks for a signature instead. Cancel closes without a result.
 */
package com.smart.printer.print.photos.documents.printing.pictures.helpers

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.databinding.PopupDrawSignatureBinding

class DrawSignaturePopup(
    private val activity: Activity,
    private val parentView: View,
    private val onSignature: (Bitmap) -> Unit
) {
    private val binding = PopupDrawSignatureBinding.inflate(activity.layoutInflater)
    private val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        true
    )

    init {
        val pad = binding.signaturePad
        showPenSize()

        binding.btnClear.setOnClickListener { pad.clearCanvas() }
        binding.ivColorPicker.setOnClickListener {
            ColorPickerDialog(activity, { color -> pad.penColor = color }, pad.penColor).show()
        }
        binding.ivTextSizeMinus.setOnClickListener {
            pad.penSize = (pad.penSize - 1f).coerceAtLeast(MIN_PEN_SIZE)
            showPenSize()
        }
        binding.ivTextSizePlus.setOnClickListener {
            pad.penSize = (pad.penSize + 1f).coerceAtMost(MAX_PEN_SIZE)
            showPenSize()
        }
        binding.btnCancel.setOnClickListener { popupWindow.dismiss() }
        binding.btnDone.setOnClickListener {
            if (pad.isBitmapEmpty) {
                Toast.makeText(activity, activity.getString(R.string.draw_signature), Toast.LENGTH_SHORT).show()
            } else {
                onSignature(pad.signatureBitmap)
                popupWindow.dismiss()
            }
        }
    }

    private fun showPenSize() {
        binding.textSize.text = binding.signaturePad.penSize.toInt().toString()
    }

    fun show() {
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0)
    }

    private companion object {
        const val MIN_PEN_SIZE = 1f
        const val MAX_PEN_SIZE = 30f
    }
}
