/*
 * Hides and reveals a BottomNavigationBar in a CoordinatorLayout by following vertical nested
 * scrolls. Its only state is the bar's translationY.
 */
package de.lanrovo.app.ui.home

import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import de.lanrovo.app.ui.views.BottomNavigationBar

/**
 * Slides the bottom navigation bar out while the content scrolls down and back in when it scrolls up.
 */
class BottomNavigationBehaviour(context: Context) : CoordinatorLayout.Behavior<BottomNavigationBar>(context, null) {

    /**
     * Accepts only when axes equals the vertical flag exactly, so a scroll reporting both axes is
     * ignored.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomNavigationBar,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes == ViewCompat.SCROLL_AXIS_VERTICAL

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomNavigationBar,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // With height 56 and translationY 50, dy 20 gives 70, clamped to 56 (fully hidden); dy -80
        // then gives -24, clamped to 0. The consumed array is left untouched, so the scrolling
        // view still gets the whole delta.
        child.translationY = (child.translationY + dy).coerceIn(0f, child.height.toFloat())
    }
}
