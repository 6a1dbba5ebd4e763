/*
 * Builds a Material alert dialog with one text field whose title, message, hint, start text,
 * button label, allowed digits, line mode, length limit and input type travel through the fragment
 * arguments, set either by newInstance or by TextViewAlertDialogBuilder.build(). The caller must
 * assign textViewAlertDialogView before the dialog is created, since onCreateDialog reads the
 * arguments and pushes them into that view holder before handing its root view to the builder. The
 * OK and Cancel buttons report through onPositiveClick and onNegativeClick, then hide the soft
 * keyboard.
 */
package com.ixtevo.fireplayer.view.implementation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class TextViewAlertDialog : DialogFragment() {

    /**
     * Receives the field's text when the positive button is pressed; like onNegativeClick it lives
     * only on this instance, not in the arguments.
     */
    var onPositiveClick: ((inputText: String) -> Unit)? = null
    var onNegativeClick: (() -> Unit)? = null

    class TextViewAlertDialogView(
        val rootView: View,
        val textInputLayout: TextInputLayout,
        val textInputEditText: TextInputEditText
    )

    /**
     * Read by onCreateDialog; if still null there, every view setting is skipped and the dialog
     * gets no custom view.
     */
    var textViewAlertDialogView: TextViewAlertDialogView? = null

    /**
     * Collects options fluently and hands them to newInstance, so they end up in the arguments
     * Bundle rather than in fields of the fragment.
     */
    class TextViewAlertDialogBuilder {
        private var title: String? = null
        private var message: String? = null
        private var hint: String? = null
        private var editText: String? = null
        private var positiveButtonText: String? = null
        private var digits: String? = null
        /**
         * Zero keeps a single-line text class; any positive value adds the multi-line flag in
         * onCreateDialog.
         */
        private var lines: Int = 0
        /**
         * Left at MAX_LENGTH_DEFAULT, no counter or length filter is applied.
         */
        private var maxLength: Int = MAX_LENGTH_DEFAULT
        private var inputType: Int? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setMessage(message: String?) = apply { this.message = message }
        fun setInputType(inputType: Int) = apply { this.inputType = inputType }
        fun setHint(hint: String?) = apply { this.hint = hint }
        fun setLines(lines: Int) = apply { this.lines = lines }
        fun setDigits(digits: String?) = apply { this.digits = digits }
        fun setEditText(editText: String?) = apply { this.editText = editText }
        fun setPositiveButtonText(btn: String?) = apply { this.positiveButtonText = btn }
        fun setMaxLength(maxLength: Int) = apply { this.maxLength = maxLength }

        fun build(): TextViewAlertDialog =
            newInstance(title, message, hint, editText, positiveButtonText, digits, lines, maxLength, inputType)
    }

    companion object {
        private const val KEY_DIGITS = "keyDigits"
        private const val KEY_LINES = "keyLines"
        private const val KEY_MAX_LENGTH = "keyMaxLength"
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_HINT = "hint"
        private const val KEY_EDIT_TEXT = "editText"
        private const val KEY_POSITIVE_BUTTON_TEXT = "positiveButton"
        /**
         * Sentinel meaning no length limit; any other stored value, zero included, turns on the
         * counter and a LengthFilter of that size.
         */
        private const val MAX_LENGTH_DEFAULT = -1
        private const val KEY_INPUT_TYPE = "inputType"

        fun newInstance(
            title: String? = null,
            message: String? = null,
            hint: String? = null,
            editText: String? = null,
            positiveButtonText: String? = null,
            digits: String? = null,
            lines: Int = 0,
            maxLength: Int = MAX_LENGTH_DEFAULT,
            inputType: Int?,
        ): TextViewAlertDialog {
            val textViewAlertDialog = TextViewAlertDialog()
            val bundle = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
                putString(KEY_HINT, hint)
                putString(KEY_EDIT_TEXT, editText)
                putString(KEY_POSITIVE_BUTTON_TEXT, positiveButtonText)
                putInt(KEY_MAX_LENGTH, maxLength)
                putInt(KEY_LINES, lines)
                putString(KEY_DIGITS, digits)
                if (inputType != null) { // Only add to bundle if it's not null
                    putInt(KEY_INPUT_TYPE, inputType)
                }
            }
            textViewAlertDialog.arguments = bundle
            return textViewAlertDialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString(KEY_TITLE)
        val message = arguments?.getString(KEY_MESSAGE)
        val hint = arguments?.getString(KEY_HINT)
        val editText = arguments?.getString(KEY_EDIT_TEXT)
        val maxLength = arguments?.getInt(KEY_MAX_LENGTH)
        val positiveButton = arguments?.getString(KEY_POSITIVE_BUTTON_TEXT)
        val digits = arguments?.getString(KEY_DIGITS)
        val lines = arguments?.getInt(KEY_LINES)
        // Bundle.getInt returns 0 for a missing key, so containsKey is checked to keep null as the
        // no-caller-type case.
        val inputType = arguments?.takeIf { it.containsKey(KEY_INPUT_TYPE) }?.getInt(KEY_INPUT_TYPE)

        hint?.let { textViewAlertDialogView?.textInputLayout?.hint = it }
        editText?.let { textViewAlertDialogView?.textInputEditText?.setText(it) }

        // Logic to handle input type
        if (digits == null) {
            // Example: lines = 3 gives TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_MULTI_LINE; lines = 0 or
            // missing gives plain TYPE_CLASS_TEXT.
            var finalInputType = if (lines != null && lines > 0) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            } else {
                InputType.TYPE_CLASS_TEXT
            }
            // Caller flags are OR'd onto the text class chosen above, so they add to it; a caller's
            // own input class replaces the text class.
            inputType?.let {
                // Example: TYPE_CLASS_NUMBER has class bits, so the text class is masked out and
                // the result is TYPE_CLASS_NUMBER; TYPE_TEXT_FLAG_CAP_WORDS has none, so it is
                // OR'd onto TYPE_CLASS_TEXT.
                finalInputType = if (it and InputType.TYPE_MASK_CLASS != 0) {
                    finalInputType and InputType.TYPE_MASK_CLASS.inv() or it
                } else finalInputType or it
            }
            textViewAlertDialogView?.textInputEditText?.inputType = finalInputType
        } else {
            // With digits set, the caller's inputType is used as given, without the multi-line
            // logic above.
            textViewAlertDialogView?.textInputEditText?.apply {
                keyListener = DigitsKeyListener.getInstance(digits)
                // setRawInputType only picks the keyboard; setting inputType instead would replace
                // the DigitsKeyListener just installed.
                setRawInputType(inputType ?: InputType.TYPE_CLASS_TEXT)
            }
        }

        // The counter shows the same limit the LengthFilter enforces, so typing stops where the
        // counter is full.
        if (maxLength != null && maxLength != MAX_LENGTH_DEFAULT) {
            textViewAlertDialogView?.textInputLayout?.apply {
                counterMaxLength = maxLength
                isCounterEnabled = true
            }
            textViewAlertDialogView?.textInputEditText?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        } else {
            textViewAlertDialogView?.textInputLayout?.isCounterEnabled = false
        }

        val builder = MaterialAlertDialogBuilder(requireContext())

        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }

        builder.setView(textViewAlertDialogView?.rootView)

        // Falls back to the platform OK label when no button text was given.
        val positiveBtnText = positiveButton ?: getString(android.R.string.ok)
        builder.setPositiveButton(positiveBtnText) { _, _ ->
            val finalText = textViewAlertDialogView?.textInputEditText?.text.toString()
            onPositiveClick?.invoke(finalText)
            textViewAlertDialogView?.textInputEditText?.let(::hideKeyboard)
        }

        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
            onNegativeClick?.invoke()
            textViewAlertDialogView?.textInputEditText?.let(::hideKeyboard)
        }

        return builder.create()
    }

    private fun hideKeyboard(inputEditText: TextInputEditText) {
        // A failed cast leaves imm null and the keyboard is simply not hidden.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(inputEditText.windowToken, 0)
    }
}
