/*
 * Runs as a coroutine body. The page is built and appended to the shared DataHolder list on the
 * caller's context, and only the views are touched inside withContext(Dispatchers.Main).
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder
import com.smart.printer.print.photos.documents.printing.pictures.models.CapturedImagesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Adds a blank A4 page to the captured list and refreshes the list on the main thread.
internal class ShowSelectedImagesActivityAddBlankPageClosure(
    private val activity: ShowSelectedImagesActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val (filePath, bitmap) = activity.createBlankA4Image()
        DataHolder.capturedBitmapsList.add(
            CapturedImagesModel(
                filePath,
                bitmap
            )
        )

        withContext(Dispatchers.Main) {
            // The count is the list size after the add. For example, three pages become 4,
            // followed by the pages string.
            activity.binding.tvPagesCount.text =
                "${DataHolder.capturedBitmapsList.size} ${activity.resources.getString(R.string.pages)}"

            activity.imagesListAdapter.updateList(DataHolder.capturedBitmapsList)

            // Scrolls only when the adapter has rows, and always to the last index, which holds
            // the page just added.
            if (activity.binding.rclLisItems.adapter != null && activity.binding.rclLisItems.adapter!!.itemCount > 0) {
                activity.binding.rclLisItems.smoothScrollToPosition(DataHolder.capturedBitmapsList.size - 1)
            }
        }
    }
}
