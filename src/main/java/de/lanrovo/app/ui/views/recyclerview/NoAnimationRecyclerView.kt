/*
 * Sets NoAnimationItemAnimator as the item animator at construction; subclasses such as
 * TRSnappingRecyclerView inherit it unless they replace it.
 */
package de.lanrovo.app.ui.views.recyclerview

import android.content.Context
import android.util.AttributeSet
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView

open class NoAnimationRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TRRecyclerView(context, attrs, defStyleAttr) {
    
    init {
        itemAnimator = NoAnimationItemAnimator()
    }
}
