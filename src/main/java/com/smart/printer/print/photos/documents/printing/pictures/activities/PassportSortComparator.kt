package com.smart.printer.print.photos.documents.printing.pictures.activities

import com.smart.printer.print.photos.documents.printing.pictures.models.CountryData

// Orders the countries of the size sheet by name, ignoring case.
internal class PassportSortComparator : Comparator<CountryData> {

    override fun compare(first: CountryData, second: CountryData): Int {
        return first.countryName.compareTo(second.countryName, ignoreCase = true)
    }
}
