/*
 * Stands in for android.graphics.pdf.PdfRenderer and its Page, whose native renderer the host lacks
 * (under Robolectric the constructor fails with NoSuchMethodError). The file behind the descriptor is
 * read whole and opened with Apache PDFBox; pages measure in points and render through PDFBox's
 * PDFRenderer into the bitmap, by default stretched over the clip or the whole bitmap, with the
 * unpainted parts left as they were.
 */
package com.smart.printer.print.photos.documents.printing.pictures.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.rendering.ImageType
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer

/**
 * The constructor loads the PDF once into a PDFBox document that each page shadow reaches through
 * Shadow.extract; a page renders at the scale its matrix asks for and is drawn back through that
 * matrix.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var real: PdfRenderer
    lateinit var document: PDDocument

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        val channel = FileInputStream(input.fileDescriptor).channel
        val bytes = ByteBuffer.allocate(channel.size().toInt())
        while (bytes.hasRemaining() && channel.read(bytes, bytes.position().toLong()) > 0) continue
        document = try {
            Loader.loadPDF(bytes.array())
        } catch (e: InvalidPasswordException) {
            throw SecurityException("password required or incorrect password")
        } catch (e: IOException) {
            throw IOException("file not in PDF format or corrupted", e)
        }
    }

    @Implementation
    fun getPageCount(): Int = document.numberOfPages

    /**
     * Unlike Android's PdfRenderer, which throws while another page is open, pages here may stay
     * open together and Page.close does nothing; a bad index fails in PDFBox.
     */
    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, from(PdfRenderer::class.java, real), from(Int::class.javaPrimitiveType, index)
    )

    @Implementation
    fun close() = document.close()
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private lateinit var renderer: PDFRenderer
    private lateinit var page: PDPage
    private var index = 0

    @Implementation
    fun __constructor__(owner: PdfRenderer, index: Int) {
        val document = Shadow.extract<ShadowPdfRenderer>(owner).document
        renderer = PDFRenderer(document)
        page = document.getPage(index)
        this.index = index
    }

    private val turned get() = page.rotation % 180 != 0

    @Implementation
    fun getWidth(): Int = (if (turned) page.cropBox.height else page.cropBox.width).toInt()

    @Implementation
    fun getHeight(): Int = (if (turned) page.cropBox.width else page.cropBox.height).toInt()

    @Implementation
    fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        val width = getWidth().toFloat()
        val height = getHeight().toFloat()
        val clip = destClip ?: Rect(0, 0, destination.width, destination.height)
        val matrix = transform ?: Matrix().apply {
            setScale(clip.width() / width, clip.height() / height)
            postTranslate(clip.left.toFloat(), clip.top.toFloat())
        }
        val target = RectF(0f, 0f, width, height).also { matrix.mapRect(it) }
        val image = renderer.renderImage(index, maxOf(target.width() / width, target.height() / height), ImageType.ARGB)
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        val rendered = Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
        Canvas(destination).run {
            clipRect(clip)
            concat(matrix)
            scale(width / image.width, height / image.height)
            drawBitmap(rendered, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
    }

    @Implementation
    fun close() = Unit
}
