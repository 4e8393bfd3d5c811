/*
 * Pairs a folder name with the image URL strings it holds.
 */
package com.smart.printer.print.photos.documents.printing.pictures.models

data class PrintableImagesModel(
    val folderName: String,
    val imageUrls: List<String>
)
