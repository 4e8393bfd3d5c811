/*
 * Runs a screen that lists forms by country, shows one form's details and rendered pages, opens a
 * full-screen page preview, and sends the form's PDF to the system print service. Country data
 * loads from JSON in a coroutine, and the country adapter calls back into onFormClick. The details
 * view then calls onFormPreviewClick, and the print button calls printPdf. The three views swap by
 * fading, and both back paths read their visibility to choose which step to undo. The
 * isFromPrinting flag carries a finished print request into onResume.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.print.PrintManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.adapters.FormCountryAdapter
import com.smart.printer.print.photos.documents.printing.pictures.adapters.FormsIVPreviewAdapter
import com.smart.printer.print.photos.documents.printing.pictures.adapters.FormsImagesAdapter
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PdfDocumentAdapter
import com.smart.printer.print.photos.documents.printing.pictures.callBacks.FormClickCallback
import com.smart.printer.print.photos.documents.printing.pictures.callBacks.FormPreviewClickCallback
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ActivityFormsBinding
import com.smart.printer.print.photos.documents.printing.pictures.models.FormData
import com.smart.printer.print.photos.documents.printing.pictures.models.FormsCountryData
import com.smart.printer.print.photos.documents.printing.pictures.utils.JsonLoader
import com.smart.printer.print.photos.documents.printing.pictures.utils.RatingHandler
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FormsActivity : AppCompatActivity(), FormClickCallback, FormPreviewClickCallback {
    /**
     * The lateinit fields are set in onCreate and initializeComponents, so no other method may run
     * before them.
     */
    private lateinit var binding: ActivityFormsBinding
    private lateinit var countryAdapter: FormCountryAdapter
    /**
     * Set only after a print request is handed off, and cleared the next time onResume reads it.
     */
    private var isFromPrinting = false

    /**
     * Kept as a field so the preview's scroll listener reads the size from the latest
     * onFormPreviewClick call.
     */
    private var currentTotalPages: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityFormsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeComponents()
    }

    /**
     * Must run after setContentView, since it looks up R.id.main and uses binding views.
     */
    private fun initializeComponents() {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        // Pads the root by the system bar insets to offset edge-to-edge drawing, and returns the
        // insets so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.rclCountryDetails.layoutManager = LinearLayoutManager(this)
        // If loadCountryDataFromJsonAsync returns null, no adapter is set and the country list
        // stays empty.
        lifecycleScope.launch {
            val countryData = JsonLoader.loadCountryDataFromJsonAsync(this@FormsActivity)
            if (countryData != null) {
                // Starts a separate coroutine with the activity and the loaded data, so it runs
                // alongside the adapter setup below instead of blocking it.
                lifecycleScope.launch(block = FormsActivityInitializeComponentsClosure(this@FormsActivity, countryData))
                countryAdapter = FormCountryAdapter(this@FormsActivity, countryData.countries, this@FormsActivity)
                binding.rclCountryDetails.adapter = countryAdapter
            }
        }

        // Makes the horizontal preview list stop on one whole page per swipe, which lets the page
        // counter track a single page.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rclFormsPreview)

        // Undoes one screen step. Details go back to the country list, preview goes back to
        // details, and the activity finishes only from the list. Details is tested first because
        // it is the deeper state whenever both are visible.
        binding.btnBack.setOnClickListener {
            when {
                binding.layoutFormsDetails.visibility == View.VISIBLE -> {
                    fadeOut(binding.layoutFormsDetails)
                    fadeIn(binding.rclCountryDetails)
                    fadeOut(binding.btnPrint)
                }

                binding.layoutPreview.visibility == View.VISIBLE -> {
                    fadeIn(binding.layoutFormsDetails)
                    fadeOut(binding.rclCountryDetails)
                    fadeOut(binding.layoutPreview)
                    fadeIn(binding.btnPrint)
                    binding.tvTitle.text = resources.getString(R.string.forms)
                }

                else -> {
                    finish()
                }
            }
        }

        // Mirrors the toolbar back button, so system back and gesture navigation step through the
        // same screens before closing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    binding.layoutFormsDetails.visibility == View.VISIBLE -> {
                        fadeOut(binding.layoutFormsDetails)
                        fadeIn(binding.rclCountryDetails)
                        fadeOut(binding.btnPrint)
                    }

                    binding.layoutPreview.visibility == View.VISIBLE -> {
                        fadeIn(binding.layoutFormsDetails)
                        fadeOut(binding.rclCountryDetails)
                        fadeOut(binding.layoutPreview)
                        fadeIn(binding.btnPrint)
                        binding.tvTitle.text = resources.getString(R.string.forms)

                    }

                    else -> {
                        finish()
                    }
                }
            }
        })
        rotateIconIfRTL(binding.btnBack)
    }

    /**
     * Turns the back icon half a turn in right-to-left locales so its arrow points the way that
     * layout direction expects.
     */
    private fun rotateIconIfRTL(view: View) {
        if (isRTL()) {
            ViewCompat.setRotation(view, 180f)   // Rotate for RTL
        } else {
            ViewCompat.setRotation(view, 0f)      // Normal rotation for LTR
        }
    }
    private fun isRTL(): Boolean {
        // Goes by the default locale, not the view's resolved layout direction.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    override fun onFormClick(form: FormData) {
        // Clears the previous form's pages and thumbnail first, so they don't show while the new
        // PDF renders.
        binding.vpFormsPages.adapter = FormsImagesAdapter(emptyList(), this@FormsActivity)
        binding.ivFormThumbnail.setImageBitmap(null)

        fadeIn(binding.layoutFormsDetails)
        fadeOut(binding.rclCountryDetails)
        fadeIn(binding.btnPrint)
        binding.tvFormName.text = form.formName
        binding.tvFormCategory.text = resources.getString(R.string.category) + " " + form.category
        binding.tvFormCountry.text = resources.getString(R.string.country) + " " + form.country
        binding.tvFormLastUpdate.text =
            resources.getString(R.string.last_update) + " " + form.lastUpdate
        binding.vpFormsPages.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Renders in a lifecycle coroutine, and the adapter is swapped when the bitmaps arrive. An
        // empty result leaves the thumbnail blank.
        lifecycleScope.launch {
            val bitmaps = Utils.getPdfBitmapsFromCachedUrl(this@FormsActivity, form.pdfLink)
            binding.vpFormsPages.adapter = FormsImagesAdapter(bitmaps, this@FormsActivity)
            if (bitmaps.isNotEmpty()) {
                binding.ivFormThumbnail.setImageBitmap(bitmaps.first())
            }
        }
        // Each optional section shows its heading, dot and text together, or hides all three when
        // the field is empty.
        if (form.description.isNotEmpty()) {
            fadeIn(binding.tvDescriptionText)
            fadeIn(binding.tvDescriptionDot)
            fadeIn(binding.tvDescriptionHeading)
            binding.tvDescriptionText.text = form.description
        } else {
            fadeOut(binding.tvDescriptionText)
            fadeOut(binding.tvDescriptionDot)
            fadeOut(binding.tvDescriptionHeading)
        }
        if (form.note.isNotEmpty()) {
            fadeIn(binding.tvNoteText)
            fadeIn(binding.tvNoteDot)
            fadeIn(binding.tvNoteHeading)
            binding.tvNoteText.text = form.note
        } else {
            fadeOut(binding.tvNoteText)
            fadeOut(binding.tvNoteDot)
            fadeOut(binding.tvNoteHeading)
        }

        if (form.requiredDocuments.isNotEmpty()) {
            fadeIn(binding.tvRequiredText)
            fadeIn(binding.tvRequiredDot)
            fadeIn(binding.tvRequiredHeading)
            // Each entry becomes its own bullet line, so ["ID", "Photo"] gives "• ID\n• Photo\n".
            val docsText = StringBuilder()
            for (doc in form.requiredDocuments) {
                docsText.append("• $doc\n")
            }
            binding.tvRequiredText.text = docsText.toString()
        } else {
            fadeOut(binding.tvRequiredText)
            fadeOut(binding.tvRequiredDot)
            fadeOut(binding.tvRequiredHeading)
        }
        if (form.eligibilityRequirements.isNotEmpty()) {
            fadeIn(binding.tvEligibilityText)
            fadeIn(binding.tvEligibilityDot)
            fadeIn(binding.tvEligibilityHeading)
            val eligibilityText = StringBuilder()
            for (doc in form.eligibilityRequirements) {
                eligibilityText.append("• $doc\n")
            }
            binding.tvEligibilityText.text = eligibilityText.toString()
        } else {
            fadeOut(binding.tvEligibilityText)
            fadeOut(binding.tvEligibilityDot)
            fadeOut(binding.tvEligibilityHeading)
        }
        // Rebound on every form click, so the button always prints the form shown last.
        binding.btnPrint.setOnClickListener {
            printPdf(form.pdfLink)

        }
    }

    /**
     * Prints only a PDF already in cacheDir under the URL's last path segment. The cached copy is
     * first copied to a timestamped file in a documents folder, and that copy is what the print
     * adapter reads.
     */
    fun printPdf(pdfUrl: String) {
        Log.i("PDFPrint", "printPdfURL: $pdfUrl")
        if (Utils.isInternetAvailable(this)){
            // A URL with no path segment ends the call with no message.
            val fileName = Uri.parse(pdfUrl).lastPathSegment ?: return
            val file = File(cacheDir, fileName)

            // When the file is not cached yet, this starts the fetch and returns, so the user has
            // to tap print again once it is done.
            if (!file.exists()) {
                Toast.makeText(this,resources.getString(R.string.form_file_not_found), Toast.LENGTH_SHORT).show()
                CoroutineScope(Dispatchers.Main).launch {
                    Utils.getPdfBitmapsFromCachedUrl(this@FormsActivity, pdfUrl)
                }
                return
            }

            try {
                // Android 10 alone uses the app-specific Documents directory, and every other
                // version uses the shared public Documents directory.
                val documentsDir = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                }
                else {
                    @Suppress("DEPRECATION") Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS
                    )
                }

                val folder = File(documentsDir, "SmartPrinter")
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                // The millisecond timestamp gives each print a new file name, so earlier copies
                // are not overwritten.
                val pdfFile = File(folder, "Forms_${System.currentTimeMillis()}.pdf")
                file.copyTo(pdfFile, overwrite = true)
                val printManager = getSystemService(PRINT_SERVICE) as PrintManager
                val printAdapter = PdfDocumentAdapter(pdfFile)

                Log.d("PDFPrint", "Printing PDF: ${file.name}")
                // The job is named after the cached file, while the adapter prints the copied
                // file.
                printManager.print(file.nameWithoutExtension, printAdapter, null)
                // Set after print() returns. Returning from the system print UI then resumes this
                // activity, and onResume acts on the flag.
                isFromPrinting = true

            } catch (e: Exception) {
                Log.e("PDFPrint", "Error printing PDF: ${e.message}", e)
                Toast.makeText(this,resources.getString(R.string.failed_to_print), Toast.LENGTH_SHORT).show()
            }
        }
        else{
            Toast.makeText(this,resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag before showing the popup, so later resumes don't show the rating popup
        // again.
        if (isFromPrinting) {
            isFromPrinting = false
            val ratingHandler = RatingHandler(this)
            ratingHandler.showRatingPopup()
        }
    }

    /**
     * Runs the cache download on the IO dispatcher and suspends the caller until it finishes.
     */
    suspend fun downloadAllFormsToCache(countryData: FormsCountryData): Any? =
        withContext(Dispatchers.IO, FormsActivityDownloadAllFormsToCacheClosure(countryData, this@FormsActivity))

    /**
     * The size argument, not images.size, sets the total shown in the page counter.
     */
    override fun onFormPreviewClick(images: List<Bitmap>, size: Int) {
        currentTotalPages = size
        val formImagesAdapter = FormsIVPreviewAdapter(images)

        fadeOut(binding.layoutFormsDetails)
        fadeOut(binding.rclCountryDetails)
        fadeOut(binding.btnPrint)
        fadeIn(binding.layoutPreview)
        binding.tvTitle.text = resources.getString(R.string.preview)
        Log.i("onFormPreviewClick", "onFormPreviewClickSize: $size ")
        // Starts at page 1 because the list opens at position 0.
        binding.pageCounter.text = "1 / $currentTotalPages"
        binding.rclFormsPreview.adapter = formImagesAdapter
        binding.rclFormsPreview.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // findFirstVisibleItemPosition is zero-based, so position 0 of 5 pages shows "1 / 5". Each
        // call to this method adds another listener to the same list.
        binding.rclFormsPreview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition() + 1
                binding.pageCounter.text = "$position / $currentTotalPages"
            }
        })
    }

    private fun fadeIn(view: View, duration: Long = 300L) {
        // Resetting alpha first makes the fade restart from transparent even when the view is
        // already visible.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).start()
    }

    // The visibility is applied once the fade animation has finished
    private fun fadeOut(view: View, duration: Long = 300L, endVisibility: Int = View.GONE) {
        view.animate().alpha(0f).setDuration(duration)
            .withEndAction { view.visibility = endVisibility }.start()
    }
}
