/*
 * Shows the two dialogs for editing how a source is opened. The HTTP headers editor is handed to
 * EditHttpHeadersViewImpl, and the source-type picker is built here as a single-choice Material
 * dialog. The picker keeps two parallel arrays, labels and PlayerPresenter ids, so a list position
 * maps to an id. The chosen id reaches the caller only through onResult, and only when Save is
 * pressed.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.Context

import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.presenter.interfaces.PlayerPresenter
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class EditOpenConfigurationDialogs(private val context: Context) {

    fun showEditHttpHeadersDialog(url: String) {
        EditHttpHeadersViewImpl(context, url).showDialog()
    }
    fun showEditSourceTypeDialog(openAs: Int, onResult: (Int) -> Unit) {
        val openAsOptions = arrayOf(
            context.getString(R.string.automatic),
            context.getString(R.string.hls),
            context.getString(R.string.dash),
            context.getString(R.string.smooth_streaming),
            context.getString(R.string.rtsp),
            context.getString(R.string.progressive),
        )
        // Must stay in the same order as openAsOptions, since the tapped list index is looked up
        // in this array.
        val ids = arrayOf(
            PlayerPresenter.OPEN_AS_AUTOMATIC,
            PlayerPresenter.OPEN_AS_HLS,
            PlayerPresenter.OPEN_AS_DASH,
            PlayerPresenter.OPEN_AS_SS,
            PlayerPresenter.OPEN_AS_RTSP,
            PlayerPresenter.OPEN_AS_PROGRESSIVE,
        )
        // If openAs is not in ids, indexOf gives -1, so no item is preselected, and Save without a
        // choice keeps the stored value.
        val selectedPosition = ids.indexOf(openAs)
        // Only taps change this, and Cancel discards it.
        var newSelectedPosition = selectedPosition
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.edit_source_type)
            .setSingleChoiceItems(openAsOptions, selectedPosition) { _, i ->
                newSelectedPosition = i
            }
            .setPositiveButton(R.string.save) { _, _ ->
                ids.getOrNull(newSelectedPosition)?.let(onResult)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
