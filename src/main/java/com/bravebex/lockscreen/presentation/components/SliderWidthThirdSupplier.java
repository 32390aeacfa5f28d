/*
 * Supplies one third of the screen width that SliderImageView.screenWidthOf gives for the held
 * view, computed on each invoke; for example, 1080 yields 360.
 */
package com.bravebex.lockscreen.presentation.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SliderWidthThirdSupplier extends Lambda<Float> implements Function0<Float> {
    final SliderImageView view;

    SliderWidthThirdSupplier(SliderImageView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Float invoke() {
        return SliderImageView.screenWidthOf(view) / 3f;
    }
}
