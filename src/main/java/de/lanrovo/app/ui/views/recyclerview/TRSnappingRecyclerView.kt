/*
 * A list that snaps one item at a time with a PagerSnapHelper and tells snapListener which
 * position it came to rest on. Construction attaches the snap helper and a scroll listener; when
 * scrolling turns idle, the listener reads snappedPosition and calls onSnap unless no position was
 * found. snapGravity is fixed at START, so the reported position is the first completely visible
 * item.
 */
package de.lanrovo.app.ui.views.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView subclass which handles snapping its contents and has a snap listener,
 * reporting which snap position it snapped to
 */
class TRSnappingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NoAnimationRecyclerView(context, attrs, defStyleAttr) {
    var snapListener: SnapListener? = null
    private val snapHelper = PagerSnapHelper()
    private var snapGravity: Int = Gravity.START
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // A settling scroll is not reported as a snap.
            val isNotSettling = newState != RecyclerView.SCROLL_STATE_SETTLING
            // Fires on each return to idle, so onSnap can repeat the same position when a drag
            // ends on the same page.
            if (isNotSettling && snapListener != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                val snapPosition = snappedPosition
                if (snapPosition != RecyclerView.NO_POSITION) {
                    snapListener?.onSnap(snapPosition)
                }
            }
        }
    }

    interface SnapListener {
        fun onSnap(position: Int)
    }

    init {
        addOnScrollListener(onScrollListener)
        snapHelper.attachToRecyclerView(this)
    }

    // Completely visible position matching the snap gravity; NO_POSITION for other layout managers
    val snappedPosition: Int
        get() {
            // Gravities other than the four handled also leave NO_POSITION, as does a list with no
            // item fully visible.
            var snappedPosition = RecyclerView.NO_POSITION
            if (layoutManager is LinearLayoutManager) {
                snappedPosition = when (snapGravity) {
                    Gravity.START, Gravity.TOP -> (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    Gravity.END, Gravity.BOTTOM -> (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    else -> snappedPosition
                }
            }
            return snappedPosition
        }
}
