/*
 * Shows the generated passport preview pages, one zoomable page per row. The list is fixed at
 * construction; every change of setting builds a new adapter.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ItemPassportImagePreviewBinding

class PassportPhotosAdapter(
    private val bitmaps: List<Bitmap>
) : RecyclerView.Adapter<PassportPhotosAdapter.PhotoViewHolder>() {

    inner class PhotoViewHolder(private val binding: ItemPassportImagePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bitmap: Bitmap) {
            binding.imgPage.setImageBitmap(bitmap)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = ItemPassportImagePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(bitmaps[position])
    }

    override fun getItemCount(): Int = bitmaps.size
}
