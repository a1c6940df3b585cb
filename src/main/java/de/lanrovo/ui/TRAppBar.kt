/*
 * Builds an app bar from an inflated layout, exposing its toolbar to callers and keeping the
 * shadow view private behind a visibility flag. All three constructors repeat the same steps:
 * inflate into this bar, then look up the toolbar and the shadow by id.
 */
package de.lanrovo.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.ui.atoms.ToolbarShadowView

class TRAppBar : AppBarLayout {

    val toolbar: MaterialToolbar

    private val toolbarShadow: ToolbarShadowView

    constructor(context: Context) : super(context) {
        // Inflation has to come first, because the id lookups below only search the views it
        // attaches to this bar.
        inflate(getContext(), R.layout.item_tr_appbar, this)

        toolbar = findViewById(R.id.toolbar)
        toolbarShadow = findViewById(R.id.toolbar_shadow)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.item_tr_appbar, this)

        toolbar = findViewById(R.id.toolbar)
        toolbarShadow = findViewById(R.id.toolbar_shadow)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.item_tr_appbar, this)

        toolbar = findViewById(R.id.toolbar)
        toolbarShadow = findViewById(R.id.toolbar_shadow)
    }


    var showShadow: Boolean
        get() = toolbarShadow.isVisible
        set(value) {
            toolbarShadow.isVisible = value
        }
}
