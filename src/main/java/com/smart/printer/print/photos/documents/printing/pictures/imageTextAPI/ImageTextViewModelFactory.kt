/*
 * Lets a ViewModelProvider build ImageTextViewModel around a given repository, which a default
 * factory has no way to pass in.
 */
package com.smart.printer.print.photos.documents.printing.pictures.imageTextAPI

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ImageTextViewModelFactory(private val repository: ImageTextRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only ImageTextViewModel can be built; any other class throws.
        if (modelClass.isAssignableFrom(ImageTextViewModel::class.java)) {
            // The cast holds because modelClass is ImageTextViewModel or one of its supertypes.
            @Suppress("UNCHECKED_CAST")
            return ImageTextViewModel(repository) as T
        }
        throw IllegalArgumentException("ViewModel Failed")
    }
}
