/*
 * Holds a saved file with its size and date stored as strings, and formats them for display: size
 * in megabytes and date as elapsed time.
 */
package com.smart.printer.print.photos.documents.printing.pictures.models

import java.io.File

data class SavedFilesModel(var file: File, var fileName: String, val fileSize: String,val fileDate: String,var filePath: String) {
    fun getFileSizeInMB(): String {
        // Convert file size from bytes to MB with two decimal places
        val fileSizeInBytes = fileSize.toLongOrNull() ?: 0L
        // Divides by 1,048,576, so "1572864" gives 1.50 MB; a non-numeric size gives 0.00 MB.
        val fileSizeInMB = fileSizeInBytes.toDouble() / (1024 * 1024)
        return String.format("%.2f MB", fileSizeInMB)
    }

    fun getFormattedFileDate(): String {
        // Parse the stored timestamp (milliseconds) and describe its age
        val timestamp = fileDate.toLongOrNull() ?: 0L
        val currentTimestamp = System.currentTimeMillis()
        val diffInSeconds = ((currentTimestamp - timestamp) / 1000).toInt()

        // The first unit with a nonzero count wins, with remainders dropped: 90000 seconds gives 1
        // day, and 5400 seconds gives 1 hour.
        return when {
            diffInSeconds / 60 / 60 / 24 > 0 -> "${diffInSeconds / 60 / 60 / 24} days ago"
            diffInSeconds / 60 / 60 > 0 -> "${diffInSeconds / 60 / 60} hours ago"
            diffInSeconds / 60 > 0 -> "${diffInSeconds / 60} minutes ago"
            else -> "${diffInSeconds} seconds ago"
        }
    }
}
