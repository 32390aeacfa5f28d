package textdialog

import result.Result

/**
 * The button the text dialog was answered with, and whether its checkbox was ticked. Closing the
 * dialog without a button answers Negative.
 */
sealed class TextMaterialDialogResult(val isChecked: Boolean) : Result {
    class Positive(isChecked: Boolean) : TextMaterialDialogResult(isChecked), Result.Success

    class Negative(isChecked: Boolean) : TextMaterialDialogResult(isChecked)

    class Neutral(isChecked: Boolean) : TextMaterialDialogResult(isChecked)
}
