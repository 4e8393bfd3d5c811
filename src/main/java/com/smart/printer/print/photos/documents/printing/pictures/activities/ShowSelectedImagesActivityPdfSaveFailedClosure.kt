/*
 * Coroutine body for a failed PDF save. It hides the progress circle and the loading dialog, then
 * shows the exception's message in a long toast. It touches views, so it needs the main thread.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

internal class ShowSelectedImagesActivityPdfSaveFailedClosure(
    private val activity: ShowSelectedImagesActivity,
    private val exception: Exception
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.progressCircular.visibility = View.GONE
        activity.loadingDialog.dismiss()
        Toast.makeText(activity, "Error saving PDF: ${exception.message}", Toast.LENGTH_LONG).show()
    }
}
