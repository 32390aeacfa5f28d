package com.bravebex.lockscreen.presentation.components;

/**
 * Supplies the current x position of the given SliderImageView each time it is invoked.
 */
final class SliderXSupplier extends ic.Lambda<Float> implements hc.Function0<Float> {
    final SliderImageView view;

    SliderXSupplier(SliderImageView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Float invoke() {
        return view.getX();
    }
}
