// Stand-in for Lightsaber's Injector (com.joom.lightsaber:lightsaber-core, not served): the members the app calls.
package com.joom.lightsaber;

public interface Injector {
    <T> T getInstance(Class<T> type);

    void injectMembers(Object target);
}
