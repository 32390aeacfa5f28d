package sortapps;

import f3.a_2;
import f3.b_2;

/**
 * Each call wraps its argument in an event, calls f.b() with it, fans out to every view in g, and
 * then calls f.a(). With no views, f.a() is skipped.
 */
public class SortAppsErrorNotifier
        extends a_2<SortAppsView>
        implements SortAppsView {

    @Override
    public void showErrorMessage(final String message) {
        final SortAppsErrorNotifier.ErrorMessageEvent event =
                new SortAppsErrorNotifier.ErrorMessageEvent(message);
        f.b(event);
        if (this.g != null && !this.g.isEmpty()) {
            for (final SortAppsView viewState : this.g) {
                viewState.showErrorMessage(message);
            }
            f.a(event);
        }
    }

    @Override
    public void showErrorCode(int code) {
        final SortAppsErrorNotifier.ErrorCodeEvent event =
                new SortAppsErrorNotifier.ErrorCodeEvent(code);
        f.b(event);
        if (this.g != null && !this.g.isEmpty()) {
            for (final SortAppsView viewState : this.g) {
                viewState.showErrorCode(code);
            }
            f.a(event);
        }
    }

    public class ErrorCodeEvent extends b_2<SortAppsView> {

        public final int code;

        ErrorCodeEvent(int code) {
            // Both event types share the tag "showError" and g3.b_2.
            super("showError", g3.b_2.class);

            this.code = code;
        }

        @Override
        public void a(final SortAppsView view) {
            view.showErrorCode(code);
        }
    }

    public class ErrorMessageEvent extends b_2<SortAppsView> {

        public final String message;

        ErrorMessageEvent(final String message) {
            super("showError", g3.b_2.class);

            this.message = message;
        }

        @Override
        public void a(final SortAppsView view) {
            view.showErrorMessage(this.message);
        }
    }
}
