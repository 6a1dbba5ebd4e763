/*
 * Shows a Material alert dialog with the details of one history entry: its name, view count,
 * last-seen time, link and an image. The text values go through the fragment arguments bundle,
 * which newInstance writes and onCreateDialog reads back. The image bytes, the icon URI and the
 * download callback are plain properties, so the caller must set them before the dialog is shown.
 * A neutral download button is added only when the downloadable flag is set, and it passes the uri
 * and name to onDownloadButtonClickListener.
 */
package com.ixtevo.fireplayer.view.implementation

import android.app.Dialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.PlaylistItemDetailBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class HistoryEntryDetailDialog : DialogFragment() {
    private lateinit var mBinding: PlaylistItemDetailBinding
    /**
     * Kept only in memory, not in the arguments, so a dialog that the framework recreates starts
     * with this field, iconUri and the listener all null.
     */
    var bitmapByteArray: ByteArray? = null
    var iconUri: String? = null

    var onDownloadButtonClickListener: ((uri: String, name: String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBinding = PlaylistItemDetailBinding.inflate(layoutInflater, null, false)

        val name = arguments?.getString(NAME_PARAM_KEY) ?: ""
        val viewsCounter = arguments?.getInt(VIEWS_COUNTER_PARAM_KEY) ?: 0
        val lastSeen = arguments?.getLong(LAST_SEEN_PARAM_KEY) ?: 0L
        val uri = arguments?.getString(URI_PARAM_KEY) ?: ""
        val downloadButton = arguments?.getBoolean(IS_DOWNLOADABLE_PARAM_KEY) ?: false

        mBinding.name.text = name
        mBinding.viewsCounter.text = viewsCounter.toString()
        // A lastSeen of 0 or less, including the default when the argument is missing, shows the
        // never string instead of a date.
        mBinding.lastSeen.text = if (lastSeen > 0) lastSeen.toRelativeDate(requireContext()) else getString(R.string.never)

        // Frame bytes win over the icon: when bitmapByteArray is non-null, iconUri is ignored even
        // if the array is empty, and in that case the frame view gets a null bitmap.
        bitmapByteArray?.let { byteArray ->
            val videoFrame = if (byteArray.isNotEmpty()) {
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            } else null

            mBinding.frameImageView.setImageBitmap(videoFrame)
        } ?: iconUri?.let { uri ->
            mBinding.iconDraweeView.setImageURI(uri)
        }
        mBinding.link.text = uri

        val builder = MaterialAlertDialogBuilder(requireContext())

        if (downloadButton) {
            // The listener is read at click time, so it may be assigned after newInstance; if it
            // is still null, the click does nothing beyond the dialog's own handling.
            builder.setNeutralButton(R.string.download) { _, _ -> onDownloadButtonClickListener?.invoke(uri, name) }
        }
        val dialog = builder
            .setView(mBinding.root)
            .setPositiveButton(android.R.string.ok, null)
            .create()
        dialog.focusButton(BUTTON_POSITIVE)

        return dialog
    }

    companion object {
        private const val NAME_PARAM_KEY = "nameParam"
        private const val VIEWS_COUNTER_PARAM_KEY = "viewsCounterParam"
        private const val LAST_SEEN_PARAM_KEY = "lastSeenParam"
        private const val URI_PARAM_KEY = "uriParam"
        private const val IS_DOWNLOADABLE_PARAM_KEY = "isDownloadable"

        /**
         * Stores every text and flag value in the arguments Bundle so that onCreateDialog can read
         * it; the image and the callback must be set separately.
         */
        fun newInstance(name: String, viewsCounter: Int, lastSeen: Long,
                        uri: String, isDownloadable: Boolean) =
            HistoryEntryDetailDialog().apply {
                arguments = Bundle().apply {
                    putString(NAME_PARAM_KEY, name)
                    putInt(VIEWS_COUNTER_PARAM_KEY, viewsCounter)
                    putLong(LAST_SEEN_PARAM_KEY, lastSeen)
                    putString(URI_PARAM_KEY, uri)
                    putBoolean(IS_DOWNLOADABLE_PARAM_KEY, isDownloadable)
                }
            }
    }
}
