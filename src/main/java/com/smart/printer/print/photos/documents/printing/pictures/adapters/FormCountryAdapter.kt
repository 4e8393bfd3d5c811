/*
 * Lists countries, each row showing the country's name, a flag loaded from the app's assets, and a
 * nested vertical list of that country's forms. Each nested list gets its own FormDetailsAdapter,
 * and all of them share one FormClickCallback, so a tap on any form in any country reaches the
 * same handler. The country list is fixed at construction.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.smart.printer.print.photos.documents.printing.pictures.callBacks.FormClickCallback
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ItemFormsCountryListsBinding
import com.smart.printer.print.photos.documents.printing.pictures.models.FormsCountry

class FormCountryAdapter(
    private val context: Context,
    private val countryList: List<FormsCountry>,
    private val formClickCallback: FormClickCallback
) : RecyclerView.Adapter<FormCountryAdapter.CountryViewHolder>() {

    inner class CountryViewHolder(private val binding: ItemFormsCountryListsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(country: FormsCountry) {
            binding.tvCountryName.text = country.name
            Log.d("CountryAdapter", "Binding country: ${country.name}")
            Log.d("CountryAdapter", "Forms List Size: ${country.forms.size}")


            Glide.with(context).load(Uri.parse("file:///android_asset/${country.icon.replace("assets/", "")}")).into(binding.ivCountryFlag)

            // A new layout manager and adapter are set on every bind. A recycled row therefore
            // shows only the current country's forms, never the previous country's.
            binding.rclCountryDetails.layoutManager = LinearLayoutManager(context)
            val detailsAdapter = FormDetailsAdapter(context, country.forms, formClickCallback)
            binding.rclCountryDetails.adapter = detailsAdapter

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding =
            ItemFormsCountryListsBinding.inflate(LayoutInflater.from(context), parent, false)
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(countryList[position])
    }

    override fun getItemCount(): Int = countryList.size
}
