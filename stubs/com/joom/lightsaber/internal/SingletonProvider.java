// Stand-in for Lightsaber's singleton scope (not served): keeps the first instance its provider gives.
package com.joom.lightsaber.internal;

import javax.inject.Provider;

public class SingletonProvider<T> implements Provider<T> {
    private final Provider<T> provider;
    private volatile T instance;

    public SingletonProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = provider.get();
                }
            }
        }
        return instance;
    }
}
