/*
 * Supplies the slider image width as the hosting Activity's screen width; the view's context must
 * be an Activity.
 */
package com.bravebex.lockscreen.presentation.components

import android.app.Activity
import app.android.util.ViewUtils

internal class SliderImageWidthProvider(private val view: SliderImageView) : () -> Float {
    override fun invoke(): Float {
        val activity = view.context as Activity
        return ViewUtils.getScreenWidth(activity).toFloat()
    }
}
