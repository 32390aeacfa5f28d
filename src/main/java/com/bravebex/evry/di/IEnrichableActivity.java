package com.bravebex.evry.di;

import com.joom.lightsaber.Injector;

/**
 * An activity that carries the injector its fragments take their presenters from.
 */
public interface IEnrichableActivity {
    Injector getInjector();

    void setInjector(Injector injector);
}
