/*
 * Forwards every SearchView call to the attached views and records it in Moxy's command queue, so
 * a view that attaches later can be brought to the same state. Each public method wraps its
 * arguments in an action and hands that action to viewCommands.beforeApply. It then calls the same
 * method on each view in the inherited views collection, and finally calls afterApply. The
 * strategy named by each action decides what the queue keeps. AddToEndSingleStrategy keeps only
 * the newest command of that kind at the end, while OneExecutionStateStrategy keeps a command only
 * until it has been applied once. Replay follows queue order, so the order of calls here is the
 * order a new view sees.
 */
package app.search.ui;

import android.content.Intent;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.data.AppLauncherData;
import search.SearchEngine;

/**
 * Each SearchView call is wrapped in an action object and handed to viewCommands.beforeApply,
 * then delivered directly to every view in views. Adding an interface method needs a matching
 * action class and method here.
 */
public class SearchViewBroadcaster extends MvpViewState<SearchView> implements SearchView {

    /**
     * Inner class, so every action keeps a reference to its broadcaster. The string passed to
     * super is the command's tag; apply(view) replays the call.
     */
    public class ShowSearchResultsAction extends ViewCommand<SearchView> {

        /**
         * Stored so apply can hand the same url to a view that attaches after the original call.
         */
        public final String url;

        ShowSearchResultsAction(String url) {
            // AddToEndSingleStrategy drops any earlier queued search-results command, so a view
            // attaching later sees only the last url shown.
            super("showSearchResults", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(SearchView view) {
            view.showSearchResults(url);
        }
    }

    public class SetSearchEngineAction extends ViewCommand<SearchView> {

        public final SearchEngine engine;

        SetSearchEngineAction(SearchEngine engine) {
            // Replacing earlier engine commands means replay restores only the engine selected
            // most recently.
            super("setSelectedSearchEngine", AddToEndSingleStrategy.class);
            this.engine = engine;
        }

        @Override
        public void apply(SearchView view) {
            view.setSelectedSearchEngine(engine);
        }
    }

    public class ShowAppsSearchFooterAction extends ViewCommand<SearchView> {

        ShowAppsSearchFooterAction() {
            super("showAppsSearchFooter", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.showAppsSearchFooter();
        }
    }

    public class HideAppsSearchFooterAction extends ViewCommand<SearchView> {

        HideAppsSearchFooterAction() {
            // Show and hide are separate kinds, so both can be queued at once. For example,
            // calling show, then hide, then show leaves the queue holding hide followed by show,
            // because the first show is removed. Replay therefore ends with the footer visible,
            // matching the last call.
            super("hideAppsSearchFooter", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.hideAppsSearchFooter();
        }
    }

    public class ShowAppsListAction extends ViewCommand<SearchView> {

        /**
         * This is the caller's list reference, not a copy. Any change made to that list before a
         * pending replay is what the view receives.
         */
        public final List<AppLauncherData> apps;

        ShowAppsListAction(List<AppLauncherData> apps) {
            // With OneExecutionStateStrategy, beforeApply queues the command and afterApply
            // removes it. It therefore reaches a view once, and if no view is attached it waits in
            // the queue until one attaches.
            super("showAppsList", OneExecutionStateStrategy.class);
            this.apps = apps;
        }

        @Override
        public void apply(SearchView view) {
            view.showAppsList(apps);
        }
    }

    public class ShowErrorCodeAction extends ViewCommand<SearchView> {

        /**
         * Message identifier, passed unchanged to showError both now and on replay.
         */
        public final int code;

        ShowErrorCodeAction(int code) {
            super("showError", OneExecutionStateStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(SearchView view) {
            view.showError(code);
        }
    }

    public class ShowProgressAction extends ViewCommand<SearchView> {

        ShowProgressAction() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.showLoading();
        }
    }

    public class ShowErrorAction extends ViewCommand<SearchView> {

        /**
         * Text passed to showMessage when the command is replayed.
         */
        public final String message;

        ShowErrorAction(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchView view) {
            view.showMessage(message);
        }
    }

    public class HideSearchProgressAction extends ViewCommand<SearchView> {

        HideSearchProgressAction() {
            super("hideSearchProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.hideSearchProgress();
        }
    }

    public class OpenApplicationAction extends ViewCommand<SearchView> {

        /**
         * The intent is held until delivery. As a one-execution command it is dropped once a view
         * has launched it, so views that reattach do not launch it again.
         */
        public final Intent intent;

        OpenApplicationAction(Intent intent) {
            super("openApplicationByIntent", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(SearchView view) {
            view.launchIntent(intent);
        }

    }

    public class OpenSystemPermissionsAction extends ViewCommand<SearchView> {

        OpenSystemPermissionsAction() {
            // One-execution, so the permissions screen is opened for one delivery of each call
            // rather than on every reattach.
            super("openSystemSecurityPermissionsActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.openSystemSecurityPermissionsActivity();
        }
    }

    @Override
    public void openSystemSecurityPermissionsActivity() {
        final OpenSystemPermissionsAction action = new OpenSystemPermissionsAction();

        // beforeApply always receives the action first, before any view is called, even when views
        // is null or empty.
        viewCommands.beforeApply(action);

        // With views null or empty, no view is called and afterApply is skipped. Every method below
        // keeps this same order.
        if ((views != null) && !views.isEmpty()) {
            for (SearchView view : views) {
                view.openSystemSecurityPermissionsActivity();
            }

            // afterApply runs only after every view in views has received the call. An exception
            // thrown by a view skips it.
            viewCommands.afterApply(action);
        }
    }

    @Override
    public void hideSearchProgress() {
        // Follows the same order as openSystemSecurityPermissionsActivity: queue the action, call
        // each view, then finish the action.
        final HideSearchProgressAction action = new HideSearchProgressAction();

        viewCommands.beforeApply(action);

        if ((views != null) && !views.isEmpty()) {
            for (SearchView view : views) {
                view.hideSearchProgress();
            }

            viewCommands.afterApply(action);
        }
    }

    @Override
    public void launchIntent(Intent intent) {

        // Queued before any view is checked, so a launch requested while no view is attached is
        // kept for the next view.
        final OpenApplicationAction action = new OpenApplicationAction(intent);

        viewCommands.beforeApply(action);

        if ((views != null) && !views.isEmpty()) {
            for (SearchView view : views) {
                view.launchIntent(intent);
            }

            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showMessage(String message) {
        // A text message goes through ShowErrorAction, while the numeric showError below uses
        // ShowErrorCodeAction.
        final ShowErrorAction action = new ShowErrorAction(message);

        viewCommands.beforeApply(action);

        if ((views != null) && !views.isEmpty()) {
            for (SearchView view : views) {
                view.showMessage(message);
            }

            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showLoading() {
        final ShowProgressAction action = new ShowProgressAction();

        viewCommands.beforeApply(action);

        if ((views != null) && !views.isEmpty()) {
            for (SearchView view : views) {
                view.showLoading();
            }

            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showError(int messageId) {
        // messageId is sent to each view as is, and the action also keeps it for replay.
        final ShowErrorCodeAction action = new ShowErrorCodeAction(messageId);

        viewCommands.beforeApply(action);

        if ((views != null) && !views.isEmpty()) {
            for (SearchView view : views) {
                view.showError(messageId);
            }

            viewCommands.afterApply(action);
        }
    }

    @Override
    public void setSelectedSearchEngine(SearchEngine engine) {
        // Only the engine passed in the most recent call survives in the queue for later views.
        final SetSearchEngineAction action = new SetSearchEngineAction(engine);

        viewCommands.beforeApply(action);

        if ((views != null) && !views.isEmpty()) {
            for (SearchView view : views) {
                view.setSelectedSearchEngine(engine);
            }

            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showSearchResults(String url) {
        // Attached views get the url right away, and views attaching later get it from the queued
        // action.
        final ShowSearchResultsAction action = new ShowSearchResultsAction(url);

        viewCommands.beforeApply(action);

        if ((views != null) && !views.isEmpty()) {
            for (SearchView view : views) {
                view.showSearchResults(url);
            }

            viewCommands.afterApply(action);
        }

    }

    @Override
    public void showAppsSearchFooter() {
        // When called after hideAppsSearchFooter, this moves the show command to the end of the
        // queue, so replay finishes with the footer shown.
        final ShowAppsSearchFooterAction action = new ShowAppsSearchFooterAction();

        viewCommands.beforeApply(action);

        if ((views != null) && !views.isEmpty()) {
            for (SearchView view : views) {
                view.showAppsSearchFooter();
            }

            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showAppsList(List<AppLauncherData> apps) {
        // apps goes to each view and is also stored in the action as the same reference.
        final ShowAppsListAction action = new ShowAppsListAction(apps);

        viewCommands.beforeApply(action);

        if ((views != null) && !views.isEmpty()) {
            for (SearchView view : views) {
                view.showAppsList(apps);
            }

            viewCommands.afterApply(action);
        }
    }

    @Override
    public void hideAppsSearchFooter() {
        // Also moves the hide command to the end of the queue, so the last of show and hide
        // decides the replayed footer state.
        final HideAppsSearchFooterAction action = new HideAppsSearchFooterAction();

        viewCommands.beforeApply(action);

        if ((views != null) && !views.isEmpty()) {
            for (SearchView view : views) {
                view.hideAppsSearchFooter();
            }

            viewCommands.afterApply(action);
        }
    }

    /**
     * Repeated resets replace one another in the queue, so replay applies a single reset at its
     * place in the order.
     */
    public class ResetSearchAction extends ViewCommand<SearchView> {

        ResetSearchAction() {
            super("resetSearch", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView view) {
            view.resetSearch();
        }
    }

    public class SetSortByUsageAction extends ViewCommand<SearchView> {

        /**
         * Both true and false use this one action class, so only the value from the latest call
         * stays queued.
         */
        public final boolean sortByUsage;

        SetSortByUsageAction(boolean sortByUsage) {
            super("setSearchEnabled", AddToEndSingleStrategy.class);
            this.sortByUsage = sortByUsage;
        }

        @Override
        public void apply(SearchView view) {
            view.setSortByUsage(sortByUsage);
        }
    }

    public class ShowProgressStatusAction extends ViewCommand<SearchView> {

        /**
         * Status value, passed through to showProgress unchanged.
         */
        public final int status;

        ShowProgressStatusAction(int status) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(SearchView view) {
            view.showProgress(status);
        }
    }

    @Override
    public void resetSearch() {
        final ResetSearchAction action = new ResetSearchAction();

        viewCommands.beforeApply(action);

        if ((views != null) && !views.isEmpty()) {
            for (SearchView view : views) {
                view.resetSearch();
            }

            viewCommands.afterApply(action);
        }
    }

    @Override
    public void setSortByUsage(boolean sortByUsage) {
        // Example: setSortByUsage(true) followed by setSortByUsage(false) with no view attached
        // leaves one queued command holding false, which a newly attached view receives.
        final SetSortByUsageAction action = new SetSortByUsageAction(sortByUsage);

        viewCommands.beforeApply(action);

        if ((views != null) && !views.isEmpty()) {
            for (SearchView view : views) {
                view.setSortByUsage(sortByUsage);
            }

            viewCommands.afterApply(action);
        }
    }

    @Override
    public void showProgress(int status) {
        // The status is captured in the action before delivery, so views that attach later replay
        // the latest status.
        final ShowProgressStatusAction action = new ShowProgressStatusAction(status);

        viewCommands.beforeApply(action);

        if ((views != null) && !views.isEmpty()) {
            // Attached views are called directly, and the queued copy serves only views that
            // attach later.
            for (SearchView view : views) {
                view.showProgress(status);
            }

            viewCommands.afterApply(action);
        }
    }
}
