package com.bravebex.lockscreen.presentation.components;

/**
 * Supplies a twelfth of the width from screenWidthOf; for example, 1080 gives 90.
 */
final class SliderWidthTwelfthSupplier extends ic.Lambda<Float> implements hc.Function0<Float> {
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
