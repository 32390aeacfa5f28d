/*
 * getLong passes the key unchanged to the RemoteConfigFetcher given at construction. The returned
 * value, including the one for an unknown key, is whatever the fetcher returns.
 */
package remoteconfig;

import config.ConfigProvider;

import configfetch.RemoteConfigFetcher;

/**
 * Settings values read from remote config.
 */
public final class RemoteConfigProvider implements ConfigProvider {
    private final RemoteConfigFetcher remoteConfigFetcher;

    public RemoteConfigProvider(RemoteConfigFetcher remoteConfigFetcher) {
        this.remoteConfigFetcher = remoteConfigFetcher;
    }

    @Override
    public long getLong(String key) {
        return remoteConfigFetcher.getLong(key);
    }
}
