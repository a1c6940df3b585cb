package de.lanrovo.coreandroid.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyRecyclerView

open class TRRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Smoothly scrolls to the next item in view.
     * If there is no next item, it will do nothing.
     */
    fun smoothScrollToNextEntry(currentPosition: Int) {
        val nextPosition = currentPosition + 1
        // With no adapter the count is 0 and nothing scrolls. With 5 items and position 4, next is
        // 5 and nothing happens.
        if (adapter?.itemCount ?: 0 > nextPosition) {
            smoothScrollToPosition(nextPosition)
        }
    }

    /**
     * Allows you to listen for when user has scrolled to top of [TRRecyclerView]
     */
    fun scrolledToTopListener(hasScrolledToTopFunc: (hasScrolledToTop: Boolean) -> Unit) {
        this.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Throws if the layout manager is not a LinearLayoutManager or a subclass of
                    // it.
                    val linearLayoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // No completely visible item gives -1, which counts as not at the top. The
                    // callback runs on every scroll, often with an unchanged value.
                    val hasScrolledToTop: Boolean = (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                    hasScrolledToTopFunc(hasScrolledToTop)
                }
            }
        )
    }
}
