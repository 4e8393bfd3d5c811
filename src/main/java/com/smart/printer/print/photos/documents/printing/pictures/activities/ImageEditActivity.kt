/*
 * Edits one captured image, the entry at DataHolder.selectedPosition in
 * DataHolder.capturedBitmapsList: the user can apply a GPUImage filter, crop it, stamp on
 * draggable text or a drawn signature, then save it back or print it as a one-page PDF. Three
 * views, ivPreview, ivPreviewText and cropImageView, are kept showing the same bitmap.
 * originalBitmap is the base every filter preview starts from, so each step that bakes a change in
 * (crop, text, signature) replaces it and hands it to the filter adapter. Text style lives in
 * AutoSignPdfViewModel and reaches the views only through the LiveData observers set up in
 * initializeComponents. The overlays are moved, rotated and resized by the three inner touch
 * listeners, which clamp them to the on-screen image rectangle from getImageBounds. Baking draws
 * an overlay's frame layout into a bitmap cut to that same rectangle.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.canhub.cropper.CropImageView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.adapters.FilterAdapter
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PdfDocumentAdapter
import com.smart.printer.print.photos.documents.printing.pictures.adapters.SignatureFontAdapter
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ActivityImageEditBinding
import com.smart.printer.print.photos.documents.printing.pictures.helpers.ColorPickerDialog
import com.smart.printer.print.photos.documents.printing.pictures.helpers.DrawSignaturePopup
import com.smart.printer.print.photos.documents.printing.pictures.helpers.FontsListProvider
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils
import com.smart.printer.print.photos.documents.printing.pictures.viewModels.AutoSignPdfViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max

/**
 * Registers itself as the crop listener in initializeComponents, but clickListener registers a
 * lambda on the same CropImageView afterwards, and that lambda holds the crop-result handling.
 */
class ImageEditActivity : AppCompatActivity(), CropImageView.OnCropImageCompleteListener {

    private lateinit var binding: ActivityImageEditBinding
    /**
     * A filter pick is never stored here, so choosing another filter replaces the previous one
     * rather than stacking on it. Only a crop or a paste, which capture what is shown, move a
     * filtered look into this base.
     */
    private lateinit var originalBitmap: Bitmap
    private lateinit var filterAdapter: FilterAdapter
    private var isResizing: Boolean = false

    /**
     * Holds text size, typeface, colour, bold, italic, underline and a bitmap; every change is
     * applied to the views by the observers below, never directly by the click handlers.
     */
    lateinit var viewModelText: AutoSignPdfViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityImageEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With edge-to-edge enabled, padding R.id.main by the system-bar insets keeps the controls
        // out from under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Must run after setContentView, because every step in it goes through binding views.
        initializeComponents()
    }

    /**
     * Every read indexes capturedBitmapsList with DataHolder.selectedPosition, so that index must
     * be valid before the activity starts or the first access throws IndexOutOfBoundsException.
     */
    private fun initializeComponents() {
        // Initialize ViewModel
        viewModelText = ViewModelProvider(this).get(AutoSignPdfViewModel::class.java)
        // The view model gets the same bitmap as the views, so its later bitmap emissions start
        // from the unedited image.
        viewModelText.initialize(DataHolder.capturedBitmapsList[DataHolder.selectedPosition].bitmap)

        // Initialize CropImageView
        binding.cropImageView.setOnCropImageCompleteListener(this)
        binding.cropImageView.setImageBitmap(DataHolder.capturedBitmapsList[DataHolder.selectedPosition].bitmap)
        binding.ivPreview.setImageBitmap(DataHolder.capturedBitmapsList[DataHolder.selectedPosition].bitmap)
        binding.ivPreviewText.setImageBitmap(DataHolder.capturedBitmapsList[DataHolder.selectedPosition].bitmap)
        // Assigns the DataHolder entry's Bitmap object itself; no copy is made here.
        originalBitmap = DataHolder.capturedBitmapsList[DataHolder.selectedPosition].bitmap

        // Initialize FilterAdapter with a list of filters
        val filterList = listOf(
            GPUImageFilter(), // No Filter
            GPUImageGrayscaleFilter(),
            GPUImageSepiaToneFilter(),
            GPUImageContrastFilter(2.0f),
            GPUImageSharpenFilter(1.5f),
            GPUImageBrightnessFilter(0.2f),
            GPUImageThresholdEdgeDetectionFilter(),
            GPUImageSketchFilter(),
            GPUImageToonFilter(),
            GPUImageColorInvertFilter(),
            GPUImageMonochromeFilter(),
            GPUImagePixelationFilter(),
            GPUImageHalftoneFilter(),
            GPUImageCrosshatchFilter(),
            GPUImageEmbossFilter(),
            GPUImageSobelEdgeDetectionFilter(),
            GPUImageHueFilter(90f),
            GPUImageSaturationFilter(1.8f),
            GPUImageGammaFilter(2.0f),
            GPUImageHighlightShadowFilter(1.0f, 0.7f),
            GPUImageFalseColorFilter(),
            GPUImageHazeFilter(),
            GPUImageColorMatrixFilter(
                1.5f, floatArrayOf(
                    1.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.5f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.2f, 0.0f,
                    0.0f, 0.0f, 0.0f, 1.0f
                )
            ),
            GPUImageRGBFilter(1.5f, 1.2f, 0.8f),
            GPUImageOpacityFilter(0.7f),
            GPUImagePosterizeFilter()
        )

        // Each pick builds a fresh GPUImage on originalBitmap, so filters never compound. The
        // filtered result is shown in all three views, but originalBitmap itself is left as it
        // was.
        filterAdapter = FilterAdapter(this, originalBitmap, filterList) { selectedFilter ->
            // Apply the selected filter to the preview
            val gpuImage = GPUImage(this)
            gpuImage.setImage(originalBitmap) // Set the original bitmap
            gpuImage.setFilter(selectedFilter) // Apply the selected filter
            val filteredBitmap = gpuImage.bitmapWithFilterApplied
            binding.ivPreview.setImageBitmap(filteredBitmap)
            binding.cropImageView.setImageBitmap(filteredBitmap)
            binding.ivPreviewText.setImageBitmap(filteredBitmap)
        }

        // Set up the RecyclerView for filters
        binding.rclFilters.apply {
            // Horizontal strip of filter thumbnails, which FilterAdapter renders from the bitmap
            // it was given and from later updateBitmap calls.
            layoutManager = LinearLayoutManager(this@ImageEditActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterAdapter
        }

        // Observe text properties
        viewModelText.textSize.observe(this, Observer { size ->
            binding.draggableTextView.textSize = size
            binding.textSize.text = size.toInt().toString()
        })

        viewModelText.textStyle.observe(this, Observer { typeface ->
            binding.draggableTextView.typeface = typeface
        })

        viewModelText.textColor.observe(this, Observer { color ->
            binding.draggableTextView.setTextColor(color)
        })

        // A bitmap from the view model overwrites all three views, including any filter preview
        // shown at the time, but does not change originalBitmap or the filter thumbnails.
        viewModelText.bitmap.observe(this, Observer { bitmap ->
            binding.ivPreviewText.setImageBitmap(bitmap)
            binding.ivPreview.setImageBitmap(bitmap)
            binding.cropImageView.setImageBitmap(bitmap)
        })

        // The bold and italic observers only tint the buttons; the actual typeface arrives through
        // the textStyle observer above.
        viewModelText.isBold.observe(this, Observer { isBold ->
            updateButtonState(binding.textBold, isBold)
        })

        viewModelText.isItalic.observe(this, Observer { isItalic ->
            updateButtonState(binding.textItalic, isItalic)
        })

        viewModelText.isUnderlined.observe(this, Observer { isUnderlined ->
            updateButtonState(binding.textUnderLine, isUnderlined)
            // OR-ing sets only the underline bit, and AND-ing with its inverse clears only that
            // bit, so the other paint flags stay intact.
            binding.draggableTextView.paintFlags = if (isUnderlined) {
                binding.draggableTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                binding.draggableTextView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        })

        // Set up click listeners and touch listeners
        fontRecyclerViewSetup()
        clickListener()
        // Back and close arrows are turned 180 degrees in right-to-left locales so they point the
        // other way.
        rotateIconIfRTL(binding.btnBack)
        rotateIconIfRTL(binding.btnBackCrop)
        rotateIconIfRTL(binding.btnCrossText)
    }

    /**
     * Sets the rotation explicitly in both branches, so the result never depends on a rotation the
     * view already had.
     */
    private fun rotateIconIfRTL(view: View) {
        if (isRTL()) {
            view.rotation = 180f
        } else {
            view.rotation = 0f
        }
    }

    /**
     * Uses the default locale's direction, not the direction the view hierarchy resolved.
     */
    private fun isRTL(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    /**
     * The text overlay container (layoutRotate) drags with isImage false and is clamped to
     * ivPreviewText's image. The signature container (layoutRotateImage) drags with isImage true
     * and is clamped to ivPreview's image. Each rotate handle turns its container, not itself.
     */
    private fun clickListener() {
        binding.layoutRotate.setOnTouchListener(DraggableTouchListener(false))
        binding.btnRotate.setOnTouchListener(RotateTouchListener(binding.layoutRotate))

        binding.btnRotateImage.setOnTouchListener(RotateTouchListener(binding.layoutRotateImage))
        binding.layoutRotateImage.setOnTouchListener(DraggableTouchListener(true))
        // Only the signature overlay has a resize handle.
        binding.btnLargeSmall.setOnTouchListener(ResizeTouchListener())

        binding.btnBack.setOnClickListener { finish() }
        // Only hides the text handles; the text is not yet drawn into the image.
        binding.btnTick.setOnClickListener { layoutHideHelper(true) }
        // The handles and the dashed background are hidden first, so the synchronous capture in
        // pasteTextOnBitmap leaves them out of the baked bitmap.
        binding.btnDoneText.setOnClickListener {
            layoutHideHelper(true)
            pasteTextOnBitmap(true)
        }

        // Hides the signature handles and background. The capture runs 200 ms later on the main
        // thread, after they were set invisible, so they stay out of the pasted image.
        binding.btnTickImage.setOnClickListener {
            layoutHideHelperImage(true)
            binding.btnLargeSmall.visibility = View.INVISIBLE
            binding.btnTickImage.visibility = View.INVISIBLE
            binding.btnRemoveImage.visibility = View.INVISIBLE
            binding.btnRotateImage.visibility = View.INVISIBLE
            binding.draggableImageView.background = null

            Handler(Looper.getMainLooper()).postDelayed({
                pasteTextOnBitmap(false)
            }, 200)
        }

        // Closes the text editor without baking. draggableTextView keeps its text, which
        // showDialogText preloads next time.
        binding.btnCrossText.setOnClickListener {
            fadeOut(binding.layoutTextEdit)
            fadeIn(binding.layoutMain)
        }

        // The signature overlay fades away; draggableImageView keeps its bitmap until a new
        // signature replaces it.
        binding.btnRemoveImage.setOnClickListener {
            fadeOut(binding.layoutRotateImage)
            layoutHideHelperImage(true)
        }

        // Entering crop mode hides every other panel; cropImageView already shows the current
        // image, filter preview included.
        binding.layoutCrop.setOnClickListener {
            fadeIn(binding.layoutCropper)
            fadeOut(binding.layoutMain)
            fadeOut(binding.layoutTextEdit)
            fadeOut(binding.layoutFiltersEdit)
        }

        binding.btnBackCrop.setOnClickListener {
            fadeOut(binding.layoutCropper)
            fadeIn(binding.layoutMain)
        }

        // The crop runs asynchronously, and its result arrives in the listener registered further
        // down.
        binding.btnDoneCrop.setOnClickListener {
            binding.cropImageView.croppedImageAsync()
        }

        // Saves what ivPreview shows, including an unbaked filter preview. Text or signature
        // overlays that were not confirmed are separate views and are not included. The path is
        // taken as the second element of the pair that Utils.saveBitmapToFile returns, and both
        // path and bitmap are written into the selected DataHolder entry before finishing.
        binding.btnDone.setOnClickListener {
            val filePath = Utils.saveBitmapToFile(this, binding.ivPreview.drawable.toBitmap()).second
            val currentImage = DataHolder.capturedBitmapsList[DataHolder.selectedPosition]
            currentImage.filePath = filePath
            currentImage.bitmap = binding.ivPreview.drawable.toBitmap()
            finish()
        }

        binding.btnPrint.setOnClickListener {
            // Prints exactly what ivPreview shows, under the same rules as Done.
            printBitmapAsPdf(binding.ivPreview.drawable.toBitmap())
        }

        binding.layoutFilter.setOnClickListener {
            // isVisible stays true until fadeOut's end action runs, so a second tap within 300 ms
            // of hiding still treats the panel as shown.
            if (binding.layoutFiltersEdit.isVisible) {
                fadeOut(binding.layoutFiltersEdit)
            } else {
                fadeIn(binding.layoutFiltersEdit)
            }
        }

        binding.layoutText.setOnClickListener {
            showDialogText()
            fadeOut(binding.layoutFiltersEdit)
        }

        binding.btnTextEdit.setOnClickListener { showDialogText() }

        binding.btnRemove.setOnClickListener {
            fadeOut(binding.layoutTextEdit)
            fadeIn(binding.layoutMain)
        }

        // These only change view model state; the size label, typeface, underline and button tints
        // update through the observers.
        binding.ivTextSizePlus.setOnClickListener { viewModelText.adjustTextSize(true) }
        binding.ivTextSizeMinus.setOnClickListener { viewModelText.adjustTextSize(false) }
        binding.textBold.setOnClickListener { viewModelText.toggleBold() }
        binding.textItalic.setOnClickListener { viewModelText.toggleItalic() }
        binding.textUnderLine.setOnClickListener { viewModelText.toggleUnderline() }

        binding.imgColorPicker.setOnClickListener {
            // The picker always opens at Color.BLACK, whatever colour the text currently has.
            val colorPickerDialog = ColorPickerDialog(this, TextColorPickerListener(this), Color.BLACK)
            colorPickerDialog.show()
        }

        // On a successful crop with a file path, the path is written into the DataHolder entry
        // before the bitmap is checked, so it is stored even when getBitmap returns null. Every
        // failure branch (unsuccessful result, null path, null bitmap) shows the same toast and
        // returns to the main layout with the panels closed.
        binding.cropImageView.setOnCropImageCompleteListener { _, result ->
            if (result.isSuccessful) {
                val filePath = result.getUriFilePath(this, true)
                if (filePath != null) {
                    Log.i("CropImage", "Bitmap is not null")
                    val currentImage = DataHolder.capturedBitmapsList[DataHolder.selectedPosition]
                    currentImage.filePath = filePath
                    val croppedBitmap = result.getBitmap(this)

                    if (croppedBitmap != null) {
                        binding.ivPreview.setImageBitmap(croppedBitmap)
                        binding.cropImageView.setImageBitmap(croppedBitmap)
                        binding.ivPreviewText.setImageBitmap(croppedBitmap)

                        fadeOut(binding.layoutCropper)
                        fadeIn(binding.layoutMain)
                        fadeOut(binding.layoutTextEdit)
                        fadeOut(binding.layoutFiltersEdit)

                        // Update the original bitmap and refresh the filter adapter
                        originalBitmap = croppedBitmap
                        filterAdapter.updateBitmap(originalBitmap) // Update the adapter with the new bitmap
                    } else {
                        Log.i("CropImage", "Bitmap is null")
                        Toast.makeText(this, resources.getString(R.string.failed_to_crop), Toast.LENGTH_SHORT).show()
                        fadeOut(binding.layoutCropper)
                        fadeIn(binding.layoutMain)
                        fadeOut(binding.layoutTextEdit)
                        fadeOut(binding.layoutFiltersEdit)
                    }
                } else {
                    Log.i("CropImage", "Bitmap is null")
                    Toast.makeText(this, resources.getString(R.string.failed_to_crop), Toast.LENGTH_SHORT).show()
                    fadeOut(binding.layoutCropper)
                    fadeIn(binding.layoutMain)
                    fadeOut(binding.layoutTextEdit)
                    fadeOut(binding.layoutFiltersEdit)
                }
            } else {
                Log.e("CropImage", "Crop failed: ${result.error}")
                Toast.makeText(this, resources.getString(R.string.failed_to_crop), Toast.LENGTH_SHORT).show()
                fadeOut(binding.layoutCropper)
                fadeIn(binding.layoutMain)
                fadeOut(binding.layoutTextEdit)
                fadeOut(binding.layoutFiltersEdit)
            }
        }

        // The popup is anchored on binding.main. Its callback shows the signature overlay with its
        // handles, ready to be dragged, rotated, resized and confirmed.
        binding.layoutSign.setOnClickListener {
            val signatureDialog = DrawSignaturePopup(this, binding.main) { signatureBitmap ->
                fadeIn(binding.layoutRotateImage)
                binding.draggableImageView.setImageBitmap(signatureBitmap)
                layoutHideHelperImage(false)
            }
            signatureDialog.show()
        }
    }

    /**
     * Writes a one-page PDF whose page size equals the bitmap's pixel size in PostScript points,
     * so a 1240 x 1754 bitmap gives a 1240 x 1754 point page with the image at the origin. The
     * file is written fully and closed before it is handed to the print framework.
     */
    private fun printBitmapAsPdf(bitmap: Bitmap) {
        // The millisecond timestamp gives each print its own file name.
        val fileName = "Printable_${System.currentTimeMillis()}.pdf"
        val pdfDir = File(
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            } else {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            },
            "SmartPrinter"
        )

        // The result of mkdirs is not checked. If the folder is missing, opening the stream below
        // throws an IOException, which the catch handles.
        if (!pdfDir.exists()) pdfDir.mkdirs()
        val file = File(pdfDir, fileName)
        val document = PdfDocument()
        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()

        val page = document.startPage(pageInfo)
        page.canvas.drawBitmap(bitmap, 0f, 0f, null)
        document.finishPage(page)

        // On a write failure the method logs and returns without printing. The finally block
        // closes the document on both paths, before printPdf runs.
        try {
            FileOutputStream(file).use { outputStream ->
                document.writeTo(outputStream)
            }
            Log.d("PrintPDF", "PDF saved to: ${file.absolutePath}")
        } catch (e: IOException) {
            Log.e("PrintPDF", "Error writing PDF: ${e.message}", e)
            return
        } finally {
            document.close()
        }
        printPdf(file)
    }

    /**
     * An active button drops its tint and shows its own background; an inactive one is tinted with
     * R.color.gray_bg.
     */
    private fun updateButtonState(button: TextView, isActive: Boolean) {
        if (isActive) {
            button.backgroundTintList = null
        } else {
            button.backgroundTintList = resources.getColorStateList(R.color.gray_bg)
        }
    }

    /**
     * The job is named after the PDF file and uses default print attributes; PdfDocumentAdapter
     * supplies the file's content.
     */
    private fun printPdf(pdfFile: File) {
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager
        val printAdapter = PdfDocumentAdapter(pdfFile)
        val printAttributes = PrintAttributes.Builder().build()
        printManager.print(pdfFile.name, printAdapter, printAttributes)
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // Handled in the OnCropImageCompleteListener above
    }

    /**
     * Picking a font passes its name and the app's assets to the view model, which emits the
     * typeface that the textStyle observer applies.
     */
    private fun fontRecyclerViewSetup() {
        val fontsList = FontsListProvider.getListFonts()
        val fontAdapter = SignatureFontAdapter(this, fontsList) { fontName ->
            viewModelText.setFont(fontName, assets)
        }
        binding.rclFontSelection.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rclFontSelection.adapter = fontAdapter
    }

    /**
     * Opens a text prompt preloaded with the overlay's current text. Proceed with non-empty text
     * switches to the text editing layout and sets the overlay text. Empty text only shows a
     * toast. Both cases dismiss the dialog.
     */
    private fun showDialogText() {
        val layoutInflaterAndroid = LayoutInflater.from(this)
        val view = layoutInflaterAndroid.inflate(R.layout.dialog_add_signature, null)
        val alertDialog = MaterialAlertDialogBuilder(this, R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
            .setView(view)
            .show()

        alertDialog.setView(view)

        val editText = view.findViewById<EditText>(R.id.evEnterSignature)
        val btnProceed = view.findViewById<TextView>(R.id.btnProceed)
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)

        editText.setText(binding.draggableTextView.text)
        btnProceed.setOnClickListener {
            val text = editText?.text.toString()

            if (text.isNotEmpty()) {
                fadeIn(binding.layoutTextEdit)
                fadeOut(binding.layoutMain)
                binding.draggableTextView.text = text
            } else {
                Toast.makeText(this, getString(R.string.please_enter_text), Toast.LENGTH_SHORT).show()
            }
            alertDialog.dismiss()
        }

        btnCancel.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }

    /**
     * Shows or hides the text overlay's editing chrome. It uses INVISIBLE rather than GONE, so the
     * buttons keep their layout space and the overlay does not shift when they toggle.
     */
    private fun layoutHideHelper(isHide: Boolean) {
        if (isHide) {
            binding.draggableTextView.background = null
            binding.btnRotate.visibility = View.INVISIBLE
            binding.btnTick.visibility = View.INVISIBLE
            binding.btnTextEdit.visibility = View.INVISIBLE
            binding.btnRemove.visibility = View.INVISIBLE
        } else {
            binding.draggableTextView.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_text_drag, null)
            binding.btnRotate.visibility = View.VISIBLE
            binding.btnTick.visibility = View.VISIBLE
            binding.btnTextEdit.visibility = View.VISIBLE
            binding.btnRemove.visibility = View.VISIBLE
        }
    }

    /**
     * Same toggle for the signature overlay's handles and background.
     */
    private fun layoutHideHelperImage(isHide: Boolean) {
        if (isHide) {
            binding.btnLargeSmall.visibility = View.INVISIBLE
            binding.btnTickImage.visibility = View.INVISIBLE
            binding.btnRemoveImage.visibility = View.INVISIBLE
            binding.btnRotateImage.visibility = View.INVISIBLE
            binding.draggableImageView.background = null
        } else {
            binding.draggableImageView.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_text_drag, null)
            binding.btnLargeSmall.visibility = View.VISIBLE
            binding.btnTickImage.visibility = View.VISIBLE
            binding.btnRemoveImage.visibility = View.VISIBLE
            binding.btnRotateImage.visibility = View.VISIBLE
        }
    }

    /**
     * true bakes the text path: layoutFrame is cut to ivPreviewText's image and the view returns
     * to the main layout. false bakes the signature path: layoutFrameImageSign is cut to
     * ivPreview's image and the signature overlay is hidden at once. In both cases the result
     * becomes the new originalBitmap and the source for the filter thumbnails.
     */
    private fun pasteTextOnBitmap(isHide: Boolean) {
        if (isHide) {
            val bitmap = captureLayoutAsBitmap()
            binding.ivPreviewText.setImageBitmap(bitmap)
            binding.cropImageView.setImageBitmap(bitmap)
            binding.ivPreview.setImageBitmap(bitmap)
            fadeIn(binding.layoutMain)
            fadeOut(binding.layoutTextEdit)
            originalBitmap = bitmap
            filterAdapter.updateBitmap(originalBitmap) // Update the adapter with the new bitmap
        } else {
            val bitmap = captureLayoutAsBitmapImage()
            binding.ivPreviewText.setImageBitmap(bitmap)
            binding.cropImageView.setImageBitmap(bitmap)
            binding.ivPreview.setImageBitmap(bitmap)
            originalBitmap = bitmap
            filterAdapter.updateBitmap(originalBitmap) // Update the adapter with the new bitmap
            binding.layoutRotateImage.isVisible = false
        }
    }

    /**
     * The result has the image's on-screen size, not its source resolution: a 3000 x 4000 photo
     * shown at scale 0.25 yields 750 x 1000. If ivPreviewText has no drawable, the bounds are
     * empty and createBitmap throws on the zero width.
     */
    private fun captureLayoutAsBitmap(): Bitmap {
        val imageBounds = getImageBounds(false)
        val bitmap = Bitmap.createBitmap(
            imageBounds.width().toInt(),
            imageBounds.height().toInt(),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        // Shifts the canvas so the image's top-left lands at pixel 0,0. The frame then draws the
        // image view and the overlay, and only the part over the image falls inside the bitmap.
        // The bounds are in the image view's own coordinates, so this lines up only while that
        // view sits at the frame's origin.
        canvas.translate(-imageBounds.left, -imageBounds.top)

        binding.layoutFrame.draw(canvas)
        return bitmap
    }

    /**
     * Same capture for the signature frame, cut to ivPreview's image rectangle, with the same
     * empty-drawable rule.
     */
    private fun captureLayoutAsBitmapImage(): Bitmap {
        val imageBounds = getImageBounds(true)
        val bitmap = Bitmap.createBitmap(
            imageBounds.width().toInt(),
            imageBounds.height().toInt(),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        canvas.translate(-imageBounds.left, -imageBounds.top)

        binding.layoutFrameImageSign.draw(canvas)
        return bitmap
    }

    /**
     * Maps the drawable through the image view's matrix using only its scale and translate
     * entries. For example, a 1000 x 2000 drawable at scale 0.5 with translation 40,0 gives the
     * rectangle 40, 0, 540, 1000. With no drawable, an empty rectangle at the origin is returned.
     */
    private fun getImageBounds(isImage: Boolean): RectF {
        val drawable = (if (!isImage) binding.ivPreviewText.drawable else binding.ivPreview.drawable)
            ?: return RectF(0f, 0f, 0f, 0f)

        val imageView = if (!isImage) binding.ivPreviewText else binding.ivPreview
        val matrix = imageView.imageMatrix
        val values = FloatArray(9).apply { matrix.getValues(this) }

        val scaleX = values[Matrix.MSCALE_X]
        val scaleY = values[Matrix.MSCALE_Y]
        val transX = values[Matrix.MTRANS_X]
        val transY = values[Matrix.MTRANS_Y]

        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        val left = transX
        val top = transY
        val right = transX + drawableWidth * scaleX
        val bottom = transY + drawableHeight * scaleY

        return RectF(left, top, right, bottom)
    }

    /**
     * Alpha is reset to 0 first, so a view that was already visible blinks out and fades back in.
     */
    private fun fadeIn(view: View, duration: Long = 300) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).start()
    }

    /**
     * Visibility changes only in the end action, after the 300 ms fade; until then the view still
     * counts as visible and keeps its layout space.
     */
    private fun fadeOut(view: View, duration: Long = 300, visibility: Int = View.GONE) {
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = visibility
        }.start()
    }

    /**
     * Turns targetView by how much the finger's angle around the view's centre changed since the
     * last event. Starting from the touch-down angle, instead of setting rotation to the finger's
     * absolute angle, keeps the view from jumping when the handle is first touched.
     */
    inner class RotateTouchListener(private val targetView: View) : View.OnTouchListener {
        private var initialAngle: Float = 0f
        private var lastAngle: Float = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // The touch comes in screen coordinates, so the centre is taken there too.
            val parentOnScreen = IntArray(2).also { (targetView.parent as View).getLocationOnScreen(it) }
            // Centre of targetView on screen: the parent's screen position plus the view's x and
            // y, which include translation, plus half its size.
            val centerX = parentOnScreen[0] + targetView.x + targetView.width / 2
            val centerY = parentOnScreen[1] + targetView.y + targetView.height / 2

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    initialAngle = calculateAngle(event.rawX, event.rawY, centerX, centerY)
                    lastAngle = initialAngle
                }
                MotionEvent.ACTION_MOVE -> {
                    val currentAngle = calculateAngle(event.rawX, event.rawY, centerX, centerY)
                    val deltaAngle = currentAngle - lastAngle
                    // When the finger crosses the ±180 degree seam, the delta is near ±360; the
                    // result still looks right. For example, last 179 and current -179 give -358,
                    // so a rotation of 10 becomes -348, which is the same as 12 degrees. The % 360
                    // keeps the value within -360 to 360.
                    targetView.rotation = (targetView.rotation + deltaAngle) % 360
                    lastAngle = currentAngle
                }
            }
            return true
        }

        /**
         * Returns degrees in -180 to 180 from the positive x axis. Because screen y grows
         * downward, angles increase clockwise, the same direction as View.rotation.
         */
        private fun calculateAngle(touchX: Float, touchY: Float, centerX: Float, centerY: Float): Float {
            val deltaX = touchX - centerX
            val deltaY = touchY - centerY
            return Math.toDegrees(atan2(deltaY.toDouble(), deltaX.toDouble())).toFloat()
        }
    }

    /**
     * Resizes the signature image as a square from a handle. Dragging left or up grows it and
     * dragging right or down shrinks it, within a range set by how much room the image has left.
     */
    inner class ResizeTouchListener : View.OnTouchListener {
        private var initialX = 0f
        private var initialY = 0f
        private var initialSize = 0
        /**
         * Recomputed from ivPreview on each access, so it follows any change of the displayed
         * image.
         */
        val bounds get() = getImageBounds(true)

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = event.rawX
                    initialY = event.rawY
                    // Only the width is sampled; the code keeps width and height equal, so the
                    // width stands for both.
                    initialSize = binding.draggableImageView.width
                }

                MotionEvent.ACTION_MOVE -> {
                    val diffX = event.rawX - initialX
                    val diffY = event.rawY - initialY
                    // Uses the larger of the two moves, negated. Left 50 and up 30 give diffX -50
                    // and diffY -30, so the size grows by 30; right 40 and up 10 give a shrink of
                    // 40.
                    val sizeChange = -maxOf(diffX, diffY)
                    val roomInImage = calculateMaxSize(initialSize, bounds.width().toInt(), bounds.height().toInt())
                    // Room is the image width minus the view's x, or the image height minus its y,
                    // whichever is smaller, less a 60 px margin, and never under 100. Bounds 800 x
                    // 1000 with the view at 300,200 give min(500, 800) = 500, so the maximum is
                    // 440.
                    val maxSize = max(100f, roomInImage - 60f)
                    val newSize = (initialSize + sizeChange).coerceIn(100f, maxSize).toInt()
                    binding.draggableImageView.layoutParams.width = newSize
                    binding.draggableImageView.layoutParams.height = newSize
                    binding.draggableImageView.requestLayout()
                }
            }
            return true
        }

        private fun calculateMaxSize(initialSize: Int, parentWidth: Int, parentHeight: Int): Int {
            val currentX = binding.draggableImageView.x
            val currentY = binding.draggableImageView.y
            val maxWidth = parentWidth - currentX.toInt()
            val maxHeight = parentHeight - currentY.toInt()
            return minOf(maxWidth, maxHeight)
        }
    }

    /**
     * Drags the text or signature container. The finger's grab point is kept, the handles show on
     * touch-down, and the container's rotated outline is clamped inside the image rectangle of
     * ivPreview (isImage) or ivPreviewText.
     */
    inner class DraggableTouchListener(var isImage: Boolean) : View.OnTouchListener {
        private var initialX = 0f
        private var initialY = 0f
        private var dX = 0f
        private var dY = 0f
        /**
         * CLICK_THRESHOLD is in milliseconds and MOVE_THRESHOLD in pixels; both are used for the
         * tap test on ACTION_UP.
         */
        private val CLICK_THRESHOLD = 200
        private val MOVE_THRESHOLD = 10
        private var downTime: Long = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d("ImageEditActivity", "DraggableTouchListener: ACTION_DOWN")
                    // Stores the offset from finger to view position, so during a drag the view
                    // keeps the same spot under the finger instead of snapping its corner to it.
                    dX = v.x - event.rawX
                    dY = v.y - event.rawY
                    downTime = System.currentTimeMillis()
                    initialX = event.rawX
                    initialY = event.rawY
                    if (isImage) layoutHideHelperImage(false) else layoutHideHelper(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    Log.d("ImageEditActivity", "DraggableTouchListener: ACTION_MOVE")
                    val newX = event.rawX + dX
                    val newY = event.rawY + dY
                    Log.d("ImageEditActivity", "DraggableTouchListener: newX=$newX, newY=$newY")

                    // Bitmap bounds (based on ImageView's drawable)
                    val imageBounds = getImageBounds(isImage)

                    // View's current size using rect
                    val viewRect = RectF(0f, 0f, v.width.toFloat(), v.height.toFloat())
                    // Rotating the unrotated rectangle about its centre and mapping it gives the
                    // axis-aligned box that the rotated view actually covers on screen.
                    val rotationMatrix = Matrix().apply {
                        postRotate(v.rotation, viewRect.centerX(), viewRect.centerY())
                    }
                    rotationMatrix.mapRect(viewRect)

                    // Example: a 200 x 100 view at 90 degrees covers 100 x 200, so offsetX is -50
                    // and offsetY is 50. With image bounds from 0 to 800, x is held within -50 to
                    // 650, which keeps the visible box between 0 and 800.
                    val realViewWidth = viewRect.width()
                    val realViewHeight = viewRect.height()

                    // How much the rotated view extends past its unrotated size on each side
                    val offsetX = (realViewWidth - v.width) / 2f
                    val offsetY = (realViewHeight - v.height) / 2f

                    // Clamp using realViewWidth instead of raw view size
                    // A view larger than the image keeps to the image's left and top edges.
                    val clampedX = newX.coerceAtMost(
                        imageBounds.right - realViewWidth + offsetX
                    ).coerceAtLeast(imageBounds.left + offsetX)
                    // If the view is taller than the image, the upper bound falls below the lower
                    // one, and the later coerceAtLeast wins, so the view keeps to the image's top
                    // edge.
                    val clampedY = newY.coerceAtMost(
                        imageBounds.bottom - realViewHeight + offsetY
                    ).coerceAtLeast(imageBounds.top + offsetY)
                    Log.d("ImageEditActivity", "DraggableTouchListener: clampedX=$clampedX, clampedY=$clampedY")
                    v.x = clampedX
                    v.y = clampedY
                }

                // A touch shorter than 200 ms that moves under 10 px on each axis counts as a tap
                // and shows the editing handles again.
                MotionEvent.ACTION_UP -> {
                    Log.d("ImageEditActivity", "DraggableTouchListener: ACTION_UP")
                    val upTime = System.currentTimeMillis()
                    val deltaX = abs(event.rawX - initialX)
                    val deltaY = abs(event.rawY - initialY)
                    val duration = upTime - downTime

                    if (duration < CLICK_THRESHOLD && deltaX < MOVE_THRESHOLD && deltaY < MOVE_THRESHOLD) {
                        if (isImage) layoutHideHelperImage(false) else layoutHideHelper(false)
                        Log.d("ImageEditActivity", "Detected single click!")
                    }
                }
            }
            return true
        }
    }
}
