/*
 * Shows a row of images that Glide loads from their string addresses, one image per item, and
 * reports which address was tapped. Each holder loads its image and resets its click listener on
 * every bind, so a recycled view shows and reports the item now bound to it.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.smart.printer.print.photos.documents.printing.pictures.R

class PrintableImageRowAdapter(
    private val imageUrls: List<String>,
    private val onImageClickListener: (String) -> Unit,
) :
    RecyclerView.Adapter<PrintableImageRowAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_printable_images, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageUrl = imageUrls[position]
        holder.bind(imageUrl)
    }

    override fun getItemCount(): Int = imageUrls.size

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.imgPage)

        /**
         * The listener goes on the image view only, and it reports the address that was bound
         * last, not the one from the view's first use.
         */
        fun bind(imageUrl: String) {
            Glide.with(itemView.context)
                .load(imageUrl)
                .into(imageView)

            imageView.setOnClickListener {
                onImageClickListener(imageUrl)
            }
        }
    }
}
