/*
 * Hosts the lock screen. On creation it has the injector fill its holder, router and settings
 * fields, builds a NavigatorImpl over the container layout, registers it with the NavigatorHolder
 * and opens LockScreen as root with the auto-start flag from the launching intent. A launch that
 * was not auto-started also saves the lockscreen state as enabled on an IO thread. The navigator
 * is removed in onPause and registered again by setupNavigator. A result with request code 199
 * goes to the LockscreenFragment in the container.
 */
package com.bravebex.evry.presentation.lockscreen;

import com.joom.lightsaber.Injector;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bravebex.extension.lockscreen.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.bravebex.evry.di.IEnrichableActivity;

import app.extensions.IntentKt;

import com.joom.lightsaber.internal.MembersInjector;

import kotlin.jvm.internal.DefaultConstructorMarker;

import lockscreen.BaseActivity;
import lockscreen.BaseLockScreenFragment;

import app.lockscreen3.LockscreenFragment;

import navigation.NavigatorImpl;

import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.NavigatorHolder;
import navigation.LockScreenRouter;

import app.screen.LockScreen;

import app.lockscreen.settings.SettingsInteractor;

public final class LockScreenActivity extends BaseActivity implements IEnrichableActivity, MembersInjector {
    public static final Companion Companion = new Companion(null);

    public NavigatorHolder navigatorHolder;
    public LockScreenRouter lockScreenRouter;
    public SettingsInteractor settingsInteractor;

    private Navigator currentNavigator;
    /**
     * Created once in onCreate; setupNavigator registers this same instance again instead of
     * building a new one.
     */
    private NavigatorImpl navigatorImpl;
    /**
     * Must be set through setInjector before onCreate, which calls injectMembers on it.
     */
    private Injector injector;

    /**
     * Holds the subscription of the lockscreen state save started in onCreate.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private static final void onLockscreenStateSaved() {}

    // Errors are ignored.
    private static final void onLockscreenStateSaveError(Throwable e) {}

    @Override
    protected void setupNavigator() {
        super.setupNavigator();
        currentNavigator = navigatorImpl;
        getNavigatorHolder().setNavigator(currentNavigator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_screen;
    }

    public LockScreenRouter getLockScreenRouter() {
        return this.lockScreenRouter;
    }

    public NavigatorHolder getNavigatorHolder() {
        return this.navigatorHolder;
    }

    public SettingsInteractor getSettingsInteractor() {
        return this.settingsInteractor;
    }

    @Override
    public void injectMethods(Injector appComponent) {}

    @Override
    public void injectFields(Injector appComponent) {
        // Each dependency is looked up by its class in the injector; these three are the only
        // fields it sets.
        this.navigatorHolder = appComponent.getInstance(NavigatorHolder.class);
        this.lockScreenRouter = appComponent.getInstance(LockScreenRouter.class);
        this.settingsInteractor = appComponent.getInstance(SettingsInteractor.class);
    }

    @Override
    public Injector getInjector() {
        return this.injector;
    }

    @Override
    public void setInjector(Injector value) {
        this.injector = value;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        BaseLockScreenFragment baseLockScreenFragment;

        // Only request code 199 is handled. The result code goes to onLocationSettingsResult.
        // Nothing happens when the container holds no fragment or a fragment of another type.
        if (requestCode == 199) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof LockscreenFragment) {
                baseLockScreenFragment = (LockscreenFragment) fragment;
            } else {
                baseLockScreenFragment = null;
            }
            if (baseLockScreenFragment != null) {
                baseLockScreenFragment.onLocationSettingsResult(resultCode);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs before any getter below, because the holder, router and settings fields are
        // assigned only in injectFields and stay null until then.
        getInjector().injectMembers(this);
        // Screens open in R.id.container, the same container onActivityResult searches for the
        // lockscreen fragment.
        navigatorImpl = new NavigatorImpl(getSupportFragmentManager(), R.id.container);
        currentNavigator = navigatorImpl;
        getNavigatorHolder().setNavigator(currentNavigator);
        boolean wasAutoStarted = IntentKt.getBooleanExtra(getIntent(), "KEY_WAS_AUTO_STARTED");
        // LockScreen receives the same flag that decides below whether the state is saved.
        getLockScreenRouter().newRootScreen(new LockScreen(wasAutoStarted));
        if (!wasAutoStarted) {
            // The save runs on the IO scheduler and reports on the main thread; its outcome
            // changes nothing here.
            this.compositeDisposable.add(getSettingsInteractor().setLockscreenState(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> onLockscreenStateSaved(), e -> onLockscreenStateSaveError(e)));
        }
    }

    @Override
    protected void onPause() {
        // Removed before the base pause. Cicerone's holder keeps router commands issued while no
        // navigator is set and applies them once one is set again.
        getNavigatorHolder().removeNavigator();
        super.onPause();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
