/*
 * Picks a screen name: the label of a LabelProvider, otherwise the object's simple class name.
 */
package app.tracking;

import app.labels.LabelProvider;

public final class ScreenNameKt {
    public static final String nameOf(Object target) {
        return target instanceof LabelProvider ? ((LabelProvider) target).getLabel() :
                target.getClass().getSimpleName();
    }
}
