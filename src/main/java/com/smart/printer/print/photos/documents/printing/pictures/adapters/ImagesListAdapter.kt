/*
 * Shows the pages of the pages screen, in whatever layout manager the screen sets (list or grid).
 * Outside selection mode a tap only reports its row to onItemClicked. In selection mode a tap also
 * toggles the row, and the selected rows show their tick. The adapter works on the list it is given,
 * so deleteSelectedItems removes the pages from the caller's list itself.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ItemImagesListBinding
import com.smart.printer.print.photos.documents.printing.pictures.models.CapturedImagesModel

class ImagesListAdapter(
    private var imagesList: MutableList<CapturedImagesModel>
) : RecyclerView.Adapter<ImagesListAdapter.ImagesViewHolder>() {

    var selectionMode = false
        private set

    private val selectedPositions = sortedSetOf<Int>()

    // Both receive their argument after the change: the selected count, and the tapped row.
    private var onSelectionChanged: (Int) -> Unit = {}
    private var onItemClicked: (Int) -> Unit = {}

    fun setOnSelectionChanged(listener: (Int) -> Unit) {
        onSelectionChanged = listener
    }

    fun setOnItemClicked(listener: (Int) -> Unit) {
        onItemClicked = listener
    }

    inner class ImagesViewHolder(private val binding: ItemImagesListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(imageModel: CapturedImagesModel, position: Int) {
            binding.itemImages.setImageBitmap(imageModel.bitmap)
            binding.imageSelected.visibility =
                if (position in selectedPositions) View.VISIBLE else View.GONE
            binding.mainCard.setOnClickListener {
                if (selectionMode) toggleSelection(position)
                onItemClicked(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagesViewHolder {
        val binding = ItemImagesListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImagesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImagesViewHolder, position: Int) {
        holder.bind(imagesList[position], position)
    }

    override fun getItemCount(): Int = imagesList.size

    fun getSelectedItems(): List<CapturedImagesModel> = selectedPositions.map { imagesList[it] }

    private fun toggleSelection(position: Int) {
        if (!selectedPositions.remove(position)) selectedPositions.add(position)
        notifyItemChanged(position)
        onSelectionChanged(selectedPositions.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun enterSelectionMode() {
        selectionMode = true
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun exitSelectionMode() {
        selectionMode = false
        selectedPositions.clear()
        notifyDataSetChanged()
        onSelectionChanged(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAllItems() {
        selectedPositions.addAll(imagesList.indices)
        notifyDataSetChanged()
        onSelectionChanged(selectedPositions.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
        onSelectionChanged(0)
    }

    /**
     * Removes the selected pages from the list given to the adapter (highest index first, so the
     * lower indices stay valid) and leaves selection mode on with nothing selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun deleteSelectedItems() {
        selectedPositions.descendingSet().forEach { imagesList.removeAt(it) }
        selectedPositions.clear()
        notifyDataSetChanged()
        onSelectionChanged(0)
    }

    /**
     * Takes newList as the adapter's list (the screen passes the same shared list back after adding
     * pages). Selected rows past its end are dropped.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: MutableList<CapturedImagesModel>) {
        imagesList = newList
        selectedPositions.retainAll { it < newList.size }
        notifyDataSetChanged()
    }
}
