// Stand-in for Lightsaber's injector (not served): a registry of Class -> Provider.
package com.joom.lightsaber.internal;

import com.joom.lightsaber.Injector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Maps each class to one provider; registering twice or asking for an unregistered class throws,
 * and injectMembers skips non-MembersInjector targets.
 */
public class LightsaberInjector implements Injector {
    private final Map<Class<?>, Provider<?>> providers = new HashMap<>();

    public <T> void registerProvider(Class<T> type, Provider<? extends T> provider) {
        if (providers.containsKey(type)) {
            throw new IllegalStateException("Provider for " + type.getName() + " already registered");
        }
        providers.put(type, provider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getInstance(Class<T> type) {
        Provider<?> provider = providers.get(type);
        if (provider == null) {
            throw new IllegalStateException("Provider for " + type.getName() + " not found");
        }
        return (T) provider.get();
    }

    @Override
    public void injectMembers(Object target) {
        if (target instanceof MembersInjector) {
            ((MembersInjector) target).injectFields(this);
            ((MembersInjector) target).injectMethods(this);
        }
    }
}
