/*
 * Runs as the coroutine body of HomeFragment's PDF picker. Rendering happens on the IO dispatcher;
 * the shared list is then replaced and the dialog closed on the main thread, before the next
 * screen opens.
 */
package com.smart.printer.print.photos.documents.printing.pictures.fragments

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.smart.printer.print.photos.documents.printing.pictures.activities.ShowSelectedImagesActivity
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Renders the picked PDF off the main thread, then opens the selected-images screen. */
internal class HomeFragmentPdfPickerLauncherClosure(
	private val loadingDialog: AlertDialog,
	private val fragment: HomeFragment,
	private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// A PDF that fails partway still yields the pages rendered before the failure, and those
		// are shown.
		val fileBitmaps = withContext(Dispatchers.IO) { fragment.convertPdfToBitmapsAndFiles(uri) }
		DataHolder.capturedBitmapsList = fileBitmaps.toMutableList()
		loadingDialog.dismiss()
		// With no pages at all, as from an unreadable file, no screen opens.
		if(DataHolder.capturedBitmapsList.size == 0) return
		fragment.startActivity(Intent(fragment.requireContext(), ShowSelectedImagesActivity::class.java))
	}
}
