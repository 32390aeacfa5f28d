package com.bravebex.evry.di;

import com.joom.lightsaber.Injector;

/**
 * Holds the app's injector: the application, and the services that hand it on.
 */
public interface IInjectorHolder {
    Injector getAppComponent();
}
