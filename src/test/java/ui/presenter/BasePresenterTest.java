package ui.presenter;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.bravebex.evry.presentation.base.ErrorHandler;
import com.bravebex.extension.lockscreen.R;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;
import navigation.LockScreenRouter;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import resources.ResourceIds;
import retrofit2.HttpException;
import retrofit2.Response;

/** The lock-screen presenter base: the static default-argument forms its callers use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BasePresenterTest {

    public static class ListPresenter extends BasePresenter<PresenterView> {
        public ListPresenter(ErrorHandler errorHandler) {
            super(errorHandler);
        }
    }

    public static class ListPresenter$$ViewStateProvider extends ViewStateProvider {
        @Override
        public MvpViewState getViewState() {
            return new ListState();
        }
    }

    static class ListState extends MvpViewState<PresenterView> implements PresenterView {
        @Override
        public void showProgress(int status) {
            for (PresenterView view : views) view.showProgress(status);
        }

        @Override
        public void showMessage(String msg) {
            for (PresenterView view : views) view.showMessage(msg);
        }
    }

    static class ListView implements PresenterView {
        final List<Object> shown = new ArrayList<>();

        @Override
        public void showProgress(int status) {
            shown.add(status);
        }

        @Override
        public void showMessage(String msg) {
            shown.add(msg);
        }
    }

    @Test
    public void maskedCallbacksFallBackToTheViewErrorPaths() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        ListPresenter presenter = new ListPresenter(new ErrorHandler(new LockScreenRouter(), resources));
        ListView view = new ListView();
        presenter.attachView(view);
        List<Object> calls = new ArrayList<>();

        // Mask 2: the given onSuccess runs; an error goes to the view.
        BasePresenter.subscribeSingle(presenter, Single.just("item"), item -> {
            calls.add(item);
            return Unit.INSTANCE;
        }, null, 2, null);
        BasePresenter.subscribeSingle(presenter, Single.error(new IOException()), item -> Unit.INSTANCE, null, 2, null);
        // Mask 3: both callbacks are the defaults.
        BasePresenter.subscribeCompletable(presenter, Completable.error(new HttpException(
                Response.error(500, ResponseBody.create(MediaType.get("application/json"), "")))), null, null, 3, null);
        // Mask 4: the given onNext and onError run, completion is the default.
        BasePresenter.subscribeObservable$default(presenter, Observable.just(1).concatWith(Observable.error(new IllegalStateException())), next -> {
            calls.add(next);
            return Unit.INSTANCE;
        }, error -> {
            calls.add(error.getClass().getSimpleName());
            return Unit.INSTANCE;
        }, null, 4, null);

        assertEquals(List.of("item", 1, "IllegalStateException"), calls);
        assertEquals(List.of(ResourceIds.PROGRESS, resources.getString(R.string.lockscreen_server_error)), view.shown);
    }
}
