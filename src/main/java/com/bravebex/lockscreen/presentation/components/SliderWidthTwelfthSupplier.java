/*
 * Supplies one twelfth of the screen width that SliderImageView.screenWidthOf gives for the held
 * view, computed on each invoke; for example, a width of 1080 gives 90.
 */
package com.bravebex.lockscreen.presentation.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SliderWidthTwelfthSupplier extends Lambda<Float> implements Function0<Float> {
    final SliderImageView view;

    SliderWidthTwelfthSupplier(SliderImageView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Float invoke() {
        return SliderImageView.screenWidthOf(view) / 12f;
    }
}
