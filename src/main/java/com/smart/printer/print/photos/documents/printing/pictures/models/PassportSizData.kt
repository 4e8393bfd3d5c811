/*
 * Wraps a list of CountryData entries in one holder object.
 */
package com.smart.printer.print.photos.documents.printing.pictures.models

data class PassportSizData(
    val passportList: List<CountryData>
)
