package resources;

public final class StyleIds {

    /**
     * Java inlines this constant into callers at compile time. Recompile every user after changing
     * its value.
     */
    public static final int primaryStyle = 2131820789;
}
