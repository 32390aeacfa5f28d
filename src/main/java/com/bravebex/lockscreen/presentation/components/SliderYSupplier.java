package com.bravebex.lockscreen.presentation.components;

/**
 * Supplies the current y position of the given SliderImageView each time it is invoked.
 */
final class SliderYSupplier extends ic.Lambda<Float> implements hc.Function0<Float> {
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
