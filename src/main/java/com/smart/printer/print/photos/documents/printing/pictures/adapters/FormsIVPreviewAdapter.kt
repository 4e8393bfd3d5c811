/*
 * Displays a list of page bitmaps that is already rendered, one image per row. The list is fixed
 * at construction: its size sets the row count, and each row's bitmap is looked up by position.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.smart.printer.print.photos.documents.printing.pictures.R

class FormsIVPreviewAdapter(
    private val bitmaps: List<Bitmap>
) : RecyclerView.Adapter<FormsIVPreviewAdapter.PageViewHolder>() {

    inner class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created, so each bind only swaps the bitmap.
         */
        val imageView: ImageView = itemView.findViewById(R.id.imgPage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_form_pages_preview, parent, false)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.imageView.setImageBitmap(bitmaps[position])
    }

    override fun getItemCount(): Int = bitmaps.size
}
