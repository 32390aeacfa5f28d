/*
 * Groups two fixed int identifiers so that callers can refer to them by name.
 */
package resources;

public final class DimenIds {

    public final static int marginSmall = 2131165292;
    public final static int marginLarge = 2131165380;
}
