/*
 * Callback contract for reporting an action result or a dismissal by id.
 */
package app.callback;

import app.action.ActionResult;

public interface OfferCallback {
   void onAction(String id, ActionResult result);

   void onDismiss(String id);
}
