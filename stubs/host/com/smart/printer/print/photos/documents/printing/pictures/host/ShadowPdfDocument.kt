/*
 * Stands in for android.graphics.pdf.PdfDocument, whose native PDF writer the host lacks (under
 * Robolectric startPage throws "document is closed!"). Each page's canvas draws into a bitmap of the
 * page's size (one pixel a point); writeTo hands the finished pages to Apache PDFBox, which writes a
 * PDF with each page the size of its PageInfo and its bitmap drawn over the whole page.
 */
package com.smart.printer.print.photos.documents.printing.pictures.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import dalvik.system.CloseGuard
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.awt.image.BufferedImage
import java.io.OutputStream

/**
 * startPage opens a bitmap canvas moved into the content rectangle; finishPage files it with its
 * PageInfo and adds the info to the real object's mPages, which getPages reads; writeTo turns the
 * filed bitmaps into PDF pages.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    @RealObject
    private lateinit var real: PdfDocument
    private val finished = mutableListOf<Pair<PdfDocument.PageInfo, Bitmap>>()
    private var current: Bitmap? = null

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        // Android's PdfDocument throws IllegalStateException if a page starts while another is
        // open or after close; this stub checks neither.
        val bitmap = Bitmap.createBitmap(pageInfo.pageWidth, pageInfo.pageHeight, Bitmap.Config.ARGB_8888)
        current = bitmap
        val canvas = Canvas(bitmap).apply {
            clipRect(pageInfo.contentRect)
            translate(pageInfo.contentRect.left.toFloat(), pageInfo.contentRect.top.toFloat())
        }
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java, from(Canvas::class.java, canvas), from(PdfDocument.PageInfo::class.java, pageInfo)
        )
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        finished.add(page.info to current!!)
        current = null
        ReflectionHelpers.getField<MutableList<PdfDocument.PageInfo>>(real, "mPages").add(page.info)
        ReflectionHelpers.callInstanceMethod<Unit>(page, "finish")
    }

    @Implementation
    fun writeTo(out: OutputStream) {
        PDDocument().use { document ->
            for ((info, bitmap) in finished) {
                val page = PDPage(PDRectangle(info.pageWidth.toFloat(), info.pageHeight.toFloat()))
                document.addPage(page)
                val pixels = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
                image.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
                PDPageContentStream(document, page).use {
                    it.drawImage(LosslessFactory.createFromImage(document, image), 0f, 0f, page.mediaBox.width, page.mediaBox.height)
                }
            }
            document.save(out)
        }
    }

    @Implementation
    fun close() {
        ReflectionHelpers.getField<CloseGuard>(real, "mCloseGuard").close()
        finished.clear()
        current = null
    }
}
