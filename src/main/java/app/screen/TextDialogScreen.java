/*
 * Screen under the TextMaterialDialogFragment key that keeps the dialog's result code, text pairs
 * and checkbox state in its creator. It makes a new TextMaterialDialogFragment from these values
 * each time the creator runs. TextDialogCallable builds it for DialogPresenter.showTextDialog.
 */
package app.screen;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import textdialog.TextMaterialDialogFragment;

public final class TextDialogScreen extends FragmentScreen {
    /**
     * Every text is given both as a resource id and as a CharSequence. The static showTextDialog
     * fills defaulted ones with 0 or an empty string, and which of the pair is shown is decided by
     * the fragment's newInstance.
     */
    public TextDialogScreen(final String resultCode,
                            final @StringRes int titleTextId,
                            final CharSequence titleTextString,
                            final @StringRes int messageTextId,
                            final CharSequence messageTextString,
                            final @StringRes int positiveTextId,
                            final CharSequence positiveTextString,
                            final @StringRes int negativeTextId,
                            final CharSequence negativeTextString,
                            final @StringRes int neutralTextId,
                            final CharSequence neutralTextString,
                            final @StringRes int checkboxTextId,
                            final CharSequence checkboxTextString,
                            final boolean checkboxChecked) {
        // The creator ignores its argument and closes over the constructor's parameters, so the
        // screen can create the fragment again later with the same values.
        super("TextMaterialDialogFragment",
                it -> createFragment(resultCode,
                        titleTextId,
                        titleTextString,
                        messageTextId,
                        messageTextString,
                        positiveTextId,
                        positiveTextString,
                        negativeTextId,
                        negativeTextString,
                        neutralTextId,
                        neutralTextString,
                        checkboxTextId,
                        checkboxTextString,
                        checkboxChecked));
    }

    /**
     * Forwards all fourteen values, in the same order, to newInstance. That order must match
     * newInstance's parameter list, since many neighbouring parameters share a type and a swap
     * would still compile.
     */
    private static Fragment createFragment(final String resultCode,
                                           final @StringRes int titleTextId,
                                           final CharSequence titleTextString,
                                           final @StringRes int messageTextId,
                                           final CharSequence messageTextString,
                                           final @StringRes int positiveTextId,
                                           final CharSequence positiveTextString,
                                           final @StringRes int negativeTextId,
                                           final CharSequence negativeTextString,
                                           final @StringRes int neutralTextId,
                                           final CharSequence neutralTextString,
                                           final @StringRes int checkboxTextId,
                                           final CharSequence checkboxTextString,
                                           final boolean checkboxChecked) {
        return TextMaterialDialogFragment.Companion
                .newInstance(resultCode,
                        titleTextId,
                        titleTextString,
                        messageTextId,
                        messageTextString,
                        positiveTextId,
                        positiveTextString,
                        negativeTextId,
                        negativeTextString,
                        neutralTextId,
                        neutralTextString,
                        checkboxTextId,
                        checkboxTextString,
                        checkboxChecked);
    }
}
