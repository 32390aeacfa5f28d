package ui.presenter;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import app.search.ui.SearchPresenter;
import app.search.ui.SearchView;
import com.bravebex.evry.MainApp;
import com.bravebex.extension.lockscreen.R;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import resources.ResourceIds;
import retrofit2.HttpException;
import retrofit2.Response;

/** The lock-screen presenter base, through the app's SearchPresenter: the static default-argument forms its callers use. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /** A SearchView that records what the base shows (showProgress, showMessage); its other commands are not looked at. */
    private static SearchView recordingView(List<Object> shown) {
        return (SearchView) Proxy.newProxyInstance(SearchView.class.getClassLoader(), new Class<?>[] {SearchView.class}, (view, method, args) -> {
            if (method.getDeclaringClass() == PresenterView.class) {
                shown.add(args[0]);
            }
            return method.getName().equals("hashCode") ? System.identityHashCode(view) : method.getName().equals("equals") ? view == args[0] : null;
        });
    }

    @Test
    public void maskedCallbacksFallBackToTheViewErrorPaths() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        SearchPresenter presenter = ((MainApp) RuntimeEnvironment.getApplication()).getAppComponent().getInstance(SearchPresenter.class);
        List<Object> shown = new ArrayList<>();
        // Moxy's view state holds its views weakly: the test keeps this one until it detaches it.
        SearchView view = recordingView(shown);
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
        assertEquals(List.of(ResourceIds.NETWORK_ERROR_MESSAGE, resources.getString(R.string.lockscreen_server_error)), shown);
        presenter.detachView(view);
    }
}
