/*
 * Lists the countries of the passport size sheet: flag, name and photo size. The full list is kept
 * as given; filter narrows the shown rows to the names containing the query, and a blank query
 * shows them all again. A tap hands that row's country to onClick.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ItemCountryPassportBinding
import com.smart.printer.print.photos.documents.printing.pictures.models.CountryData

class PassportCountryItemAdapter(
    private val countryList: List<CountryData>,
    private val onClick: (CountryData) -> Unit
) : RecyclerView.Adapter<PassportCountryItemAdapter.CountryViewHolder>() {

    private var filteredList: List<CountryData> = countryList

    inner class CountryViewHolder(private val binding: ItemCountryPassportBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(country: CountryData) {
            binding.tvCountry.text = country.countryName
            binding.tvSize.text = "${country.passportSize.width} X ${country.passportSize.height}"
            // countryFlag names a picture at the root of the assets, without its extension.
            Glide.with(binding.root.context)
                .load("file:///android_asset/" + country.countryFlag + ".png")
                .into(binding.imgFlag)
            binding.root.setOnClickListener { onClick(country) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = ItemCountryPassportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(filteredList[position])
    }

    override fun getItemCount(): Int = filteredList.size

    @SuppressLint("NotifyDataSetChanged")
    fun filter(query: String) {
        val text = query.trim()
        filteredList = if (text.isEmpty()) countryList
        else countryList.filter { it.countryName.contains(text, ignoreCase = true) }
        notifyDataSetChanged()
    }
}
