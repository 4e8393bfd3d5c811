package com.smart.printer.print.photos.documents.printing.pictures.models

/**
 * The background-removal server's answer: imageUrl is where the picture without background is
 * fetched from (relative to the server address, or a full address); message tells why when there
 * is none.
 */
data class BackgroundRemoverModel(
    val imageUrl: String?,
    val message: String?
)
