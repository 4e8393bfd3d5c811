/*
 * Spinner adapter whose entries are font file names under the assets fonts folder. The closed
 * spinner and the dropdown rows both show the same string resource, each drawn in its own row's
 * typeface, so the user sees the font itself rather than its name. getView and getDropDownView go
 * to separate builders that differ only in the layout they inflate.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.smart.printer.print.photos.documents.printing.pictures.R

class FontAdapter(
    context: Context,
    private val fontList: List<String>
) : ArrayAdapter<String>(context, R.layout.custom_spinner_item, fontList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createSelectedView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createDropdownItemView(position, convertView, parent)
    }

    private fun createSelectedView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.spinner_selected_item, parent, false)
        val text = view.findViewById<TextView>(R.id.spinnerItemText)

        // Builds the path from the entry, so each entry must be a file name directly inside fonts.
        // For example, an entry x.ttf loads fonts/x.ttf. A new Typeface is created on every call.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/${fontList[position]}")
        text.typeface = typeface
        text.text = context.getString(R.string.font_family)

        return view
    }

    private fun createDropdownItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates the same layout that was passed to the ArrayAdapter constructor. A new view is
        // inflated on every call.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_spinner_item, parent, false)
        val text = view.findViewById<TextView>(R.id.spinnerItemText)

        val typeface = Typeface.createFromAsset(context.assets, "fonts/${fontList[position]}")
        text.typeface = typeface
        text.text = context.getString(R.string.font_family)

        return view
    }
}
