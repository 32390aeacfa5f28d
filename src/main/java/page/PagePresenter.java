package page;

/**
 * Registered in BindingsModule; no screen of this app uses it.
 */
public final class PagePresenter {
}
