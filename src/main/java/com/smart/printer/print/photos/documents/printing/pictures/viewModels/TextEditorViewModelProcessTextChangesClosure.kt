/*
 * Coroutine body that calls TextEditorViewModel.applyParagraphAlignment on the given EditText,
 * ignoring its scope.
 */
package com.smart.printer.print.photos.documents.printing.pictures.viewModels

import android.widget.EditText
import kotlinx.coroutines.CoroutineScope

internal class TextEditorViewModelProcessTextChangesClosure(
    private val model: TextEditorViewModel,
    private val text: EditText
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.applyParagraphAlignment(text)
    }
}
