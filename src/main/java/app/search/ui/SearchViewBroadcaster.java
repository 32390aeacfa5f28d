package app.search.ui;

import android.content.Intent;

import java.util.List;

import apps.AppLauncherData;
import search.SearchEngine;

/**
 * Each SearchView2 call is wrapped in an action object and handed to f.b, then delivered directly
 * to every view in g. Adding an interface method needs a matching action class and method here.
 */
public class SearchViewBroadcaster extends f3.a_2<SearchView2> implements SearchView2 {

    /**
     * Inner class, so every action keeps a reference to its broadcaster. The string passed to
     * super names the SearchView2 method that a(view) replays.
     */
    public class ShowSearchResultsAction extends f3.b_2<SearchView2> {

        public final String query;

        ShowSearchResultsAction(String query) {
            super("showSearchResults", g3.a_2.class);
            this.query = query;
        }

        @Override
        public void a(SearchView2 view) {
            view.showSearchResults(query);
        }
    }

    public class SetSearchEngineAction extends f3.b_2<SearchView2> {

        public final SearchEngine engine;

        SetSearchEngineAction(SearchEngine engine) {
            super("setSelectedSearchEngine", g3.a_2.class);
            this.engine = engine;
        }

        @Override
        public void a(SearchView2 view) {
            view.setSelectedSearchEngine(engine);
        }
    }

    public class ShowAppsSearchFooterAction extends f3.b_2<SearchView2> {

        ShowAppsSearchFooterAction() {
            super("showAppsSearchFooter", g3.a_2.class);
        }

        @Override
        public void a(SearchView2 view) {
            view.showAppsSearchFooter();
        }
    }

    public class HideAppsSearchFooterAction extends f3.b_2<SearchView2> {

        HideAppsSearchFooterAction() {
            super("hideAppsSearchFooter", g3.a_2.class);
        }

        @Override
        public void a(SearchView2 view) {
            view.hideAppsSearchFooter();
        }
    }

    public class ShowAppsListAction extends f3.b_2<SearchView2> {

        public final List<AppLauncherData> apps;

        /**
         * Keeps the caller's list reference, not a copy, so a later replay shows the list's
         * contents as they are then.
         */
        ShowAppsListAction(List<AppLauncherData> apps) {
            super("showAppsList", g3.b_2.class);
            this.apps = apps;
        }

        @Override
        public void a(SearchView2 view) {
            view.showAppsList(apps);
        }
    }

    /**
     * Shares the name "showError" with ShowErrorAction. Only the class or payload tells the int
     * and String overloads apart.
     */
    public class ShowErrorCodeAction extends f3.b_2<SearchView2> {

        public final int code;

        ShowErrorCodeAction(int code) {
            super("showError", g3.b_2.class);
            this.code = code;
        }

        @Override
        public void a(SearchView2 view) {
            view.showError(code);
        }
    }

    public class ShowProgressAction extends f3.b_2<SearchView2> {

        ShowProgressAction() {
            super("showProgress", g3.a_2.class);
        }

        @Override
        public void a(SearchView2 view) {
            view.showProgress();
        }
    }

    public class ShowErrorAction extends f3.b_2<SearchView2> {

        public final String message;

        ShowErrorAction(String message) {
            super("showError", g3.b_2.class);
            this.message = message;
        }

        @Override
        public void a(SearchView2 view) {
            view.showError(message);
        }
    }

    public class HideSearchProgressAction extends f3.b_2<SearchView2> {

        HideSearchProgressAction() {
            super("hideSearchProgress", g3.a_2.class);
        }

        @Override
        public void a(SearchView2 view) {
            view.hideSearchProgress();
        }
    }

    public class OpenApplicationAction extends f3.b_2<SearchView2> {

        public final Intent intent;

        OpenApplicationAction(Intent intent) {
            super("openApplicationByIntent", g3.b_2.class);
            this.intent = intent;
        }

        @Override
        public void a(SearchView2 view) {
            view.openApplicationByIntent(intent);
        }

    }

    public class OpenSystemPermissionsAction extends f3.b_2<SearchView2> {

        OpenSystemPermissionsAction() {
            super("openSystemSecurityPermissionsActivity", g3.b_2.class);
        }

        @Override
        public void a(SearchView2 view) {
            view.openSystemSecurityPermissionsActivity();
        }
    }

    @Override
    public void openSystemSecurityPermissionsActivity() {
        final OpenSystemPermissionsAction action = new OpenSystemPermissionsAction();

        // f.b always receives the action first, before any view is called, even when g is null or
        // empty.
        f.b(action);

        // With g null or empty, no view is called and f.a is skipped. Every method below keeps
        // this same order.
        if ((g != null) && !g.isEmpty()) {
            for (SearchView2 view : g) {
                view.openSystemSecurityPermissionsActivity();
            }

            // f.a runs only after every view in g has received the call. An exception thrown by a
            // view skips it.
            f.a(action);
        }
    }

    @Override
    public void hideSearchProgress() {
        final HideSearchProgressAction action = new HideSearchProgressAction();

        f.b(action);

        if ((g != null) && !g.isEmpty()) {
            for (SearchView2 view : g) {
                view.hideSearchProgress();
            }

            f.a(action);
        }
    }

    @Override
    public void openApplicationByIntent(Intent intent) {

        final OpenApplicationAction action = new OpenApplicationAction(intent);

        f.b(action);

        if ((g != null) && !g.isEmpty()) {
            for (SearchView2 view : g) {
                view.openApplicationByIntent(intent);
            }

            f.a(action);
        }
    }

    @Override
    public void showError(String message) {
        final ShowErrorAction action = new ShowErrorAction(message);

        f.b(action);

        if ((g != null) && !g.isEmpty()) {
            for (SearchView2 view : g) {
                view.showError(message);
            }

            f.a(action);
        }
    }

    @Override
    public void showProgress() {
        final ShowProgressAction action = new ShowProgressAction();

        f.b(action);

        if ((g != null) && !g.isEmpty()) {
            for (SearchView2 view : g) {
                view.showProgress();
            }

            f.a(action);
        }
    }

    /**
     * The int is stored as ShowErrorCodeAction.code and replayed unchanged.
     */
    @Override
    public void showError(int messageId) {
        final ShowErrorCodeAction action = new ShowErrorCodeAction(messageId);

        f.b(action);

        if ((g != null) && !g.isEmpty()) {
            for (SearchView2 view : g) {
                view.showError(messageId);
            }

            f.a(action);
        }
    }

    @Override
    public void setSelectedSearchEngine(SearchEngine engine) {
        final SetSearchEngineAction action = new SetSearchEngineAction(engine);

        f.b(action);

        if ((g != null) && !g.isEmpty()) {
            for (SearchView2 view : g) {
                view.setSelectedSearchEngine(engine);
            }

            f.a(action);
        }
    }

    @Override
    public void showSearchResults(String query) {
        final ShowSearchResultsAction action = new ShowSearchResultsAction(query);

        f.b(action);

        if ((g != null) && !g.isEmpty()) {
            for (SearchView2 view : g) {
                view.showSearchResults(query);
            }

            f.a(action);
        }

    }

    @Override
    public void showAppsSearchFooter() {
        final ShowAppsSearchFooterAction action = new ShowAppsSearchFooterAction();

        f.b(action);

        if ((g != null) && !g.isEmpty()) {
            for (SearchView2 view : g) {
                view.showAppsSearchFooter();
            }

            f.a(action);
        }
    }

    @Override
    public void showAppsList(List<AppLauncherData> apps) {
        final ShowAppsListAction action = new ShowAppsListAction(apps);

        f.b(action);

        if ((g != null) && !g.isEmpty()) {
            for (SearchView2 view : g) {
                view.showAppsList(apps);
            }

            f.a(action);
        }
    }

    @Override
    public void hideAppsSearchFooter() {
        final HideAppsSearchFooterAction action = new HideAppsSearchFooterAction();

        f.b(action);

        if ((g != null) && !g.isEmpty()) {
            for (SearchView2 view : g) {
                view.hideAppsSearchFooter();
            }

            f.a(action);
        }
    }
}
