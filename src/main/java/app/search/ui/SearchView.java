/*
 * Declares search-screen view calls: open security permissions, pick an engine, show result URLs,
 * and toggle the apps footer.
 */
package app.search.ui;

import app.launcher.LauncherView;
import search.SearchEngine;

public interface SearchView extends LauncherView {

    void openSystemSecurityPermissionsActivity();

    void setSelectedSearchEngine(SearchEngine engine);

    void showSearchResults(String url);

    void showAppsSearchFooter();

    void hideAppsSearchFooter();
}
