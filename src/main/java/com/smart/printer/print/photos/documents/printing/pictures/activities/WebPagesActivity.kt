/*
 * Loads a web page from what the user types in the search box, an address or search words, and
 * prints it through the WebView's own print adapter. The WebChromeClient keeps the progress bar,
 * the title and the favicon in step with the page; the WebViewClient keeps every link inside the
 * WebView. Back, from the toolbar or the system, steps back through the page history first and
 * closes the screen only when there is none.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ActivityWebPagesBinding
import java.net.URLEncoder

class WebPagesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebPagesBinding

    /**
     * A scheme such as "https://" at the start marks an address to load as it is.
     */
    private val schemePattern = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityWebPagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setupWebView()
        clickListener()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Nothing loads until the user submits, so the bar starts hidden.
        binding.progressBar.visibility = View.GONE
        binding.webView.settings.javaScriptEnabled = true
        // The default WebViewClient loads every navigation in this WebView instead of handing it
        // to a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.progress = newProgress
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                binding.tvTitle.text = title
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                if (icon != null) binding.imgFavicon.setImageBitmap(icon)
            }
        }
    }

    private fun clickListener() {
        binding.etSearchBox.setOnEditorActionListener { _, actionId, event ->
            // A hardware Enter reports IME_NULL with a key event, once for down and once for up;
            // only the down loads, so a page is not requested twice.
            val isEnter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE || isEnter
            ) {
                if (!isEnter || event!!.action == KeyEvent.ACTION_DOWN) loadInput()
                true
            } else {
                false
            }
        }
        binding.imgSearch.setOnClickListener {
            loadInput()
        }
        binding.btnPrint.setOnClickListener {
            printWebPage()
        }
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * "https://example.com/a" loads as it is, "example.com" becomes "https://example.com", and
     * anything else, such as "print a4 page" or "localhost", is searched for on Google. Blank
     * input does nothing.
     */
    private fun loadInput() {
        val input = binding.etSearchBox.text.toString().trim()
        if (input.isEmpty()) return
        val url = when {
            schemePattern.containsMatchIn(input) -> input
            input.contains(".") && !input.contains(" ") -> "https://$input"
            else -> "https://www.google.com/search?q=" + URLEncoder.encode(input, "UTF-8")
        }
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etSearchBox.windowToken, 0)
        binding.etSearchBox.clearFocus()
        binding.webView.loadUrl(url)
    }

    /**
     * The page title names the print job. PrintManager rejects an empty job name, so a page
     * without a title, or no page yet, falls back to the screen's name.
     */
    private fun printWebPage() {
        val title = binding.webView.title
        val jobName = if (title.isNullOrEmpty()) getString(R.string.webpage) else title
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAdapter = binding.webView.createPrintDocumentAdapter(jobName)
        printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
    }
}
