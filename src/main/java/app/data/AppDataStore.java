package app.data;

/**
 * The data the main app hands this app: the user's token for the app's services.
 */
public final class AppDataStore {
    private final DataProvider dataProvider;

    public AppDataStore(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public String getToken() {
        return dataProvider.getToken();
    }
}
