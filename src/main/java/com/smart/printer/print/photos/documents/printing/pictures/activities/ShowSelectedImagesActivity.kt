/*
 * Shows the pages held in the shared DataHolder.capturedBitmapsList as a vertical list or a
 * two-column grid, and lets the user select and delete pages, add pages from the camera, the
 * gallery or a blank A4 sheet, and print them. The adapter is built over that shared list, and
 * onResume refreshes it from the same list, so pages added by other screens or by background
 * closures appear on return. Printing first shows the loading dialog, then createPdfAndPrint
 * renders every page into a PDF on an IO coroutine and passes the saved file to a closure on the
 * main thread. printPdfFile dismisses the dialog and sets isFromPrinting, which onResume consumes
 * to show the rating popup once.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.adapters.ImagesListAdapter
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PdfDocumentAdapter
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ActivityShowSelectedImagesBinding
import com.smart.printer.print.photos.documents.printing.pictures.utils.RatingHandler
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowSelectedImagesActivity : AppCompatActivity() {
    lateinit var binding: ActivityShowSelectedImagesBinding
    lateinit var imagesListAdapter: ImagesListAdapter
    /**
     * Shown when Print is tapped and dismissed in printPdfFile.
     */
    lateinit var loadingDialog: AlertDialog
    /**
     * Set just before the system print UI opens and cleared in onResume, so the rating popup
     * appears once per print.
     */
    private var isFromPrinting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityShowSelectedImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeComponents()

    }
    private fun initializeComponents() {
        window.statusBarColor = resources.getColor(R.color.gray_bg)
        // enableEdgeToEdge lets content draw under the system bars, so the root is padded by their
        // insets; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        loadingDialog = Utils.createLoadingDialog(this)
        // The label joins the count and a string resource, e.g. 3 pages give "3 " followed by the
        // pages text.
        binding.tvPagesCount.text = DataHolder.capturedBitmapsList.size.toString() + " " + resources.getString(R.string.pages)
        imagesListAdapter = ImagesListAdapter(DataHolder.capturedBitmapsList)
        binding.rclLisItems.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rclLisItems.adapter = imagesListAdapter
        // Scrolls to the newest page, e.g. 5 pages scroll to position 4; the guard avoids asking
        // for position -1 when the list is empty.
        if (binding.rclLisItems.adapter != null && binding.rclLisItems.adapter!!.itemCount > 0) {
            binding.rclLisItems.smoothScrollToPosition(DataHolder.capturedBitmapsList.size - 1)
        }
        // The select-all marker turns green only when the selection count equals the page count,
        // e.g. 4 of 4; any other count clears the tint.
        imagesListAdapter.setOnSelectionChanged { _ ->
            if (imagesListAdapter.getSelectedItems().size == DataHolder.capturedBitmapsList.size) {
                binding.viewSelectAll.backgroundTintList = getColorStateList(R.color.green_primary)
            } else {
                binding.viewSelectAll.backgroundTintList = null
            }
        }
        // Outside selection mode a tap opens the editor, which learns the page from
        // DataHolder.selectedPosition; in selection mode taps are left to the adapter.
        imagesListAdapter.setOnItemClicked { position ->
            if (!imagesListAdapter.selectionMode){
                DataHolder.selectedPosition = position
                val intent = Intent(this, ImageEditActivity::class.java)
                startActivity(intent)
            }
        }
        clickListener()
        // Under a right-to-left locale the back icon is turned 180 degrees so it points the other
        // way.
        rotateIconIfRTL(binding.btnBack)
    }
    private fun rotateIconIfRTL(view: View) {
        if (isRTL()) {
            ViewCompat.setRotation(view, 180f)
        } else {
            ViewCompat.setRotation(view, 0f)
        }
    }
    /**
     * Direction comes from the default locale, not from the resolved layout direction of any view.
     */
    private fun isRTL(): Boolean {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    private fun clickListener() {
        binding.btnBack.setOnClickListener {
            // Leaving through Back discards every captured page, because the shared list is
            // cleared after finish is requested.
            finish()
            DataHolder.capturedBitmapsList.clear()
        }
        // Leaves selection mode and brings back the back button, the page count and the print row,
        // and hides the delete and select-all controls.
        binding.btnCloseSelection.setOnClickListener {
            imagesListAdapter.exitSelectionMode()
            binding.ivDelete.visibility = View.GONE
            binding.btnCloseSelection.visibility = View.GONE
            binding.ivPlusPages.visibility = View.VISIBLE
            binding.btnBack.visibility = View.VISIBLE
            binding.layoutPrint.visibility = View.VISIBLE
            binding.viewSelectAll.visibility = View.GONE
            binding.tvPagesCount.visibility = View.VISIBLE
        }
        binding.ivDelete.setOnClickListener {
            // The confirmation dialog opens only when at least one page is selected.
            if (imagesListAdapter.getSelectedItems().size > 0) {
                imagesDeleteDialog()
            } else {
                Toast.makeText(this, "Select Items", Toast.LENGTH_SHORT).show()
            }
        }
        // One button with three outcomes: outside selection mode it enters that mode and hides the
        // other controls; inside it, a full selection is cleared; otherwise every page is
        // selected.
        binding.layoutSelectAll.setOnClickListener {
            if (imagesListAdapter.selectionMode) {
                if (imagesListAdapter.getSelectedItems().size == DataHolder.capturedBitmapsList.size) {
                    imagesListAdapter.clearSelection()
                    println("Selected Items: ${imagesListAdapter.getSelectedItems().size} Size: ${imagesListAdapter.getSelectedItems().size}")
                } else {
                    imagesListAdapter.selectAllItems()
                }
            } else {
                imagesListAdapter.enterSelectionMode()
                binding.ivDelete.visibility = View.VISIBLE
                binding.btnCloseSelection.visibility = View.VISIBLE
                binding.ivPlusPages.visibility = View.GONE
                binding.btnBack.visibility = View.GONE
                binding.tvPagesCount.visibility = View.GONE
                binding.layoutScan.visibility = View.GONE
                binding.layoutImage.visibility = View.GONE
                binding.layoutBlank.visibility = View.GONE
                binding.materialDivider.visibility = View.GONE
                binding.layoutPrint.visibility = View.GONE
                binding.viewSelectAll.visibility = View.VISIBLE
            }
        }
        // Swaps between the print row and the add-page row (scan, image, blank). The visibility of
        // the print row decides which way, and the icon becomes a back arrow while the add-page
        // row shows.
        binding.ivPlusPages.setOnClickListener {
            if (binding.layoutPrint.isVisible) {
                binding.layoutPrint.visibility = View.GONE
                binding.layoutScan.visibility = View.VISIBLE
                binding.layoutImage.visibility = View.VISIBLE
                binding.layoutBlank.visibility = View.VISIBLE
                binding.materialDivider.visibility = View.VISIBLE
                binding.ivPlusPages.setImageResource(R.drawable.ic_arrow_back_long)
            } else {
                binding.layoutPrint.visibility = View.VISIBLE
                binding.layoutScan.visibility = View.GONE
                binding.layoutImage.visibility = View.GONE
                binding.layoutBlank.visibility = View.GONE
                binding.materialDivider.visibility = View.GONE
                binding.ivPlusPages.setImageResource(R.drawable.ic_plus)
            }
        }

        binding.layoutImage.setOnClickListener {
            // Asks for images only; the request carries 30 as its item limit, while the launcher's
            // contract was built with 40.
            selectImageLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly, 30)
            )
        }

        binding.layoutPrint.setOnClickListener {
            // Print is disabled for one second to absorb repeated taps. It is re-enabled by the
            // timer, not when the PDF is finished.
            binding.layoutPrint.isEnabled = false
            loadingDialog.show()
            createPdfAndPrint()
            Handler(Looper.getMainLooper()).postDelayed({
                binding.layoutPrint.isEnabled = true
            }, 1000)
        }

        binding.layoutScan.setOnClickListener {
            // The shared flag is set before the camera opens, together with the "from" extra set
            // to "Camera".
            Utils.isFromShowImage = true
            val intent = Intent(this, CameraActivity::class.java)
            intent.putExtra("from", "Camera")
            startActivity(intent)
        }
        binding.btnColum.setOnClickListener {
            // Each layout switch installs a new layout manager and sets the same adapter again;
            // the two buttons swap visibility so only the other layout is offered.
            binding.rclLisItems.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rclLisItems.adapter = imagesListAdapter
            binding.btnColum.visibility = View.INVISIBLE
            binding.btnGrid.visibility = View.VISIBLE
        }
        binding.btnGrid.setOnClickListener {
            binding.rclLisItems.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
            binding.rclLisItems.adapter = imagesListAdapter
            binding.btnColum.visibility = View.VISIBLE
            binding.btnGrid.visibility = View.INVISIBLE
        }
        binding.layoutBlank.setOnClickListener {
            // The blank page is built off the main thread by a closure that receives this
            // activity.
            CoroutineScope(Dispatchers.IO).launch(
                block = ShowSelectedImagesActivityAddBlankPageClosure(this@ShowSelectedImagesActivity)
            )
        }
    }

    /**
     * Draws a white 2480 x 3508 ARGB_8888 bitmap, which takes 2480 * 3508 * 4 = 34,799,360 bytes
     * of memory. It is saved as a PNG under one fixed name in the app's pictures folder, so each
     * call overwrites the previous file. An IOException is only printed, and the path is still
     * returned with the bitmap.
     */
    fun createBlankA4Image(): Pair<String, Bitmap> {
        // A4 at 300 DPI: width = 2480px, height = 3508px
        val width = 2480
        val height = 3508

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE) // Fill with white background
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "blank_a4_image.png")
        try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return Pair(file.absolutePath, bitmap)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val selectImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(40)
    ) { uris ->
        handleGalleryResult(uris)

    }

    private fun handleGalleryResult(uris: List<Uri>) {
        // An empty list means the picker closed with nothing chosen.
        if (uris.isNotEmpty()) {
            // The progress indicator is shown before the images are loaded off the main thread.
            binding.progressCircular.visibility = View.VISIBLE
            addImagesToCapturedList(uris)
        } else {
            Toast.makeText(this, "No Image Selected", Toast.LENGTH_SHORT).show()
        }
    }

    private fun addImagesToCapturedList(uris: List<Uri>) {

        CoroutineScope(Dispatchers.IO).launch(
            block = ShowSelectedImagesActivityAddImagesToCapturedListClosure(
                uris, this@ShowSelectedImagesActivity
            )
        )
    }

    /**
     * Makes one PDF page per captured bitmap, numbered from 1, each page sized to the bitmap in
     * pixels, e.g. a 2480 x 3508 bitmap gives a 2480 x 3508 page. The shared list is read on the
     * IO thread.
     */
    fun createPdfAndPrint() {
        CoroutineScope(Dispatchers.IO).launch {
            val pdfDocument = android.graphics.pdf.PdfDocument()
            var pageNumber: Int = 0
            try {
                for (item in DataHolder.capturedBitmapsList) {
                    val bitmap = item.bitmap
                    pageNumber++
                    val pageInfo =
                        android.graphics.pdf.PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, pageNumber).create()
                    val page = pdfDocument.startPage(pageInfo)
                    // Drawn unscaled at the page origin, so the bitmap fills its page exactly.
                    page.canvas.drawBitmap(bitmap, 0f, 0f, null)
                    pdfDocument.finishPage(page)
                }

                val pdfDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    "SmartPrinter"
                )
                // The result of mkdirs is not checked; a folder that can't be created makes the
                // FileOutputStream below throw, and the outer catch handles it.
                if (!pdfDir.exists()) pdfDir.mkdirs()
                // The millisecond timestamp gives each print its own file in the public Documents
                // folder.
                val pdfFile =
                    File(pdfDir, "Smart_Printer_${System.currentTimeMillis()}.pdf")

                // The document is closed even when the folder or file can't be written.
                try {
                    FileOutputStream(pdfFile).use { out ->
                        pdfDocument.writeTo(out)
                    }
                } finally {
                    pdfDocument.close()
                }
                // On success the saved file is passed to a closure run on the main thread.
                withContext(
                    Dispatchers.Main,
                    ShowSelectedImagesActivityPrintSavedPdfClosure(this@ShowSelectedImagesActivity, pdfFile)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(
                    Dispatchers.Main,
                    ShowSelectedImagesActivityPdfSaveFailedClosure(this@ShowSelectedImagesActivity, e)
                )
            }
        }
    }

    /**
     * Must run on the main thread because it dismisses the dialog and starts the print UI. The
     * flag is set first, so the resume that follows the print UI shows the rating popup.
     */
    fun printPdfFile(pdfFile: File) {
        isFromPrinting = true
        loadingDialog.dismiss()
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAdapter = PdfDocumentAdapter(pdfFile)

        // A4 is only the requested default media; each PDF page keeps its bitmap's size.
        val printAttributes = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .build()

        printManager.print("SmartPrinter", printAdapter, printAttributes)
    }
    /**
     * A confirmation dialog with a transparent window background, so only the inflated layout's
     * own shape shows.
     */
    private fun imagesDeleteDialog() {
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_delete, null)
        val dialog = Dialog(this)
        dialog.setContentView(dialogView)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val btnCancel = dialogView.findViewById<MaterialButton>(R.id.btnCancel)
        val btnDone = dialogView.findViewById<MaterialButton>(R.id.btnDone)
        val tvDeletePages = dialogView.findViewById<TextView>(R.id.tvDeletePages)
        // The message is built once, from the selection count at the moment the dialog opens.
        tvDeletePages.text = resources.getString(R.string.deleted) + " " + imagesListAdapter.getSelectedItems().size.toString() + " " + resources.getString(R.string.pages)
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnDone.setOnClickListener {
            imagesListAdapter.deleteSelectedItems()
            Toast.makeText(this, resources.getString(R.string.pages_deleted) + " ", Toast.LENGTH_SHORT).show()
            dialog.dismiss()
            // The count is read again from DataHolder after deleteSelectedItems, and when no pages
            // remain the screen closes.
            binding.tvPagesCount.text = DataHolder.capturedBitmapsList.size.toString() + " " + resources.getString(R.string.pages)
            if (DataHolder.capturedBitmapsList.isEmpty()) {
                finish()
            }
        }

        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the adapter from the shared list on every resume, which picks up pages added
        // by the camera, the editor or the background closures.
        imagesListAdapter.updateList(DataHolder.capturedBitmapsList)
        if (isFromPrinting) {
            // The flag is cleared before the popup is shown, so a later resume won't show it
            // again.
            isFromPrinting = false
            val ratingHandler = RatingHandler(this)
            ratingHandler.showRatingPopup()
        }
    }

}
