package com.bravebex.evry.presentation.lockscreen;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bravebex.extension.lockscreen.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import enrichment.EnrichableActivity;

import app.extensions.IntentKt;

import injection.InjectableMarker;

import kotlin.jvm.internal.DefaultConstructorMarker;

import lockscreen.BaseActivity;
import lockscreen.BaseLockScreenFragment;

import app.lockscreen3.LockscreenFragment;

import navigation.NavigatorImpl;

import r5.h_2;
import r5.i_2;
import r5.n_2;

import app.screen.LockScreen;

import app.lockscreen.settings.SettingsInteractor;

/**
 * Hosts the lock screen. On create it injects its fields, attaches a fragment navigator for
 * R.id.container and routes to LockScreen, carrying the auto-start flag from the launching intent.
 */
public final class LockScreenActivity extends BaseActivity implements EnrichableActivity, InjectableMarker {
    public static final Companion Companion = new Companion(null);

    public i_2 navigatorHolder;
    public n_2 lockScreenRouter;
    public SettingsInteractor settingsInteractor;

    private h_2 currentNavigator;
    private NavigatorImpl navigatorImpl;
    private va.b_2 injector;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private static final void onUnlockSuccess() {}

    // Errors are ignored.
    private static final void onUnlockError(Throwable e) {}

    /**
     * Attaches the navigator built in onCreate to the holder again, the same instance that
     * onCreate registered.
     */
    @Override
    protected void setupNavigator() {
        super.setupNavigator();
        currentNavigator = navigatorImpl;
        getNavigatorHolder().a(currentNavigator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_screen;
    }

    public n_2 getLockScreenRouter() {
        return this.lockScreenRouter;
    }

    public i_2 getNavigatorHolder() {
        return this.navigatorHolder;
    }

    public SettingsInteractor getSettingsInteractor() {
        return this.settingsInteractor;
    }

    @Override
    public void onInjectorBound(va.b_2 appComponent) {}

    @Override
    public void injectDependencies(va.b_2 appComponent) {
        this.navigatorHolder = appComponent.a(i_2.class);
        this.lockScreenRouter = appComponent.a(n_2.class);
        this.settingsInteractor = appComponent.a(SettingsInteractor.class);
    }

    @Override
    public va.b_2 getInjector() {
        return this.injector;
    }

    @Override
    public void setInjector(va.b_2 value) {
        this.injector = value;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        BaseLockScreenFragment baseLockScreenFragment;

        // Only request code 199 is handled. The result code is passed on as the selected page.
        // Nothing happens when the container holds no fragment or a fragment of another type.
        if (requestCode == 199) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof LockscreenFragment) {
                baseLockScreenFragment = (LockscreenFragment) fragment;
            } else {
                baseLockScreenFragment = null;
            }
            if (baseLockScreenFragment != null) {
                baseLockScreenFragment.onPageSelected(resultCode);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs before any getter below, because the holder, router and settings fields are
        // assigned only in injectDependencies and stay null until then.
        getInjector().b(this);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        navigatorImpl = new NavigatorImpl(supportFragmentManager, R.id.container);
        currentNavigator = navigatorImpl;
        getNavigatorHolder().a(currentNavigator);
        Intent intent = getIntent();
        // A missing extra reads as false, so a launch without it counts as manual.
        boolean wasAutoStarted = IntentKt.getBooleanExtra(intent, "KEY_WAS_AUTO_STARTED");
        getLockScreenRouter().h(new LockScreen(wasAutoStarted));
        // Only a manual launch stores the lock screen state as enabled; an auto-started one skips
        // the write. Success and error are both ignored. The subscription is kept in
        // compositeDisposable.
        if (!wasAutoStarted) {
            this.compositeDisposable.add(getSettingsInteractor().setLockscreenState(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> onUnlockSuccess(), e -> onUnlockError(e)));
        }
    }

    @Override
    protected void onPause() {
        getNavigatorHolder().b();
        super.onPause();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
