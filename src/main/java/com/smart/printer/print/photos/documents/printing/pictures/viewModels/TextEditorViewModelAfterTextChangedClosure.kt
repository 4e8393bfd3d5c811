/*
 * Coroutine body that passes an Editable, its EditText and a Context to
 * TextEditorViewModel.processTextChanges, ignoring the scope it is given.
 */
package com.smart.printer.print.photos.documents.printing.pictures.viewModels

import android.content.Context
import android.text.Editable
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope

internal class TextEditorViewModelAfterTextChangedClosure(
    private val model: TextEditorViewModel,
    private val editable: Editable,
    private val text: EditText,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.processTextChanges(editable, text, context)
    }
}
