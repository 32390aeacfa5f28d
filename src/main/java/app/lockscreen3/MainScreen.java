package app.lockscreen3;

import lockscreen.LockScreenView;
import search.SearchEngine;

/**
 * Lock screen view, with tutorial, swipe screen, overlay settings and search engine commands
 * added.
 */
public interface MainScreen extends LockScreenView {

    void onLaunchDialogDismissed();

    void initTutorialSwipeListeners();

    void finishTutorial();

    void showOverlayPermissionsSettings();

    void showSwipeLeftScreen();

    void showSwipeRightScreen();

    void showSwipeTopScreen();

    void setSelectedSearchEngine(SearchEngine searchEngine);

}
