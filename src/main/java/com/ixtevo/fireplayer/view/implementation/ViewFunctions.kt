package com.ixtevo.fireplayer.view.implementation

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.NewHeaderDialogBinding

/**
 * Placeholder colours for rows without a picture; dark enough for the white icons drawn on them.
 */
private val placeholderColors = intArrayOf(
    0xFFE53935.toInt(), // red
    0xFF3949AB.toInt(), // indigo
    0xFF00897B.toInt(), // teal
    0xFFF4511E.toInt(), // deep orange
    0xFF8E24AA.toInt(), // purple
    0xFF43A047.toInt(), // green
    0xFF1E88E5.toInt(), // blue
    0xFF6D4C41.toInt(), // brown
)

/**
 * A colour from a fixed palette, chosen by the row position so neighbouring rows differ. A
 * position of -1 (no adapter position) still gives a colour.
 */
@ColorInt
@Suppress("UNUSED_PARAMETER")
fun getColorByPosition(context: Context, position: Int): Int =
    placeholderColors[Math.floorMod(position, placeholderColors.size)]

/**
 * This time in milliseconds as a text relative to now, such as "5 minutes ago" or "yesterday";
 * times older than a week read as a date.
 */
@Suppress("UNUSED_PARAMETER")
fun Long.toRelativeDate(context: Context): String =
    DateUtils.getRelativeTimeSpanString(
        this,
        System.currentTimeMillis(),
        DateUtils.SECOND_IN_MILLIS
    ).toString()

/**
 * Gives the [which] button (for example [DialogInterface.BUTTON_POSITIVE]) the focus once the
 * dialog is shown. Call it before show(); it replaces any show listener already set.
 */
fun AlertDialog.focusButton(which: Int) {
    // A dialog has its buttons only once shown, so focus is asked for from the show listener; a
    // dialog without that button is skipped.
    setOnShowListener {
        getButton(which)?.requestFocus()
    }
}

/**
 * A dialog asking for the name and value of an HTTP header, filled with [name] and [value].
 * The add button stays disabled while the name is blank; on add, [callback] gets the trimmed
 * name and value. The dialog is returned unshown.
 */
fun createNewHttpHeaderDialog(
    context: Context,
    name: String? = null,
    value: String? = null,
    callback: (name: String, value: String) -> Unit
): AlertDialog {
    // Inflated without a parent; the dialog attaches the root through setView.
    val binding = NewHeaderDialogBinding.inflate(LayoutInflater.from(context), null, false)
    // A null name or value leaves the field empty.
    binding.headerName.setText(name)
    binding.headerValue.setText(value)

    val dialog = MaterialAlertDialogBuilder(context)
        .setView(binding.root)
        .setPositiveButton(R.string.add) { _, _ ->
            callback(
                binding.headerName.text?.toString().orEmpty().trim(),
                binding.headerValue.text?.toString().orEmpty().trim()
            )
        }
        .setNegativeButton(R.string.cancel, null)
        .create()

    // The add button exists only after show, so its state and its watcher are set up here.
    dialog.setOnShowListener {
        val addButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Starts enabled when the dialog opens with a name, for example when editing an existing
        // header.
        addButton?.isEnabled = !binding.headerName.text.isNullOrBlank()
        binding.headerName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Whitespace counts as blank, matching the trim on add, so a click never hands the
                // callback an empty name.
                addButton?.isEnabled = !s.isNullOrBlank()
            }
        })
        binding.headerName.requestFocus()
    }
    return dialog
}
