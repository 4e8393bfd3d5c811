/*
 * The Home page of the main pager: nine tiles, one per job. Camera, Import Text and Passport open
 * CameraActivity with the "from" extra it reads; Notes opens TextEditorActivity in notes mode;
 * Forms, Printables and Webpages open their screens. Image and Files go through the system
 * pickers: the picked images, or every page of the picked PDF, are turned into bitmaps with files
 * behind a loading dialog, and the selected-images screen opens with them.
 */
package com.smart.printer.print.photos.documents.printing.pictures.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.smart.printer.print.photos.documents.printing.pictures.activities.CameraActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.FormsActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.PrintableActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.TextEditorActivity
import com.smart.printer.print.photos.documents.printing.pictures.activities.WebPagesActivity
import com.smart.printer.print.photos.documents.printing.pictures.databinding.FragmentHomeBinding
import com.smart.printer.print.photos.documents.printing.pictures.models.CapturedImagesModel
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {
    private lateinit var binding: FragmentHomeBinding

    /**
     * Registered as property initializers, so registration happens before the fragment is
     * created, as the Activity Result API requires. An empty pick does nothing.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(30)) { uris: List<Uri> ->
            if (uris.isEmpty()) return@registerForActivityResult
            val loadingDialog = Utils.createLoadingDialog(requireContext())
            loadingDialog.show()
            // The closure converts off the main thread, dismisses the dialog and opens the
            // selected-images screen.
            lifecycleScope.launch(block = HomeFragmentImagePickerLauncherClosure(loadingDialog, this, uris))
        }

    private val pdfPickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri == null) return@registerForActivityResult
            val loadingDialog = Utils.createLoadingDialog(requireContext())
            loadingDialog.show()
            lifecycleScope.launch(block = HomeFragmentPdfPickerLauncherClosure(loadingDialog, this, uri))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        clickListener()
        return binding.root
    }

    private fun clickListener() {
        binding.layoutCamera.setOnClickListener {
            openCamera("Camera")
        }
        binding.layoutImage.setOnClickListener {
            imagePickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        binding.layoutFiles.setOnClickListener {
            pdfPickerLauncher.launch(arrayOf("application/pdf"))
        }
        binding.linearNotes.setOnClickListener {
            val intent = Intent(requireContext(), TextEditorActivity::class.java)
            intent.putExtra("from", "Notes")
            startActivity(intent)
        }
        binding.layoutImportText.setOnClickListener {
            openCamera("ImportText")
        }
        binding.linearPassport.setOnClickListener {
            openCamera("Passport")
        }
        binding.layoutForms.setOnClickListener {
            startActivity(Intent(requireContext(), FormsActivity::class.java))
        }
        binding.layoutPrintable.setOnClickListener {
            startActivity(Intent(requireContext(), PrintableActivity::class.java))
        }
        binding.layoutWebpages.setOnClickListener {
            startActivity(Intent(requireContext(), WebPagesActivity::class.java))
        }
    }

    /**
     * CameraActivity reads "from" to pick its mode: "Camera" collects many pages, "ImportText" and
     * "Passport" take one image and move on.
     */
    private fun openCamera(from: String) {
        val intent = Intent(requireContext(), CameraActivity::class.java)
        intent.putExtra("from", from)
        startActivity(intent)
    }

    /**
     * Runs on the IO dispatcher. Each picked image is decoded and saved to a file of its own; an
     * image that fails is logged and left out, so the list may be shorter than uris.
     */
    fun convertImagesToBitmapsAndFiles(uris: List<Uri>): List<CapturedImagesModel> {
        val context = requireContext()
        val images = mutableListOf<CapturedImagesModel>()
        for (uri in uris) {
            try {
                val bitmap = Utils.getBitmapFromUri(uri, context)
                val filePath = Utils.saveBitmapToFile(context, bitmap).second
                images.add(CapturedImagesModel(filePath, bitmap))
            } catch (e: Exception) {
                Log.e("HomeFragment", "Failed to load image: ${e.message}")
            }
        }
        return images
    }

    /**
     * Runs on the IO dispatcher. Every page is rendered at its own size onto white, since
     * PdfRenderer leaves the unpainted parts of a page transparent, and saved to a file. A file
     * that cannot be opened or read as a PDF yields the pages rendered so far, often none.
     */
    fun convertPdfToBitmapsAndFiles(uri: Uri): List<CapturedImagesModel> {
        val context = requireContext()
        val pages = mutableListOf<CapturedImagesModel>()
        try {
            val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return pages
            val pdfRenderer = PdfRenderer(fileDescriptor)
            for (i in 0 until pdfRenderer.pageCount) {
                val page = pdfRenderer.openPage(i)
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                page.close()
                val filePath = Utils.saveBitmapToFile(context, bitmap).second
                pages.add(CapturedImagesModel(filePath, bitmap))
            }
            pdfRenderer.close()
            fileDescriptor.close()
        } catch (e: Exception) {
            Log.e("HomeFragment", "Error processing PDF: ${e.message}", e)
        }
        return pages
    }
}
