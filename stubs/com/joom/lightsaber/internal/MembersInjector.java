// Stand-in for Lightsaber's member-injection contract (not served): a class that takes its fields from the injector.
package com.joom.lightsaber.internal;

import com.joom.lightsaber.Injector;

public interface MembersInjector {
    void injectFields(Injector injector);

    void injectMethods(Injector injector);
}
