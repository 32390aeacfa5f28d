package app.data;

/**
 * Where the app's HTTP services live.
 */
public final class ConfigSource {
    private final String baseUrl;

    public ConfigSource(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
