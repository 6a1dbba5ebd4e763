// Stand-in for the obsez file chooser (com.obsez.android.lib.filechooser.ChooserDialog), which
// the registry does not serve. A small file browser in an AlertDialog: it lists the folders and
// files of the device's storage, opens folders (".." goes up) and hands the chosen file to the
// chosen listener.
package com.obsez.android.lib.filechooser

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Environment
import android.widget.ArrayAdapter
import android.widget.ListView
import java.io.File

class ChooserDialog(private val context: Context) {

    /**
     * Receives the chosen file, as an absolute path and as a [File].
     */
    fun interface Result {
        fun onChoosePath(path: String, pathFile: File)
    }

    private class Entry(val label: String, val file: File)

    private var chosenListener: Result? = null
    private var cancelListener: DialogInterface.OnCancelListener? = null
    private var dialog: AlertDialog? = null
    private var listView: ListView? = null
    private var currentDir: File = startDirectory()
    private val entries = ArrayList<Entry>()
    private val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)

    fun withChosenListener(listener: Result): ChooserDialog {
        chosenListener = listener
        return this
    }

    /**
     * Called when the dialog is cancelled, by the cancel button or by going back.
     */
    fun withOnCancelListener(listener: DialogInterface.OnCancelListener): ChooserDialog {
        cancelListener = listener
        return this
    }

    /**
     * Creates the dialog; [show] calls it when it has not been called.
     */
    fun build(): ChooserDialog {
        val listView = ListView(context).apply {
            adapter = this@ChooserDialog.adapter
            setOnItemClickListener { _, _, position, _ ->
                entries.getOrNull(position)?.let(::open)
            }
        }
        this.listView = listView
        dialog = AlertDialog.Builder(context)
            .setTitle(currentDir.absolutePath)
            .setView(listView)
            .setNegativeButton(android.R.string.cancel) { dialogInterface, _ -> dialogInterface.cancel() }
            .create()
            .apply { setOnCancelListener(cancelListener) }
        list(currentDir)
        return this
    }

    fun show(): ChooserDialog {
        if (dialog == null) build()
        dialog?.show()
        return this
    }

    private fun open(entry: Entry) {
        if (entry.file.isDirectory) {
            list(entry.file)
        } else {
            dialog?.dismiss()
            chosenListener?.onChoosePath(entry.file.absolutePath, entry.file)
        }
    }

    /**
     * Shows ".." (when there is a parent), then the folders, then the files of [directory], each
     * group by name; hidden ones are left out.
     */
    private fun list(directory: File) {
        currentDir = directory
        entries.clear()
        directory.parentFile?.let { entries.add(Entry("..", it)) }
        val children = directory.listFiles()
            ?.filter { !it.isHidden }
            ?.sortedWith(compareBy<File> { !it.isDirectory }.thenBy(String.CASE_INSENSITIVE_ORDER) { it.name })
            .orEmpty()
        children.forEach { file ->
            entries.add(Entry(if (file.isDirectory) "${file.name}/" else file.name, file))
        }
        adapter.clear()
        adapter.addAll(entries.map { it.label })
        dialog?.setTitle(directory.absolutePath)
        listView?.setSelection(0)
    }

    private fun startDirectory(): File {
        val storage = Environment.getExternalStorageDirectory()
        return if (storage != null && storage.isDirectory) storage else File("/")
    }
}
