package config;

/**
 * The app's settings values, by key.
 */
public interface ConfigProvider {
    long getLong(String key);
}
