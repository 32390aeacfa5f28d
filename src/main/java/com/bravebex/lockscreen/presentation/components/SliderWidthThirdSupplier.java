package com.bravebex.lockscreen.presentation.components;

/**
 * Supplies a third of the width from screenWidthOf; for example, 1080 gives 360.
 */
final class SliderWidthThirdSupplier extends ic.Lambda<Float> implements hc.Function0<Float> {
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
