/*
 * Application class that builds a Lightsaber dependency injector on first use and starts the app
 * presenter in onCreate. The injector and the presenter are both kotlin Lazy values. Reading the
 * presenter forces the injector, which registers components through ComponentRegistrar with the
 * application context. Other code reaches the injector through getAppComponent. Each of the seven
 * activity lifecycle callbacks is passed unchanged to the ActivityLifecycleDelegate default
 * implementations.
 */
package com.bravebex.evry;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import base.BaseApplication;

import com.joom.lightsaber.Injector;
import com.joom.lightsaber.Lightsaber;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lifecycle.ActivityLifecycleDelegate;

import app.main.MainAppPresenter;

import com.bravebex.evry.di.IInjectorHolder;

import di.ComponentRegistrar;

public final class MainApp extends BaseApplication implements IInjectorHolder, ActivityLifecycleDelegate {
    
    /**
     * Created on the first getValue. Kotlin's default lazy is synchronized, so concurrent first
     * reads build a single injector.
     */
    private final Lazy<Injector> component;
    
    /**
     * Resolved from the injector on first read, so the injector always exists before the
     * presenter.
     */
    private final Lazy<MainAppPresenter> presenter;
    
    
    public MainApp() {
        // The lambda reads getApplicationContext, which is only usable once the application is
        // attached. The constructor just stores the lambda, which defers that read until first
        // use.
        this.component = LazyKt.lazy(new Function0<Injector>() {
            @Override
            
            
            public final Injector invoke() {
                Lightsaber lightsaber = new Lightsaber.Builder().build();
                Context applicationContext = MainApp.this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                return lightsaber.createInjector(new ComponentRegistrar(applicationContext));
            }
        });
        this.presenter = LazyKt.lazy(new Function0<MainAppPresenter>() {
            @Override
            
            
            public final MainAppPresenter invoke() {
                // Forces the injector through componentOf, then casts the looked-up instance to
                // MainAppPresenter after the null check.
                Object instance = MainApp.componentOf(MainApp.this).getInstance(MainAppPresenter.class);
                Intrinsics.checkNotNullExpressionValue(instance, "appInjector.getInstance(\u2026AppPresenter::class.java)");
                return (MainAppPresenter) instance;
            }
        });
    }
    
    
    // Gives the lazy initializers access to the private component getter.
    public static final Injector componentOf(MainApp app) {
        return app.getComponent();
    }
    
    
    private final Injector getComponent() {
        return this.component.getValue();
    }
    
    
    private final MainAppPresenter getPresenter() {
        return this.presenter.getValue();
    }
    
    
    @Override
    
    public Injector getAppComponent() {
        // Forces the lazy injector if nothing has read it yet.
        Injector component = getComponent();
        Intrinsics.checkNotNullExpressionValue(component, "appInjector");
        return component;
    }
    
    @Override
    
    public void onActivityCreated( Activity activity,  Bundle bundle) {
        // The override keeps no state of its own. The delegate's default implementation gets this
        // application and the arguments.
        ActivityLifecycleDelegate.DefaultImpls.onActivityCreated(this, activity, bundle);
    }
    
    @Override
    
    public void onActivityDestroyed( Activity activity) {
        ActivityLifecycleDelegate.DefaultImpls.onActivityDestroyed(this, activity);
    }
    
    @Override
    
    public void onActivityPaused( Activity activity) {
        ActivityLifecycleDelegate.DefaultImpls.onActivityPaused(this, activity);
    }
    
    @Override
    
    public void onActivityResumed( Activity activity) {
        ActivityLifecycleDelegate.DefaultImpls.onActivityResumed(this, activity);
    }
    
    @Override
    
    public void onActivitySaveInstanceState( Activity activity,  Bundle bundle) {
        ActivityLifecycleDelegate.DefaultImpls.onActivitySaveInstanceState(this, activity, bundle);
    }
    
    @Override
    
    public void onActivityStarted( Activity activity) {
        ActivityLifecycleDelegate.DefaultImpls.onActivityStarted(this, activity);
    }
    
    @Override
    
    public void onActivityStopped( Activity activity) {
        ActivityLifecycleDelegate.DefaultImpls.onActivityStopped(this, activity);
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // super.onCreate runs first. Only after that is the presenter, and with it the injector,
        // created and started.
        getPresenter().start();
    }
}
