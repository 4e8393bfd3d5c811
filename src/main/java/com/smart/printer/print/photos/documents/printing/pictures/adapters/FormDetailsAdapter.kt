/*
 * Shows one country's forms as rows with a name, a category and a preview of the first page of the
 * form's PDF. Tapping a row hands that FormData to FormClickCallback. Pages are produced off the
 * main thread by Utils.getPdfBitmapsFromCachedUrl, and the preview is set back on the main thread.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.smart.printer.print.photos.documents.printing.pictures.callBacks.FormClickCallback
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ItemFormsListDetailsBinding
import com.smart.printer.print.photos.documents.printing.pictures.models.FormData
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FormDetailsAdapter(
    val context: Context,
    private val formList: List<FormData>,
    private val formClickCallback: FormClickCallback
) : RecyclerView.Adapter<FormDetailsAdapter.FormViewHolder>() {

    inner class FormViewHolder(val binding: ItemFormsListDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var preview: Job? = null

        fun bind(form: FormData, position: Int) {

            // The divider separates a row from the one below it, so it is hidden only under the
            // final row. For example, with three forms, positions 0 and 1 show it and position 2
            // does not.
            if (position == formList.lastIndex) {
                binding.dividerFormsDetails.visibility = View.GONE
            } else {
                binding.dividerFormsDetails.visibility = View.VISIBLE
            }

            binding.txtFormName.text = form.formName
            binding.txtFormCategory.text = form.category
            binding.main.setOnClickListener {
                formClickCallback.onFormClick(form)
            }

            // Fetches the page bitmaps on Dispatchers.Default, then switches to Main, because
            // views may only be changed there. Only the first page is shown. A rebind cancels the
            // earlier form's render and clears its image; the screen's scope ends the rest.
            preview?.cancel()
            binding.ivFormImage.setImageDrawable(null)
            preview = (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.Default) {
                val bitmaps = Utils.getPdfBitmapsFromCachedUrl(context, form.pdfLink)

                withContext(Dispatchers.Main) {
                    if (bitmaps.isNotEmpty()) {
                        binding.ivFormImage.setImageBitmap(bitmaps.first())
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        val binding =
            ItemFormsListDetailsBinding.inflate(LayoutInflater.from(context), parent, false)
        return FormViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        holder.bind(formList[position], position)
    }

    override fun getItemCount(): Int = formList.size
}
