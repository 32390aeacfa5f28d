/*
 * Shows the lock screen through a Moxy presenter taken from the hosting activity's injector, and
 * runs a swipe tutorial with left, right and top steps. Each show*Screen step records which slider
 * it waits for, and the slide listeners set in initTutorialSwipeListeners call
 * presenter.advanceState only when that slider is the one swiped. showResource keeps the item's
 * url so showDetails can open it with ACTION_VIEW. The other methods show or hide the error,
 * loading and banner views, or pass menu clicks on to the presenter.
 */
package app.lockscreen3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import app.android.util.ViewUtils;

import com.bravebex.evry.di.IEnrichableActivity;
import com.bravebex.extension.lockscreen.R;
import com.bravebex.lockscreen.presentation.components.SearchSliderView;
import com.bravebex.lockscreen.presentation.components.SliderImageView;
import com.bravebex.money.mediation.banners.RecycledMopubBannerLayout;

import content.ItemStateCopy;

import kotlin.Unit;

import lockscreen.BaseLockScreenFragment;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import search.SearchEngine;

/**
 * The lock screen: the content card, weather, sliders and menu of BaseLockScreenFragment, with the
 * first-run tutorial, the overlay permission settings and the selected search engine.
 */
public final class LockscreenFragment extends BaseLockScreenFragment<LockscreenPresenter> implements MainScreen {
    public static final Companion Companion = new Companion();

    /**
     * Argument key: newInstance stores the enabled flag under it, and getPresenterFromActivity
     * reads it back.
     */
    private static final String KEY_ENABLED = "KEY_ENABLED";

    @InjectPresenter
    public LockscreenPresenter presenter;

    /**
     * Resource id of the slider the current tutorial step waits for. It starts at 0, so no swipe
     * advances the tutorial until showTutorialScreen sets it.
     */
    private int tutorialSliderId;
    /**
     * Url of the last item passed to showResource. While it is null, showDetails does nothing.
     */
    private String resourceUrl;

    @ProvidePresenter
    public LockscreenPresenter getPresenterFromActivity() {
        // The activity must implement IEnrichableActivity, or the cast throws. requireArguments
        // throws unless the fragment was built with arguments, as newInstance does.
        LockscreenPresenter lockscreenPresenter = ((IEnrichableActivity) requireActivity()).getInjector().getInstance(LockscreenPresenter.class);
        lockscreenPresenter.setEnabled(requireArguments().getBoolean(KEY_ENABLED));
        return lockscreenPresenter;
    }

    @Override
    public LockscreenPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onLaunchDialogDismissed() {
        resetSearch();
    }

    @Override
    public void initTutorialSwipeListeners() {
        ((SliderImageView) findChildView(R.id.icon)).setOnSlideSuccessListener(() -> onTutorialSwipe(R.id.icon));
        ((SliderImageView) findChildView(R.id.backgroundImageView)).setOnSlideSuccessListener(() -> onTutorialSwipe(R.id.backgroundImageView));
        ((SearchSliderView) findChildView(R.id.searchView)).setOnSlideSuccessListener(() -> onTutorialSwipe(R.id.searchView));
    }

    /**
     * Returns Unit because the slide listeners take Kotlin lambdas. A swipe on any slider other
     * than the awaited one is ignored, so the tutorial never skips a step.
     */
    private Unit onTutorialSwipe(int sliderId) {
        if (sliderId == tutorialSliderId) {
            presenter.advanceState();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void finishTutorial() {
        ViewUtils.hide(findChildView(R.id.tutorialContainer));
        resetSearch();
        setupSliders();
    }

    @Override
    public void showOverlayPermissionsSettings() {
        // The package URI opens the "draw over other apps" settings page for this app itself
        // rather than the general list.
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.fromParts("package", requireContext().getPackageName(), null)));
    }

    @Override
    public void showSwipeLeftScreen() {
        // For example, the swipe-left step waits on backgroundImageView, so only a slide there
        // advances the state.
        showTutorialScreen(R.id.backgroundImageView, R.string.lockscreen_tutorial_swipe_left);
    }

    @Override
    public void showSwipeRightScreen() {
        showTutorialScreen(R.id.icon, R.string.lockscreen_tutorial_swipe_right);
    }

    @Override
    public void showSwipeTopScreen() {
        showTutorialScreen(R.id.searchView, R.string.lockscreen_tutorial_swipe_top);
    }

    private void showTutorialScreen(int sliderId, int textId) {
        // Set before the container is shown, so a swipe made as soon as the text appears already
        // matches.
        tutorialSliderId = sliderId;
        ((TextView) findChildView(R.id.tutorialTextView)).setText(textId);
        ViewUtils.show(findChildView(R.id.tutorialContainer));
    }

    @Override
    public void setSelectedSearchEngine(SearchEngine searchEngine) {
        ((ImageView) findChildView(R.id.searchEngineImageView)).setImageResource(searchEngine.getIconRes());
    }

    @Override
    public void showResource(ItemStateCopy resource) {
        // Stored before the base class displays the item, so a details tap on this item finds its
        // url.
        resourceUrl = resource.getUrl();
        super.showResource(resource);
    }

    @Override
    public void resetView() {
        showLoading();
        ((RecycledMopubBannerLayout) findChildView(R.id.bannerContainer)).show();
    }

    @Override
    public void showDetails() {
        if (resourceUrl != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resourceUrl)));
        }
    }

    @Override
    public void showError() {
        ViewUtils.show(findChildView(R.id.contentErrorTextView));
        ViewUtils.show(findChildView(R.id.refreshImageView));
        findChildView(R.id.refreshImageView).setClickable(true);
    }

    @Override
    public void hideErrorView() {
        // Hides only the error text. refreshImageView keeps the visibility and clickability that
        // showError gave it.
        ViewUtils.hide(findChildView(R.id.contentErrorTextView));
    }

    @Override
    public void onSettingsMenuClick() {
        // A tap on the settings menu is handed to the presenter's navigateNext.
        presenter.navigateNext();
    }

    @Override
    public void showLocating() {
        showLoadingState();
    }

    @Override
    public void onMyBalanceClick() {
        // A tap on "my balance" asks the presenter to show the install dialog.
        presenter.showInstallDialog();
    }

    @Override
    public void showTitles(String title, String subtitle) {
        ((TextView) findChildView(R.id.lock_description)).setText(title);
        ((TextView) findChildView(R.id.errorText)).setText(subtitle);
    }

    public static final class Companion {
        private Companion() {
        }

        public LockscreenFragment newInstance(boolean enabled) {
            LockscreenFragment fragment = new LockscreenFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean(KEY_ENABLED, enabled);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
