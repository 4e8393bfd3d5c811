/*
 * Bridges ImageTextRepository to a screen. Each uploadImage call starts its own request, and a
 * later answer overwrites an earlier one in whichever LiveData it lands in. Cancellation, as when
 * the ViewModel is cleared, updates neither field.
 */
package com.smart.printer.print.photos.documents.printing.pictures.imageTextAPI

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class ImageTextViewModel(private val repository: ImageTextRepository) : ViewModel() {

    /**
     * Holds an empty string rather than null when the server's answer lacks a text field, since
     * the repository reads it with optString.
     */
    private val _imageText = MutableLiveData<String?>()
    val imageText: LiveData<String?> get() = _imageText

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error

    // The upload runs in viewModelScope; the text or the failure message arrives on the main
    // thread through the two LiveData fields.
    fun uploadImage(file: File) {
        viewModelScope.launch {
            try {
                _imageText.value = repository.uploadImage(file)
            } catch (cancellationException: CancellationException) {
                Log.i("ImageTextViewModel", "uploadImage: coroutines cancelled!")
            } catch (exception: Exception) {
                Log.i("ImageTextViewModel", "uploadImage: ${exception.message}")
                // A failure without a message still reaches observers as "Please Retry!".
                _error.value = exception.message ?: "Please Retry!"
            }
        }
    }
}
