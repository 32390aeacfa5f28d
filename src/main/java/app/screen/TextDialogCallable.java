/*
 * Zero-argument Kotlin function that holds a text dialog's result code, texts and checkbox state,
 * and builds a new TextDialogScreen from them when invoked. DialogPresenter passes its invoke to
 * Single.fromCallable, so the screen is created at subscription time rather than when the dialog
 * is requested.
 */
package app.screen;

import androidx.annotation.StringRes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TextDialogCallable extends Lambda<TextDialogScreen> implements Function0<TextDialogScreen> {
    /**
     * The same code DialogPresenter registered its result listener under. It is handed on to the
     * screen and then the fragment.
     */
    final String resultCode;
    /**
     * Each text comes as a string resource id and a CharSequence, and both are passed on
     * unchanged.
     */
    final @StringRes int titleTextId;
    final CharSequence titleTextString;
    final @StringRes int messageTextId;
    final CharSequence messageTextString;
    final @StringRes int positiveTextId;
    final CharSequence positiveTextString;
    final @StringRes int negativeTextId;
    final CharSequence negativeTextString;
    final @StringRes int neutralTextId;
    final CharSequence neutralTextString;
    final @StringRes int checkboxTextId;
    final CharSequence checkboxTextString;
    final boolean checkboxChecked;

    TextDialogCallable(final String resultCode,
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
        // Kotlin's Lambda base takes the function's arity, which is 0 here to match Function0.
        super(0);
        this.resultCode = resultCode;
        this.titleTextId = titleTextId;
        this.titleTextString = titleTextString;
        this.messageTextId = messageTextId;
        this.messageTextString = messageTextString;
        this.positiveTextId = positiveTextId;
        this.positiveTextString = positiveTextString;
        this.negativeTextId = negativeTextId;
        this.negativeTextString = negativeTextString;
        this.neutralTextId = neutralTextId;
        this.neutralTextString = neutralTextString;
        this.checkboxTextId = checkboxTextId;
        this.checkboxTextString = checkboxTextString;
        this.checkboxChecked = checkboxChecked;
    }

    @Override
    public final TextDialogScreen invoke() {
        return new TextDialogScreen(resultCode,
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
