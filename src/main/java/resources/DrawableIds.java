/*
 * Groups four fixed int identifiers so that callers use names instead of literal numbers.
 */
package resources;

public final class DrawableIds {

    public final static int iconSmall = 2131230935;
    public final static int iconMedium = 2131230936;
    public final static int iconLarge = 2131230953;
    public final static int iconExtraLarge = 2131230956;
}
