/*
 * Lays out repeated copies of one photo in a centred grid on fixed-size pages, and renders them
 * either as preview bitmaps or as a multi-page PDF saved to shared storage. Both renderers first
 * call calculateLayout, which converts the millimetre sizes to points and works out how many
 * photos fit per row, per column and per page. They then fill slots row by row, left to right,
 * until the requested copy count is used up. The Context is used only for the error toast when PDF
 * generation fails.
 */
package com.smart.printer.print.photos.documents.printing.pictures.viewModels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Environment
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream
import kotlin.math.ceil
import kotlin.math.floor

class PassportPhotoGenerator(private val context: Context) {



    /**
     * Sizes are in millimetres; calculateLayout scales them by MM_TO_PIXELS, so A4 becomes about
     * 595 by 842 points.
     */
    data class PageSize(
        val width: Float,
        val height: Float,
        val name: String
    ) {
        companion object {
            val A4 = PageSize(210f, 297f, "A4")
        }
    }

    data class PhotoSize(
        val width: Float,
        val height: Float
    ) {
        companion object {
            /**
             * 45 mm wide by 35 mm high; on A4 with 10 mm margins and 5 mm gaps this gives 3 per
             * row and 7 per column, so 21 per page.
             */
            val DEFAULT = PhotoSize(45f, 35f) // mm
        }
    }

    // Layout result for preview and PDF
    data class LayoutResult(
        val photosPerRow: Int,
        val photosPerColumn: Int,
        val photosPerPage: Int,
        val totalPages: Int,
        val photoWidthPx: Float,
        val photoHeightPx: Float,
        val pageWidthPx: Float,
        val pageHeightPx: Float,
        val startX: Float,
        val startY: Float,
        val horizontalSpacingPx: Float,
        val verticalSpacingPx: Float
    )

    /**
     * Calculate layout for photos on page
     */
    fun calculateLayout(
        photoSize: PhotoSize,
        pageSize: PageSize,
        numberOfCopies: Int
    ): LayoutResult {
        val photoWidthPx = photoSize.width * MM_TO_PIXELS
        val photoHeightPx = photoSize.height * MM_TO_PIXELS

        val pageWidthPx = pageSize.width * MM_TO_PIXELS
        val pageHeightPx = pageSize.height * MM_TO_PIXELS

        val marginPx = PAGE_MARGIN_MM * MM_TO_PIXELS
        val spacingPx = PHOTO_SPACING_MM * MM_TO_PIXELS

        /**
         * Margins come off both sides, leaving 190 by 277 mm on A4.
         */
        val availableWidth = pageWidthPx - (2 * marginPx)
        val availableHeight = pageHeightPx - (2 * marginPx)

        // Calculate how many photos fit with spacing
        val photosPerRow = floor((availableWidth + spacingPx) / (photoWidthPx + spacingPx)).toInt()
        /**
         * n photos need n widths plus n-1 gaps, so adding one gap to the available length and
         * dividing by width plus gap counts them: (277+5)/(35+5) = 7.05 floors to 7 rows, and
         * (190+5)/(45+5) = 3.9 floors to 3 columns.
         */
        val photosPerColumn = floor((availableHeight + spacingPx) / (photoHeightPx + spacingPx)).toInt()
        val photosPerPage = photosPerRow * photosPerColumn
        /**
         * Rounds up so a partly filled last page counts: 25 copies at 21 per page gives 2 pages,
         * and 0 copies gives 0.
         */
        val totalPages = ceil(numberOfCopies.toFloat() / photosPerPage).toInt()

        // Calculate actual layout dimensions with proper spacing
        val actualLayoutWidth = photosPerRow * photoWidthPx + (photosPerRow - 1) * spacingPx
        /**
         * The grid actually used is usually smaller than the available area because of the floor:
         * 3*45 + 2*5 = 145 mm wide and 7*35 + 6*5 = 275 mm high.
         */
        val actualLayoutHeight = photosPerColumn * photoHeightPx + (photosPerColumn - 1) * spacingPx

        // Center the layout
        val startX = (pageWidthPx - actualLayoutWidth) / 2
        /**
         * Offsets are measured from the page edge, so the leftover space is split evenly:
         * (210-145)/2 = 32.5 mm left and (297-275)/2 = 11 mm top.
         */
        val startY = (pageHeightPx - actualLayoutHeight) / 2

        return LayoutResult(
            photosPerRow = photosPerRow,
            photosPerColumn = photosPerColumn,
            photosPerPage = photosPerPage,
            totalPages = totalPages,
            photoWidthPx = photoWidthPx,
            photoHeightPx = photoHeightPx,
            pageWidthPx = pageWidthPx,
            pageHeightPx = pageHeightPx,
            startX = startX,
            startY = startY,
            horizontalSpacingPx = spacingPx,
            verticalSpacingPx = spacingPx
        )
    }

    /**
     * Generate preview bitmaps for all pages
     */
    fun generatePreviewBitmaps(
        originalPhoto: Bitmap,
        photoSize: PhotoSize,
        pageSize: PageSize,
        numberOfCopies: Int,
        backgroundColor: Int
    ): List<Bitmap> {
        val layout = calculateLayout(photoSize, pageSize, numberOfCopies)
        // Recomputes the page count the same way calculateLayout does; the loop below also stops
        // early if no copies remain.
        val totalPages = ceil(numberOfCopies.toDouble() / layout.photosPerPage).toInt()
        val previewBitmaps = mutableListOf<Bitmap>()

        // Pre-calculate dimensions
        val pageWidth = layout.pageWidthPx.toInt()
        // One bitmap pixel per point, so an A4 preview is 595 by 841 pixels after truncation.
        val pageHeight = layout.pageHeightPx.toInt()
        // Positions stay fractional, but createScaledBitmap takes whole pixels: 127.56 by 99.21
        // becomes 127 by 99, so a sliver of the background rectangle shows along the right and
        // bottom edges.
        val photoWidth = layout.photoWidthPx
        val photoHeight = layout.photoHeightPx
        val startX = layout.startX
        val startY = layout.startY
        val horizontalSpacing = layout.horizontalSpacingPx
        val verticalSpacing = layout.verticalSpacingPx

        // Scale the bitmap once to photo size
        val scaledPhoto = Bitmap.createScaledBitmap(
            originalPhoto,
            photoWidth.toInt(),
            photoHeight.toInt(),
            true
        )

        // Pre-create paints
        val whitePaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        val backgroundPaint = Paint().apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }

        for (page in 0 until totalPages) {
            // With 25 copies and 21 per page, page 0 gets 21 and page 1 gets 4.
            val copiesOnThisPage = minOf(
                numberOfCopies - page * layout.photosPerPage,
                layout.photosPerPage
            )
            if (copiesOnThisPage <= 0) break

            // Create page bitmap
            val pageBitmap = Bitmap.createBitmap(
                pageWidth,
                pageHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(pageBitmap)

            // Fill page with white background
            canvas.drawRect(0f, 0f, pageWidth.toFloat(), pageHeight.toFloat(), whitePaint)

            // Draw photos on page
            var photosDrawn = 0
            // The 4 copies on a second page fill the whole first row and the first slot of the
            // second row.
            for (row in 0 until layout.photosPerColumn) {
                for (col in 0 until layout.photosPerRow) {
                    if (photosDrawn >= copiesOnThisPage) break

                    val x = startX + col * (photoWidth + horizontalSpacing)
                    val y = startY + row * (photoHeight + verticalSpacing)

                    // Draw photo background
                    canvas.drawRect(x, y, x + photoWidth, y + photoHeight, backgroundPaint)

                    // Draw photo using the pre-scaled bitmap
                    canvas.drawBitmap(scaledPhoto, x, y, null)

                    photosDrawn++
                }
                // The inner break only leaves the column loop; this check also ends the row loop.
                if (photosDrawn >= copiesOnThisPage) break
            }

            // Each page is a separate full-size ARGB_8888 bitmap held in the returned list, so
            // memory grows with the page count.
            previewBitmaps.add(pageBitmap)
        }

        return previewBitmaps
    }

    /**
     * Generate PDF file for printing
     */
    fun generatePdf(
        originalPhoto: Bitmap,
        photoSize: PhotoSize,
        pageSize: PageSize,
        numberOfCopies: Int,
        backgroundColor: Int
    ): File? {
        try {
            val layout = calculateLayout(photoSize, pageSize, numberOfCopies)
            val pdfDocument = PdfDocument()

            val backgroundPaint = Paint().apply {
                color = backgroundColor
                style = Paint.Style.FILL
            }

            // Unlike the preview, pages are produced until the remaining count reaches zero rather
            // than from a page count. With zero copies the loop body never runs.
            var remainingCopies = numberOfCopies
            var pageNumber = 0

            while (remainingCopies > 0) {
                // Create page with the layout's page dimensions
                val pageInfo = PdfDocument.PageInfo.Builder(
                    layout.pageWidthPx.toInt(),
                    layout.pageHeightPx.toInt(),
                    pageNumber
                ).create()

                // Only one page may be open at a time, so drawing happens between startPage and
                // finishPage, and finishPage must precede the next startPage.
                val page = pdfDocument.startPage(pageInfo)
                val canvas = page.canvas

                // Fill white background
                val whitePaint = Paint().apply {
                    color = Color.WHITE
                    style = Paint.Style.FILL
                }
                // PDF canvas units are points, so the float layout values are used directly, while
                // the page size given to the builder was truncated to whole points.
                canvas.drawRect(0f, 0f, layout.pageWidthPx, layout.pageHeightPx, whitePaint)

                val photosOnThisPage = minOf(remainingCopies, layout.photosPerPage)

                // Draw photos
                var photosDrawn = 0
                for (row in 0 until layout.photosPerColumn) {
                    for (col in 0 until layout.photosPerRow) {
                        if (photosDrawn >= photosOnThisPage) break

                        val x = layout.startX + col * (layout.photoWidthPx + layout.horizontalSpacingPx)
                        val y = layout.startY + row * (layout.photoHeightPx + layout.verticalSpacingPx)

                        // Draw photo background
                        canvas.drawRect(x, y, x + layout.photoWidthPx, y + layout.photoHeightPx, backgroundPaint)

                        // Draw actual photo
                        val scaledPhoto = Bitmap.createScaledBitmap(
                            originalPhoto,
                            layout.photoWidthPx.toInt(),
                            layout.photoHeightPx.toInt(),
                            true
                        )

                        canvas.drawBitmap(scaledPhoto, x, y, null)

                        photosDrawn++
                    }
                    if (photosDrawn >= photosOnThisPage) break
                }

                pdfDocument.finishPage(page)
                // Subtracting the drawn count is what ends the loop after the last, possibly
                // partial, page.
                remainingCopies -= photosOnThisPage
                pageNumber++
            }

            // Save PDF to file
            val pdfDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "SmartPrinter"
            )

            // Creates the SmartPrinter folder under the public Documents directory, with any
            // missing parents, on first use.
            if (!pdfDir.exists()) {
                pdfDir.mkdirs()
            }

            // The millisecond timestamp gives each call its own file name, so earlier PDFs are
            // kept rather than overwritten.
            val pdfFile = File(pdfDir, "passport_photo_${System.currentTimeMillis()}.pdf")

            // use() closes the stream even if writeTo throws, and the document is closed on both
            // paths.
            try {
                FileOutputStream(pdfFile).use { fos ->
                    pdfDocument.writeTo(fos)
                }
            } finally {
                pdfDocument.close()
            }

            return pdfFile


        } catch (e: Exception) {
            e.printStackTrace()
            // Shows the exception message to the user in a long toast.
            Toast.makeText(context, "Failed to generate PDF: ${e.message}", Toast.LENGTH_LONG).show()
            return null
        }
    }

    /**
     * Despite the name, the factor yields PDF points; the preview draws those points as pixels, so
     * it renders at 72 pixels per inch.
     */
    companion object {
        // 1 mm = 2.8346457 points (1 point = 1/72 inch)
        private const val MM_TO_PIXELS = 2.8346457f

        // Default margin in mm
        private const val PAGE_MARGIN_MM = 10f

        // Spacing between photos in mm
        private const val PHOTO_SPACING_MM = 5f
    }
}
