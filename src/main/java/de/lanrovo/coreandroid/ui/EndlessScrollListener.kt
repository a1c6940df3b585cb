/*
 * Calls the load-more callback on each downward scroll event while the last visible item is within
 * five positions of the end. The callback can therefore run many times while the user keeps
 * scrolling near the end.
 */
package de.lanrovo.coreandroid.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val onLoadMoreListener: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) {
            return
        }
        // For example, with 20 items and last visible position 15, 20 <= 20 holds, so the callback
        // fires.
        if (layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 5) {
            onLoadMoreListener.invoke()
        }
    }
}
