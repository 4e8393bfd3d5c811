/*
 * Shows a RecyclerView list of font asset names, drawing each row in that font's own typeface.
 * Tapping a row passes the font's asset path to the callback supplied by the caller.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.smart.printer.print.photos.documents.printing.pictures.R

class SignatureFontAdapter(
    private val context: Context,
    private val fontList: List<String>,
    private val onFontSelected: (String) -> Unit
) : RecyclerView.Adapter<SignatureFontAdapter.FontViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_display_font, parent, false)
        return FontViewHolder(view)
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        holder.bind(fontList[position])
    }

    override fun getItemCount(): Int = fontList.size

    inner class FontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.btnDone)

        fun bind(fontName: String) {
            val font = "fonts/$fontName"
            // Each bind loads the typeface from assets under fonts/, so a name with no matching
            // file makes createFromAsset throw here.
            val typeface: Typeface = Typeface.createFromAsset(context.assets, font)
            textView.typeface = typeface
            // Every row shows the same string resource, so only the typeface tells the rows apart.
            textView.text = context.getString(R.string.font_family)

            itemView.setOnClickListener {
                // The callback receives the prefixed path, for example fonts/a.ttf for the name
                // a.ttf, not the bare name.
                onFontSelected(font)
            }
        }
    }
}
