package lockscreenpreference;

/**
 * Lock-screen values kept across runs: the count of shown banners and the language of the stored
 * content items.
 */
public interface LockScreenPreference {
    long getBannersCount();

    void setBannersCount(long count);

    String getResourcesLanguage();

    void setResourcesLanguage(String languageTag);
}
