/*
 * Holds one compile-time int constant, resourceId, for other code to reference.
 */
package app.ui.resources;

public final class ResourceIds {
    public static final int resourceId = 2131230874;
}
