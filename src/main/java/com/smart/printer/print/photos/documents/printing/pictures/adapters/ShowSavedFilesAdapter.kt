/*
 * Lists saved files with their name, size and date, opens a file in another app on tap, and offers
 * a popup with rename, reprint, share and delete. updateList replaces the contents of the
 * MutableList that was passed in with models built from File objects and a FileProvider URI, then
 * redraws every row. None of the popup actions touches files here: each one hands the model to
 * FileOperationsListener and then closes the popup.
 */
package com.smart.printer.print.photos.documents.printing.pictures.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.callBacks.FileOperationsListener
import com.smart.printer.print.photos.documents.printing.pictures.models.SavedFilesModel

import java.io.File

class ShowSavedFilesAdapter(
    private val fileList: MutableList<SavedFilesModel>,
    private val context: Context,
    private val activity: Activity,
    private val fileOperationsListener: FileOperationsListener
) :
    RecyclerView.Adapter<ShowSavedFilesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_show_files, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Ensure the position is valid
        if (position < 0 || position >= fileList.size) return

        // Both click listeners keep savedFile and this bind-time position, and the popup later
        // passes that position to onRenameFile.
        val savedFile = fileList[position]

        // Set file details
        holder.savedFileName.text = savedFile.fileName
        holder.savedFileSize.text = savedFile.getFileSizeInMB()
        holder.saveFileDate.text = savedFile.getFormattedFileDate()
        // Handle clicks
        holder.layoutItems.setOnClickListener {
            openFile(savedFile.filePath)
        }

        // Handle more options click
        holder.savedFileMoreOptions.setOnClickListener { _ ->
            showPopupMenu(holder.savedFileMoreOptions, savedFile, position)
        }
    }

    // Shows the rename / reprint / share / delete popup next to the anchor
    private fun showPopupMenu(anchorView: View, fileItem: SavedFilesModel, position: Int) {
        // The view is inflated without a parent because the PopupWindow hosts it. The final true
        // makes the window focusable, so it takes touch and key focus until it is dismissed.
        val popupView = LayoutInflater.from(context).inflate(R.layout.layout_recents_more, null)
        val popupWindow = PopupWindow(
            popupView,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.isOutsideTouchable = true
        popupWindow.elevation = 10f

        // Measure the popup view to get its width and height
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )

        // Get the location of the anchor view
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        val screenHeight = context.resources.displayMetrics.heightPixels
        // Measuring with UNSPECIFIED specs gives the popup its natural size before it is shown,
        // and the offsets below depend on that size.
        val popupHeight = popupView.measuredHeight
        val popupWidth = popupView.measuredWidth

        // location[1] is the anchor's top edge, so this space includes the anchor's own height.
        // For example, a screen 2000 px tall and an anchor top at 1800 give 200.
        val availableSpaceBelow = screenHeight - location[1] // Space below the anchor view

        // Calculate offsets
        val xOffset = -popupWidth
        // showAsDropDown places the popup from the anchor's bottom-left corner, and xOffset =
        // -popupWidth moves the popup entirely left of the anchor. With popupHeight 300 and anchor
        // height 48, enough space gives -150 + 48 = -102. Otherwise the offset is -(48 + 300) =
        // -348, which puts the popup's bottom at the anchor's top edge.
        val yOffset = if (availableSpaceBelow >= popupHeight) {
            // Enough space below; position below the anchor
            -(popupHeight / 2) + anchorView.height
        } else {
            // Not enough space below; position above the anchor
            -(anchorView.height + popupHeight)
        }

        // Get references to menu items
        val renameOption = popupView.findViewById<TextView>(R.id.txtRenameOption)
        val reprintOption = popupView.findViewById<TextView>(R.id.txtReprintOption)
        val shareOption = popupView.findViewById<TextView>(R.id.txtShareOption)
        val deleteOption = popupView.findViewById<TextView>(R.id.txtDeleteOption)

        // Set up click listeners with detailed logging
        renameOption.setOnClickListener {
            Log.d("PopupMenu", "Rename clicked for ${fileItem.fileName}")
            Log.d("PopupMenu", "Listener exists, calling onRenameFile")
            fileOperationsListener.onRenameFile(fileItem, position)
            popupWindow.dismiss()
        }

        reprintOption.setOnClickListener {
            fileOperationsListener.onReprintFile(fileItem)
            popupWindow.dismiss()
        }

        shareOption.setOnClickListener {
            fileOperationsListener.onShareFile(fileItem)
            popupWindow.dismiss()
        }

        deleteOption.setOnClickListener {
            fileOperationsListener.onDeleteFile(fileItem)
            popupWindow.dismiss()
        }

        // Show the popup
        popupWindow.showAsDropDown(
            anchorView,
            xOffset,
            yOffset
        )
    }

    /**
     * The MIME type comes from the text after the last '/' and '.', so ".../Report.PDF" gives
     * "application/pdf". The same string is parsed as the URI as it stands, and the read-grant
     * flag lets the viewer read a content URI from this app.
     */
    private fun openFile(filePath: String) {
        val file = File(filePath)
        val fileName = file.name
        val extension: String = getFileExtension(fileName)
        val type: String = getFileIntentType(extension)
        val uri: Uri = Uri.parse(filePath)
        val fileIntent = Intent(Intent.ACTION_VIEW)
        fileIntent.setDataAndType(uri, type)
        fileIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            context.startActivity(fileIntent)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.no_viewer_application_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun getFileIntentType(extension: String): String {
        return when (extension) {
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "txt" -> "text/plain"
            "jpg" -> "image/jpeg"
            "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            else -> "*/*"
        }
    }

    private fun getFileExtension(fileName: String): String {
        return fileName.substringAfterLast('.').lowercase()
    }

    /**
     * The list object passed in is cleared and refilled in place, so its owner sees the new
     * contents too, and notifyDataSetChanged rebinds every row. getUriForFile throws
     * IllegalArgumentException for a file outside the FileProvider's configured paths, and that
     * exception leaves the list already cleared.
     */
    fun updateList(newList: List<File>) {
        // Clear the existing list before adding new items
        fileList.clear()
        // Map the new files to the SavedFilesModel and add them to the fileList
        val updatedList = newList.map { file ->
            val fileUri = FileProvider.getUriForFile(
                context,
                "com.smart.printer.print.photos.documents.printing.pictures.fileprovider",
                file
            ) // Use the FileProvider to get the URI
            // length() gives bytes and lastModified() gives milliseconds since the epoch, both
            // stored as strings. A missing file gives "0" for both.
            SavedFilesModel(
                file,
                file.name,
                file.length().toString(),
                file.lastModified().toString(),
                fileUri.toString()
            ) // Pass the file to the model
        }
        // Update fileList with the new list
        fileList.addAll(updatedList)
        // Notify the adapter that the data has changed
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int = fileList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val savedImageView: ImageView = itemView.findViewById(R.id.savedImageView)
        val savedFileName: TextView = itemView.findViewById(R.id.savedFileName)
        val savedFileSize: TextView = itemView.findViewById(R.id.savedFileSize)
        val saveFileDate: TextView = itemView.findViewById(R.id.SaveFileDate)
        val layoutItems: ConstraintLayout = itemView.findViewById(R.id.layoutItems)
        val savedFileMoreOptions: ImageView = itemView.findViewById(R.id.savedFileMoreOptions)
        val bannerLayout: FrameLayout = itemView.findViewById(R.id.banner_layout)
    }
}
