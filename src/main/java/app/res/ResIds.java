/*
 * Holds a single int constant named as a resource id.
 */
package app.res;

public final class ResIds {
   public static final int elevationRes = 2131821335;
}
