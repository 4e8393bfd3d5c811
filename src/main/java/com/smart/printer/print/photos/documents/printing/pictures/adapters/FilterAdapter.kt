/*
 * Previews a fixed set of GPUImage filters as thumbnails and reports the tapped filter through
 * onFilterSelected. Every thumbnail is rendered from the same source bitmap. Calling updateBitmap
 * with a new source re-renders all of them.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ItemFilterBinding
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

@Suppress("DEPRECATION")
class FilterAdapter(
    private val context: Context,
    private var originalBitmap: Bitmap,
    private val filters: List<GPUImageFilter>,
    private val onFilterSelected: (GPUImageFilter) -> Unit
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    inner class FilterViewHolder(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = filters[position]

        // Each bind creates a new GPUImage, gives it the full source bitmap and this row's filter,
        // then reads back the filtered result. This runs on the binding thread, once for each row
        // shown and again whenever a row is rebound.
        val thumbnail = GPUImage(context).apply {
            setImage(originalBitmap)
            setFilter(filter)
        }.bitmapWithFilterApplied

        holder.binding.filterThumbnail.setImageBitmap(thumbnail)

        holder.binding.root.setOnClickListener {
            onFilterSelected(filter)
        }
    }

    override fun getItemCount(): Int = filters.size

    /**
     * Only the source bitmap changes here; the filter list stays the same. Every row depends on
     * the source, so all rows are invalidated.
     */
    fun updateBitmap(newBitmap: Bitmap) {
        originalBitmap = newBitmap
        notifyDataSetChanged()
    }
}
