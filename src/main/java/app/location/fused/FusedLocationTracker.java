/*
 * Produces one LocationState per getLocation subscription by racing a Play services location
 * request against a three-second timer, then replacing any error with a cached fix younger than
 * five minutes. A subscription first runs a location settings check. On success it starts
 * low-power updates with a one-minute handler timeout, and the first fix, a settings error or that
 * timeout is pushed into a shared PublishSubject that the waiting subscription reads. The state
 * field gates the steps: it becomes LocationRequested before the settings check, and updates are
 * started, and removed, only while it holds that value.
 */
package app.location.fused;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.bravebex.money.model.LocationErrorType;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import sources2.LocationSource;

import offers.model.LocationState;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Each getLocation subscription checks location settings, requests updates and reports one
 * LocationState through resultSubject: a location, a settings error or a timeout.
 */
public final class FusedLocationTracker implements LocationSource {
    public static final Companion Companion = new Companion(null);

    private final FusedLocationProviderClient fusedClient;

    private final SettingsClient settingsClient;

    /**
     * Set by handleLocation from each delivered fix and kept across requests for
     * preferCachedLocation.
     */
    private Location lastLocation;

    /**
     * Built once on first use and then reused, so removeLocationUpdates and removeCallbacks
     * receive the same instances that were registered.
     */
    private final Lazy<LocationCallback> callbackLazy;

    private final Lazy<Runnable> timeoutLazy;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the tracker must
     * be built on a looper thread; the timeout task runs there.
     */
    private final Handler handler;

    private boolean requesting;

    /**
     * Volatile because settings listeners, the location callback and the handler task all read or
     * write it. Ready means no callback is registered.
     */
    private volatile RequestState state;

    /**
     * Keeps no replay, so only subscribers already waiting see an emission. Each waiting
     * subscription takes the next value, whichever request produced it.
     */
    private final Subject<LocationState> resultSubject;

    public FusedLocationTracker(FusedLocationProviderClient fusedLocationProviderClient,
                                SettingsClient locationSettingsClient) {
        super();
        Intrinsics.checkNotNullParameter(fusedLocationProviderClient, "fusedLocationProviderClient");
        Intrinsics.checkNotNullParameter(locationSettingsClient, "locationSettingsClient");
        this.fusedClient = fusedLocationProviderClient;
        this.settingsClient = locationSettingsClient;
        this.callbackLazy = LazyKt.lazy(() -> FusedLocationTracker.createLocationCallback(this));
        this.timeoutLazy = LazyKt.lazy(() -> FusedLocationTracker.createTimeoutTask(this));
        this.handler = new Handler();
        this.state = RequestState.Ready;
        Subject<LocationState> subjectCreate = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subjectCreate, "create()");
        this.resultSubject = subjectCreate;
    }

    public static final LocationCallback createLocationCallback(FusedLocationTracker tracker) {
        return tracker.buildLocationCallback();
    }

    public static final Runnable createTimeoutTask(FusedLocationTracker tracker) {
        return tracker.buildTimeoutTask();
    }

    /**
     * Runs on the handler sixty seconds after updates start if no fix has cancelled it. It emits
     * Timeout and unregisters under the tracker's lock.
     */
    private static final void onTimeout(FusedLocationTracker fusedLocationTracker) {
        Intrinsics.checkNotNullParameter(fusedLocationTracker, "this$0");
        synchronized (fusedLocationTracker) {
            fusedLocationTracker.resultSubject.onNext(new LocationState(null, LocationErrorType.Timeout, null, 5, null));
            fusedLocationTracker.stopLocationUpdates();
        }
    }

    public static final void dispatchLocation(FusedLocationTracker tracker, Location location) {
        tracker.handleLocation(location);
    }

    /**
     * Starts updates with the very request object that passed the settings check.
     */
    private static final void onSettingsSuccess(FusedLocationTracker tracker, LocationRequest locationRequest, LocationSettingsResponse locationSettingsResponse) {
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        Intrinsics.checkNotNullParameter(locationRequest, "$locationRequest");
        tracker.requestLocationUpdates(locationRequest);
    }

    private static final void onSettingsFailure(FusedLocationTracker tracker, Exception exc) {
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        Intrinsics.checkNotNullParameter(exc, "e");
        int statusCode = ((ApiException) exc).getStatusCode();
        // Only two status codes produce a result here. RESOLUTION_REQUIRED yields
        // LocationServicesTurnedOff carrying the resolvable exception so a caller can start
        // resolution, and 8502 yields LocationServicesNotAvailable. Any other code emits nothing,
        // so the three-second timer in locationStream decides the outcome.
        if (statusCode != CommonStatusCodes.RESOLUTION_REQUIRED) {
            if (statusCode != 8502) {
                return;
            }
            // Returns to Ready because no callback was registered, so stopLocationUpdates will not
            // try to remove one.
            tracker.state = RequestState.Ready;
            tracker.resultSubject.onNext(new LocationState(null, LocationErrorType.LocationServicesNotAvailable, null, 5, null));
            return;
        }
        ResolvableApiException resolvableApiException = (ResolvableApiException) exc;
        tracker.state = RequestState.Ready;
        tracker.resultSubject.onNext(new LocationState(null, LocationErrorType.LocationServicesTurnedOff, resolvableApiException, 1, null));
    }

    /**
     * Turns the timer's tick into a Timeout state; the tick's value is ignored.
     */
    private static final LocationState timeoutResult(Long tick) {
        Intrinsics.checkNotNullParameter(tick, "it");
        return new LocationState(null, LocationErrorType.Timeout, null, 5, null);
    }

    // Falls back to a cached location younger than five minutes when the request failed.
    private static final LocationState preferCachedLocation(FusedLocationTracker tracker, LocationState locationState) {
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        Intrinsics.checkNotNullParameter(locationState, "result");
        // Only error results are replaced, and only by a fix younger than 300000 ms; a successful
        // result passes through unchanged.
        if (locationState.getLocationError() != null && tracker.getLastLocation() != null && tracker.isRecent(tracker.getLastLocation(), 300000L)) {
            return new LocationState(tracker.getLastLocation(), null, null, 6, null);
        }
        return locationState;
    }

    private static final Unit runLocationRequest(FusedLocationTracker tracker) {
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        tracker.checkSettingsAndRequest();
        return Unit.INSTANCE;
    }

    private final LocationCallback getLocationCallback() {
        return this.callbackLazy.getValue();
    }

    private final Runnable getTimeoutTask() {
        return this.timeoutLazy.getValue();
    }

    /**
     * A location counts as recent when its time is after now minus the max age. Example: now
     * 1,000,000 and max age 300,000 give a cut-off of 700,000, so a fix at 800,000 is recent and
     * one at 600,000 is not.
     */
    private final boolean isRecent(Location location, long maxAgeMillis) {
        return System.currentTimeMillis() - maxAgeMillis < location.getTime();
    }

    /**
     * Unregisters updates and cancels the handler timeout before caching the fix and emitting it.
     */
    private final void handleLocation(Location location) {
        stopLocationUpdates();
        setLastLocation(location);
        this.resultSubject.onNext(new LocationState(location, null, null, 6, null));
    }

    private final LocationCallback buildLocationCallback() {
        return new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                super.onLocationResult(locationResult);
                FusedLocationTracker tracker = FusedLocationTracker.this;
                // Only the newest fix in the delivered batch is used.
                Location lastLocation = locationResult.getLastLocation();
                Intrinsics.checkNotNullExpressionValue(lastLocation, "locationResult.lastLocation");
                FusedLocationTracker.dispatchLocation(tracker, lastLocation);
            }
        };
    }

    /**
     * Asks for updates every 10 s, accepting them as often as every 5 s, at low-power accuracy.
     * The same request is both checked against settings and used for updates.
     */
    private final LocationRequest buildLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        return locationRequest;
    }

    private final LocationSettingsRequest buildSettingsRequest(LocationRequest locationRequest) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationSettingsRequest locationSettingsRequestBuild = builder.build();
        Intrinsics.checkNotNullExpressionValue(locationSettingsRequestBuild, "builder.build()");
        return locationSettingsRequestBuild;
    }

    private final Runnable buildTimeoutTask() {
        return () -> FusedLocationTracker.onTimeout(this);
    }

    private final Single<LocationState> requestLocationSingle() {
        // fromCallable runs the settings check at subscription time and completes at once. andThen
        // then subscribes to the subject before any asynchronous listener can emit, and
        // firstOrError ends the Single after one value.
        Single<LocationState> single = Completable.fromCallable(() -> {
            return FusedLocationTracker.runLocationRequest(this);
        }).andThen(this.resultSubject.firstOrError());
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable { requestLo\u2026bservable.firstOrError())");
        return single;
    }

    private final void checkSettingsAndRequest() {
        // Marked before the asynchronous check so requestLocationUpdates can tell whether
        // something reset the state in the meantime.
        this.state = RequestState.LocationRequested;
        LocationRequest locationRequest = buildLocationRequest();
        LocationSettingsRequest settingsRequest = buildSettingsRequest(locationRequest);
        this.settingsClient.checkLocationSettings(settingsRequest).addOnSuccessListener((locationSettingsResponse) -> {
            FusedLocationTracker.onSettingsSuccess(this, locationRequest, locationSettingsResponse);
        }).addOnFailureListener((exc) -> {
            FusedLocationTracker.onSettingsFailure(this, exc);
        });
    }

    private final void requestLocationUpdates(LocationRequest locationRequest) {
        // Skips registration if state went back to Ready after checkSettingsAndRequest, for
        // example through stopLocationUpdates.
        if (this.state != RequestState.LocationRequested) {
            return;
        }
        this.requesting = true;
        // Arms the one-minute fallback; handleLocation and stopLocationUpdates cancel it.
        this.handler.postDelayed(getTimeoutTask(), 60000L);
        // Callbacks arrive on the looper of the thread running this method, which is the one that
        // ran the settings success listener.
        this.fusedClient.requestLocationUpdates(locationRequest, getLocationCallback(), Looper.myLooper());
    }

    private final void stopLocationUpdates() {
        synchronized (this) {
            // The callback is removed only while a request is active, so repeated calls leave the
            // client alone. The timeout task is cancelled in every case, outside the lock.
            if (this.state == RequestState.LocationRequested) {
                this.fusedClient.removeLocationUpdates(getLocationCallback());
                this.state = RequestState.Ready;
            }
        }
        this.handler.removeCallbacks(getTimeoutTask());
    }

    @Override
    @SuppressLint("MissingPermission")
    public Single<LocationState> getLocation() {
        return locationStream();
    }

    public Location getLastLocation() {
        return this.lastLocation;
    }

    public void setLastLocation(Location location) {
        this.lastLocation = location;
    }

    // Takes whichever comes first: a location result or a timeout after three seconds.
    public Single<LocationState> locationStream() {
        // amb keeps whichever source emits first and disposes the other. Example: a fix at 1200 ms
        // wins and the timer is dropped. With no result by 3000 ms, the Timeout state wins, but
        // the registered updates keep running until a fix arrives or the one-minute handler task
        // stops them.
        Single<LocationState> singleMap = Observable.amb(CollectionsKt.arrayListOf(requestLocationSingle().toObservable(), Observable.timer(3000L, TimeUnit.MILLISECONDS).map((tick) -> {
            return FusedLocationTracker.timeoutResult(tick);
        }))).firstOrError().map((result) -> {
            // Every error, including the three-second Timeout, becomes a recent cached fix when
            // one exists.
            return preferCachedLocation(this, result);
        });
        Intrinsics.checkNotNullExpressionValue(singleMap, "amb(\n            arrayLi\u2026          }\n            }");
        return singleMap;
    }

    /**
     * Has no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Ready means idle; LocationRequested covers the span from the settings check until a fix, a
     * timeout or a settings error.
     */
    private enum RequestState {
        Ready,
        LocationRequested
    }
}
