/*
 * Holds one form's details as plain strings and lists; eligibilityRequirements defaults to an
 * empty list when no value is passed.
 */
package com.smart.printer.print.photos.documents.printing.pictures.models

data class FormData(
    val formName: String,
    val country: String,
    val pdfLink: String,
    val lastUpdate: String,
    val category: String,
    val description: String,
    val requiredDocuments: List<String>,
    val additionalInfo: String,
    val note: String,
    val eligibilityRequirements: List<String> = emptyList()
)
