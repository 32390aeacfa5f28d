// Stand-in for Lightsaber's module contract (not served): a module registers its providers.
package com.joom.lightsaber.internal;

public interface InjectorConfigurator {
    void configureInjector(LightsaberInjector injector);
}
