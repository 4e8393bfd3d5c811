/*
 * Turns a batch of image URIs into path-and-bitmap entries, then appends them to the shared
 * DataHolder list and updates the camera screen. Loading runs in whatever context the caller
 * invokes this in. All list and view changes happen afterwards on the main dispatcher. The
 * activity's navigateTo value then decides between opening the next screen and showing a save
 * button with a counter.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder
import com.smart.printer.print.photos.documents.printing.pictures.models.CapturedImagesModel
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CameraActivityAddImagesToCapturedListClosure(
    private val uris: List<Uri>,
    private val activity: CameraActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tempList = mutableListOf<CapturedImagesModel>()

        uris.forEach { uri ->
            try {
                val path = Utils.getFilePathFromUri(uri, activity)
                val bitmap = Utils.getBitmapFromUri(uri, activity)

                tempList.add(
                    CapturedImagesModel(
                        path,
                        bitmap
                    )
                )
            } catch (e: Exception) {
                Log.e("CapturedImage", "Failed to load image: ${e.message}")
            }
        }

        // The shared list, adapter and views are only touched on the main thread, after every URI
        // has been tried.
        withContext(Dispatchers.Main) {
            // This appends rather than replaces, so earlier captures stay and the adapter receives
            // the whole accumulated list.
            DataHolder.capturedBitmapsList.addAll(tempList)
            activity.capturedAdapter.updateList(DataHolder.capturedBitmapsList)
            activity.binding.progressCircular.visibility = View.GONE
            // This tests the accumulated list, not just this batch. If every new URI failed but
            // earlier images exist, the code still navigates or shows save, and the toast appears
            // only when nothing is held at all.
            if (DataHolder.capturedBitmapsList.isNotEmpty()) {
                when (activity.navigateTo) {
                    "ImportText" -> {
                        activity.startActivity(Intent(activity, TextEditorActivity::class.java).apply {
                            putExtra("from", "ImportText")
                        })
                        activity.finish()
                    }
                    "Passport" -> {
                        activity.startActivity(Intent(activity, PassportActivity::class.java).apply {
                            putExtra("from", "Passport")
                        })
                        activity.finish()
                    }
                    else -> {
                        activity.binding.layoutSaveBtn.visibility = View.VISIBLE
                        // The counter shows the total held, e.g. 2 earlier plus 3 new gives 5.
                        activity.binding.tvSaveCounter.text = activity.getString(
                            R.string.save_with_counter,
                            activity.getString(R.string.save),
                            DataHolder.capturedBitmapsList.size
                        )
                    }
                }
            } else {
                Toast.makeText(activity, "Select other Image", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
