/*
 * Stands in for the WebView's print adapter, which the host's WebView (Robolectric's ShadowWebView,
 * no page renderer) leaves null: the adapter prints what the WebView draws, one page of the media
 * size asked for, as a PDF. Everything else stays Robolectric's own WebView stand-in.
 */
package com.smart.printer.print.photos.documents.printing.pictures.host

import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import java.io.FileOutputStream

@Implements(WebView::class)
class ShadowPrintingWebView : ShadowWebView() {
    @RealObject
    private lateinit var webView: WebView

    @Implementation
    fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        private var mediaSize = PrintAttributes.MediaSize.ISO_A4

        override fun onLayout(
            oldAttributes: PrintAttributes?, newAttributes: PrintAttributes, cancellationSignal: CancellationSignal?,
            callback: LayoutResultCallback, extras: Bundle?
        ) {
            newAttributes.mediaSize?.let { mediaSize = it }
            callback.onLayoutFinished(PrintDocumentInfo.Builder(documentName).setPageCount(1).build(), true)
        }

        override fun onWrite(
            pages: Array<out PageRange>, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal?,
            callback: WriteResultCallback
        ) {
            val document = PdfDocument()
            // Mils to points: 1000 mils are 72 points.
            val page = document.startPage(
                PdfDocument.PageInfo.Builder(mediaSize.widthMils * 72 / 1000, mediaSize.heightMils * 72 / 1000, 1).create()
            )
            webView.draw(page.canvas)
            document.finishPage(page)
            FileOutputStream(destination.fileDescriptor).use { document.writeTo(it) }
            document.close()
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        }
    }
}
