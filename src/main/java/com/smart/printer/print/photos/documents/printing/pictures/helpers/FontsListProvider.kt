/*
 * Names the font files bundled under assets/fonts. Callers build the asset path themselves
 * ("fonts/" + name), so the entries are bare file names, and every one must exist there.
 */
package com.smart.printer.print.photos.documents.printing.pictures.helpers

object FontsListProvider {

    fun getListFonts(): List<String> = listOf(
        "DejaVuSans.ttf",
        "DejaVuSansCondensed.ttf",
        "DejaVuSansMono.ttf",
        "DejaVuSerif.ttf",
        "DejaVuSerifCondensed.ttf"
    )
}
