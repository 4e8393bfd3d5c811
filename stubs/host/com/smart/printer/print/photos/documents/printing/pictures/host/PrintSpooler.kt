/*
 * Stands in for the print spooler the host lacks (under Robolectric PrintManager.print returns null
 * and never calls the adapter). PrintManager.print queues a job and, on the main looper, drives the
 * PrintDocumentAdapter the way a PDF printer does: onStart, onLayout with the attributes (what they
 * leave out filled in: A4, 300 dpi, no margins, colour), onWrite of all pages into a file under the
 * app's cache, onFinish. Each job is kept in `jobs` with its name and file, for a run or test to read.
 */
package com.smart.printer.print.photos.documents.printing.pictures.host

import android.app.Application
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintJobId
import android.print.PrintJobInfo
import android.print.PrintManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.io.File
import java.util.WeakHashMap

@Implements(PrintManager::class)
class PrintSpooler {
    class Job(val name: String, val file: File, val printJob: PrintJob)

    @RealObject
    private lateinit var manager: PrintManager

    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob {
        val filled = PrintAttributes.Builder()
            .setMediaSize(attributes?.mediaSize ?: PrintAttributes.MediaSize.ISO_A4)
            .setResolution(attributes?.resolution ?: PrintAttributes.Resolution("pdf", "PDF", 300, 300))
            .setMinMargins(attributes?.minMargins ?: PrintAttributes.Margins.NO_MARGINS)
            .setColorMode(attributes?.colorMode?.takeIf { it != 0 } ?: PrintAttributes.COLOR_MODE_COLOR)
            .build()
        val info = PrintJobInfo().apply {
            id = PrintJobId()
            label = printJobName
            this.attributes = filled
            state = PrintJobInfo.STATE_QUEUED
        }
        val printJob = ReflectionHelpers.callConstructor(
            PrintJob::class.java, from(PrintJobInfo::class.java, info), from(PrintManager::class.java, manager)
        )
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "print-spooler").apply { mkdirs() }
        val file = File(dir, "job${jobs.size + 1}.pdf")
        jobs.add(Job(printJobName, file, printJob))
        Handler(Looper.getMainLooper()).post { drive(documentAdapter, filled, file, info) }
        return printJob
    }

    private fun drive(adapter: PrintDocumentAdapter, attributes: PrintAttributes, file: File, info: PrintJobInfo) {
        val signal = CancellationSignal()
        fun end(state: Int) {
            info.state = state
            adapter.onFinish()
        }
        info.state = PrintJobInfo.STATE_STARTED
        adapter.onStart()
        adapter.onLayout(null, attributes, signal, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(documentInfo: PrintDocumentInfo, changed: Boolean) {
                val out = ParcelFileDescriptor.open(
                    file, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE
                )
                adapter.onWrite(arrayOf(PageRange.ALL_PAGES), out, signal, object : PrintDocumentAdapter.WriteResultCallback() {
                    override fun onWriteFinished(pages: Array<PageRange>) = out.close().also { end(PrintJobInfo.STATE_COMPLETED) }
                    override fun onWriteFailed(error: CharSequence?) = out.close().also { end(PrintJobInfo.STATE_FAILED) }
                    override fun onWriteCancelled() = out.close().also { end(PrintJobInfo.STATE_CANCELED) }
                })
            }

            override fun onLayoutFailed(error: CharSequence?) = end(PrintJobInfo.STATE_FAILED)
            override fun onLayoutCancelled() = end(PrintJobInfo.STATE_CANCELED)
        }, Bundle().apply { putBoolean(PrintDocumentAdapter.EXTRA_PRINT_PREVIEW, false) })
    }

    companion object {
        private val byApp = WeakHashMap<Application, MutableList<Job>>()

        /** The jobs printed by the current application (each test has its own). */
        val jobs: MutableList<Job> get() = byApp.getOrPut(RuntimeEnvironment.getApplication()) { mutableListOf() }
    }
}
