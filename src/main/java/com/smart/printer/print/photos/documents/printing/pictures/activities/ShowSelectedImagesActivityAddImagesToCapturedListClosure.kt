/*
 * Works as a suspend function value that takes a CoroutineScope. Invoking it turns each Uri into a
 * file path and a bitmap. Then, on the main dispatcher, it adds the results to the shared
 * DataHolder list and refreshes the activity's page count, adapter, scroll position and spinner.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder
import com.smart.printer.print.photos.documents.printing.pictures.models.CapturedImagesModel
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the picked images off the main thread, then appends them to the captured list on the main thread.
internal class ShowSelectedImagesActivityAddImagesToCapturedListClosure(
    private val uris: List<Uri>,
    private val activity: ShowSelectedImagesActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val loadedImages = mutableListOf<CapturedImagesModel>()
        // Each Uri is handled on its own. One that throws is logged and skipped, so loadedImages
        // may hold fewer entries than uris.
        for (uri in uris) {
            try {
                val filePath = Utils.getFilePathFromUri(uri, activity)
                val bitmap = Utils.getBitmapFromUri(uri, activity)
                loadedImages.add(CapturedImagesModel(filePath, bitmap))
            } catch (e: Exception) {
                Log.e("CapturedImage", "Failed to load image: ${e.message}")
            }
        }
        withContext(Dispatchers.Main) {
            DataHolder.capturedBitmapsList.addAll(loadedImages)
            // The count covers the whole shared list, including earlier images: 3 existing plus 2
            // new shows 5.
            activity.binding.tvPagesCount.text = "${DataHolder.capturedBitmapsList.size} ${
                activity.resources.getString(
                    R.string.pages
                )
            }"
            activity.imagesListAdapter.updateList(DataHolder.capturedBitmapsList)

            // Scrolling waits 300 ms after the adapter update, and the guard skips it when the
            // adapter is missing or empty.
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity.binding.rclLisItems.adapter != null && activity.binding.rclLisItems.adapter!!.itemCount > 0) {
                    activity.binding.rclLisItems.smoothScrollToPosition((DataHolder.capturedBitmapsList.size - 1))
                }
            }, 300)

            // The spinner is hidden after the main-thread updates run, even when every image
            // failed to load.
            activity.binding.progressCircular.visibility = View.GONE
        }

    }
}
