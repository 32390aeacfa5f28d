/*
 * Derives the vertical unlock distance as one twelfth of the slider's screenHeight value. Example:
 * a height of 1200 gives 100.
 */
package com.bravebex.lockscreen.presentation.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnlockThresholdYSupplier extends Lambda<Float> implements Function0<Float> {
    final SearchSliderView sliderView;

    UnlockThresholdYSupplier(SearchSliderView sliderView) {
        super(0);
        this.sliderView = sliderView;
    }

    @Override
    public final Float invoke() {
        return SearchSliderView.screenHeightOf(this.sliderView) / 12.0f;
    }
}
