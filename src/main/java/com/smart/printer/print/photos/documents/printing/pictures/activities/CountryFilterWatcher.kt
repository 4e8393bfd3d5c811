package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.text.Editable
import android.text.TextWatcher
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PassportCountryItemAdapter

// Filters the country list of the size sheet as the search text changes.
internal class CountryFilterWatcher(
    private val adapter: PassportCountryItemAdapter
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.filter(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
}
