/*
 * An empty view used as vertical spacing in a list. Its minimum height is set from a dimension
 * resource.
 */
package de.lanrovo.app.ui.views.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SpaceEpoxyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * getDimension returns pixels as a float. The value is cut to an Int, not rounded.
     */
    fun setSpacing(spacingDimension: Int) {
        minimumHeight = context.resources.getDimension(spacingDimension).toInt()
    }
}
