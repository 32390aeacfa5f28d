package app.action;

/**
 * The result of a user's action on an offer.
 */
public interface ActionResult {
}
