/*
 * Shows captured bitmaps as rows, each with a remove control that reports its row index to the
 * caller through onRemoveClick. The adapter never removes anything itself. The caller decides what
 * to drop and passes the whole new list to updateList, which redraws every row.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ItemCaturedImageBinding
import com.smart.printer.print.photos.documents.printing.pictures.models.CapturedImagesModel

class CapturedImagesAdapter(
    private val onRemoveClick: (position: Int) -> Unit
) : RecyclerView.Adapter<CapturedImagesAdapter.CapturedImagesViewHolder>() {

    /**
     * Filled only by updateList. A click on a remove control leaves this list unchanged until the
     * caller sends a new one.
     */
    private var imagesList: MutableList<CapturedImagesModel> = mutableListOf()

    inner class CapturedImagesViewHolder( private val binding: ItemCaturedImageBinding) : RecyclerView.ViewHolder(binding.root) {

        // The index given to onRemoveClick is the one this row had when it was bound. updateList
        // rebinds every row, so after each update the index matches the current list.
        fun bind(imageModel: CapturedImagesModel,  position: Int) {
            binding.itemImages.setImageBitmap(imageModel.bitmap)
            binding.itemRemoveCross.setOnClickListener {
                onRemoveClick(position)
            }
        }
    }

    // Inflate layout for each item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CapturedImagesViewHolder {
        val binding =
            ItemCaturedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CapturedImagesViewHolder(binding)
    }

    // Bind data to the view
    override fun onBindViewHolder(holder: CapturedImagesAdapter.CapturedImagesViewHolder, position: Int) {
        val model = imagesList[position]
        holder.bind(model, position)
    }

    // Get total item count
    override fun getItemCount(): Int {
        return imagesList.size
    }

    /**
     * Clears and refills the existing list rather than replacing it. notifyDataSetChanged is used
     * because no per-item difference is computed, which is why the lint warning is suppressed.
     * Passing an empty list leaves zero rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<CapturedImagesModel>) {
        imagesList.clear()
        imagesList.addAll(newList)
        notifyDataSetChanged()
    }
}
