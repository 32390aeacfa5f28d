/*
 * Tests the presenter base layer through the injected SettingsPresenter and a recording Screen
 * view. First ErrorHandler is checked on its own for HTTP, I/O and other errors. Then the
 * default-argument helpers are called with bit masks, and the error consumer's output lands in the
 * view's list. The last test emits an error while no view is attached and checks which later view
 * receives it.
 */
package com.bravebex.evry.presentation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Resources;

import app.lockscreen.SettingsPresenter;
import app.lockscreen.SettingsView;
import com.bravebex.evry.MainApp;
import com.bravebex.evry.presentation.lockscreen.LockScreenActivity;
import com.bravebex.extension.lockscreen.R;
import com.joom.lightsaber.Injector;

import io.reactivex.Completable;
import io.reactivex.Observable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import retrofit2.Response;

/** The Moxy presenter base, through the app's SettingsPresenter: default-argument subscriptions, error mapping, view-state replay. */
@RunWith(RobolectricTestRunner.class)
public class PresenterBasesTest {

    /**
     * Records both kinds of error display in one list, a String for text and an Integer for a
     * resource id, so assertions can tell which path was taken.
     */
    static class Screen implements SettingsView {
        final List<Object> shown = new ArrayList<>();

        @Override
        public void showErrorMessage(String message) {
            shown.add(message);
        }

        @Override
        public void showErrorCode(int messageCode) {
            shown.add(messageCode);
        }
    }

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();
    private final Injector injector = ((MainApp) RuntimeEnvironment.getApplication()).getAppComponent();
    /**
     * Taken from the same injector as the presenters the tests use.
     */
    private final ErrorHandler errorHandler = injector.getInstance(ErrorHandler.class);

    /**
     * Builds a Retrofit HTTP failure whose error body is the given text, sent as JSON.
     */
    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    private List<String> messagesFor(Throwable error) {
        List<String> messages = new ArrayList<>();
        // The handler reports through a Kotlin lambda, so the callback returns Unit; an error the
        // handler swallows leaves the list empty.
        errorHandler.handle(error, message -> {
            messages.add(message);
            return Unit.INSTANCE;
        });
        return messages;
    }

    @Test
    public void errorHandlerMapsErrorsToMessages() {
        // A 401 with auth/no-token or auth/invalid-token shows nothing. Any other code, or a body
        // that is not JSON, gives the generic server error.
        assertEquals(List.of(), messagesFor(http(401, "{\"code\":\"auth/no-token\"}")));
        assertEquals(List.of(), messagesFor(http(401, "{\"code\":\"auth/invalid-token\"}")));
        String serverError = resources.getString(R.string.lockscreen_server_error);
        assertEquals(List.of(serverError), messagesFor(http(401, "{\"code\":\"other\"}")));
        assertEquals(List.of(serverError), messagesFor(http(500, "not json")));
        // An IOException counts as a connection problem, and any other exception as unexpected.
        assertEquals(List.of(resources.getString(R.string.lockscreen_bad_connection_message)), messagesFor(new IOException()));
        assertEquals(List.of(resources.getString(R.string.lockscreen_unexpected_error)), messagesFor(new IllegalStateException()));
    }

    @Test
    public void defaultArgumentsFillTheMaskedCallbacks() {
        SettingsPresenter presenter = injector.getInstance(SettingsPresenter.class);
        Screen screen = new Screen();
        presenter.attachView(screen);
        List<String> calls = new ArrayList<>();

        // Mask 3 (the program's SettingsPresenter form): no-op success, the presenter's error consumer.
        RxSubscriber.DefaultImpls.subscribeCompletable$default(presenter, Completable.error(new IOException()), null, null, 3, null);
        // The error arrives as a resource id through showErrorCode, not as text.
        assertEquals(List.of(R.string.lockscreen_bad_connection_message), screen.shown);
        // Mask 2 keeps the given success callback.
        Presenter.PresenterDefaults.subscribeCompletableWithDefaults(presenter, Completable.complete(), () -> {
            calls.add("success");
            return Unit.INSTANCE;
        }, null, 2, null);
        // Mask 6 keeps onNext; the error goes to the error consumer, which shows the server text.
        Presenter.PresenterDefaults.subscribeObservableWithDefaults(presenter, Observable.just("a").concatWith(Observable.error(http(500, ""))), item -> {
            calls.add("next " + item);
            return Unit.INSTANCE;
        }, null, null, 6, null);
        // The observable emits a before failing, so next a is recorded and then the error reaches
        // the view.
        assertEquals(List.of("success", "next a"), calls);
        // Index 1, because the bad-connection id from the first call is still at index 0; an empty
        // 500 body maps to the server error.
        assertEquals(resources.getString(R.string.lockscreen_server_error), screen.shown.get(1));

        // The back-press stream subscribed on first attach with mask 6 reaches onBackPressed: the app's router
        // takes the lock screen back, which finishes the activity.
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LockScreenActivity.class).putExtra("KEY_WAS_AUTO_STARTED", true)).setup().get();
        // The activity is not finishing before the back action, so the finish comes from
        // emitBackAction alone.
        assertFalse(activity.isFinishing());
        presenter.emitBackAction();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorShownWhileTheViewIsGoneReachesTheRecreatedView() {
        SettingsPresenter presenter = injector.getInstance(SettingsPresenter.class);
        Screen first = new Screen();
        presenter.attachView(first);
        // Detaching and then destroying leaves the presenter with no view, so the error below is
        // emitted while none is attached.
        presenter.detachView(first);
        presenter.destroyView(first);

        // A 503 with an empty body maps to the server error message, which is given as text.
        presenter.subscribeCompletable(Completable.error(http(503, "")), () -> Unit.INSTANCE, presenter.getErrorConsumer());
        Screen recreated = new Screen();
        presenter.attachView(recreated);

        // The destroyed view got nothing; the message waited for the next attach.
        assertEquals(List.of(), first.shown);
        assertEquals(List.of(resources.getString(R.string.lockscreen_server_error)), recreated.shown);
        // One-execution commands are not replayed to a later view.
        presenter.detachView(recreated);
        Screen third = new Screen();
        presenter.attachView(third);
        // The replayed message is delivered once and is gone for any later view.
        assertEquals(List.of(), third.shown);
    }
}
