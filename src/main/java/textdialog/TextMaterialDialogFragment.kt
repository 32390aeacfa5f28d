/*
 * newInstance stores the result code and, for each text, an id under the key plus "_ID" and a
 * literal under the key itself. onCreateDialog reads these back through text() and adds only the
 * parts that resolve to a text. Each button, and a cancel, sends a TextMaterialDialogResult with
 * the checkbox state through the LockScreenRouter taken from the host activity's injector.
 */
package textdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatDialogFragment
import com.bravebex.evry.di.IEnrichableActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.joom.lightsaber.getInstance
import navigation.LockScreenRouter

/**
 * Material dialog with a title, a message, up to three buttons and a checkbox. Each text is given
 * as a string id or as a literal; id 0 and "" leave it out. The answer goes back through the
 * router under the result code the dialog was given.
 */
class TextMaterialDialogFragment : AppCompatDialogFragment() {
    /**
     * Stays null when no checkbox text was given, and isChecked then reports false.
     */
    private var checkBox: CheckBox? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val builder = MaterialAlertDialogBuilder(requireContext())
        text(arguments, KEY_TITLE)?.let { builder.setTitle(it) }
        text(arguments, KEY_MESSAGE)?.let { builder.setMessage(it) }
        text(arguments, KEY_POSITIVE)?.let {
            // The click handler reads the checkbox state at click time, not when the dialog is
            // built.
            builder.setPositiveButton(it) { _, _ -> sendResult(TextMaterialDialogResult.Positive(isChecked())) }
        }
        text(arguments, KEY_NEGATIVE)?.let {
            builder.setNegativeButton(it) { _, _ -> sendResult(TextMaterialDialogResult.Negative(isChecked())) }
        }
        text(arguments, KEY_NEUTRAL)?.let {
            builder.setNeutralButton(it) { _, _ -> sendResult(TextMaterialDialogResult.Neutral(isChecked())) }
        }
        // The checkbox is the dialog's only custom view. Its first state comes from
        // KEY_CHECKBOX_CHECKED, which reads as false when absent.
        text(arguments, KEY_CHECKBOX)?.let {
            val box = CheckBox(requireContext())
            box.text = it
            box.isChecked = arguments.getBoolean(KEY_CHECKBOX_CHECKED)
            checkBox = box
            builder.setView(box)
        }
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or a tap outside the dialog cancels it, which answers Negative with the
        // checkbox's current state.
        sendResult(TextMaterialDialogResult.Negative(isChecked()))
    }

    private fun isChecked(): Boolean = checkBox?.isChecked ?: false

    /**
     * The host activity must implement IEnrichableActivity and the arguments must hold a result
     * code. Otherwise this throws ClassCastException or NullPointerException.
     */
    private fun sendResult(result: TextMaterialDialogResult) {
        (requireActivity() as IEnrichableActivity).injector.getInstance<LockScreenRouter>()
            .sendResult(requireArguments().getString(KEY_RESULT_CODE)!!, result)
    }

    private fun text(arguments: Bundle, key: String): CharSequence? {
        // A missing id reads as 0, so the literal is used. When both are set the id wins: a
        // nonzero id with the literal "Hi" shows the string resource.
        val id = arguments.getInt(key + KEY_ID_SUFFIX)
        if (id != 0) {
            return getString(id)
        }
        return arguments.getCharSequence(key)?.takeIf { it.isNotEmpty() }
    }

    companion object {
        private const val KEY_RESULT_CODE = "KEY_RESULT_CODE"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_MESSAGE = "KEY_MESSAGE"
        private const val KEY_POSITIVE = "KEY_POSITIVE"
        private const val KEY_NEGATIVE = "KEY_NEGATIVE"
        private const val KEY_NEUTRAL = "KEY_NEUTRAL"
        private const val KEY_CHECKBOX = "KEY_CHECKBOX"
        private const val KEY_CHECKBOX_CHECKED = "KEY_CHECKBOX_CHECKED"
        private const val KEY_ID_SUFFIX = "_ID"

        /**
         * Each text takes an id and a literal. Pass 0 and null for any part the dialog should
         * leave out.
         */
        fun newInstance(
            resultCode: String,
            titleTextId: Int,
            titleTextString: CharSequence?,
            messageTextId: Int,
            messageTextString: CharSequence?,
            positiveTextId: Int,
            positiveTextString: CharSequence?,
            negativeTextId: Int,
            negativeTextString: CharSequence?,
            neutralTextId: Int,
            neutralTextString: CharSequence?,
            checkboxTextId: Int,
            checkboxTextString: CharSequence?,
            checkboxChecked: Boolean
        ): TextMaterialDialogFragment = TextMaterialDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_RESULT_CODE, resultCode)
                putInt(KEY_TITLE + KEY_ID_SUFFIX, titleTextId)
                putCharSequence(KEY_TITLE, titleTextString)
                putInt(KEY_MESSAGE + KEY_ID_SUFFIX, messageTextId)
                putCharSequence(KEY_MESSAGE, messageTextString)
                putInt(KEY_POSITIVE + KEY_ID_SUFFIX, positiveTextId)
                putCharSequence(KEY_POSITIVE, positiveTextString)
                putInt(KEY_NEGATIVE + KEY_ID_SUFFIX, negativeTextId)
                putCharSequence(KEY_NEGATIVE, negativeTextString)
                putInt(KEY_NEUTRAL + KEY_ID_SUFFIX, neutralTextId)
                putCharSequence(KEY_NEUTRAL, neutralTextString)
                putInt(KEY_CHECKBOX + KEY_ID_SUFFIX, checkboxTextId)
                putCharSequence(KEY_CHECKBOX, checkboxTextString)
                putBoolean(KEY_CHECKBOX_CHECKED, checkboxChecked)
            }
        }
    }
}
