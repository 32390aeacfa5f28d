/*
 * Supplies the held view's current Y position as a Float, read through getY on each invoke so that
 * it follows later moves.
 */
package com.bravebex.lockscreen.presentation.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SliderYSupplier extends Lambda<Float> implements Function0<Float> {
    final SliderImageView view;

    SliderYSupplier(SliderImageView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Float invoke() {
        return view.getY();
    }
}
