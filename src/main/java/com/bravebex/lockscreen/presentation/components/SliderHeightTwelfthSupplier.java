/*
 * Supplies one twelfth of the screen height that SliderImageView.screenHeightOf gives for the held
 * view, computed on each invoke; for example, 2400 yields 200.
 */
package com.bravebex.lockscreen.presentation.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SliderHeightTwelfthSupplier extends Lambda<Float> implements Function0<Float> {
    final SliderImageView view;

    SliderHeightTwelfthSupplier(SliderImageView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Float invoke() {
        return SliderImageView.screenHeightOf(view) / 12f;
    }
}
