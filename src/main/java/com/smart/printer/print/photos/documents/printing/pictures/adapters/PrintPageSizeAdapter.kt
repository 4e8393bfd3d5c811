/*
 * Shows a list of page sizes as cards with a name and dimensions, and keeps one card marked as
 * selected. The adapter holds the selected index. A click moves that index, asks RecyclerView to
 * rebind the old and the new row so their borders are redrawn, and then passes the clicked size to
 * the callback.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.models.PrintPageSize

class PrintPageSizeAdapter(
    private val pageSizeList: List<PrintPageSize>,
    private val onItemClick: (PrintPageSize) -> Unit
) : RecyclerView.Adapter<PrintPageSizeAdapter.ImageViewHolder>() {

    /**
     * Index of the highlighted row. It starts at 0, so the first size looks selected before any
     * click, and with an empty list no row is highlighted.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_print_page_size, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ImageViewHolder, position: Int) {

        val listItem = pageSizeList[position]
        viewHolder.textName.text = listItem.name
        // toInt drops the fractional part, so a width of 210.9 and a height of 297 show as "(210 x
        // 297 mm)".
        viewHolder.textDimensions.text = "(${listItem.width.toInt()} x ${listItem.height.toInt()} mm)"

        if (selectedPosition == viewHolder.adapterPosition) {
            viewHolder.cardView.setStrokeColor(viewHolder.itemView.context.getColor(R.color.black)) // Set border color
            viewHolder.cardView.strokeWidth = 2 // Set border width in pixels
        } else {
            viewHolder.cardView.setStrokeColor(viewHolder.itemView.context.getColor(R.color.white)) // White border
            viewHolder.cardView.strokeWidth = 1 // Thin border
        }

        // The size passed on is listItem as captured at bind, and the rebind after
        // notifyItemChanged replaces this listener. Clicking the row that is already selected
        // notifies that same row twice, and it keeps the black border.
        viewHolder.itemView.setOnClickListener {
            val previousSelected = selectedPosition
            selectedPosition = viewHolder.adapterPosition
            // Notify previous and new selected item
            if (previousSelected != RecyclerView.NO_POSITION) {
                notifyItemChanged(previousSelected)
            }
            if (selectedPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(selectedPosition)
            }

            onItemClick(listItem)
        }
    }
    override fun getItemCount(): Int {
        return pageSizeList.size
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textName: TextView = view.findViewById(R.id.textName)
        val textDimensions: TextView = view.findViewById(R.id.textDimensions)
        val cardView: MaterialCardView = view.findViewById(R.id.cardView)
    }

}
