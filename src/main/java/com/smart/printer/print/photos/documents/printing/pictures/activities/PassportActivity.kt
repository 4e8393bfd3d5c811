/*
 * Runs the passport-photo flow on the first bitmap in DataHolder.capturedBitmapsList. The user
 * crops it, then a background-removal request starts while a blocking dialog is shown, and the
 * settings panel fades in. Country photo size, page size, copy count and background colour are
 * kept in fields; every change calls updatePreview, which rebuilds the page bitmaps through
 * PassportPhotoGenerator into a snapping horizontal list. Printing passes the same fields to
 * generatePdf and hands the file to PrintManager. The country size picker only becomes clickable
 * once the JSON size list has loaded, because passportSizeList is lateinit.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.ai.photo.enhancer.enhance.blurry.image.quality.apiInterfaceUpload.BackgroundRetrofitClient
import com.ai.photo.enhancer.enhance.blurry.image.quality.repository.AIImageRepositoryUpload
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PassportCountryItemAdapter
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PassportPhotosAdapter
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PdfDocumentAdapter
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PrintPageSizeAdapter
import com.smart.printer.print.photos.documents.printing.pictures.backgroundRemoverApi.BackgroundRemoverViewModel
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ActivityPassportBinding
import com.smart.printer.print.photos.documents.printing.pictures.helpers.ColorPickerDialog
import com.smart.printer.print.photos.documents.printing.pictures.models.PassportSizData
import com.smart.printer.print.photos.documents.printing.pictures.utils.JsonLoader
import com.smart.printer.print.photos.documents.printing.pictures.utils.RatingHandler
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils
import com.smart.printer.print.photos.documents.printing.pictures.viewModels.PassportPhotoGenerator

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen state lives in fields, not a ViewModel. The preview and the print path read the same five
 * inputs, so what is printed matches the last preview built from the same inputs.
 */
class PassportActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPassportBinding
    /**
     * Set to true only after a print job is handed to PrintManager. onResume clears it, so the
     * rating popup appears once per print.
     */
    private var isFromPrinting = false

    private lateinit var uploadViewModel: BackgroundRemoverViewModel
    private lateinit var photoGenerator: PassportPhotoGenerator
    /**
     * Source image for both the preview and the PDF. It starts as the uncropped capture and is
     * replaced after the crop result arrives. While it is null, both paths only show a "No photo
     * available" toast.
     */
    internal var passportPhoto: Bitmap? = null
    /**
     * Kept within 1..12 by onIncrementCopies and onDecrementCopies.
     */
    private var numberOfCopies = 8
    private var photoSize = PassportPhotoGenerator.PhotoSize.DEFAULT
    private var pageSize = PassportPhotoGenerator.PageSize.A4
    private var backgroundColor = Color.BLACK
    /**
     * Kept so updatePreview can remove the previous listener before adding a new one. Without
     * this, every regeneration would stack another listener on the same RecyclerView.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Read through the field by the scroll listener and arrow handlers, so they always see the
     * page count of the latest preview, not the count captured when they were created.
     */
    private var currentTotalPages = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityPassportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root by the system-bar insets, because enableEdgeToEdge lets content draw under
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        initializeComponents()
    }


    /**
     * Precondition: capturedBitmapsList must hold at least one item, since index 0 is read
     * directly and repeatedly throughout. Wires every listener, starts the JSON load and sets up
     * the page-size list.
     */
    private fun initializeComponents() {

        val uploadApi =
            BackgroundRetrofitClient.createUploadDownload()
        val repository = AIImageRepositoryUpload(uploadApi)
        photoGenerator = PassportPhotoGenerator(this)
        // Assigned before cropping, so any preview built before the crop finishes uses the
        // original capture.
        passportPhoto = DataHolder.capturedBitmapsList[0].bitmap

        // The factory injects the repository. ViewModelProvider returns the same instance for this
        // activity across configuration changes.
        uploadViewModel = ViewModelProvider(
            this,
            BackgroundRemoverViewModel.AIImageUploadViewModalFactory(repository)
        )[BackgroundRemoverViewModel::class.java]

        binding.cropImageView.setImageBitmap(DataHolder.capturedBitmapsList[0].bitmap)
        // Snapping makes the preview stop on exactly one page. The arrow logic relies on this,
        // because it treats the first visible item as the current page.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rclImagesPreview)



        binding.btnCrop.setOnClickListener {
            // The cropper stays touchable while it fades out; a second tap would crop again.
            binding.btnCrop.isEnabled = false
            // The crop result arrives asynchronously in the listener registered on the
            // cropImageView below.
            binding.cropImageView.croppedImageAsync()
            fadeIn(binding.layoutPassportSettings)
            fadeOut(binding.layoutCropper)

        }
        binding.tvCopiesPlus.setOnClickListener {
            onIncrementCopies()

        }
        binding.tvCopiesMinus.setOnClickListener {
            onDecrementCopies()

        }
        binding.btnPrint.setOnClickListener {
            onPrintButtonClick()

        }
        // Ends the screen and empties the shared capture list, so the next flow starts without
        // this capture.
        binding.btnBack.setOnClickListener {
            finish()
            DataHolder.capturedBitmapsList.clear()

        }

        // Makes the system back gesture behave exactly like btnBack.
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                    DataHolder.capturedBitmapsList.clear()

                }
            }
        )

        // Three outcomes. If the crop succeeds and the device is online, the upload uses the
        // cropped file path when one is returned, otherwise the capture's original filePath. If
        // the crop fails, the original filePath and bitmap are used. If the crop succeeds but
        // there is no network, a toast is shown and the screen closes with no upload.
        binding.cropImageView.setOnCropImageCompleteListener { view, result ->
            if (result.isSuccessful) {
                if (Utils.isInternetAvailable(this)) {
                    result.getUriFilePath(this, true)?.let { filePath ->

                        Log.i("CropImage", "Bitmap is not null")
                        val bitmap = result.getBitmap(this)

                        // A null bitmap leaves the earlier bitmap in the list, so the dialog and
                        // passportPhoto below still get an image.
                        if (bitmap != null) {
                            DataHolder.capturedBitmapsList[0].bitmap = bitmap
                        }

                        // The dialog is cancelable neither by touch nor by back, so it stays until
                        // code dismisses dialogView.
                        dialogShowAnimation(DataHolder.capturedBitmapsList[0].bitmap)
                        // send to call API
                        requestBackgroundRemover(filePath.toString())

                        // The request runs on an IO coroutine, so this assignment happens
                        // immediately, not after the upload finishes.
                        passportPhoto = DataHolder.capturedBitmapsList[0].bitmap
                    } ?: run {
                        Log.i("CropImage", "Bitmap is null")
                        Toast.makeText(this, resources.getString(R.string.failed_to_crop), Toast.LENGTH_SHORT).show()

                        dialogShowAnimation(DataHolder.capturedBitmapsList[0].bitmap)
                        requestBackgroundRemover(
                            DataHolder.capturedBitmapsList[0].filePath
                        )

                        passportPhoto = DataHolder.capturedBitmapsList[0].bitmap
                    }

                } else {
                    showToast(resources.getString(R.string.no_internet))

                    // Offline, the screen closes without clearing capturedBitmapsList, unlike the
                    // back paths.
                    finish()
                }
            } else {
                Log.e("CropImage", "Crop failed: ${result.error}")
                Toast.makeText(this, resources.getString(R.string.failed_to_crop), Toast.LENGTH_SHORT).show()
                dialogShowAnimation(DataHolder.capturedBitmapsList[0].bitmap)

                requestBackgroundRemover(DataHolder.capturedBitmapsList[0].filePath)
                passportPhoto = DataHolder.capturedBitmapsList[0].bitmap
            }
        }

        // The JSON is parsed off the main thread and the views are updated through runOnUiThread.
        // A null result leaves passportSizeList unset and layoutPhotoSize without a click
        // listener. The labels read first(), so an empty passportList would throw.
        CoroutineScope(Dispatchers.IO).launch {
            val passportData = JsonLoader.loadPassportDataFromJsonAsync(this@PassportActivity)

            if (passportData != null) {
                passportSizeList = passportData  // Update the variable

                runOnUiThread {
                    // Only the labels show the first entry. photoSize keeps its DEFAULT value
                    // until a country is picked in the sheet.
                    binding.tvPhotoSizeDimension.text = "${passportSizeList.passportList.first().passportSize.width}" +
                            " X " + passportSizeList.passportList.first().passportSize.height
                    binding.tvPhotoSizeCountry.text = passportSizeList.passportList.first().countryName
                    binding.tvPhotoSizeCountryCode.text = passportSizeList.passportList.first().countryCode
                    // Flags are loaded from the assets folder as countryFlag plus ".png".
                    Glide.with(this@PassportActivity)
                        .load("file:///android_asset/" + passportSizeList.passportList.first().countryFlag + ".png")
                        .into(binding.ivPhotoSizeCountryFlag)

                    // Wired only after passportSizeList is assigned, so the sheet can never read
                    // the lateinit before it is set.
                    binding.layoutPhotoSize.setOnClickListener {
                        showBSPassPortSizeSelector()
                    }
                }
            }
        }

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rclPageSizes.layoutManager = layoutManager
        // Each item's width and height become floats inside a PageSize. onPrintButtonClick later
        // matches these exact floats against its media table, so 210 by 297 prints as ISO_A4.
        val pageSizeAdapter = PrintPageSizeAdapter(Utils.pageSizes) { pageSize ->

            onPageSizeSelected(
                PassportPhotoGenerator.PageSize(
                    pageSize.width.toFloat(),
                    pageSize.height.toFloat(),
                    pageSize.name
                )
            )
        }
        binding.rclPageSizes.adapter = pageSizeAdapter
        setupColorPicker()


        // Each preset swatch replaces backgroundColor and regenerates the preview. viewColor7
        // opens the custom picker instead.
        binding.viewColor1.setOnClickListener {
            onBackgroundColorChanged(Color.parseColor("#A4CCEB"))

        }
        binding.viewColor2.setOnClickListener {
            onBackgroundColorChanged(Color.parseColor("#D3D3D3"))

        }
        binding.viewColor3.setOnClickListener {
            onBackgroundColorChanged(Color.parseColor("#FFFFFF"))

        }
        binding.viewColor4.setOnClickListener {
            onBackgroundColorChanged(Color.parseColor("#F5F5DC"))

        }
        binding.viewColor5.setOnClickListener {
            onBackgroundColorChanged(Color.parseColor("#FFD1DC"))

        }
        binding.viewColor6.setOnClickListener {
            onBackgroundColorChanged(Color.parseColor("#003366"))

        }
        rotateIconIfRTL(binding.btnBack)

    }


    /**
     * The back arrow is turned 180 degrees for right-to-left locales. Setting 0 otherwise keeps
     * the icon upright when the locale is left-to-right.
     */
    private fun rotateIconIfRTL(view: View) {
        if (isRTL()) {
            ViewCompat.setRotation(view, 180f)
        } else {
            ViewCompat.setRotation(view, 0f)
        }
    }

    /**
     * The direction comes from the default Locale, not from the view's resolved layout direction.
     */
    private fun isRTL(): Boolean {
        val locale = Locale.getDefault()
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
    }


    /**
     * Runs when the user returns from the system print UI, among other times. The flag limits the
     * popup to that return.
     */
    override fun onResume() {
        super.onResume()
        if (isFromPrinting){
            isFromPrinting = false
            //Show Review Popup
            val ratingHandler = RatingHandler(this)
            ratingHandler.showRatingPopup()

        }
    }

    /**
     * Assigned only by the JSON load in initializeComponents; see the click wiring there.
     */
    private lateinit var passportSizeList : PassportSizData


    // Bottom sheet for picking a country's passport photo size
    private fun showBSPassPortSizeSelector() {
        // Picking a country updates the four labels, closes the sheet and then calls
        // onPhotoSizeChanged with that entry's width and height. Typing in the search field goes
        // to CountryFilterWatcher, which is given the same adapter.
        val bottomSheetDialog: BottomSheetDialog;
        val view = layoutInflater.inflate(R.layout.bottom_sheet_country_list, null)
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(view)

        val rvCountries = view.findViewById<RecyclerView>(R.id.recyclerView)
        val searchView = view.findViewById<EditText>(R.id.searchView)

        // sortedWith returns a new list, so the loaded passportList keeps its original order for
        // the startup labels.
        val  passportList = passportSizeList.passportList.sortedWith(PassportSortComparator())

        val adapter = PassportCountryItemAdapter(passportList) { selectedData ->

            binding.tvPhotoSizeDimension.text = "${selectedData.passportSize.width}" +
                    " X " + selectedData.passportSize.height
            binding.tvPhotoSizeCountry.text = selectedData.countryName
            binding.tvPhotoSizeCountryCode.text = selectedData.countryCode
            Glide.with(this)
                .load("file:///android_asset/" + selectedData.countryFlag + ".png")
                .into(binding.ivPhotoSizeCountryFlag)

            bottomSheetDialog.dismiss()
            onPhotoSizeChanged(
                selectedData.passportSize.width,
                selectedData.passportSize.height
            )
        }

        rvCountries.layoutManager = LinearLayoutManager(this)
        rvCountries.adapter = adapter

        searchView.addTextChangedListener(CountryFilterWatcher(adapter))

        bottomSheetDialog.show()
    }


    /**
     * The picker always opens at black, whatever backgroundColor currently holds.
     */
    private fun setupColorPicker() {
        binding.viewColor7.setOnClickListener {
            ColorPickerDialog(
                context = this,
                listener = ColorPickerListener(this),
                initialColor = Color.BLACK
            ).show()

        }
    }

    /**
     * The view-model call runs on an IO coroutine. Results reach this activity only through the
     * two callback objects built around it.
     */
    private fun requestBackgroundRemover(filePath: String) {
        CoroutineScope(Dispatchers.IO).launch {
            uploadViewModel.backgroundRemoveApi(
                filePath,
                listener = RetrofitCallback(
                    this@PassportActivity
                ),
                uploadCallback = BackgroundRemoverResultCallback(this@PassportActivity)
            )

        }

    }

    /**
     * The file is written on an IO coroutine that is not tied to the activity lifecycle.
     */
    internal fun downloadAndSaveFile(path: String, file: File) {
        CoroutineScope(Dispatchers.IO).launch {
            saveDownloadedFile(
                path,
                file,
                this@PassportActivity

            )
        }
    }
    /**
     * Internal visibility lets other classes in the module show messages through this activity.
     */
    internal fun showToast(message: String){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaced by a new Dialog on every dialogShowAnimation call.
     */
    lateinit var dialogView: Dialog
    /**
     * The window background is made transparent and the window fills the screen, so the layout
     * alone controls how the dialog looks.
     */
    private fun dialogShowAnimation(imageBitmap: Bitmap) {
        dialogView = Dialog(this)
        dialogView.setContentView(R.layout.dialog_scanning_image)
        val imgAnimation = dialogView.findViewById<ImageView>(R.id.imgAnimation)
        val textAnimation = dialogView.findViewById<TextView>(R.id.textConversion)
        //Setting Captured bitmap
        imgAnimation.setImageBitmap(imageBitmap)
        textAnimation.text = resources.getString(R.string.removing)
        dialogView.setCanceledOnTouchOutside(false)
        dialogView.setCancelable(false)

        dialogView.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogView.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogView.show()
    }


    /**
     * Alpha is set to 0 before the view becomes visible, so it does not flash at full opacity
     * before the animation starts.
     */
    private fun fadeIn(view: View, duration: Long = 300) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .start()
    }

    /**
     * Visibility changes only in the end action, so the view stays laid out while it fades. By
     * default it ends as GONE.
     */
    private fun fadeOut(view: View, duration: Long = 300, visibility: Int = View.GONE) {
        view.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                view.visibility = visibility
            }
            .start()
    }


    /**
     * Order matters: the old scroll listener is removed, pages are regenerated, then a fresh
     * adapter and layout manager reset the list to page 0. That is why the arrows are first set
     * for position 0. The arrow click handlers are replaced on each call, not added again.
     */
    fun updatePreview() {
        passportPhoto?.let { photo ->
            scrollListener?.let { listener ->
                binding.rclImagesPreview.removeOnScrollListener(listener)
            }

            // Generate preview bitmaps
            val previewBitmaps = photoGenerator.generatePreviewBitmaps(photo, photoSize, pageSize, numberOfCopies, backgroundColor)
            Log.d("PreviewBitmaps", "Generated ${previewBitmaps.size} pages")
            currentTotalPages = previewBitmaps.size
            binding.tvCopiesCounter.text = numberOfCopies.toString()

            // Set up adapter and layout manager
            val photosAdapter = PassportPhotosAdapter(previewBitmaps)
            binding.rclImagesPreview.adapter = photosAdapter
            // A new layout manager discards the old scroll position, so position 0 is correct for
            // the arrow state set next.
            binding.rclImagesPreview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

            updateArrowVisibility(0, currentTotalPages)

            // Setup scroll listener for dynamic button visibility
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // findFirstVisibleItemPosition returns -1 when no item is laid out. Coercing
                    // to 0 treats that case as the first page.
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
                    updateArrowVisibility(firstVisiblePosition, currentTotalPages)
                }
            }.also { binding.rclImagesPreview.addOnScrollListener(it) }

            // Click listeners
            binding.btnImageNext.setOnClickListener {
                val layoutManager = binding.rclImagesPreview.layoutManager as LinearLayoutManager
                var currentPosition = layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
                // Bounded by the last index. For 3 pages, a tap on page 2 (index 2) does nothing.
                if (currentPosition < currentTotalPages - 1) {
                    binding.rclImagesPreview.smoothScrollToPosition(currentPosition + 1)
                }
            }

            binding.btnImageBack.setOnClickListener {
                val layoutManager = binding.rclImagesPreview.layoutManager as LinearLayoutManager
                var currentPosition = layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
                if (currentPosition > 0) {
                    binding.rclImagesPreview.smoothScrollToPosition(currentPosition - 1)
                }
            }
        } ?: Toast.makeText(this, "No photo available", Toast.LENGTH_SHORT).show()
    }

    /**
     * Example: with totalPages 3, index 0 hides back and shows next, and index 2 shows back and
     * hides next. With 1 page, both arrows are hidden. With 0 pages, 0 < -1 is false, so next is
     * also hidden. runOnUiThread runs at once on the main thread and posts the update from any
     * other thread.
     */
    private fun updateArrowVisibility(currentPosition: Int, totalPages: Int) {
        runOnUiThread {
            // Back arrow: Hide at Page 1 (index 0), show otherwise
            binding.btnImageBack.visibility = if (currentPosition > 0) View.VISIBLE else View.GONE
            // Next arrow: Hide at last page, show otherwise
            binding.btnImageNext.visibility = if (currentPosition < totalPages - 1) View.VISIBLE else View.GONE
            Log.d("ArrowVisibility", "Position: $currentPosition, Total: $totalPages, Back: ${binding.btnImageBack.visibility == View.VISIBLE}, Next: ${binding.btnImageNext.visibility == View.VISIBLE}")
        }
    }



    /**
     * At 12, a toast is shown and no preview is regenerated.
     */
    fun onIncrementCopies() {
        if (numberOfCopies < 12) {
            numberOfCopies++
            updatePreview()
        } else Toast.makeText(this, "Maximum copies reached", Toast.LENGTH_SHORT).show()
    }

    /**
     * At 1, the tap is ignored silently.
     */
    fun onDecrementCopies() {
        if (numberOfCopies > 1) {
            numberOfCopies--
            updatePreview()
        }
    }

    /**
     * Builds a new PhotoSize from the chosen country's width and height, then regenerates the
     * preview.
     */
    fun onPhotoSizeChanged(width: Float, height: Float) {
        photoSize = PassportPhotoGenerator.PhotoSize(width, height)
        updatePreview()
    }

    fun onBackgroundColorChanged(color: Int) {
        backgroundColor = color
        updatePreview()
    }

    fun onPageSizeSelected(size: PassportPhotoGenerator.PageSize) {
        pageSize = size
        updatePreview()
    }

    /**
     * Uses the same photo, sizes, copies and colour as the preview. If generatePdf returns null,
     * or printing throws, the user gets the failed_to_print toast.
     */
    fun onPrintButtonClick() {
        passportPhoto?.let {
            val pdfFile = photoGenerator.generatePdf(it, photoSize, pageSize, numberOfCopies, backgroundColor)
            pdfFile?.let {
                try {
                    // The key is the exact float pair of the current pageSize. For example, 215.9
                    // by 279.4 maps to NA_LETTER, while any pair not listed, such as a landscape
                    // order, falls back to ISO_A4.
                    val pageSizeDimensionsMap = mapOf(
                        Pair(210.0f, 297.0f) to PrintAttributes.MediaSize.ISO_A4,
                        Pair(148.0f, 210.0f) to PrintAttributes.MediaSize.ISO_A5,
                        Pair(297.0f, 420.0f) to PrintAttributes.MediaSize.ISO_A3,
                        Pair(105.0f, 148.0f) to PrintAttributes.MediaSize.ISO_A6,
                        Pair(420.0f, 594.0f) to PrintAttributes.MediaSize.ISO_A2,
                        Pair(176.0f, 250.0f) to PrintAttributes.MediaSize.ISO_B5,
                        Pair(250.0f, 353.0f) to PrintAttributes.MediaSize.ISO_B4,
                        Pair(215.9f, 279.4f) to PrintAttributes.MediaSize.NA_LETTER,
                        Pair(215.9f, 355.6f) to PrintAttributes.MediaSize.NA_LEGAL,
                        Pair(279.4f, 431.8f) to PrintAttributes.MediaSize.NA_TABLOID
                    )
                    // Retrieve the selected PrintAttributes.MediaSize
                    val selectedMediaSize = pageSizeDimensionsMap[Pair(pageSize.width, pageSize.height)] ?: PrintAttributes.MediaSize.ISO_A4

                    System.out.println("selectedMediaSize: "+selectedMediaSize + ", " + pageSize.width + ", " + pageSize.height )

                    // Create PrintManager directly in the print button event logic
                    val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager

                    // Set print attributes for the job
                    val printAttributes = PrintAttributes.Builder()
                        .setMediaSize(selectedMediaSize)
                        .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                        .build()


                    // Initialize the adapter with the generated PDF file and start printing
                    val pdfPrintAdapter = PdfDocumentAdapter(pdfFile)

                    Log.d("PDFPrint", "Printing PDF: ${pdfFile.name}")
                    // print shows the system print dialog. The job name is the PDF file name
                    // without its extension.
                    printManager.print(pdfFile.nameWithoutExtension, pdfPrintAdapter, printAttributes)
                    // Reached only if print did not throw, so onResume offers the rating only
                    // after a submitted job.
                    isFromPrinting = true

                } catch (e: Exception) {
                    Log.e("PDFPrint", "Error printing PDF: ${e.message}", e)
                    Toast.makeText(this, resources.getString(R.string.failed_to_print), Toast.LENGTH_SHORT).show()
                }
            } ?: Toast.makeText(this, resources.getString(R.string.failed_to_print), Toast.LENGTH_SHORT).show()
        } ?: Toast.makeText(this, "No photo available", Toast.LENGTH_SHORT).show()
    }
}
