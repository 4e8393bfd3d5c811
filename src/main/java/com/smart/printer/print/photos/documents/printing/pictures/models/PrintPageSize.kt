/*
 * Describes a named page size; getFullName truncates width and height toward zero, so 210.9 shows
 * as 210.
 */
package com.smart.printer.print.photos.documents.printing.pictures.models

data class PrintPageSize(val name: String, val width: Double, val height: Double) {
    fun getFullName(): String {
        val widthMm = width.toInt()
        val heightMm = height.toInt()
        return "$name ($widthMm x $heightMm mm)"
    }
}
