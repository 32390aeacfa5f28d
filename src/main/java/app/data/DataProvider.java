package app.data;

/**
 * Source of the token the app's services are called with.
 */
public interface DataProvider {
    String getToken();
}
