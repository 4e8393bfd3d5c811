/*
 * Uploads an image by its path through the repository and reports the outcome through two
 * callbacks. A successful response's body goes to the background callback, while error responses
 * and exceptions go to the message callback as text. The upload runs in viewModelScope, and its
 * Job is kept so that clearing the ViewModel cancels it. The nested factory builds this ViewModel
 * around the repository it is given.
 */
package com.smart.printer.print.photos.documents.printing.pictures.backgroundRemoverApi

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ai.photo.enhancer.enhance.blurry.image.quality.callback.BackgroundRemoverCallback
import com.ai.photo.enhancer.enhance.blurry.image.quality.callback.RetrofitMessageCallback
import com.ai.photo.enhancer.enhance.blurry.image.quality.repository.AIImageRepositoryUpload
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BackgroundRemoverViewModel(private val repository: AIImageRepositoryUpload) : ViewModel() {

    private val TAG = "AIImageNetworkViewModel"
    var job: Job? = null

    /**
     * Suspends until the launched upload job ends, so any callback has already fired by the time
     * this returns.
     */
    suspend fun backgroundRemoveApi(
        imgPath: String,
        listener: RetrofitMessageCallback,
        uploadCallback: BackgroundRemoverCallback,
    ) {
        job = viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = repository.uploadImage(imgPath)
                if (response.isSuccessful) {
                    // The body may be null, and it is passed on without a check.
                    uploadCallback.removeBackgroundImage(response.body())
                } else {
                    Log.i(TAG, "getEnhancedImage: $response")
                    listener.retrofitErrorMessage("Please Retry!")
                }

            } catch (cancellationException: CancellationException) {
                Log.i(TAG, "getEnhancedImage: coroutines cancelled!")
            } catch (exception: Exception) {
                listener.retrofitErrorMessage("Error: ${exception.message}")
            } finally {
                Log.i(TAG, "uploadApi: In final block")
            }
        }
        // Each call replaces job, so onCleared cancels only the most recent upload.
        job?.join()
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    class AIImageUploadViewModalFactory(private val context: AIImageRepositoryUpload) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BackgroundRemoverViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return BackgroundRemoverViewModel(context) as T
            }
            // This factory rejects a request for any other ViewModel class.
            throw IllegalArgumentException("ViewModel Failed")
        }
    }

}
