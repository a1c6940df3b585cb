package de.lanrovo.designsystemmlp.component.web

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView

// WebView for use inside a modal: while the page can scroll, the parent may only intercept
// the gesture when the page is at the top and the finger moves down.
class ModalWebView(
    context: Context,
) : WebView(context) {
    init {
        requestDisallowInterceptTouchEvent(false)
    }

    /**
     * Content taller than the view means the page itself can scroll.
     */
    private val isScrollableWebPage: Boolean get() = computeVerticalScrollRange() > measuredHeight

    /**
     * Starts at -1 so the first event counts as a downward move.
     */
    private var lastTouchY = -1f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val pointerIndex = event.findPointerIndex(0)
        // No coordinates for the first pointer: leave the event to the default handling
        if (pointerIndex == -1) {
            return super.onTouchEvent(event)
        }

        if (isScrollableWebPage) {
            val isScrollingInverse = lastTouchY < event.y
            // The parent may intercept only at the page top with a downward move; scrollY 0 and y
            // rising 100→120 passes false.
            requestDisallowInterceptTouchEvent(!isScrollingInverse || scrollY != 0)
            lastTouchY = event.y
        }
        return super.onTouchEvent(event)
    }
}
