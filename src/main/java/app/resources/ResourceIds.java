/*
 * Holds a single resource id constant, assigned in a static initializer.
 */
package app.resources;

public final class ResourceIds {
    public static final int RESOURCE_ID;

    static {
        RESOURCE_ID = 2131362380;
    }
}
