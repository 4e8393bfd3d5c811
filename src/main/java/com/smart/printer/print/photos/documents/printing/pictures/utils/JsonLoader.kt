/*
 * Parses two bundled raw JSON resources into model objects with Gson, reading on the IO dispatcher
 * so callers can await the result from any coroutine. Each loader returns null instead of throwing
 * when reading or parsing fails.
 */
package com.smart.printer.print.photos.documents.printing.pictures.utils

import android.content.Context
import com.google.gson.Gson
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.models.FormsCountryData
import com.smart.printer.print.photos.documents.printing.pictures.models.PassportSizData
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object JsonLoader {
    suspend fun loadPassportDataFromJsonAsync(context: Context): PassportSizData? =
        withContext(Dispatchers.IO) {
            try {
                val inputStream =
                    context.resources.openRawResource(R.raw.passport_size_data)
                // use closes the reader, and with it the resource stream, even when readText
                // throws.
                val jsonString = InputStreamReader(inputStream).use { it.readText() }
                Gson().fromJson(jsonString, PassportSizData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    suspend fun loadCountryDataFromJsonAsync(context: Context): FormsCountryData? =
        withContext(Dispatchers.IO) {
            try {
                val inputStream =
                    context.resources.openRawResource(R.raw.form_data_json)
                val jsonString = InputStreamReader(inputStream).use { it.readText() }
                Gson().fromJson(jsonString, FormsCountryData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
}
