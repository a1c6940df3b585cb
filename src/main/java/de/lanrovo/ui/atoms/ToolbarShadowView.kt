package de.lanrovo.ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import de.lanrovo.ui.R
import de.lanrovo.ui.extensions.resolveColorAttribute

/**
 * A simple view drawn below a [com.google.android.material.appbar.MaterialToolbar] as its shadow,
 * colored with the theme's shadow color attribute.
 */
class ToolbarShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        // Resolved from the theme attribute once, at construction, so it follows the theme of the
        // context passed in.
        setBackgroundColor(resolveColorAttribute(R.attr.shadowColor))

        val height = resources.getDimensionPixelSize(R.dimen.toolbar_shadow_height)
        // Only a minimum, so layout params can still make the view taller.
        minimumHeight = height
    }
}
