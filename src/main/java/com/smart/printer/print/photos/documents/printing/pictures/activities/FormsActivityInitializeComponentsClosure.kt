/*
 * Coroutine body that calls the activity's downloadAllFormsToCache with the given countryData. It
 * adds no dispatching or error handling of its own.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import com.smart.printer.print.photos.documents.printing.pictures.models.FormsCountryData
import kotlinx.coroutines.CoroutineScope

internal class FormsActivityInitializeComponentsClosure(
    private val activity: FormsActivity,
    private val countryData: FormsCountryData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.downloadAllFormsToCache(countryData)
    }
}
