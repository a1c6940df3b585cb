package de.lanrovo.app.ui.views.recyclerview

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of NoAnimationRecyclerView: adds, removes, moves and changes take effect at once,
 * and a changed item keeps its holder, so updated rows do not flash.
 */
class NoAnimationItemAnimator : DefaultItemAnimator() {

    init {
        addDuration = 0
        removeDuration = 0
        moveDuration = 0
        changeDuration = 0
        supportsChangeAnimations = false
    }
}
