/*
 * Shows the rendered pages of one form as a strip of thumbnails. A tap on any page hands the whole
 * page list and its size to the callback, which opens the preview pager at its first page.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.smart.printer.print.photos.documents.printing.pictures.callBacks.FormPreviewClickCallback
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ItemFormsImagesBinding

class FormsImagesAdapter(
    private val bitmaps: List<Bitmap>,
    private val formPreviewClickCallback: FormPreviewClickCallback
) : RecyclerView.Adapter<FormsImagesAdapter.FormImageViewHolder>() {

    inner class FormImageViewHolder(private val binding: ItemFormsImagesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bitmap: Bitmap) {
            binding.imageView.setImageBitmap(bitmap)
            // The size passed is the page count, which the preview shows as "n / total".
            binding.root.setOnClickListener {
                formPreviewClickCallback.onFormPreviewClick(bitmaps.toMutableList(), bitmaps.size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormImageViewHolder {
        val binding = ItemFormsImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FormImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FormImageViewHolder, position: Int) {
        holder.bind(bitmaps[position])
    }

    override fun getItemCount(): Int = bitmaps.size
}
