// Stand-in for Lightsaber's entry point (not served): builds an injector from a component that configures it.
package com.joom.lightsaber;

import com.joom.lightsaber.internal.InjectorConfigurator;
import com.joom.lightsaber.internal.LightsaberInjector;

public final class Lightsaber {
    private Lightsaber() {
    }

    public Injector createInjector(Object component) {
        LightsaberInjector injector = new LightsaberInjector();
        ((InjectorConfigurator) component).configureInjector(injector);
        return injector;
    }

    public static final class Builder {
        public Lightsaber build() {
            return new Lightsaber();
        }
    }
}
