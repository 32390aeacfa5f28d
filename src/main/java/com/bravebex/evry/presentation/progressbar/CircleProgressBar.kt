/*
 * Custom view that draws a CircleIndicatorDrawable inside its padding and starts or stops the
 * drawable's animation as visibility and window attachment change. Starting is deferred:
 * scheduleStart sets startPending and requests a redraw, and drawIndicator calls start only after
 * a frame has been drawn. The drawable gets this view as its callback, so its invalidations redraw
 * the view through invalidateDrawable and verifyDrawable. Bounds are set in onSizeChanged by
 * fitting the drawable's intrinsic aspect ratio into the padded area.
 */
package com.bravebex.evry.presentation.progressbar

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import indicator.CircleIndicatorDrawable
import indicator.IndicatorDrawable
import styles.Styleable

class CircleProgressBar(
        context: Context,
        attrs: AttributeSet
) : View(context, attrs) {

    private var indicatorColor: Int = 0
    private val drawable: IndicatorDrawable = CircleIndicatorDrawable()

    /**
     * Set by scheduleStart and cleared either after the drawable is started in drawIndicator or in
     * stopAnimation, so one request starts the drawable at most once.
     */
    private var startPending = false
    private var showRequested = false
    private var hideRequested = false
    private val showAction = Runnable {
        showRequested = false
        if (!running) {
            frameTimeMs = System.currentTimeMillis()
        }
    }
    private val hideAction = Runnable {
        hideRequested = false
        frameTimeMs = -1L
    }

    private var frameTimeMs = 0L
    private var running = false

    init {
        initialize(context, attrs, 0, 0)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // A missing indicator color attribute falls back to 0, which is fully transparent.
        val a = context.obtainStyledAttributes(attrs, Styleable.circleProgressBar, defStyleAttr, defStyleRes)
        setIndicatorColor(a.getColor(Styleable.circleProgressBarIndicatorColor, 0))
        // The TypedArray must be recycled after reading its values.
        a.recycle()
        // Without this callback, invalidations from the drawable would not reach
        // invalidateDrawable, and its animation frames would not be redrawn.
        drawable.callback = this
    }

    private fun drawIndicator(canvas: Canvas) {
        val saveCount = canvas.save()
        // The drawable's bounds are computed relative to the padded area, so the canvas is moved
        // by the padding first and then restored so that later drawing is not shifted.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        drawable.draw(canvas)
        canvas.restoreToCount(saveCount)
        if (startPending) {
            drawable.start()
            startPending = false
        }
    }

    private fun scheduleStart() {
        // A view that is not visible schedules nothing, and a later visibility change goes through
        // refreshAnimation.
        if (visibility == View.VISIBLE) {
            startPending = true
            postInvalidate()
        }
    }

    private fun refreshAnimation() {
        if (visibility == View.VISIBLE) {
            scheduleStart()
        } else {
            stopAnimation()
        }
    }

    private fun stopAnimation() {
        // The drawable is declared as IndicatorDrawable, so it can only be stopped if it also
        // implements Animatable; otherwise the pending flag is left as it is.
        if (drawable is Animatable) {
            drawable.stop()
            startPending = false
            postInvalidate()
        }
    }

    private fun cancelScheduledActions() {
        removeCallbacks(showAction)
        removeCallbacks(hideAction)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        drawable.setHotspot(x, y)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateDrawableState()
    }

    override fun invalidateDrawable(dr: Drawable) {
        if (verifyDrawable(dr)) {
            invalidate()
        } else {
            super.invalidateDrawable(dr)
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean = who === drawable || super.verifyDrawable(who)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleStart()
        // Drops any show or hide runnables still posted from before the view was attached.
        cancelScheduledActions()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        cancelScheduledActions()
        super.onDetachedFromWindow()
    }

    /**
     * Locks on this view instance, so drawing and measuring never overlap.
     */
    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawIndicator(canvas)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        updateDrawableState()
        // The desired size is only the padding. With padding 8 on every side and WRAP_CONTENT, the
        // view measures 16x16. An EXACTLY spec gives the spec size, and AT_MOST gives the smaller
        // of the two.
        val dw = paddingLeft + paddingRight + 0
        val dh = paddingTop + paddingBottom + 0
        setMeasuredDimension(View.resolveSizeAndState(dw, widthMeasureSpec, 0), View.resolveSizeAndState(dh, heightMeasureSpec, 0))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        computeDrawableBounds(w, h)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        refreshAnimation()
    }

    override fun setVisibility(visibility: Int) {
        // Acts only on a real change, so repeated calls with the same value do not reschedule the
        // animation.
        if (this.visibility != visibility) {
            super.setVisibility(visibility)
            refreshAnimation()
        }
    }

    // Fits the drawable into the padded area, keeping its aspect ratio and centering it
    private fun computeDrawableBounds(w: Int, h: Int) {
        var boundsWidth = w - (paddingRight + paddingLeft)
        var boundsHeight = h - (paddingTop + paddingBottom)

        val intrinsicAspect = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
        val availableWidth = boundsWidth.toFloat()
        val availableHeight = boundsHeight.toFloat()
        val boundAspect = availableWidth / availableHeight

        var offsetX = 0
        var offsetY = 0

        if (intrinsicAspect != boundAspect) {
            // Example: a 200x100 padded area with an intrinsic aspect of 1 gives boundAspect 2,
            // scaledWidth 100 and offsetX 50, so the bounds are (50, 0, 150, 100). A 100x200 area
            // instead takes the else branch and gives (0, 50, 100, 150). Width and height become
            // the right and bottom edges.
            if (boundAspect > intrinsicAspect) {
                val scaledWidth = (availableHeight * intrinsicAspect).toInt()
                offsetX = (boundsWidth - scaledWidth) / 2
                boundsWidth = scaledWidth + offsetX
            } else {
                val scaledHeight = (availableWidth * (1 / intrinsicAspect)).toInt()
                offsetY = (boundsHeight - scaledHeight) / 2
                boundsHeight = scaledHeight + offsetY
            }
        }

        drawable.setBounds(offsetX, offsetY, boundsWidth, boundsHeight)
    }

    private fun updateDrawableState() {
        // Only stateful drawables take the view's state, such as pressed or focused.
        if (drawable.isStateful) {
            drawable.state = drawableState
        }
    }

    private fun setIndicatorColor(color: Int) {
        indicatorColor = color
        drawable.setColor(color)
    }

    companion object {
        @JvmStatic
        fun setShowRequested(progressBar: CircleProgressBar, requested: Boolean) {
            progressBar.showRequested = requested
        }

        @JvmStatic
        fun setHideRequested(progressBar: CircleProgressBar, requested: Boolean) {
            progressBar.hideRequested = requested
        }

        @JvmStatic
        fun setFrameTimeMs(progressBar: CircleProgressBar, timeMs: Long) {
            progressBar.frameTimeMs = timeMs
        }

        @JvmStatic
        fun isRunning(progressBar: CircleProgressBar): Boolean = progressBar.running
    }

}
