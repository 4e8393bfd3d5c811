/*
 * Collects images into the shared capturedBitmapsList, either from the back camera through CameraX
 * or from the system photo picker, and then opens the next screen chosen by the "from" intent
 * extra. A shutter tap runs takePhoto, which saves a file, compresses it and passes it to
 * addImage. In "Camera" mode addImage shows the cropper, and the user keeps the crop and carries
 * on shooting or finishes with it. In "ImportText" and "Passport" modes a single image replaces
 * the list and the next screen opens at once. The save counter, the thumbnail strip and the back
 * handlers all read and change that one list, so it must stay in step with capturedAdapter.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.canhub.cropper.CropImageView
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.adapters.CapturedImagesAdapter
import com.smart.printer.print.photos.documents.printing.pictures.dataHolders.DataHolder.capturedBitmapsList
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ActivityCameraBinding
import com.smart.printer.print.photos.documents.printing.pictures.models.CapturedImagesModel
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils
import com.smart.printer.print.photos.documents.printing.pictures.utils.Utils.isFromShowImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself as the crop-complete listener of cropImageView. keepScannedImage and
 * finishCropping read the crop result directly through croppedImage.
 */
class CameraActivity : AppCompatActivity(), CropImageView.OnCropImageCompleteListener {
    internal lateinit var binding: ActivityCameraBinding
    internal lateinit var capturedAdapter: CapturedImagesAdapter
    /**
     * Created in initializeComponents and shut down in onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Stays null until the camera provider listener in startCamera has run, so a shutter tap
     * before then makes takePhoto return without capturing.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var outputDirectory: File
    private val tag = "cameraX"
    /**
     * In SimpleDateFormat, S is milliseconds, so two captures in the same millisecond get the same
     * file name and the second overwrites the first.
     */
    private val fileNameFormat = "yy-MM-dd-HH-mm-ss-SS"
    private var lastClickTime: Long = 0
    /**
     * Taps closer together than this are ignored. With lastClickTime 1000, a tap at 1400 (gap 400)
     * is dropped and a tap at 1500 (gap 500) is accepted. Because lastClickTime starts at 0, the
     * first tap always passes.
     */
    private val debounceDelay: Long = 500
    /**
     * Decides both the picker type and the screen that follows. Every navigation branch compares
     * it with "Camera", "ImportText" or "Passport".
     */
    lateinit var navigateTo: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView so that binding.root is the view actually
        // shown.
        binding = ActivityCameraBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        initializeComponents()
    }

    private fun initializeComponents() {
        // Pads the left, right and bottom by the system bar insets but leaves the top at 0, so the
        // content draws under the status bar while the bottom controls stay clear of the
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
        // A missing extra becomes the string "null" through Kotlin's nullable toString. That value
        // matches no mode, so the multi-picker and the cropper path are used and the save button
        // opens nothing.
        navigateTo = intent.getStringExtra("from").toString()
        // Photos are written to app-private internal storage.
        outputDirectory = filesDir
        cameraExecutor = Executors.newSingleThreadExecutor()
        binding.cropImageView.setOnCropImageCompleteListener(this)
        // startCamera only schedules a listener and returns before the camera is bound.
        // setupRecyclerView has to run before any picker or capture callback, because those call
        // the lateinit capturedAdapter.
        startCamera()
        setupRecyclerView()
        clickListener()
    }

    private fun clickListener() {
        binding.btnTakePicture.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            if ((currentClickTime - lastClickTime) >= debounceDelay) {
                lastClickTime = currentClickTime
                // The spinner is shown before the asynchronous capture, and addImage hides it on
                // the cropper path.
                binding.progressCircular.visibility = View.VISIBLE
                takePhoto()
            }
        }
        binding.layoutSaveBtn.setOnClickListener {
            // With an empty list the button only shows a toast and navigates nowhere.
            if (capturedBitmapsList.isEmpty()) {
                Toast.makeText(
                    this@CameraActivity,
                    resources.getString(R.string.no_images_selected),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (navigateTo == "Camera") {
                val intent = Intent(this@CameraActivity, ShowSelectedImagesActivity::class.java)
                intent.putExtra("from", "Camera")
                // CLEAR_TOP with NEW_TASK brings an existing ShowSelectedImagesActivity to the top
                // instead of stacking another, and isFromShowImage is reset before this screen
                // finishes.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                isFromShowImage = false
                finish()
                return@setOnClickListener
            }
            // ImportText and Passport both open TextEditorActivity and differ only in the "from"
            // tag they pass on.
            if (navigateTo == "ImportText") {
                val intent = Intent(this, TextEditorActivity::class.java)
                intent.putExtra("from", "ImportText")
                startActivity(intent)
                finish()
                return@setOnClickListener
            }
            if (navigateTo == "Passport") {
                val intent = Intent(this, TextEditorActivity::class.java)
                intent.putExtra("from", "Passport")
                startActivity(intent)
                finish()
                return@setOnClickListener
            }
        }
        // This handler, btnBack and the system back callback use the same rule. If the user came
        // from the show-image screen the list is kept; otherwise it is cleared. All three must
        // change together.
        binding.btnBackCrop.setOnClickListener {
            if (isFromShowImage) {
                finish()
                isFromShowImage = false
                return@setOnClickListener
            }
            finish()
            capturedBitmapsList.clear()
            isFromShowImage = false
        }
        binding.btnReTakePicture.setOnClickListener {
            retakeImage()
        }
        binding.tvRetake.setOnClickListener {
            retakeImage()
        }
        binding.ivPhotos.setOnClickListener {
            // Text and passport modes take one image through the single picker. Other modes allow
            // up to 30 images at a time.
            if (navigateTo == "ImportText" || navigateTo == "Passport") {
                selectImageLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
                return@setOnClickListener
            }
            selectImageLauncherMulti.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly, maxItems = 30)
            )
        }
        binding.btnBack.setOnClickListener {
            if (isFromShowImage) {
                finish()
                isFromShowImage = false
                return@setOnClickListener
            }
            finish()
            capturedBitmapsList.clear()
            isFromShowImage = false
        }
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isFromShowImage) {
                    finish()
                    isFromShowImage = false
                    return
                }
                finish()
                capturedBitmapsList.clear()
                isFromShowImage = false
            }
        }
        this.onBackPressedDispatcher.addCallback(this, backCallback)

        binding.apply {
            btnBackCrop.rotateIconIfRTL()
            btnBack.rotateIconIfRTL()
        }
    }

    /**
     * Rotates a back arrow 180° under a right-to-left locale. It sets 0° explicitly otherwise, so
     * the view always ends up with a known rotation.
     */
    private fun View.rotateIconIfRTL() {
        if (isRTL()) ViewCompat.setRotation(this, 180f)
        else ViewCompat.setRotation(this, 0f)
    }

    private fun isRTL(): Boolean {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Launchers are registered as property initializers so that registration happens while the
     * activity is being constructed, before it is started, as the Activity Result API requires.
     */
    private val selectImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            binding.progressCircular.visibility = View.VISIBLE
            if (uri != null) {
                addImagesToCapturedList(listOf(uri))
            } else {
                Toast.makeText(this, "No Image Selected", Toast.LENGTH_SHORT).show()
                binding.progressCircular.visibility = View.GONE
            }
        }
    private val selectImageLauncherMulti =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(100)) { uris: List<Uri> ->
            binding.progressCircular.visibility = View.VISIBLE
            if (uris.isNotEmpty()) {
                addImagesToCapturedList(uris)
            } else {
                Toast.makeText(this, "No Image Selected", Toast.LENGTH_SHORT).show()
                binding.progressCircular.visibility = View.GONE
            }
        }

    /**
     * Decodes each picked Uri on the IO dispatcher, then returns to Main to change views. Any Uri
     * whose stream cannot be opened or whose data does not decode is dropped by mapNotNull: if
     * three are picked and one fails, two are added.
     */
    private fun addImagesToCapturedList(imageUris: List<Uri>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Decode the picked images off the main thread
            val images = imageUris.mapNotNull { uri ->
                val bitmap = runCatching { contentResolver.openInputStream(uri) }.getOrNull()?.use { BitmapFactory.decodeStream(it) }
                bitmap?.let { CapturedImagesModel(uri.toString(), it) }
            }
            withContext(Dispatchers.Main) {
                binding.progressCircular.visibility = View.GONE
                // Text and passport modes use only the first decoded image and go through
                // addImage, which replaces the list and navigates. Multi-picked images skip the
                // cropper, are appended directly, and retakeImage then refreshes the camera view
                // and the counter.
                if (navigateTo == "ImportText" || navigateTo == "Passport") {
                    images.firstOrNull()?.let { addImage(it) }
                } else {
                    capturedBitmapsList.addAll(images)
                    capturedAdapter.updateList(capturedBitmapsList)
                    retakeImage()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter reports a delete as a list position, and removeImage uses that position to
        // index capturedBitmapsList.
        capturedAdapter = CapturedImagesAdapter { position ->
            removeImage(position)
        }
        binding.rclCaptured.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rclCaptured.adapter = capturedAdapter
    }

    /**
     * Called both for camera captures and for single picked images. The mode decides whether the
     * image is handed on at once or shown in the cropper first.
     */
    fun addImage(imageModel: CapturedImagesModel) {
        if (navigateTo == "ImportText" || navigateTo == "Passport") {
            // Clearing first guarantees that the list holds exactly this one image when the next
            // screen opens.
            capturedBitmapsList.clear()
            capturedBitmapsList.add(imageModel)
            capturedAdapter.updateList(capturedBitmapsList)
            if (navigateTo == "Passport") {
                val intent = Intent(this, PassportActivity::class.java)
                intent.putExtra("from", "Passport")
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this, TextEditorActivity::class.java)
                intent.putExtra("from", "ImportText")
                startActivity(intent)
                finish()
            }
        } else {
            binding.progressCircular.visibility = View.GONE
            binding.layoutCropper.visibility = View.VISIBLE
            binding.layoutCamera.visibility = View.GONE
            binding.cropImageView.setImageBitmap(imageModel.bitmap)
            // Both listeners are rebound on every call and capture this imageModel, so they always
            // act on the most recent capture.
            binding.tvKeepScan.setOnClickListener {
                keepScannedImage(imageModel, this, it)
            }
            binding.btnDoneCrop.setOnClickListener {
                finishCropping(imageModel, this, it)
            }
        }
    }

    /**
     * Overwrites the model's bitmap with the cropped one and appends it. It then returns to the
     * camera so the user can shoot more, with the save counter showing the new list size.
     */
    private fun keepScannedImage(
        imageModel: CapturedImagesModel,
        activity: CameraActivity,
        view: View
    ) {
        imageModel.bitmap = binding.cropImageView.croppedImage!!
        capturedBitmapsList.add(imageModel)
        activity.capturedAdapter.updateList(capturedBitmapsList)
        activity.binding.layoutCropper.visibility = View.GONE
        activity.binding.layoutCamera.visibility = View.VISIBLE
        activity.binding.layoutSaveBtn.visibility = View.VISIBLE
        activity.binding.tvSaveCounter.text =
            getString(R.string.save_with_counter, getString(R.string.save), capturedBitmapsList.size)
    }

    /**
     * Appends the cropped image like keepScannedImage does, but then goes straight to
     * ShowSelectedImagesActivity with the same flags as the save button.
     */
    private fun finishCropping(
        imageModel: CapturedImagesModel,
        activity: CameraActivity,
        view: View
    ) {
        imageModel.bitmap = binding.cropImageView.croppedImage!!
        capturedBitmapsList.add(imageModel)
        activity.capturedAdapter.updateList(capturedBitmapsList)
        val intent = Intent(activity, ShowSelectedImagesActivity::class.java)
        intent.putExtra("from", "Camera")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        isFromShowImage = false
        activity.finish()
    }

    /**
     * Removes the image and then recomputes the save button from the list size. Removing one of
     * three images shows a counter of 2; removing the last one hides the button and restores the
     * plain label.
     */
    private fun removeImage(position: Int) {
        capturedBitmapsList.removeAt(position)
        capturedAdapter.updateList(capturedBitmapsList)
        if (capturedBitmapsList.isEmpty()) {
            binding.layoutSaveBtn.visibility = View.GONE
            binding.tvSaveCounter.text = resources.getString(R.string.save)
        } else {
            binding.layoutSaveBtn.visibility = View.VISIBLE
            binding.tvSaveCounter.text =
                getString(
                    R.string.save_with_counter,
                    getString(R.string.save),
                    capturedBitmapsList.size
                )
        }
    }

    /**
     * Leaves the cropper without adding anything and rebuilds the save button state from the
     * current list size.
     */
    private fun retakeImage() {
        binding.layoutCropper.visibility = View.GONE
        binding.layoutCamera.visibility = View.VISIBLE
        if (capturedBitmapsList.isEmpty()) {
            binding.layoutSaveBtn.visibility = View.GONE
            binding.tvSaveCounter.text = resources.getString(R.string.save)
        } else {
            binding.layoutSaveBtn.visibility = View.VISIBLE
            binding.tvSaveCounter.text =
                getString(
                    R.string.save_with_counter,
                    getString(R.string.save),
                    capturedBitmapsList.size
                )
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor once the provider future completes, so it can
        // touch views and bind to this lifecycle.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = androidx.camera.core.Preview.Builder()
                .build()
                .also { it.setSurfaceProvider(binding.viewFinder.surfaceProvider) }
            imageCapture = ImageCapture.Builder().build()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // Unbinding first clears any use cases still bound from earlier, so binding the
                // preview and capture to the back camera does not conflict.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            } catch (e: Exception) {
                Log.d(tag, "startCamera Fail: ${e.message}")
                // The same bind would throw again, uncaught on the main thread.
                return@addListener
            }
            // The tap-to-focus handler below drives its focus requests through this camera handle.
            var camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture
            )
            // On ACTION_DOWN the touch position in view coordinates is turned into a metering
            // point, and the camera focuses and meters there. Returning true consumes the whole
            // gesture, and performClick keeps accessibility click events working.
            binding.viewFinder.setOnTouchListener { view: View, motionEvent: MotionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val factory = binding.viewFinder.meteringPointFactory
                        val point = factory.createPoint(motionEvent.x, motionEvent.y)
                        val action = FocusMeteringAction.Builder(point).build()
                        camera.cameraControl.startFocusAndMetering(action)
                    }
                }
                view.performClick()
                true
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        // Does nothing until startCamera has created imageCapture.
        val capture = imageCapture ?: return
        // The name comes from the timestamp pattern with a ".png" suffix, and the file goes into
        // filesDir.
        val photoFile = File(
            outputDirectory, SimpleDateFormat(
                fileNameFormat,
                Locale.US
            ).format(System.currentTimeMillis()) + ".png"
        )
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        // Callbacks run on the main executor, so onImageSaved can call addImage and change views
        // directly.
        capture.takePicture(outputOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e(tag, "Photo capture failed: ${exc.message}", exc)
                    logMemoryUsage()
                    binding.progressCircular.visibility = View.GONE
                    Toast.makeText(applicationContext, resources.getString(R.string.no_images_captured), Toast.LENGTH_SHORT).show()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    Log.d(tag, "Image saved to ${photoFile.absolutePath}")
                    // A null result from compressImageNew leads to the toast below instead of a
                    // new entry.
                    val image = Utils.compressImageNew(photoFile)
                    logMemoryUsage()
                    if (image != null) {
                        val capturedImage = CapturedImagesModel(photoFile.absolutePath, image)
                        addImage(capturedImage)
                    } else Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.no_images_captured),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
    }

    /**
     * Used memory is total minus free heap. Integer division truncates to whole megabytes, so
     * 52,428,800 bytes prints as 50MB and 1,572,864 bytes prints as 1MB.
     */
    private fun logMemoryUsage() {
        val runtime = Runtime.getRuntime()
        val usedMemory = runtime.totalMemory() - runtime.freeMemory()
        val maxMemory = runtime.maxMemory()
        val freeMemory = runtime.freeMemory()
        Log.d(
            tag,
            "Memory usage: Used: ${usedMemory / 1024 / 1024}MB, Free: ${freeMemory / 1024 / 1024}MB, Max: ${maxMemory / 1024 / 1024}MB"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        // getInstance returns a future and get() waits for it. Unbinding all use cases then
        // releases the camera held through this activity's lifecycle.
        ProcessCameraProvider.getInstance(this).get().unbindAll()
    }
}
