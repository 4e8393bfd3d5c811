/*
 * Callbacks for actions on a saved file item, where only rename also receives the item's list
 * position.
 */
package com.smart.printer.print.photos.documents.printing.pictures.callBacks

import com.smart.printer.print.photos.documents.printing.pictures.models.SavedFilesModel

interface FileOperationsListener {
    fun onShareFile(file: SavedFilesModel)
    fun onDeleteFile(file: SavedFilesModel)
    fun onRenameFile(file: SavedFilesModel, position: Int)
    fun onReprintFile(file: SavedFilesModel)
}
