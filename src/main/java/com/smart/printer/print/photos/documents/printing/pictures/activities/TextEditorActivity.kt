/*
 * Hosts a text editor that either starts empty for notes or, when launched with the "from" extra
 * equal to "ImportText", first shows the first captured bitmap in a crop view, uploads the cropped
 * image for text extraction and puts the returned text into the editor. Styling controls call into
 * TextEditorViewModel, and its LiveData flags decide which style and alignment buttons look
 * active. Printing lays the text out in an off-screen TextView, slices it onto A4-sized
 * PdfDocument pages, saves the file under Documents and hands it to PrintManager.
 * DataHolder.capturedBitmapsList is shared state: entry 0 is read and overwritten here, and the
 * whole list is cleared on leaving.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfDocument
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.Layout
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.adapters.FontAdapter
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PdfDocumentAdapter
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ActivityTextEditorBinding
import com.smart.printer.print.photos.documents.printing.pictures.helpers.ColorPickerDialog
import com.smart.printer.print.photos.documents.printing.pictures.helpers.FontsListProvider
import com.smart.printer.print.photos.documents.printing.pictures.imageTextAPI.ImageTextRepository
import com.smart.printer.print.photos.documents.printing.pictures.imageTextAPI.ImageTextViewModel
import com.smart.printer.print.photos.documents.printing.pictures.imageTextAPI.ImageTextViewModelFactory
import com.smart.printer.print.photos.documents.printing.pictures.utils.RatingHandler
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils
import com.smart.printer.print.photos.documents.printing.pictures.viewModels.TextEditorViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Activity that owns the editor UI; all views come from one ActivityTextEditorBinding, and both
 * view models are scoped to this activity.
 */
class TextEditorActivity : AppCompatActivity() {
    /**
     * Set by printPdf and consumed once by onResume, so the rating popup appears only on the first
     * resume after a print job is started.
     */
    private var isFromPrinting = false
    lateinit var viewModelEditor: TextEditorViewModel
    private lateinit var viewModelImageText: ImageTextViewModel
    lateinit var binding: ActivityTextEditorBinding
    /**
     * Holds the "from" extra as a string; a missing extra becomes the text "null" through toString
     * and is only logged.
     */
    lateinit var navigateTo: String
    /**
     * Assigned only by dialogShowAnimation; the extraction observers dismiss it, so they expect an
     * upload to have shown it first.
     */
    lateinit var dialogView: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before editorInitializer, because
        // every listener set up there reads binding.
        binding = ActivityTextEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val statusBarColor = ContextCompat.getColor(this, R.color.white)
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.statusBarColor = statusBarColor
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
        }
        // All wiring runs once from onCreate; nothing here restores state from savedInstanceState.
        editorInitializer()
    }

    fun editorInitializer() {
        binding.btnBack.setOnClickListener {
            // Finishing also empties the shared captured-bitmap list, so a later screen starts
            // without the images used here.
            finish()
            DataHolder.capturedBitmapsList.clear()
        }
        binding.btnPrint.setOnClickListener {
            // The PDF path runs only for non-empty text, so the page loop in createPdfAndPrint
            // always has some content to measure.
            if (binding.editText.text.isEmpty()) Toast.makeText(
                this,
                resources.getString(R.string.no_text_to_print),
                Toast.LENGTH_SHORT
            ).show() else createPdfAndPrint()
        }
        // This lambda reads viewModelEditor lazily; the field is assigned further down in this
        // same method, before any key event can arrive.
        binding.editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // Returning true consumes the Enter press, so the view model's handleEnterPressed
                // decides what Enter inserts instead of the default newline.
                viewModelEditor.handleEnterPressed(binding.editText)
                true
            } else false
        }

        binding.btnCrop.setOnClickListener {
            // Cropping is asynchronous; the result arrives in the completion listener below, while
            // the views switch back to the editor layout at once.
            binding.cropImageView.croppedImageAsync()
            binding.scrollViewEditor.visibility = View.VISIBLE
            binding.cropImageView.visibility = View.GONE
            binding.btnPrint.visibility = View.VISIBLE
            binding.btnCrop.visibility = View.GONE
        }

        // Crop result listener
        binding.cropImageView.setOnCropImageCompleteListener { view, result ->
            if (result.isSuccessful) {
                // Passing true asks the crop library to write the result to a file and return its
                // path; a null path sends control to the fallback branch.
                val uri = result.getUriFilePath(this, true)
                uri?.let {
                    Log.i("CropImage", "Bitmap is not null")
                    val bitmap = result.getBitmap(this)
                    bitmap?.let {
                        // Replaces the bitmap of the first captured entry with the cropped one, so
                        // the scanning dialog later shows the cropped image.
                        DataHolder.capturedBitmapsList[0].bitmap = it
                    }
                    requestTextExtraction(uri.toString())
                } ?: run {
                    Log.i("CropImage", "Bitmap is null")
                    Toast.makeText(
                        this,
                        resources.getString(R.string.failed_to_crop),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Without a saved crop, extraction falls back to the original file path of the
                    // first captured entry, if the list still has one.
                    if (DataHolder.capturedBitmapsList.isNotEmpty()) requestTextExtraction(
                        DataHolder.capturedBitmapsList[0].filePath
                    )
                }
            } else {
                // Handle failure
                val error = result.error
                Log.e("CropImage", "Crop failed: $error")
                Toast.makeText(
                    this,
                    resources.getString(R.string.failed_to_crop),
                    Toast.LENGTH_SHORT
                ).show()
                // Same fallback as above for a failed crop: the uncropped image is still sent for
                // extraction.
                if (DataHolder.capturedBitmapsList.isNotEmpty()) requestTextExtraction(
                    DataHolder.capturedBitmapsList[0].filePath
                )
            }
        }
        // Created only after the listeners are attached; initEditor gets the EditText and this
        // context before any styling call can reach it.
        viewModelEditor = ViewModelProvider(this).get(TextEditorViewModel::class.java)
        viewModelEditor.initEditor(binding.editText, this)
        val from = intent.getStringExtra("from")
        navigateTo = from.toString()
        binding.editText.textSize = 16f
        // "ImportText" starts in crop mode with the editor and print button hidden; any other
        // value, including none, opens the editor directly.
        if (from == "ImportText") {
            binding.tvTitle.text = resources.getString(R.string.import_text)
            binding.scrollViewEditor.visibility = View.GONE
            binding.btnPrint.visibility = View.GONE
            binding.cropImageView.visibility = View.VISIBLE
            binding.btnCrop.visibility = View.VISIBLE
            // An empty list leaves the crop view without an image, and the crop button then has
            // nothing to crop.
            if (DataHolder.capturedBitmapsList.isNotEmpty()) binding.cropImageView.setImageBitmap(
                DataHolder.capturedBitmapsList[0].bitmap
            )
        } else {
            binding.tvTitle.text = resources.getString(R.string.notes)
            binding.scrollViewEditor.visibility = View.VISIBLE
            binding.cropImageView.visibility = View.GONE
            binding.btnCrop.visibility = View.GONE
            binding.btnPrint.visibility = View.VISIBLE
        }
        // A one-character span from 0 to 1 underlines the "U" label so the button shows the style
        // it toggles.
        val spannable = SpannableString("U")
        spannable.setSpan(UnderlineSpan(), 0, 1, 0)
        binding.btnUnderline.text = spannable
        binding.btnBold.text = "B"
        binding.btnItalic.text = "I"
        // apiInitialization must run here, before any crop result can call requestTextExtraction
        // and use viewModelImageText.
        apiInitialization()
        setupSizeSelection()
        setupTextStyling()
        setupTextAlignment()
        setupColorPicker()
        // The font spinner is filled 200 ms later on the main thread, after the rest of this setup
        // has run.
        Handler(mainLooper).postDelayed({
            setupFontSelection()
        }, 200)
        // System back does the same as the toolbar back button: finish and clear the shared bitmap
        // list.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                DataHolder.capturedBitmapsList.clear()
            }
        })
        // The back arrow is mirrored for right-to-left locales, as isRTL decides.
        rotateIconIfRTL(binding.btnBack)
    }

    private fun rotateIconIfRTL(view: View) {
        // A 180 degree rotation flips the arrow horizontally; 0 resets it for left-to-right
        // locales.
        if (isRTL()) ViewCompat.setRotation(view, 180f) else ViewCompat.setRotation(view, 0f)
    }

    private fun isRTL(): Boolean {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Stores the path to extract in the first captured entry, shows the scanning dialog and
     * uploads that file, then watches the view model for text or an error.
     */
    private fun requestTextExtraction(url: String) {
        println("TextEditorActivity : Start $navigateTo")
        // The upload reads the file path back from entry 0, so the path passed in must be written
        // there first.
        DataHolder.capturedBitmapsList[0].filePath = url
        if (Utils.isInternetAvailable(this)) {
            if (DataHolder.capturedBitmapsList.isNotEmpty()) {
                dialogShowAnimation(DataHolder.capturedBitmapsList[0].bitmap)
                viewModelImageText.uploadImage(File(DataHolder.capturedBitmapsList[0].filePath))
            }
        } else {
            Toast.makeText(
                this,
                resources.getString(R.string.no_internet),
                Toast.LENGTH_SHORT
            ).show()
        }
        // An empty or null text is ignored, so the dialog stays open until real text or an error
        // arrives.
        viewModelImageText.imageText.observe(this) { text ->
            if (text == null || text.isEmpty()) return@observe
            binding.editText.setText(text)
            dialogView.dismiss()
            binding.scrollViewEditor.visibility = View.VISIBLE
            binding.cropImageView.visibility = View.GONE
            binding.btnCrop.visibility = View.GONE
            println("TextEditorActivity : Success")
        }
        // Any emitted error closes the dialog and shows a generic message; the error value is only
        // printed.
        viewModelImageText.error.observe(this) {
            dialogView.dismiss()
            println("TextEditorActivity : error $it")
            Toast.makeText(
                this,
                R.string.cant_extract_text,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A null tint lets the button's own background show, which marks it active; the gray_bg tint
     * marks it inactive.
     */
    private fun updateButtonState(button: TextView, isActive: Boolean) {
        val tintColor =
            if (isActive) null else resources.getColorStateList(R.color.gray_bg)
        button.backgroundTintList = tintColor
    }

    /**
     * Same rule as the TextView overload, used for the image-based alignment buttons.
     */
    private fun updateButtonState(button: ImageView, isActive: Boolean) {
        val tintColor =
            if (isActive) null else resources.getColorStateList(R.color.gray_bg)
        button.backgroundTintList = tintColor
    }

    /**
     * Builds a full-screen dialog with a transparent background that shows the image being scanned
     * and the extracting-text label.
     */
    private fun dialogShowAnimation(imageBitmap: Bitmap) {
        dialogView = Dialog(this)
        dialogView.setContentView(R.layout.dialog_scanning_image)
        val animationView = dialogView.findViewById<ImageView>(R.id.imgAnimation)
        val animationText = dialogView.findViewById<TextView>(R.id.textConversion)
        animationView.setImageBitmap(imageBitmap)
        // The dialog cannot be dismissed by touch or back; only the extraction observers close it.
        dialogView.setCanceledOnTouchOutside(false)
        dialogView.setCancelable(false)
        animationText.text = resources.getString(R.string.extracting_text)
        dialogView.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogView.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialogView.show()
    }

    private fun setupColorPicker() {
        binding.btnColorPicker.setOnClickListener {
            // The picker opens with black preselected; each chosen color is applied to the
            // EditText and also passed to the view model.
            ColorPickerDialog(this, object : ColorPickerDialog.OnColorChangedListener {
                override fun colorChanged(color: Int) {
                    binding.editText.setTextColor(color)
                    viewModelEditor.setColor(binding.editText, color, this@TextEditorActivity)
                }
            }, Color.BLACK).show()
        }
    }

    /**
     * The image-text view model needs a repository, so it is created through a factory instead of
     * the default provider.
     */
    private fun apiInitialization() {
        val repository = ImageTextRepository()
        val factory = ImageTextViewModelFactory(repository)
        viewModelImageText = ViewModelProvider(this, factory).get(ImageTextViewModel::class.java)
    }

    private fun setupFontSelection() {
        // Each font name is used as a relative asset path under "fonts/" when a spinner item is
        // selected.
        val fonts = FontsListProvider.getListFonts()
        val fontAdapter = FontAdapter(this, fonts)
        binding.spinnerFont.adapter = fontAdapter
        binding.spinnerFont.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModelEditor.setFont(binding.editText, "fonts/${fonts[position]}", this@TextEditorActivity)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupSizeSelection() {
        // Fixed sizes in sp; indexOf(16) gives position 4, so the spinner starts at the 16 set on
        // the EditText in editorInitializer.
        val textSizes = arrayOf(8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30)
        val sizeAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, textSizes)
        binding.spinnerSize.adapter = sizeAdapter
        binding.spinnerSize.setSelection(textSizes.indexOf(16))
        binding.spinnerSize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The size is applied to the whole EditText and also passed to the view model with
                // the chosen integer.
                binding.editText.textSize = textSizes[position].toFloat()
                viewModelEditor.setSize(binding.editText, textSizes[position], this@TextEditorActivity)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Renders the editor text into a fixed-width TextView, cuts it into pages of 822 units of
     * height each, writes the PDF to disk and starts printing.
     */
    private fun createPdfAndPrint() {
        val text = binding.editText.text
        val pdfDocument = PdfDocument()
        val textView = TextView(this)
        // 595 by 842 is an A4 page in PostScript points, matching the ISO_A4 media size used in
        // printPdf.
        val pageWidth = 595
        val pageHeight = 842
        val margin = 10

        // Set up text view with formatting
        textView.text = text
        // The PDF always uses size 16, black and the named typeface, whatever color or size the
        // on-screen editor shows, though spans inside the text are kept.
        textView.textSize = 16f
        textView.setTypeface(Typeface.create("Arial", Typeface.NORMAL))
        textView.setTextColor(Color.BLACK)
        // The usable width is 595 minus two 10-unit margins, which is 575.
        textView.width = pageWidth - 2 * margin

        // Measure and layout text view
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(pageWidth - 2 * margin, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Laying out at the measured size sets textView.height, which the page loop below compares
        // against.
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)

        // Draw the text page by page
        var pageNumber = 1
        var yOffset = 0

        // Each page shows the next 822-unit slice of the text. For a text 2000 units tall, yOffset
        // takes the values 0, 822 and 1644, giving three pages.
        while (yOffset < textView.height) {
            val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
            val page = pdfDocument.startPage(pageInfo)

            page.canvas.apply {
                // The first translate moves drawing inside the margin; save and restore limit the
                // clip and the scroll offset to this page.
                translate(margin.toFloat(), margin.toFloat())
                save()
                clipRect(0, 0, pageWidth - 2 * margin, pageHeight - 2 * margin)
                // Shifting up by yOffset brings the part of the text for this page into the
                // clipped area.
                translate(0f, -yOffset.toFloat())
                textView.draw(this)
                restore()
            }

            pdfDocument.finishPage(page)
            yOffset += pageHeight - 2 * margin
            ++pageNumber
        }

        // Determine the directory where the PDF will be saved
        val documentsDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For Android 10+ (API 29+), use the app-specific directory
            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
        } else {
            // For older versions, check for WRITE_EXTERNAL_STORAGE permission
            val documentsDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            // Before Android 10 writing to the public Documents folder needs this permission;
            // without it, a request is shown and this call ends without writing, after closing the
            // document.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1001
                )
                pdfDocument.close()
                return
            }
            documentsDir!!
        }

        // Create a directory for your app if it doesn't exist
        val directory = File(documentsDir, "SmartPrinter")
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // Create the PDF file with a unique name
        val pdfFile = File(directory, "Smart_Printer_${System.currentTimeMillis()}.pdf")

        // Inside apply, this is the File, so absolutePath and printPdf(this) refer to the new PDF.
        pdfFile.apply {
            try {
                // use closes the stream even when writeTo throws.
                FileOutputStream(this).use { fos ->
                    pdfDocument.writeTo(fos)
                }
            } catch (e: Exception) {
                // After a write failure nothing is scanned or printed.
                e.printStackTrace()
                Toast.makeText(this@TextEditorActivity, "Failed to save PDF: ${e.message}", Toast.LENGTH_LONG).show()
                return@apply
            } finally {
                // The document must be closed after writeTo, whether it wrote or not. The pages
                // cannot be used once it is closed.
                pdfDocument.close()
            }

            // Scan the file to make it visible in the file manager
            MediaScannerConnection.scanFile(
                this@TextEditorActivity,
                arrayOf(absolutePath),
                arrayOf("application/pdf"),
                null
            )

            // Print the PDF
            printPdf(this)
        }
    }

    /**
     * Sends the saved file to the system print dialog through PdfDocumentAdapter and flags the
     * activity so onResume can react after printing.
     */
    private fun printPdf(pdfFile: File) {
        isFromPrinting = true
        // Print the PDF using PrintManager
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager
        val printAdapter = PdfDocumentAdapter(pdfFile)
        // These attributes are the initial choices offered in the print dialog: A4, monochrome, no
        // margins and long-edge duplex.
        val printAttributes = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME)
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .setDuplexMode(PrintAttributes.DUPLEX_MODE_LONG_EDGE)
            .build()

        // Start the print job
        printManager.print("Document", printAdapter, printAttributes)
    }

    /**
     * Attaches bold, italic, underline and alignment click handlers, then subscribes to the view
     * model state that highlights them.
     */
    private fun setupTextStyling() {
        binding.btnBold.setOnClickListener { viewModelEditor.toggleBold(binding.editText, this) }
        binding.btnItalic.setOnClickListener {
            viewModelEditor.toggleItalic(
                binding.editText,
                this
            )
        }
        binding.btnUnderline.setOnClickListener {
            viewModelEditor.toggleUnderline(
                binding.editText,
                this
            )
        }
        binding.btnAlignLeft.setOnClickListener {
            viewModelEditor.setAlignment(
                binding.editText,
                Layout.Alignment.ALIGN_NORMAL
            )
        }
        binding.btnAlignCenter.setOnClickListener {
            viewModelEditor.setAlignment(
                binding.editText,
                Layout.Alignment.ALIGN_CENTER
            )
        }
        binding.btnAlignRight.setOnClickListener {
            viewModelEditor.setAlignment(
                binding.editText,
                Layout.Alignment.ALIGN_OPPOSITE
            )
        }
        // Observers are registered here, once per call, and they drive the button tints from the
        // view model's LiveData.
        setupObservers()
    }


    private fun setupObservers() {
        // Each toggle button's tint follows its matching LiveData flag, so the highlight reflects
        // the view model state rather than the click itself.
        viewModelEditor.isBold.observe(this) { isActive -> updateButtonState(binding.btnBold, isActive) }
        viewModelEditor.isItalic.observe(this) { isActive ->
            updateButtonState(binding.btnItalic, isActive)
        }
        viewModelEditor.isUnderline.observe(this) { isActive ->
            updateButtonState(
                binding.btnUnderline,
                isActive
            )
        }
        // Exactly one alignment button is shown active; any other alignment value leaves all three
        // tints unchanged.
        viewModelEditor.selectedAlignment.observe(this) { selectedAlignment ->
            when (selectedAlignment) {
                Layout.Alignment.ALIGN_NORMAL -> {
                    updateButtonState(binding.btnAlignLeft, true)
                    updateButtonState(binding.btnAlignCenter, false)
                    updateButtonState(binding.btnAlignRight, false)
                }

                Layout.Alignment.ALIGN_CENTER -> {
                    updateButtonState(binding.btnAlignCenter, true)
                    updateButtonState(binding.btnAlignLeft, false)
                    updateButtonState(binding.btnAlignRight, false)
                }

                Layout.Alignment.ALIGN_OPPOSITE -> {
                    updateButtonState(binding.btnAlignCenter, false)
                    updateButtonState(binding.btnAlignLeft, false)
                    updateButtonState(binding.btnAlignRight, true)
                }
                else -> {}
            }
        }
    }

    /**
     * Sets the same three alignment handlers as setupTextStyling; it runs later in
     * editorInitializer, so these are the listeners that end up attached.
     */
    private fun setupTextAlignment() {
        binding.btnAlignLeft.setOnClickListener {
            viewModelEditor.setAlignment(
                binding.editText,
                Layout.Alignment.ALIGN_NORMAL
            )
        }
        binding.btnAlignCenter.setOnClickListener {
            viewModelEditor.setAlignment(
                binding.editText,
                Layout.Alignment.ALIGN_CENTER
            )
        }
        binding.btnAlignRight.setOnClickListener {
            viewModelEditor.setAlignment(
                binding.editText,
                Layout.Alignment.ALIGN_OPPOSITE
            )
        }
    }

    /**
     * Shows the rating popup once after returning from a print job, then clears the flag so later
     * resumes do not show it again.
     */
    override fun onResume() {
        super.onResume()
        if (isFromPrinting) {
            isFromPrinting = false
            RatingHandler(this).showRatingPopup()
        }
    }
}
