/*
 * Supplies the slider image height as the hosting Activity's screen height; the view's context
 * must be an Activity.
 */
package com.bravebex.lockscreen.presentation.components

import android.app.Activity
import app.android.util.ViewUtils

internal class SliderImageHeightProvider(private val view: SliderImageView) : () -> Float {
    override fun invoke(): Float {
        val activity = view.context as Activity
        return ViewUtils.getScreenHeight(activity).toFloat()
    }
}
