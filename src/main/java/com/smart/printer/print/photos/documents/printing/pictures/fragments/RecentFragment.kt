package com.smart.printer.print.photos.documents.printing.pictures.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.smart.printer.print.photos.documents.printing.pictures.R
import com.smart.printer.print.photos.documents.printing.pictures.adapters.PdfDocumentAdapter
import com.smart.printer.print.photos.documents.printing.pictures.adapters.ShowSavedFilesAdapter
import com.smart.printer.print.photos.documents.printing.pictures.callBacks.FileOperationsListener
import com.smart.printer.print.photos.documents.printing.pictures.databinding.FragmentRecentBinding
import com.smart.printer.print.photos.documents.printing.pictures.models.SavedFilesModel
import java.io.File

/**
 * Lists the files found under the SmartPrinter documents folder and handles the row actions that
 * the adapter reports back through FileOperationsListener: rename, reprint, share and delete. Each
 * change to the folder is followed by a fresh read of the folder.
 */
class RecentFragment : Fragment(), FileOperationsListener {
    private lateinit var binding: FragmentRecentBinding
    /**
     * Replaced with a new adapter each time fileUpdate fires, so filterFiles and showRenameDialog
     * always act on the adapter that is currently attached.
     */
    private lateinit var filesAdapter: ShowSavedFilesAdapter
    /**
     * Holds the last folder listing. Search filters this list rather than what the adapter
     * currently shows, so clearing the query brings back every file.
     */
    private var fileList: List<File> = emptyList()

    /**
     * fileUpdate is shared by every instance and by any other code that posts to it. LiveData
     * notifies active observers on each post, even when the value is the same, so the number only
     * acts as a trigger.
     */
    companion object {
        var fileUpdate = MutableLiveData(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecentBinding.inflate(inflater, container, false)

        // RecyclerView setup
        binding.fileRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Only API level 29 exactly uses the app-specific Documents directory. Every other level
        // reads the public Documents directory.
        val directory = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        }

        val folder = File(directory, "SmartPrinter")
        fileList = fetchFiles(folder)
        // Each row carries the File itself, its name, its size in bytes and its modified time in
        // epoch milliseconds as strings, and a FileProvider content URI string that shareFile
        // later passes to other apps.
        val savedFiles = fileList.map {
            SavedFilesModel(
                it,
                it.name,
                it.length().toString(),
                it.lastModified().toString(),
                FileProvider.getUriForFile(requireContext(), "com.smart.printer.print.photos.documents.printing.pictures.fileprovider", it)
                    .toString()
            )
        }
        if (fileList.isEmpty()) {
            binding.layoutNoFile.visibility = View.VISIBLE
            binding.fileRecyclerView.visibility = View.GONE
        } else {
            binding.layoutNoFile.visibility = View.GONE
            binding.fileRecyclerView.visibility = View.VISIBLE
        }
        filesAdapter = ShowSavedFilesAdapter(savedFiles.toMutableList(), requireContext(), requireActivity(), this)
        binding.fileRecyclerView.adapter = filesAdapter
        // Bound to viewLifecycleOwner, so it stops when the view is destroyed. It also fires once
        // when the view starts with the current value, which means the list is read twice on
        // creation. It reloads the whole folder and swaps in a new adapter rather than patching
        // rows.
        fileUpdate.observe(viewLifecycleOwner) {
            val files = fetchFiles(folder).also { fileList = it }
            val updatedSavedFiles = files.map {
                SavedFilesModel(
                    it,
                    it.name,
                    it.length().toString(),
                    it.lastModified().toString(),
                    FileProvider.getUriForFile(requireContext(), "com.smart.printer.print.photos.documents.printing.pictures.fileprovider", it)
                        .toString()
                )
            }
            if (files.isEmpty()) {
                binding.layoutNoFile.visibility = View.VISIBLE
                binding.fileRecyclerView.visibility = View.GONE
            } else {
                binding.layoutNoFile.visibility = View.GONE
                binding.fileRecyclerView.visibility = View.VISIBLE
            }
            filesAdapter = ShowSavedFilesAdapter(
                updatedSavedFiles.toMutableList(),
                requireContext(),
                requireActivity(),
                this
            )
            binding.fileRecyclerView.adapter = filesAdapter
        }
        // Filtering runs on every keystroke. The before and after callbacks are left empty on
        // purpose.
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterFiles(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Return the root binding view
        return binding.root
    }

    /**
     * Walks subdirectories depth first and collects only plain files. A missing path, a
     * non-directory path or a null listFiles result gives an empty list.
     */
    private fun fetchFiles(directory: File): List<File> {
        val fileList = mutableListOf<File>()
        if (directory.isDirectory) {
            val files = directory.listFiles()
            files?.forEach { file ->
                if (file.isDirectory) {
                    fileList.addAll(fetchFiles(file)) // Recursively get files from subdirectories
                } else {
                    fileList.add(file)
                }
            }
        }
        // This reverses whatever order listFiles returned across the whole flattened list,
        // including files from nested folders. No sort by date or name is applied.
        return fileList.reversed()
    }
    private fun filterFiles(query: String?) {
        if (query != null) {
            // The match is a case-insensitive substring test on the file name only, run against
            // the list last read from the folder.
            val filteredList = fileList.filter { file ->
                file.name.contains(query, ignoreCase = true)
            }
            // An empty query matches every name, because contains("") is true. For example, "inv"
            // matches both "Invoice.pdf" and "INVENTORY.pdf".
            filesAdapter.updateList(filteredList)
            if (filteredList.isEmpty()) {
                Toast.makeText(requireContext(), "No file found", Toast.LENGTH_SHORT).show()
            }
        } else {
            filesAdapter.updateList(fileList)
        }
    }

    private fun showRenameDialog(fileItem: SavedFilesModel, position: Int) {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_rename_file, null) // Custom layout
        val builder = AlertDialog.Builder(context).setView(dialogView)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        val etFileName = dialogView.findViewById<EditText>(R.id.etRename)
        val btnCancel = dialogView.findViewById<AppCompatButton>(R.id.btnCancel)
        val btnDone = dialogView.findViewById<MaterialButton>(R.id.btnDone)

        // Only a lowercase ".pdf" suffix is stripped, so "Report.PDF" is prefilled unchanged.
        etFileName.setText(fileItem.fileName.removeSuffix(".pdf")) // Prefill with current name

        // On any validation failure the click returns early and the dialog stays open, so the user
        // can correct the name. The dialog is dismissed only after a successful rename.
        btnDone.setOnClickListener {
            var newName = etFileName.text.toString().trim()
            if (newName.isEmpty()) {
                Toast.makeText(context, "Filename cannot be empty", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Rejects names containing a backslash, forward slash, colon, asterisk, question mark,
            // double quote, angle bracket or pipe.
            if (Regex("[\\\\/:*?\"<>|]").containsMatchIn(newName)) {
                Toast.makeText(
                    context, "Filename contains illegal characters", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // The check ignores case, so "draft" becomes "draft.pdf" while "draft.PDF" is kept
            // without a second extension.
            if (!newName.lowercase().endsWith(".pdf")) {
                newName += ".pdf"
            }

            val file = fileItem.file
            // The renamed file stays in the same directory as the original.
            val renamedFile = File(file.parent, newName)

            if (!file.exists()) {
                Toast.makeText(context, "File does not exist", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (renamedFile.exists()) {
                Toast.makeText(context, "File with the new name already exists", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            // renameTo reports failure by returning false rather than throwing, so both outcomes
            // are handled here.
            val success = file.renameTo(renamedFile)
            if (success) {
                fileItem.fileName = newName
                fileItem.file = renamedFile
                // The row is refreshed at once from the updated model. Posting to fileUpdate then
                // triggers the observer, which rereads the folder and replaces this adapter
                // anyway.
                filesAdapter.notifyItemChanged(position)
                fileUpdate.postValue(3)
                Toast.makeText(context, "File renamed successfully", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            } else {
                Log.e("Rename", "Failed to rename file")
                Toast.makeText(context, "Failed to rename file", Toast.LENGTH_SHORT).show()
            }
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun reprintFile(file: SavedFilesModel) {
        val printManager = requireContext().getSystemService(Context.PRINT_SERVICE) as PrintManager
        // The file's name becomes the print job name. PdfDocumentAdapter supplies the page
        // content, and the builder adds no attributes, so the print dialog starts from the system
        // defaults.
        val printAdapter = PdfDocumentAdapter(file.file)
        printManager.print(
            file.fileName,
            printAdapter,
            PrintAttributes.Builder().build()
        )
    }

    private fun shareFile(file: SavedFilesModel) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // filePath holds the FileProvider content URI string built when the row was created.
            // The read-grant flag lets the receiving app open that URI.
            putExtra(Intent.EXTRA_STREAM, Uri.parse(file.filePath))
            type = "application/pdf"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        startActivity(Intent.createChooser(shareIntent, "Share PDF via"))
    }


    private fun showDeleteConfirmation(file: SavedFilesModel) {
        val dialogView =
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_delete, null)
        val dialog = Dialog(requireContext())
        dialog.setContentView(dialogView)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val tvCancel = dialogView.findViewById<MaterialButton>(R.id.btnCancel)
        val tvDelete = dialogView.findViewById<MaterialButton>(R.id.btnDone)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvDelete.setOnClickListener {
            // When the file is already gone, the deletion is skipped and the success toast and
            // refresh still run. Only a failed delete on an existing file stops here.
            if (file.file.exists() && !file.file.delete()) {
                Toast.makeText(requireContext(), "Failed to delete file", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
                return@setOnClickListener
            }
            Toast.makeText(
                requireContext(), resources.getString(R.string.file_deleted) + " ", Toast.LENGTH_SHORT
            ).show()
            // Posting value plus one, for example 1 becoming 2, makes the observer reread the
            // folder so the deleted row disappears.
            fileUpdate.postValue(fileUpdate.value?.plus(1))
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * The adapter calls these four methods through the listener passed to it as this. Rename and
     * delete open a dialog first, while reprint and share act at once.
     */
    override fun onRenameFile(file: SavedFilesModel, position: Int) {
        showRenameDialog(file, position)
    }

    override fun onReprintFile(file: SavedFilesModel) {
        reprintFile(file)
    }

    override fun onShareFile(file: SavedFilesModel) {
        shareFile(file)
    }

    override fun onDeleteFile(file: SavedFilesModel) {
        showDeleteConfirmation(file)
    }
}
