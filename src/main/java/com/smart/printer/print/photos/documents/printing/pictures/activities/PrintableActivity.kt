/*
 * Shows categories of printable images, opens a full-size preview of a tapped image, and prints it
 * by drawing the image onto a one-page PDF that goes to the system print service. A tap in the
 * category list or in the two-column grid sets imageLink and fades in the preview layer. The Print
 * button then reloads that link as a bitmap, writes the PDF and starts a print job. Starting a job
 * sets isFromPrinting, and onResume reads it so the rating popup appears once after the print UI
 * closes. The back button and system back follow one order: close the preview, then the grid, then
 * finish.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfDocument
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.print.PrintManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PdfDocumentAdapter
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PrintableImageRowAdapter
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PrintableImagesListAdapter
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ActivityPrintablesBinding
import com.smart.printer.print.photos.documents.printing.pictures.utils.RatingHandler
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils
import java.io.File
import java.io.IOException
import java.util.Locale

class PrintableActivity : AppCompatActivity() {

    /**
     * Built once in initializeComponents and attached to the main vertical list.
     */
    private lateinit var printableImagesListAdapter: PrintableImagesListAdapter
    /**
     * Rebuilt on every seeAllImages call, so it holds only the links of the category opened most
     * recently.
     */
    private lateinit var printableImageRowAdapter: PrintableImageRowAdapter
    /**
     * Link of the image in the preview, read by the Print button; it stays empty until the first
     * accepted tap.
     */
    private var imageLink = ""
    private lateinit var binding: ActivityPrintablesBinding
    /**
     * Set by printPdf and cleared in onResume, so each print job shows the rating popup at most
     * once.
     */
    private var isFromPrinting = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPrintablesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge on, content would draw under the system bars, so the root is padded by
        // their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        initializeComponents()
    }

    private fun initializeComponents() {
        val listPrintableImages = Utils.printableImagesUrls()
        // The first callback handles a tap on a single image, and the second handles opening a
        // whole category whose imageUrls fill the grid.
        printableImagesListAdapter = PrintableImagesListAdapter(
            listPrintableImages,
            { link ->
                if (!Utils.isInternetAvailable(this)) {
                    // Connectivity is checked before the preview opens, because both the preview
                    // and the later print load the image from its link.
                    Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                } else {
                    // A tap while the preview is open changes nothing, so Print loads the image
                    // shown.
                    if (binding.layoutPrintableItem.isVisible) return@PrintableImagesListAdapter
                    imageLink = link
                    binding.layoutPrintableItem.fadeIn()
                    Glide.with(this).load(link).into(binding.ivPrintable)
                }
            },
            { model ->
                if (!Utils.isInternetAvailable(this)) {
                    Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                } else {
                    seeAllImages(model.imageUrls)
                }
            }
        )


        binding.btnPrint.setOnClickListener {

            // The dialog cannot be cancelled, so it stays up until one of the three load callbacks
            // below dismisses it.
            val progressDialog = AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.preparing_image))
                .setMessage(resources.getString(R.string.being_prepared_for_printing))
                .setCancelable(false)
                .create()
            progressDialog.show()

            // The image is fetched again as a Bitmap instead of reusing the preview drawable,
            // because the PDF page needs raw pixels.
            Glide.with(this@PrintableActivity).asBitmap()
                .load(imageLink)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        progressDialog.dismiss()
                        printBitmapAsPdf(resource)
                    }

                    // Dismisses the dialog here as well, so a cleared request cannot leave the
                    // non-cancellable dialog on screen.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        progressDialog.dismiss()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        progressDialog.dismiss()
                        Toast.makeText(this@PrintableActivity, "Failed to load image", Toast.LENGTH_SHORT).show()
                    }
                })
        }

        binding.rclMainList.layoutManager = LinearLayoutManager(this)
        binding.rclMainList.adapter = printableImagesListAdapter

        binding.btnBack.setOnClickListener {
            // The grid is checked only when the preview is hidden, so one press closes just the
            // top layer.
            when {
                binding.layoutPrintableItem.isVisible -> binding.layoutPrintableItem.fadeOut()
                binding.rclSeeAllList.isVisible -> {
                    binding.rclSeeAllList.fadeOut()
                    binding.rclMainList.fadeIn()
                }

                else -> finish()
            }
        }

        // Uses the same order as btnBack; registering with this activity as lifecycle owner ties
        // the callback to its lifetime.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    binding.layoutPrintableItem.isVisible -> binding.layoutPrintableItem.fadeOut()
                    binding.rclSeeAllList.isVisible -> {
                        binding.rclSeeAllList.fadeOut()
                        binding.rclMainList.fadeIn()
                    }

                    else -> finish()
                }
            }
        })
        // The back arrow is turned 180 degrees when the default locale reads right to left.
        rotateIconIfRTL(binding.btnBack)
    }

    private fun rotateIconIfRTL(view: View) {
        if (isRTL()) {
            ViewCompat.setRotation(view, 180f)
        } else {
            ViewCompat.setRotation(view, 0f)
        }
    }

    private fun isRTL(): Boolean {
        // The direction comes from the default locale, not from the view's resolved layout
        // direction.
        val locale = Locale.getDefault()
        val direction = TextUtils.getLayoutDirectionFromLocale(locale)
        return direction == View.LAYOUT_DIRECTION_RTL
    }

    override fun onResume() {
        super.onResume()
        if (isFromPrinting) {
            isFromPrinting = false
            RatingHandler(this).showRatingPopup()
        }
    }

    fun printBitmapAsPdf(bitmap: Bitmap) {
        // The millisecond timestamp gives each call its own file name.
        val fileName = "Printable_${System.currentTimeMillis()}.pdf"
        // On API 29 exactly, the file goes to the app's own Documents folder; on every other
        // version it goes to the public Documents directory.
        val file = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        }

        val printDir = File(file, "SmartPrinter").apply {
            // The result of mkdirs is not checked, so a failure only shows up as an IOException
            // when the file is written.
            if (!exists()) mkdirs()
        }
        val pdfFile = File(printDir, fileName)

        val pdfDocument = PdfDocument()
        // The page size equals the bitmap's pixel size, so a 1200x1800 image gives a 1200x1800
        // page drawn unscaled from the origin.
        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
        val page = pdfDocument.startPage(pageInfo)

        page.canvas.drawBitmap(bitmap, 0f, 0f, null)
        pdfDocument.finishPage(page)

        // If writing fails, the error is logged and the method returns before printing; finally
        // closes the document on both paths.
        try {
            pdfFile.outputStream().use { pdfDocument.writeTo(it) }
            Log.d("PrintPDF", "PDF saved to: ${pdfFile.absolutePath}")
        } catch (e: IOException) {
            Log.e("PrintPDF", "Error writing PDF: ${e.message}", e)
            return
        } finally {
            pdfDocument.close()
        }

        printPdf(pdfFile)
    }

    private fun printPdf(pdfFile: File) {
        // The flag is set before the print UI opens, so the next onResume shows the rating popup.
        isFromPrinting = true
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager
        val printAdapter = PdfDocumentAdapter(pdfFile)

        printManager.print("SmartPrinter Document", printAdapter, null)
    }

    private fun seeAllImages(listPrintable: List<String>) {
        // Swaps the main list for the grid, and grid taps follow the same connectivity and
        // open-preview rules as the main list.
        binding.rclMainList.fadeOut()
        binding.rclSeeAllList.fadeIn()
        printableImageRowAdapter = PrintableImageRowAdapter(
            listPrintable
        ) { link ->

            if (!Utils.isInternetAvailable(this)) {
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()

            } else {
                if (binding.layoutPrintableItem.isVisible) {
                    return@PrintableImageRowAdapter
                }
                imageLink = link
                binding.layoutPrintableItem.fadeIn()
                Glide.with(this).load(link).into(binding.ivPrintable)
            }
        }

        // Shows two images per row.
        binding.rclSeeAllList.layoutManager = GridLayoutManager(this, 2)
        binding.rclSeeAllList.adapter = printableImageRowAdapter
    }

    private fun View.fadeIn(duration: Long = 300) {
        // Alpha is reset to 0 first, so every call fades in from fully transparent.
        this.alpha = 0f
        this.visibility = View.VISIBLE
        this.animate().alpha(1f).setDuration(duration).start()
    }

    private fun View.fadeOut(
        duration: Long = 300,
        endVisibility: Int = View.GONE
    ) {
        // Visibility changes only when the animation ends, so isVisible stays true during the 300
        // ms fade, and the back handlers still see the layer as open.
        this.animate().alpha(0f).setDuration(duration).withEndAction {
            visibility = endVisibility
        }.start()
    }
}
