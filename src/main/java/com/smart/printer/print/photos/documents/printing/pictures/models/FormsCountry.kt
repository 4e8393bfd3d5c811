/*
 * Pairs a country name and icon string with its FormData forms.
 */
package com.smart.printer.print.photos.documents.printing.pictures.models

data class FormsCountry(
    val name: String,
    val icon: String,
    val forms: List<FormData>
)
