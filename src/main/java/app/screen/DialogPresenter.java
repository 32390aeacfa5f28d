/*
 * Turns screen navigation into Rx Singles that resolve with the result a screen posts back. Each
 * call registers a result listener on a router under a result code, then navigates to the screen
 * on the navigation scheduler. It then waits on a SingleSubject that the listener completes, and
 * removes the listener when the Single finishes or is disposed. Text dialogs get a fresh random
 * code, and TextDialogCallable builds their screen on subscription. The static overloads fill
 * mask-selected defaults and delegate to the instance methods.
 */
package app.screen;

import androidx.annotation.StringRes;

import java.util.UUID;

import app.extensions.RxKt;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import com.github.terrakok.cicerone.ResultListenerHandler;
import navigation.LockScreenRouter;
import com.github.terrakok.cicerone.Screen;
import schedulers.SchedulerProvider;
import io.reactivex.subjects.SingleSubject;
import textdialog.TextMaterialDialogResult;
import io.reactivex.Single;

public final class DialogPresenter {
    /**
     * Router used by showTextDialog, and the default router for the static showScreen.
     */
    private final LockScreenRouter router;
    private final SchedulerProvider schedulers;

    public DialogPresenter(final LockScreenRouter router,
                           final SchedulerProvider schedulers) {
        this.router = router;
        this.schedulers = schedulers;
    }

    /**
     * Opens the given screen and emits the first result posted under the result code.
     * Bit 4 of the mask makes the presenter's own router the default.
     */
    @NotNull
    public static Single<Object> showScreen(DialogPresenter presenter, @NotNull final String resultCode, @NotNull final Screen screen, LockScreenRouter screenRouter, int mask, Object marker) {
        // With mask 5, 5 & 4 is 4, so the router argument is replaced by the presenter's own
        // router. With mask 1, 1 & 4 is 0, so the passed router is kept.
        if ((mask & 4) != 0) {
            screenRouter = presenter.router;
        }

        return presenter.showScreen(resultCode, screen, screenRouter);
    }

    @NotNull
    public final Single<Object> showScreen(@NotNull final String resultCode, @NotNull final Screen screen, @NotNull final LockScreenRouter screenRouter) {
        // SingleSubject keeps the first value it receives and replays it to a later subscriber, so
        // a result posted before andThen subscribes is not lost. Any later results are ignored.
        final SingleSubject<Object> publisher = SingleSubject.create();

        // The listener is set when this method is called, before navigation, so it is already
        // listening when the opened screen posts under resultCode.
        final ResultListenerHandler resultHandler = screenRouter.setResultListener(resultCode,
            data -> publisher.onSuccess(data)
        );

        // navigateTo runs on the navigation scheduler, and the chain switches to the subject only
        // after it completes. doFinally removes the listener on success, error or dispose.
        return RxKt.toSingle(screen)
            .observeOn(schedulers.navigationScheduler())
            .flatMapCompletable(openScreen -> RxKt.completableFromCallable(
                () -> {
                    screenRouter.navigateTo(openScreen);
                    return Unit.INSTANCE;
                })
            )
            .andThen(publisher)
            .doFinally(resultHandler::dispose);
    }

    /**
     * Shows a text dialog with the given parameters and emits its {@link TextMaterialDialogResult}.
     * Each set bit of the mask replaces the matching argument with its default.
     */
    @NotNull
    public static Single<TextMaterialDialogResult> showTextDialog(DialogPresenter presenter, @StringRes int titleTextId, CharSequence titleTextString, @StringRes int messageTextId, CharSequence messageTextString, @StringRes int positiveTextId, CharSequence positiveTextString, @StringRes int negativeTextId, CharSequence negativeTextString, @StringRes int neutralTextId, CharSequence neutralTextString, @StringRes int checkboxTextId, CharSequence checkboxTextString, boolean checkboxChecked, int mask, Object marker) {
        // Mask bits from 1 up to 4096 each default one argument, in parameter order: ids become 0,
        // strings become empty and the checkbox flag becomes false. For example, mask 3 clears
        // both title values and mask 4096 leaves the box unchecked.
        return presenter.showTextDialog((mask & 1) != 0 ? 0 : titleTextId, (mask & 2) != 0 ? "" : titleTextString, (mask & 4) != 0 ? 0 : messageTextId, (mask & 8) != 0 ? "" : messageTextString, (mask & 16) != 0 ? 0 : positiveTextId, (mask & 32) != 0 ? "" : positiveTextString, (mask & 64) != 0 ? 0 : negativeTextId, (mask & 128) != 0 ? "" : negativeTextString, (mask & 256) != 0 ? 0 : neutralTextId, (mask & 512) != 0 ? "" : neutralTextString, (mask & 1024) != 0 ? 0 : checkboxTextId, (mask & 2048) == 0 ? checkboxTextString : "", (mask & 4096) == 0 ? checkboxChecked : false);
    }

    @NotNull
    public final Single<TextMaterialDialogResult> showTextDialog(@StringRes int titleTextId, @NotNull final CharSequence titleTextString, @StringRes int messageTextId, @NotNull final CharSequence messageTextString, @StringRes int positiveTextId, @NotNull final CharSequence positiveTextString, @StringRes int negativeTextId, @NotNull final CharSequence negativeTextString, @StringRes int neutralTextId, @NotNull final CharSequence neutralTextString, @StringRes int checkboxTextId, @NotNull final CharSequence checkboxTextString, boolean checkboxChecked) {
        // A random code per call keeps this dialog's listener apart from other dialogs open on the
        // same router.
        final String resultCode = UUID.randomUUID()
            .toString();

        final SingleSubject<TextMaterialDialogResult> publisher = SingleSubject.create();

        final ResultListenerHandler resultHandler = router.setResultListener(resultCode,
            data -> {
                // Results of any other type are dropped, and the Single stays pending.
                if (data instanceof TextMaterialDialogResult) {
                    publisher.onSuccess(
                        (TextMaterialDialogResult) data
                    );
                }
            }
        );

        // fromCallable builds the TextDialogScreen only when the Single is subscribed, and builds
        // it again for each subscription.
        final Single<TextMaterialDialogResult> result = Single.fromCallable(new TextDialogCallable(
            resultCode,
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
            checkboxChecked
        )::invoke)
            .observeOn(schedulers.navigationScheduler())
            .flatMapCompletable(dialogueScreen ->
                RxKt.completableFromCallable(
                    () -> {
                        router.navigateTo(dialogueScreen);
                        return Unit.INSTANCE;
                    }
                )
            )
            .andThen(publisher)
            .doFinally(resultHandler::dispose);

        return result;
    }
}
