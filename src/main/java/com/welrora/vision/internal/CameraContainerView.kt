package com.welrora.vision.internal

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Holds the camera preview surface. The preview, scaled to cover the screen (the screen rect that the scanner
 * activity sets), is laid out centred in this view, so that what lies outside the view is cropped.
 */
internal class CameraContainerView(context: Context) : FrameLayout(context) {

    private var previewRect = Rect()
    private var screenRect = Rect()

    fun setPreviewRect(rect: Rect) {
        previewRect = Rect(rect)
        requestLayout()
    }

    fun setScreenRect(rect: Rect) {
        screenRect = Rect(rect)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (screenRect.isEmpty) return
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(screenRect.width(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(screenRect.height(), MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (screenRect.isEmpty) return super.onLayout(changed, left, top, right, bottom)
        val childLeft = (width - screenRect.width()) / 2
        val childTop = (height - screenRect.height()) / 2
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            child.layout(childLeft, childTop, childLeft + screenRect.width(), childTop + screenRect.height())
        }
    }
}
