/*
 * Shows a vertical list of sections, each with a folder name, a "see all" link and a horizontal
 * strip of images. Binding a section gives its nested RecyclerView a new horizontal layout manager
 * and a new PrintableImageRowAdapter over that section's image list. Image taps pass their string
 * up through itemClickListener, and "see all" passes the whole section model to
 * seeAllClickListener.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.models.PrintableImagesModel

class PrintableImagesListAdapter(
    private val items: List<PrintableImagesModel>,
    private val itemClickListener: (String) -> Unit,
    private val seeAllClickListener:(PrintableImagesModel) -> Unit,

    ) : RecyclerView.Adapter<PrintableImagesListAdapter.SectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_printable_lists, parent, false)
        return SectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size


    inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleText: TextView = itemView.findViewById(R.id.headingTextView)
        private val imageRecycler: RecyclerView = itemView.findViewById(R.id.nestedRecyclerView)
        private val seeAllTextView: TextView = itemView.findViewById(R.id.seeAllTextView)

        fun bind(item: PrintableImagesModel) {
            titleText.text = item.folderName
            seeAllTextView.setOnClickListener {
                seeAllClickListener(item)
            }
            // The layout manager and the adapter are both replaced on every bind. A recycled
            // section therefore starts a new row at the first image for its new data, and it keeps
            // nothing of the previous section's items or scroll offset.
            imageRecycler.layoutManager = LinearLayoutManager(
                itemView.context, LinearLayoutManager.HORIZONTAL, false
            )
            imageRecycler.adapter = PrintableImageRowAdapter(item.imageUrls) {
               itemClickListener(it)
            }
        }
    }
}
