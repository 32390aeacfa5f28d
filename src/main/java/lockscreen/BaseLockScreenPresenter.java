/*
 * Drives a lock screen view: on attach it checks location permission, fetches a location and then
 * the temperature for it, while a countdown timer repeatedly reloads localized titles, counts
 * ticks in a shared counter and decides whether to load an ad. Each data request runs on the io
 * scheduler and delivers its result on the Android main thread to a small callback class that
 * updates the view or a presenter field. The offer from loadOffer, the adInProgress flag and the
 * time tracker together gate ads: showAdIfNeeded needs a loaded offer and an elapsed cooldown, and
 * a load event in onAdAction records the time and sets the flag that the next refreshData
 * consumes. onDestroy disposes the temperature subscription and drops the timer.
 */
package lockscreen;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

import com.bravebex.money.model.LocationErrorType;

import applist.Counter;
import applist.LocaleResourcesLoader;
import applist.LauncherInteractor;
import applist.WeatherSource;

import com.bravebex.evry.presentation.base.ErrorHandler;
import app.android.util.PermissionHelper;
import app.android.util.ViewUtils;

import ui.presenter.BasePresenter;

import sources2.OfferSource;
import sources2.LocationSource;

import offers.model.AdEvent;
import offers.model.LocationState;
import offers.model.Offer;
import offers.model.OfferData;

import resources.StringRes;

import content.ItemStateCopy;

import tracking.TimeTracker;

import logging.Logger;

import app.ui.CountdownController;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

public abstract class BaseLockScreenPresenter<V extends LockScreenView> extends BasePresenter<V> {
    public static final Companion Companion = new Companion();
    private final Context appContext;
    private final LocaleResourcesLoader resourceInteractor;
    private final LocationSource locationInteractor;
    private final WeatherSource weatherInteractor;
    private final OfferSource offerInteractor;
    private final Counter bravebexBannersInteractor;
    private final LauncherInteractor bravebexLauncherInteractor;
    private final TimeTracker timeTracker;
    /**
     * Last offer delivered by loadOffer; while it is null, showAdIfNeeded returns early and
     * onAdAction ignores every event.
     */
    private Offer offerInfo;
    /**
     * Set by a load event in onAdAction and cleared only by refreshData on an interactive screen;
     * while it is set, showAdIfNeeded does nothing.
     */
    private boolean adInProgress;
    /**
     * Held so onDestroy can dispose the weather stream started by loadTemperature.
     */
    private io.reactivex.disposables.Disposable temperatureSubscription;
    /**
     * Replaced by the title of each loaded resource; showTitles passes it to the view together
     * with subtitle.
     */
    private String title = "";
    private String subtitle = "";
    /**
     * Null while stopped; startRefreshTimer creates it lazily and stopRefreshTimer clears it.
     */
    private CountdownController refreshTimer;
    /**
     * Read only by showMenuPopup, which forwards it to the view.
     */
    private boolean doubleLockScreenInfoVisible;
    /**
     * Overwritten by every location result, with null when the result carries an error instead of
     * a location.
     */
    private Location lastLocation;

    /**
     * Passed with the offer id to timeTracker.isCooldownElapsed in showAdIfNeeded.
     */
    public abstract long getAdCooldown();

    /**
     * Divisor for the tick count in onRefreshTick; it must be nonzero, because a zero divisor
     * makes the modulo throw ArithmeticException.
     */
    public abstract int getRefreshInterval();

    /**
     * Read only when startRefreshTimer builds a new timer, so a changed value takes effect after
     * stopRefreshTimer.
     */
    public abstract int getRefreshTimerSeconds();

    public BaseLockScreenPresenter(final Context context, final LocaleResourcesLoader resourceInteractor, final LocationSource locationInteractor,
                                   final WeatherSource weatherInteractor, final OfferSource offerInteractor,
                                   final Counter bravebexBannersInteractor, final LauncherInteractor bravebexLauncherInteractor,
                                   final TimeTracker timeTracker, final ErrorHandler errorHandler) {
        super(errorHandler);
        this.appContext = context;
        this.resourceInteractor = resourceInteractor;
        this.locationInteractor = locationInteractor;
        this.weatherInteractor = weatherInteractor;
        this.offerInteractor = offerInteractor;
        this.bravebexBannersInteractor = bravebexBannersInteractor;
        this.bravebexLauncherInteractor = bravebexLauncherInteractor;
        this.timeTracker = timeTracker;
    }

    public CountdownController getRefreshTimer() {
        return this.refreshTimer;
    }

    public void setRefreshTimer(final CountdownController countdownController) {
        this.refreshTimer = countdownController;
    }

    public boolean isDoubleLockScreenInfoVisible() {
        return this.doubleLockScreenInfoVisible;
    }

    public void setDoubleLockScreenInfoVisible(final boolean visible) {
        doubleLockScreenInfoVisible = visible;
    }

    /**
     * Does nothing when no timer exists.
     */
    public final void pauseRefreshTimer() {
        final CountdownController timer = getRefreshTimer();
        if (timer != null) {
            timer.pause();
        }
    }

    /**
     * The timer resumes only while the screen is interactive; otherwise it stays paused until a
     * later call.
     */
    public final void resumeRefreshTimer() {
        if (ViewUtils.isScreenInteractive(appContext)) {
            final CountdownController timer = getRefreshTimer();
            if (timer != null) {
                timer.resume();
            }
        }
    }

    // After an ad was shown on an interactive screen the view is reset once instead of reloading.
    protected final void refreshData() {
        if (ViewUtils.isScreenInteractive(appContext) && adInProgress) {
            adInProgress = false;
            getView().resetView();
            return;
        }
        // The counter's decrement pairs with the increment in onRefreshTick; the ad-reset branch
        // returns before it, so that tick stays counted.
        loadResourceTitles();
        bravebexBannersInteractor.decrement();
    }

    public void startRefreshTimer() {
        // The duration comes from getRefreshTimerSeconds() only when the timer is first built. An
        // existing timer keeps its old duration and ticks once immediately before restarting.
        if (getRefreshTimer() == null) {
            // RefreshAction is the tick callback, and it drops ticks while the screen is not
            // interactive.
            setRefreshTimer(new CountdownController(new RefreshAction()));
            final CountdownController timer = getRefreshTimer();
            if (timer != null) {
                timer.setDurationSeconds(getRefreshTimerSeconds());
            }
        } else {
            onRefreshTick();
        }
        final CountdownController timer = getRefreshTimer();
        if (timer != null) {
            // Both branches end here, so a new timer starts and an existing one starts over.
            timer.restart();
        }

    }

    public void stopRefreshTimer() {
        final CountdownController timer = getRefreshTimer();
        if (timer != null) {
            // The timer is stopped and cleared before the field is nulled, so the next
            // startRefreshTimer builds a fresh one that reads getRefreshTimerSeconds again.
            timer.stopTimer();
            timer.clearTimer();
        }
        setRefreshTimer(null);
    }

    protected final void loadResourceTitles() {
        // Progress shows before the request; ResourceConsumer hides it on success and
        // ResourceErrorObserver on failure.
        getView().showProgress();
        // The language tag is taken from the default locale on each call, so titles follow the
        // device language at the time of the request.
        subscribeSingle(resourceInteractor.loadResources(ViewUtils.toLanguageTag(Locale.getDefault())).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()), new ResourceConsumer(), new ResourceErrorObserver(this));
    }

    /**
     * Success callback: it stores the title, then shows the resource and hides the progress and
     * error views, in that order.
     */
    private final class ResourceConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        public void accept(final ItemStateCopy resource) {
            title = resource.getTitle();
            BaseLockScreenPresenter.this.getView().showResource(resource);
            BaseLockScreenPresenter.this.getView().hideProgress();
            BaseLockScreenPresenter.this.getView().hideErrorView();
        }

        @Override
        public Object invoke(final Object o) {
            accept((ItemStateCopy) o);
            return kotlin.Unit.INSTANCE;
        }

        ResourceConsumer() {
            super(1);
        }
    }

    /**
     * Timer callback with no arguments; a tick while the screen is not interactive is dropped, not
     * queued.
     */
    private final class RefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public void refresh() {
            if (!ViewUtils.isScreenInteractive(appContext)) {
                return;
            }
            BaseLockScreenPresenter.this.onRefreshTick();
        }

        @Override
        public Object invoke() {
            refresh();
            return kotlin.Unit.INSTANCE;
        }

        RefreshAction() {
            super(0);
        }
    }

    /**
     * Error handling shared with ResourceErrorObserver: every error is logged, an IOException
     * shows a network message, and any other error goes to the error handler, which can send
     * message text back through MessageForwarder.
     */
    public class ErrorObserver extends ErrorConsumer {

        @Override
        public void onError(final Throwable th) {
            Logger.logger.logError("BaseLockScreenPresenter", th);
            if (th instanceof IOException) {
                showNetworkError();
                return;
            }
            BaseLockScreenPresenter.this.getErrorHandler().handle(th, new MessageForwarder(BaseLockScreenPresenter.this));
        }

        public void showNetworkError() {
            // A network error reuses the progress view with a message rather than the error view.
            BaseLockScreenPresenter.this.getView().showProgress(StringRes.networkErrorMessage);
        }
    }


    /**
     * Holds no members and cannot be built from outside, so the static field is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Runs on every attach; without all location permissions the view shows the location error and
     * no location request is made.
     */
    public final void checkLocationPermission() {
        if (PermissionHelper.INSTANCE.hasAllPermissions(appContext, PermissionHelper.INSTANCE.getLocationPermissions())) {
            requestLocation();
        } else {
            getView().showLocationError();
        }
    }

    public final void requestLocation() {
        // The locating state shows first; LocationConsumer or LocationErrorConsumer then replaces
        // it.
        getView().showLocating();
        subscribeSingle(locationInteractor.getLocation().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()), new LocationConsumer(), new LocationErrorConsumer());
    }

    /**
     * Failure path of the location stream: the view shows the location error, a log line is
     * written, and no temperature is requested.
     */
    private final class LocationErrorConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        public void accept(final Throwable th) {
            BaseLockScreenPresenter.this.getView().showLocationError();
            Logger.logger.log("BaseLockScreenPresenter", "Location not enabled,error while requesting permissions: " + th);
        }

        @Override
        public Object invoke(final Object o) {
            accept((Throwable) o);
            return kotlin.Unit.INSTANCE;
        }

        LocationErrorConsumer() {
            super(1);
        }
    }

    private final void loadTemperature(final double latitude, final double longitude) {
        // Coordinates come from the last successful location. The localized temperature name is
        // passed along with them.
        // Only the value and error callbacks are passed; mask 4 leaves the remaining one at its default.
        temperatureSubscription = BasePresenter.subscribeObservable$default(this, weatherInteractor.fetchWeather(latitude, longitude, appContext.getString(StringRes.temperatureName)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()), new TemperatureConsumer(), new TemperatureErrorConsumer(), null, 4, null);
    }

    private final class TemperatureConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        /**
         * The boxed Double is unboxed for the view's double parameter, so a null value would throw
         * NullPointerException.
         */
        public void accept(final Double temperature) {
            BaseLockScreenPresenter.this.getView().showTemperature(temperature);
        }

        @Override
        public Object invoke(final Object o) {
            accept((Double) o);
            return kotlin.Unit.INSTANCE;
        }

        TemperatureConsumer() {
            super(1);
        }
    }

    private final class TemperatureErrorConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        /**
         * Any weather failure shows the unavailable state and is logged.
         */
        public void accept(final Throwable th) {
            BaseLockScreenPresenter.this.getView().showUnavailable();
            Logger.logger.log("BaseLockScreenPresenter", "Error while requesting current temperature: " + th);
        }

        @Override
        public Object invoke(final Object o) {
            accept((Throwable) o);
            return kotlin.Unit.INSTANCE;
        }

        TemperatureErrorConsumer() {
            super(1);
        }
    }

    /**
     * Handles a LocationState that carries either a location or an error type.
     */
    private final class LocationConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        public void accept(final LocationState locationState) {
            lastLocation = locationState.getLocation();
            if (lastLocation != null) {
                final Location location = lastLocation;
                if (location == null) {
                    throw new IllegalStateException("location can't be null");
                }
                // A present location goes straight to the weather request, and no location state
                // is shown.
                loadTemperature(location.getLatitude(), location.getLongitude());
                return;
            }
            // When location services are off, the view is offered the resolvable exception if the
            // state has one, and then falls through to the location error in either case.
            if (locationState.getLocationError() == LocationErrorType.LocationServicesTurnedOff) {
                final ResolvableApiException resolvable = locationState.getStatus();
                if (resolvable != null) {
                    BaseLockScreenPresenter.this.getView().showLocationResolution(resolvable);
                }
            } else if (locationState.getLocationError() == LocationErrorType.LocationServicesNotAvailable || locationState.getLocationError() == LocationErrorType.Timeout) {
                // An unavailable service or a timeout shows the unavailable state and stops here;
                // any other error type ends at the location error below.
                BaseLockScreenPresenter.this.getView().showUnavailable();
                return;
            }
            BaseLockScreenPresenter.this.getView().showLocationError();
        }

        @Override
        public Object invoke(final Object o) {
            accept((LocationState) o);
            return kotlin.Unit.INSTANCE;
        }

        LocationConsumer() {
            super(1);
        }
    }

    /**
     * Result of the location settings resolution: OK repeats the full location request, a cancel
     * shows the location error, and any other code is ignored.
     */
    public final void onLocationSettingsResult(final int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            requestLocation();
        }
        else if (resultCode == Activity.RESULT_CANCELED) {
            getView().showLocationError();
            Logger.logger.log("BaseLockScreenPresenter", "Location not enabled, user cancelled.");
        }
    }

    public final void requestLocationPermission() {
        getView().showRequestLocationDialog(PermissionHelper.INSTANCE.getLocationPermissions(), 9823);
    }

    /**
     * Every attach, not only the first, checks permission again and may start a new location
     * lookup.
     */
    @Override
    public void attachView(final V view) {
        super.attachView(view);
        checkLocationPermission();
    }

    @Override
    public void detachView(final V v) {
        // The view is called before super.detachView while it is still attached. The timer is
        // paused, not stopped, so startRefreshTimer continues it.
        pauseRefreshTimer();
        getView().hidePopup();
        super.detachView(v);
    }

    /**
     * This only fills offerInfo; the ad itself is loaded later by showAdIfNeeded on a refresh
     * tick.
     */
    public void loadOffer() {
        subscribeSingle(offerInteractor
                .getOffer()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()), new OfferConsumer(), new OfferErrorConsumer());
    }

    private final class OfferErrorConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        /**
         * On failure offerInfo keeps its previous value, so an earlier offer can still drive ads.
         */
        public void accept(final Throwable th) {
            BaseLockScreenPresenter.this.getView().hideProgress();
            BaseLockScreenPresenter.this.getView().showError();
        }

        @Override
        public Object invoke(final Object o) {
            accept((Throwable) o);
            return kotlin.Unit.INSTANCE;
        }

        OfferErrorConsumer() {
            super(1);
        }
    }

    private final class OfferConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        public void accept(final Offer offer) {
            offerInfo = offer;
            BaseLockScreenPresenter.this.getView().hideErrorView();
        }

        @Override
        public Object invoke(final Object o) {
            accept((Offer) o);
            return kotlin.Unit.INSTANCE;
        }

        OfferConsumer() {
            super(1);
        }
    }

    public final void showLoadingIndicator() {
        getView().showLoading();
    }

    public final void showAdIfNeeded() {
        final OfferData offerData = offerInfo;
        final String offerId = offerData == null ? null : offerData.getOfferId();
        // The method stops here when an ad is in progress, the offer has no id, or the cooldown
        // for that id has not elapsed.
        if (adInProgress || offerId == null || !timeTracker.isCooldownElapsed(offerId, getAdCooldown())) {
            return;
        }
        final String unitId;
        if (offerInfo != null) {
            // The view loads an ad only when the offer has an ad unit and that unit has an id;
            // otherwise nothing happens.
            final Offer.AdUnit adUnit = offerInfo.getAdUnit();
            if (adUnit != null) {
                unitId = adUnit.getUnitId();
                if (unitId != null) {
                    getView().loadAd(unitId);
                }
            }
        }
    }

    // Every getRefreshInterval() ticks a full refresh runs; otherwise only the resources reload.
    public void onRefreshTick() {
        // The ad check runs on every tick, before the count changes, so ad loading does not depend
        // on the refresh interval.
        showAdIfNeeded();
        bravebexBannersInteractor.increment();
        // The count is cast to int before the modulo; with an interval of 5, counts 5 and 10 go to
        // refreshData, while counts 1 to 4 only reload the titles.
        if ((int) bravebexBannersInteractor.getCount() % getRefreshInterval() == 0) {
            refreshData();
        } else {
            loadResourceTitles();
        }
    }

    /**
     * Only the load event matters: it stamps the offer id with the current wall-clock time for the
     * cooldown and sets adInProgress; events before any offer is loaded are ignored.
     */
    public final void onAdAction(final AdEvent adEvent) {
        final OfferData offerData = offerInfo;
        if (offerData != null) {
            final String offerId = offerData.getOfferId();
            if (Objects.equals(adEvent, AdEvent.LoadEvent.INSTANCE)) {
                timeTracker.markAdShown(offerId, System.currentTimeMillis());
                adInProgress = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The view is still used here, so the ad is destroyed and the weather stream disposed
        // before super.onDestroy; stopRefreshTimer then leaves the timer field null.
        getView().destroyAd();
        if (temperatureSubscription != null) {
            temperatureSubscription.dispose();
        }
        temperatureSubscription = null;
        stopRefreshTimer();
        super.onDestroy();
    }

    public void unlock() {
        getView().finish();
    }

    public void onDetailsClick() {
        getView().showDetails();
    }

    public void onLockClick() {
        getView().dismissAd();
    }

    /**
     * A left-to-right swipe unlocks, while a right-to-left swipe and a touch inside both open the
     * details.
     */
    public void swipeLeftToRight() {
        unlock();
    }

    public void swipeRightToLeft() {
        onDetailsClick();
    }

    public void onTouchInside() {
        onDetailsClick();
    }

    public void onSearchSlidedUp() {
        openLauncher();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // This runs once per presenter, on the first attach, and a launcher that is already loaded
        // is not loaded again.
        if (!bravebexLauncherInteractor.isLauncherLoaded()) {
            // Mask 3 leaves both callbacks at their defaults.
            BasePresenter.subscribeCompletable$default(this, bravebexLauncherInteractor.loadLauncher().subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3, null);
        }
    }

    public void showMenuPopup() {
        getView().showMenuPopup(isDoubleLockScreenInfoVisible());
    }

    public void onMyBalanceClick() {
        getView().onMyBalanceClick();
    }

    public void onRefreshClick() {
        // With an existing timer this also runs one tick immediately, through startRefreshTimer.
        startRefreshTimer();
    }

    public void openLauncher() {
    }

    public void onSettingsMenuClick() {
        getView().onSettingsMenuClick();
    }

    public void showTitles() {
        getView().showTitles(title, subtitle);
    }
}
