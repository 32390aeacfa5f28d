/*
 * Operations a presenter drives on the launcher screen: loading and list states, errors, search
 * reset and progress, sorting by usage and launching app intents.
 */
package app.launcher;

import android.content.Intent;

import app.data.AppLauncherData;

import java.util.List;

import ui.presenter.PresenterView;

public interface LauncherView extends PresenterView {
    void hideSearchProgress();

    void launchIntent(Intent intent);

    void resetSearch();

    void setSortByUsage(boolean sortByUsage);

    void showAppsList(List<AppLauncherData> list);

    void showLoading();

    void showError(int messageId);
}
