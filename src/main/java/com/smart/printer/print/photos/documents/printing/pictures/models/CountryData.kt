package com.smart.printer.print.photos.documents.printing.pictures.models

/**
 * One country of passport_size_data: its name, code, flag picture name (under the assets root,
 * without ".png") and the passport photo size in millimetres.
 */
data class CountryData(
    val countryName: String,
    val countryCode: String,
    val countryFlag: String,
    val passportSize: PassportSize
) {
    data class PassportSize(
        val width: Float,
        val height: Float
    )
}
