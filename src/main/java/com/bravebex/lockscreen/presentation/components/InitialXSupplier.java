/*
 * Supplies the slider view's current X. SearchSliderView calls it on the first read of initialX,
 * and the cached value then serves as the rest X.
 */
package com.bravebex.lockscreen.presentation.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InitialXSupplier extends Lambda<Float> implements Function0<Float> {
    final SearchSliderView sliderView;

    InitialXSupplier(SearchSliderView sliderView) {
        super(0);
        this.sliderView = sliderView;
    }

    @Override
    public final Float invoke() {
        return this.sliderView.getX();
    }
}
