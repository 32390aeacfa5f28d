/*
 * Implements the lock screen view as an abstract fragment whose subclass supplies the presenter
 * through getPresenter. Once the view exists, setupListeners wires the ad banner, a gesture
 * handler, three slider views and the icon buttons, so that each user action is forwarded to the
 * presenter. The presenter then calls back the LockScreenView methods here to switch the
 * temperature area, the resource card, the banner and the popup menu between states. Child views
 * are looked up through findChildView, which caches them in viewCache until onDestroyView clears
 * it after the view is destroyed. Opening the popup from the menu icon pauses the presenter's
 * refresh timer, and every dismissal of that popup resumes it.
 */
package lockscreen;

import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.android.util.PermissionHelper;
import app.android.util.ViewUtils;
import app.ui.ContextMenu;
import app.ui.GestureHandler;

import base.BaseFragment;

import com.google.android.gms.common.api.ResolvableApiException;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravebex.evry.presentation.progressbar.CircleProgressBar;
import com.bravebex.lockscreen.presentation.components.SearchSliderView;
import com.bravebex.lockscreen.presentation.components.SliderImageView;
import com.bravebex.money.mediation.banners.RecycledMopubBannerLayout;

import content.ItemStateCopy;

import kotlin.jvm.functions.Function1;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import logging.Logger;

import kotlin.text.StringsKt;

import com.bravebex.extension.lockscreen.R;

import com.squareup.picasso.Picasso;

import kotlin.Unit;

/**
 * The base class for lock screen presentation.
 */
public abstract class BaseLockScreenFragment<P extends BaseLockScreenPresenter<? extends LockScreenView>>
    extends BaseFragment
    implements LockScreenView {

    public static final Companion Companion = new Companion(null);

    /**
     * These three listeners are handed to the GestureHandler built in setupSliders. Each passes
     * the motion event on to one slider view, so that view can track its own drag.
     */
    private final Function1<MotionEvent, Unit> backgroundImageTouchListener = (MotionEvent event) -> {
        ((SliderImageView) findChildView(R.id.backgroundImageView)).onTouchEvent(event);
        return Unit.INSTANCE;
    };
    private final Function1<MotionEvent, Unit> iconTouchListener = (MotionEvent event) -> {
        ((SliderImageView) findChildView(R.id.icon)).onTouchEvent(event);
        return Unit.INSTANCE;
    };
    private final Function1<MotionEvent, Unit> searchTouchListener = (MotionEvent event) -> {
        ((SearchSliderView) findChildView(R.id.searchView)).onTouchEvent(event);
        return Unit.INSTANCE;
    };
    /**
     * Reports a tap to the presenter only when isTouchInsideViews places it on the resource image
     * or the description text. Taps anywhere else are ignored.
     */
    private final Function1<MotionEvent, Unit> tapListener = (MotionEvent event) -> {
        if (isTouchInsideViews(event)) {
            getPresenter().onTouchInside();
        }
        return Unit.INSTANCE;
    };
    /**
     * Views cached by resource id and filled lazily by findChildView. They belong to the current
     * view hierarchy, so the cache has to be emptied when that hierarchy is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private Disposable disposable;
    /**
     * Never reassigned in this class, so every popup is built from this default layout.
     */
    private int menuLayoutId = R.layout.fragment_money_lock_full_screen_default;

    /**
     * Returns the cached view, or searches under the root view and caches the hit. Misses are not
     * cached: with no root view yet, or an id absent from the layout, it returns null and the next
     * call searches again. Callers that cast and dereference the result directly assume the id
     * exists.
     */
    public View findChildView(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            View parent = getView();
            if (parent != null) {
                view = parent.findViewById(resId);
                if (view != null) {
                    viewCache.put(resId, view);
                }
            }
        }
        return view;
    }

    @Override
    public int getLayoutResource() {
        // The fragment's own layout; the popup menu uses menuLayoutId instead.
        return R.layout.fragment_base_lock_screen;
    }

    /**
     * Wiring happens here because findChildView depends on getView(), which is only non-null once
     * the view has been created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
    }

    /**
     * The timer paused here is resumed in onPopupDismissed.
     */
    private void onMenuClick(BaseLockScreenFragment fragment, View view) {
        fragment.getPresenter().showMenuPopup();
        fragment.getPresenter().pauseRefreshTimer();
    }

    private void onLockClick(BaseLockScreenFragment fragment, View view) {
        fragment.getPresenter().onLockClick();
    }

    private void onRefreshClick(BaseLockScreenFragment fragment, View view) {
        fragment.getPresenter().onRefreshClick();
    }

    /**
     * Opens the dialer with no number. If no activity can handle the intent, startActivity throws,
     * and the message is shown through the superclass showProgress rather than this class's empty
     * override.
     */
    private void onDialClick(BaseLockScreenFragment fragment, View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            fragment.startActivity(intent);
        } catch (Exception ex) {
            super.showProgress(R.string.lock_screen_no_activity);
        }
    }

    /**
     * Uses the secure still-image camera action, which Android provides for launching the camera
     * while the device is locked. A failure is handled as in onDialClick.
     */
    private void onCameraClick(BaseLockScreenFragment fragment, View view) {
        try {
            Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE);
            fragment.startActivity(intent);
        } catch (Exception ex) {
            super.showProgress(R.string.lock_screen_no_activity);
        }
    }

    /**
     * Set up all event listeners.
     */
    public void setupListeners() {
        ImageView menuImageView;

        ((RecycledMopubBannerLayout) findChildView(R.id.bannerContainer))
            .setOnAdActionListener(new AdActionFunction(getPresenter()));

        // The banner's ad actions reach the presenter through AdActionFunction, attached above.
        // Every lookup in this method is cast and used without a null check, so the layout must
        // contain each of these ids.
        setupSliders();

        menuImageView = (ImageView) findChildView(R.id.menuImageView);
        menuImageView.setOnClickListener(view -> {
            onMenuClick(this, view);
        });
        ((ImageView) findChildView(R.id.lockImageView)).setOnClickListener(view -> {
            onLockClick(this, view);
        });
        ((ImageView) findChildView(R.id.refreshImageView)).setOnClickListener(view -> {
            onRefreshClick(this, view);
        });
        ((ImageView) findChildView(R.id.callImageView)).setOnClickListener(view -> {
            onDialClick(this, view);
        });
        ((ImageView)findChildView(R.id.cameraImageView)).setOnClickListener(view -> {
            onCameraClick(this, view);
        });
    }

    /**
     * Set up the touch handler and the sliders.
     */
    public void setupSliders() {
        // Only the tap listener and the three per-view touch listeners are supplied; every other
        // callback slot is null.
        GestureHandler handler = new GestureHandler(getContext(), null,
            null, null, null,
            tapListener,
            backgroundImageTouchListener,
            iconTouchListener,
            searchTouchListener, 30, null);
        // The handler is stored before it is attached so that onDestroyView can release it later.
        setTouchHandler(handler);
        View view = getView();
        // The handler is attached only when a root view exists; onDestroyView detaches it again.
        if (view != null) {
            view.setOnTouchListener(getTouchHandler());
        }

        ((SliderImageView) findChildView(R.id.icon)).setOnSlideSuccessListener(new SwipeLeftToRightFunction(getPresenter()));
        ((SliderImageView) findChildView(R.id.backgroundImageView)).setOnSlideSuccessListener(new SwipeRightToLeftFunction(getPresenter()));
        ((SearchSliderView) findChildView(R.id.searchView)).setOnSlideSuccessListener(new SearchSlidedUpFunction(getPresenter()));
    }

    /**
     * Entry point for passing on the result of the resolution that showLocationResolution starts.
     */
    public final void onLocationSettingsResult(int resultCode) {
        getPresenter().onLocationSettingsResult(resultCode);
    }

    @Override
    public void clearFindViewByIdCache() {
        viewCache.clear();
    }

    /**
     * Teardown order matters here. First the subscription is disposed. Next the gesture handler is
     * released and dropped, and the touch listener is detached while getView() still returns the
     * root. Only after the superclass destroys the view is the cache cleared, so no stale views
     * carry over into a new hierarchy.
     */
    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
        }

        if (getTouchHandler() != null) {
            getTouchHandler().release();
        }
        setTouchHandler(null);

        View view = getView();
        if (view != null) {
            view.setOnTouchListener(null);
        }

        super.onDestroyView();
        clearFindViewByIdCache();
    }

    /**
     * Called from listeners, lifecycle methods and view callbacks, so it must return a presenter
     * whenever the view exists.
     */
    public abstract P getPresenter();

    /**
     * Any caller of this overload gets no effect. The fallback paths in this class call
     * super.showProgress directly so they still reach the superclass version.
     */
    @Override
    public void showProgress(int message) {
        // do nothing
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void destroyAd() {
        ((RecycledMopubBannerLayout) findChildView(R.id.bannerContainer)).destroyAdView();
    }

    /**
     * Goes through the presenter, which decides what to load. loadAd is the direct path to the
     * banner.
     */
    @Override
    public void requestAd() {
        getPresenter().loadOffer();
    }

    /**
     * Makes the banner visible again after showResource has hidden it.
     */
    @Override
    public void dismissAd() {
        getPresenter().showLoadingIndicator();
        ((RecycledMopubBannerLayout) findChildView(R.id.bannerContainer)).show();
    }

    @Override
    public void loadAd(String unitId) {
        ((RecycledMopubBannerLayout) findChildView(R.id.bannerContainer)).loadAd(unitId);
    }

    @Override
    public void hidePopup() {
        if (getPopupWindow() != null) {
            // Close the popup menu if it is open.
            getPopupWindow().dismiss();
        }

        // Dropping the reference makes showMenuPopup build a fresh menu next time.
        setPopupWindow(null);
    }

    @Override
    public void showPresenterUnavailable() {
        getPresenter().showLoadingIndicator();
        ViewUtils.setInvisible(findChildView(R.id.bannerContainer));
    }

    /**
     * Finishes the whole host activity, not just this fragment, and does nothing when the fragment
     * is detached.
     */
    @Override
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * loadingProgressBar is null-checked here and in hideProgress, so the layout may leave it out.
     */
    @Override
    public void showProgress() {
        CircleProgressBar progressBar = (CircleProgressBar) findChildView(R.id.loadingProgressBar);
        if (progressBar != null) {
            ViewUtils.show(progressBar);
        }
    }

    /**
     * Kotlin's roundToInt rounds ties up, so 21.5 becomes 22 and 21.4 becomes 21. A NaN
     * temperature makes it throw IllegalArgumentException.
     */
    @Override
    public void showTemperature(double temperature) {
        int degrees = kotlin.math.MathKt.roundToInt(temperature);

        CircleProgressBar progressBar = (CircleProgressBar) findChildView(R.id.loadingProgressDialBar);
        if (progressBar != null) {
            ViewUtils.setInvisible(progressBar);
        }
        ViewUtils.setInvisible(findChildView(R.id.errorImageView));
        // While a value is shown the retry area is not clickable. showUnavailable and
        // showLocationError enable it again, each with its own handler.
        findChildView(R.id.action_button_progress).setClickable(false);

        ViewUtils.show(findChildView(R.id.subTemperatureTextView));
        ViewUtils.show(findChildView(R.id.temperatureLabelTextView));
        ViewUtils.show(findChildView(R.id.temperatureTextView));
        ((TextView) findChildView(R.id.temperatureTextView)).setText(String.valueOf(degrees));
        ((TextView) findChildView(R.id.subTemperatureTextView)).setText(getString(R.string.problem_degrees_label));

    }

    /**
     * The temperature area has four states: loading (dial spinner only), value (three text views),
     * unavailable (error icon) and location error (message text). Each of these methods hides the
     * views that belong to the other states.
     */
    @Override
    public void showLoadingState() {
        ViewUtils.setInvisible(findChildView(R.id.subTemperatureTextView));
        ViewUtils.setInvisible(findChildView(R.id.temperatureLabelTextView));
        ViewUtils.setInvisible(findChildView(R.id.temperatureTextView));
        ViewUtils.setInvisible(findChildView(R.id.errorImageView));
        CircleProgressBar progressBar = (CircleProgressBar) findChildView(R.id.loadingProgressDialBar);
        if (progressBar != null) {
            ViewUtils.show(progressBar);
        }
    }

    /**
     * The retry handler is replaced on every call. Whichever of this method and showLocationError
     * ran last decides whether a click rechecks the permission or requests it.
     */
    @Override
    public void showUnavailable() {
        CircleProgressBar progressBar = (CircleProgressBar) findChildView(R.id.loadingProgressDialBar);
        if (progressBar != null) {
            ViewUtils.setInvisible(progressBar);
        }
        ViewUtils.show(findChildView(R.id.errorImageView));
        findChildView(R.id.action_button_progress).setClickable(true);

        findChildView(R.id.action_button_progress).setOnClickListener(view -> {
            onRetryClick(this, view);
        });

        ViewUtils.setInvisible(findChildView(R.id.subTemperatureTextView));
        ViewUtils.setInvisible(findChildView(R.id.temperatureLabelTextView));
        ViewUtils.setInvisible(findChildView(R.id.temperatureTextView));
    }

    /**
     * A new ContextMenu is built only when no popup is currently showing, so repeated taps do not
     * stack windows. A stored popup that has already been dismissed is simply replaced.
     */
    @Override
    public void showMenuPopup(boolean doubleLockScreenInfoVisible) {
        boolean isShowing = getPopupWindow() != null && getPopupWindow().isShowing();
        if (!isShowing) {
            // Show the popup menu.
            createPopup(doubleLockScreenInfoVisible).show();
        }
    }

    /**
     * True selects the yellow menu drawable, false the white one.
     */
    @Override
    public void setDoubleLockScreenInfoViewVisible(boolean visible) {
        Drawable icon = ContextCompat.getDrawable(getContext(), visible
            ? R.drawable.ic_menu_yellow
            : R.drawable.ic_menu_white);

        ((ImageView) findChildView(R.id.menuImageView)).setImageDrawable(icon);
    }

    /**
     * Swaps the banner for the resource card and makes the card clickable. showLoading reverses
     * this.
     */
    @Override
    public void showResource(ItemStateCopy resource) {
        ((RecycledMopubBannerLayout) findChildView(R.id.bannerContainer)).hide();
        ViewUtils.show(findChildView(R.id.lock_description));
        ViewUtils.show(findChildView(R.id.refreshImageView));
        ViewUtils.show(findChildView(R.id.errorText));
        ViewUtils.show(findChildView(R.id.resourceImageView));
        findChildView(R.id.refreshImageView).setClickable(true);
        findChildView(R.id.lock_description).setClickable(true);

        TextView titleView = (TextView) findChildView(R.id.lock_description);
        CharSequence title = resource.getTitle();
        // The title must not be null, since length() is called on it. An empty title is replaced
        // by the resource URL, and the subtitle always shows the host taken from that URL.
        boolean emptyTitle = !(title.length() > 0 );
        if (emptyTitle) {
            title = null;
        }
        titleView.setText(title != null
            ? title
            : resource.getUrl());

        TextView subtitleView = (TextView) findChildView(R.id.errorText);
        subtitleView.setText(extractHost(resource.getUrl()));
        loadImage(resource.getImageUrl());
    }

    /**
     * temperatureTextView is reused to show the error message, and the other two labels are
     * hidden. Here the retry area asks for the permission instead of rechecking it.
     */
    @Override
    public void showLocationError() {
        CircleProgressBar progressBar = (CircleProgressBar) findChildView(R.id.loadingProgressDialBar);
        if (progressBar != null) {
            ViewUtils.setInvisible(progressBar);
        }
        ViewUtils.setInvisible(findChildView(R.id.errorImageView));
        ((TextView) findChildView(R.id.temperatureTextView)).setText(getString(R.string.lock_screen_location_error));
        findChildView(R.id.action_button_progress).setClickable(true);
        findChildView(R.id.action_button_progress).setOnClickListener(view -> {
            onLocationPermissionClick(this, view);
        });

        ViewUtils.setInvisible(findChildView(R.id.subTemperatureTextView));
        ViewUtils.setInvisible(findChildView(R.id.temperatureLabelTextView));
        ViewUtils.show(findChildView(R.id.temperatureTextView));
    }

    /**
     * If the helper says a rationale should be shown, the user is sent to this app's system
     * settings page. Otherwise the permissions are requested again with the given code, and
     * onRequestPermissionsResult acts only on code 9823. Without an attached activity, nothing
     * happens.
     */
    @Override
    public void showRequestLocationDialog(String[] permissions, int code) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PermissionHelper permissionHelper = PermissionHelper.instance;
            boolean showRationale = permissionHelper.shouldShowPermissionRationale(activity, permissions);
            if (showRationale) {
                openAppSettings();
            } else {
                retryPermissionRequest(permissions, code);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void retryPermissionRequest(String[] permissions, int code) {
        super.requestPermissions(permissions, code);
    }

    /**
     * Builds a package URI for this app so that its details screen opens. A failure to start it
     * falls back to the superclass message.
     */
    private void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getContext().getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } catch (Exception exception) {
            super.showProgress(R.string.lock_screen_no_activity);
        }
    }

    /**
     * Ignores the grant results passed in. Instead it asks the helper again whether all location
     * permissions are held, and only then requests a location. Other request codes are left to the
     * superclass call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 9823) {
            PermissionHelper permissionHelper = PermissionHelper.instance;
            if (permissionHelper.hasAllPermissions(getContext(), permissionHelper
                .getLocationPermissions())) {
                getPresenter().requestLocation();
            }
        }
    }

    /**
     * The Play services resolution delivers its outcome to the activity's result callback under
     * request code 199. A failure to send the intent is only logged.
     */
    @Override
    public void showLocationResolution(ResolvableApiException resolvableApiException) {
        try {
            resolvableApiException.startResolutionForResult(getActivity(), 199);
        } catch (IntentSender.SendIntentException exception) {
            Logger.INSTANCE.e("BaseLockScreenFragment", "Error while starting location resolution", exception);
        }
    }

    @Override
    public void hideProgress() {
        CircleProgressBar progressBar = (CircleProgressBar) findChildView(R.id.loadingProgressBar);
        if (progressBar != null) {
            ViewUtils.hide(progressBar);
        }
    }

    /**
     * isSystemUiHidden can return null, which is left alone. Only an explicit false calls
     * hideSystemUi.
     */
    @Override
    public void onResume() {
        Boolean systemUiHidden;
        super.onResume();
        systemUiHidden = isSystemUiHidden();
        if (systemUiHidden != null && !systemUiHidden) {
            hideSystemUi();
        }
    }

    /**
     * Returns the search slider to its start and hides the system UI every time, without the check
     * onResume makes.
     */
    public final void resetSearch() {
        ((SearchSliderView) findChildView(R.id.searchView)).resetPosition();
        hideSystemUi();
    }

    private String extractHost(String urlString) {
        try {
            String host = new URL(urlString).getHost();
            return StringsKt.removePrefix(host, "www.");
        } catch (Exception exception) {
            Logger.INSTANCE.e("BaseLockScreenFragment", "Error while parsing source url", exception);
        }
        return "";
    }

    private void onRetryClick(BaseLockScreenFragment fragment, View view) {
        fragment.getPresenter().checkLocationPermission();
    }

    /**
     * With no URL, the placeholder drawable is shown at once and the shimmer is left untouched.
     * Otherwise the image view is made invisible while hideShimmer shows and starts the shimmer
     * container. Both Picasso callbacks then call showShimmer, which stops and hides it, and
     * reveal the image. On failure the error drawable is already in place.
     */
    private void loadImage(String resourceUrl) {
        boolean isBlank = resourceUrl == null || resourceUrl.length() == 0;
        if (isBlank) {
            ImageView resourceImageView = (ImageView) findChildView(R.id.resourceImageView);
            if (resourceImageView != null) {
                ViewUtils.show(resourceImageView);
            }
            resourceImageView = (ImageView) findChildView(R.id.resourceImageView);
            if (resourceImageView != null) {
                resourceImageView.setImageDrawable(
                    ViewUtils.requireDrawable(getContext(), R.drawable.money_notification_big_image));
            }
            return;
        }

        ViewUtils.setInvisible(findChildView(R.id.resourceImageView));
        hideShimmer();

        // The tag lets showLoading cancel this request before a new resource is shown.
        Picasso.with(getContext()).load(resourceUrl).fit().centerCrop()
            .tag("tag_lock_screen_resource_image")
            .error(R.drawable.money_notification_big_image)
            .into((ImageView) findChildView(R.id.resourceImageView), new com.squareup.picasso.Callback() {
                @Override
                public void onError() {
                    showShimmer();
                    ImageView resourceImageView = (ImageView) findChildView(R.id.resourceImageView);
                    if (resourceImageView != null) {
                        ViewUtils.show(resourceImageView);
                    }
                }

                @Override
                public void onSuccess() {
                    showShimmer();
                    ImageView resourceImageView = (ImageView) findChildView(R.id.resourceImageView);
                    if (resourceImageView != null) {
                        ViewUtils.show(resourceImageView);
                    }
                }
            });
    }

    /**
     * Cancelling first keeps a pending load from firing its callback and revealing the previous
     * image. The card views are then hidden and made unclickable until showResource restores them.
     */
    @Override
    public void showLoading() {
        Picasso.with(getContext()).cancelTag("tag_lock_screen_resource_image");

        showShimmer();

        ViewUtils.setInvisible(findChildView(R.id.lock_description));
        ViewUtils.setInvisible(findChildView(R.id.refreshImageView));
        ViewUtils.setInvisible(findChildView(R.id.resourceImageView));
        ViewUtils.setInvisible(findChildView(R.id.errorText));

        findChildView(R.id.lock_description).setClickable(false);
        findChildView(R.id.refreshImageView).setClickable(false);
    }

    /**
     * Hides the shimmer container and stops its animation; hideShimmer does the reverse. Both
     * tolerate a layout without that container.
     */
    protected final void showShimmer() {
        ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) findChildView(R.id.shimmerContainer);
        if (shimmerContainer != null) {
            ViewUtils.hide(shimmerContainer);
        }

        shimmerContainer = (ShimmerFrameLayout) findChildView(R.id.shimmerContainer);
        if (shimmerContainer != null) {
            shimmerContainer.stopShimmer();
        }
    }

    protected final void hideShimmer() {
        View shimmerContainer = findChildView(R.id.shimmerContainer);
        if (shimmerContainer != null) {
            ((ShimmerFrameLayout) shimmerContainer).startShimmer();
        }

        shimmerContainer = findChildView(R.id.shimmerContainer);
        if (shimmerContainer != null) {
            ViewUtils.show(shimmerContainer);
        }
    }

    private void onLocationPermissionClick(BaseLockScreenFragment fragment, View view) {
        fragment.getPresenter().requestLocationPermission();
    }

    /**
     * Opens the system screen for setting a new device password. A failure shows the no-activity
     * message through the superclass.
     */
    public void openPasswordSettings() {
        try {
            Intent settings = new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
            settings.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            startActivity(settings);
        } catch (Exception ex) {
            super.showProgress(R.string.lock_screen_no_activity);
        }
    }

    /**
     * Truncates the raw event point to whole pixels (120.7 becomes 120) and tests it against the
     * visible rectangles of the resource image and the description. Rect.contains counts the left
     * and top edges but not the right and bottom ones.
     */
    private boolean isTouchInsideViews(MotionEvent event) {
        Rect imageRect = new Rect();
        Rect descriptionRect = new Rect();

        int xPoint = (int) event.getRawX();
        int yPoint = (int) event.getRawY();

        ((ImageView)findChildView(R.id.resourceImageView)).getGlobalVisibleRect(imageRect);
        ((TextView)findChildView(R.id.lock_description)).getGlobalVisibleRect(descriptionRect);

        boolean imageRectContains = imageRect.contains(xPoint, yPoint);
        boolean descriptionRectContains = descriptionRect.contains(xPoint, yPoint);

        return imageRectContains || descriptionRectContains;
    }

    private ContextMenu createPopup(boolean doubleLockScreenInfoVisible) {
        // The anchor is the menu icon. menuLayoutId is this class's field, not getLayoutResource.
        ContextMenu contextMenu = new ContextMenu(getContext(), getMenuLayoutId(), getMenuView());
        // The stored window is what showMenuPopup checks and what hidePopup dismisses.
        setPopupWindow(contextMenu.getPopupWindow());
        View contentView = contextMenu.getContentView();

        // Adds handlers for contextual menu.
        ViewUtils.hide(contentView.findViewById(R.id.set_password));
        ((TextView)contentView.findViewById(R.id.set_password)).setOnClickListener(view -> {
            onAccountClick(this, view);
        });
        // When the double lock info is visible, the description row gets the ic_icon_gps_red
        // drawable on its left. Otherwise it gets a small left padding instead.
        if (doubleLockScreenInfoVisible) {
            ((TextView)contentView.findViewById(R.id.lock_description))
                .setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_icon_gps_red,
                    0,
                    0,
                    0
                );
        } else {
            ((TextView)contentView.findViewById(R.id.lock_description))
                .setPadding(contentView.getResources().getDimensionPixelSize(R.dimen.dp4), 0,
                    0, 0);
        }
        ((LinearLayout)contentView.findViewById(R.id.password_section)).setOnClickListener(view -> {
            onSetPasswordClick(this, view);
        });
        ((TextView)contentView.findViewById(R.id.help)).setOnClickListener(view -> {
            onHelpClick(this, view);
        });
        PopupWindow window = getPopupWindow();
        if (window != null) {
            // Fires on every dismissal, from outside taps or from hidePopup, so the timer
            // paused on open always resumes.
            window.setOnDismissListener(() -> {
                onPopupDismissed(this);
            });
        }
        return contextMenu;
    }

    private void onPopupDismissed(BaseLockScreenFragment fragment) {
        // As in onResume, only an explicit false re-hides the system UI.
        Boolean systemUiHidden = fragment.isSystemUiHidden();
        if (systemUiHidden != null && !systemUiHidden) {
            fragment.hideSystemUi();
        }
        // Pairs with the pause in onMenuClick.
        fragment.getPresenter().resumeRefreshTimer();
    }

    private void onAccountClick(BaseLockScreenFragment fragment, View view) {
        fragment.getPresenter().onMyBalanceClick();
        // Each menu action ends by closing the menu through hidePopup, which also clears the
        // stored popup.
        fragment.hidePopup();
    }

    private void onSetPasswordClick(BaseLockScreenFragment fragment, View view) {
        fragment.openPasswordSettings();
        fragment.hidePopup();
    }

    private void onHelpClick(BaseLockScreenFragment fragment, View view) {
        fragment.getPresenter().onSettingsMenuClick();
        fragment.hidePopup();
    }

    public int getMenuLayoutId() {
        return menuLayoutId;
    }

    /**
     * Anchor view for the popup menu.
     */
    public View getMenuView() {
        return (ImageView) findChildView(R.id.menuImageView);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public GestureHandler getTouchHandler() {
        return touchHandler;
    }

    public void setTouchHandler(GestureHandler gestureHandler) {
        touchHandler = gestureHandler;
    }

    /**
     * The current popup, set in createPopup and cleared by hidePopup. A non-null value may already
     * have been dismissed.
     */
    private PopupWindow popupWindow;

    /**
     * Set by setupSliders, then released and cleared in onDestroyView.
     */
    private GestureHandler touchHandler;

    public void setPopupWindow(PopupWindow value) {
        popupWindow = value;
    }

    /**
     * Has no state or methods; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
