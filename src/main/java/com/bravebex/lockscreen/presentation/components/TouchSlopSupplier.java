/*
 * Gives SearchSliderView the platform touch slop for the view's context, in pixels, as a float.
 * The slider caches it and uses it to tell a tap from a drag.
 */
package com.bravebex.lockscreen.presentation.components;

import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TouchSlopSupplier extends Lambda<Float> implements Function0<Float> {
    final SearchSliderView sliderView;

    TouchSlopSupplier(SearchSliderView sliderView) {
        super(0);
        this.sliderView = sliderView;
    }

    @Override
    public final Float invoke() {
        return (float) ViewConfiguration.get(this.sliderView.getContext()).getScaledTouchSlop();
    }
}
