/*
 * Runs as the coroutine body that HomeFragment's image picker starts in lifecycleScope. The
 * conversion runs on the IO dispatcher, and the rest resumes in the fragment's main-thread scope,
 * which is where the dialog and the next screen are touched.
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

/** Converts the picked images off the main thread, then opens the selected-images screen. */
internal class HomeFragmentImagePickerLauncherClosure(
	private val loadingDialog: AlertDialog,
	private val fragment: HomeFragment,
	private val uris: List<Uri>?
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val fileBitmaps = withContext(Dispatchers.IO) { fragment.convertImagesToBitmapsAndFiles(uris!!) }
		// The result replaces the shared list outright, so any pages held from earlier work are
		// dropped.
		DataHolder.capturedBitmapsList = fileBitmaps.toMutableList()
		loadingDialog.dismiss()
		// When every image fails to load, the dialog just closes and the user stays on Home.
		if(DataHolder.capturedBitmapsList.size == 0) return
		fragment.startActivity(Intent(fragment.requireContext(), ShowSelectedImagesActivity::class.java))
	}
}
