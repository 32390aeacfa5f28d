/*
 * Abstract hook that hands a SupportSQLiteDatabase to subclasses through onReady, alongside a pair
 * of integer bounds fixed at construction.
 */
package audio.callback;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Abstract callback that acts on a database. */
public abstract class Callback {
  public final int minValue;
  public final int maxValue;

  public Callback(int minValue, int maxValue) {
    this.minValue = minValue;
    this.maxValue = maxValue;
  }

  public abstract void onReady(SupportSQLiteDatabase db);
}
