/*
 * Coroutine body for a finished PDF save. It hides the progress circle and the loading dialog,
 * then hands outputFile to the activity's printPdfFile. It touches views, so it needs the main
 * thread.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.view.View
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class ShowSelectedImagesActivityPrintSavedPdfClosure(
    private val activity: ShowSelectedImagesActivity,
    private val outputFile: File
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.progressCircular.visibility = View.GONE
        activity.loadingDialog.dismiss()
        activity.printPdfFile(outputFile)
    }
}
