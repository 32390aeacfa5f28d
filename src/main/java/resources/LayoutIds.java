package resources;

public final class LayoutIds {
    /**
     * Java inlines static final int constants into callers at compile time. A changed value only
     * reaches code that is recompiled.
     */
    public final static int mainLayout = 2131099843;
}
