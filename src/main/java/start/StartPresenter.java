package start;

/**
 * Registered in BindingsModule; no screen of this app uses it.
 */
public final class StartPresenter {
}
