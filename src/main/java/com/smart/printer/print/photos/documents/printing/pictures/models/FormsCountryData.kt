/*
 * Wraps a list of FormsCountry entries as one top-level holder.
 */
package com.smart.printer.print.photos.documents.printing.pictures.models

data class FormsCountryData(
    val countries: List<FormsCountry>
)
