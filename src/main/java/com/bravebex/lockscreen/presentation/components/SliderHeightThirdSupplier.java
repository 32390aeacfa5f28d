/*
 * Supplies one third of the screen height that SliderImageView.screenHeightOf gives for the held
 * view, computed again on every invoke call.
 */
package com.bravebex.lockscreen.presentation.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SliderHeightThirdSupplier extends Lambda<Float> implements Function0<Float> {
    final SliderImageView view;

    SliderHeightThirdSupplier(SliderImageView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Float invoke() {
        return SliderImageView.screenHeightOf(view) / 3f;
    }
}
