/*
 * Builds an app bar like the plain variant but with a progress bar as well, exposing the toolbar
 * and keeping the progress bar and shadow behind visibility toggles. Each constructor inflates the
 * layout into this bar and only then looks up the three views by id, so the lookups find the
 * inflated children.
 */
package de.lanrovo.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.ui.atoms.ToolbarShadowView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class TRAppBarProgress : AppBarLayout {

    val toolbar: MaterialToolbar

    private val progressBar: MaterialProgressBar
    private val toolbarShadow: ToolbarShadowView

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.item_tr_progress_appbar, this)

        toolbar = findViewById(R.id.toolbar)
        progressBar = findViewById(R.id.progress_bar)
        toolbarShadow = findViewById(R.id.toolbar_shadow)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.item_tr_progress_appbar, this)

        toolbar = findViewById(R.id.toolbar)
        progressBar = findViewById(R.id.progress_bar)
        toolbarShadow = findViewById(R.id.toolbar_shadow)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.item_tr_progress_appbar, this)

        toolbar = findViewById(R.id.toolbar)
        progressBar = findViewById(R.id.progress_bar)
        toolbarShadow = findViewById(R.id.toolbar_shadow)
    }


    /**
     * Only the progress bar's visibility is toggled here; nothing else about it is changed.
     */
    fun setShowingLoading(value: Boolean) {
        progressBar.isVisible = value
    }

    /**
     * Setting false hides the shadow as GONE, so it takes no space in the layout; reading returns
     * true only while the shadow is VISIBLE.
     */
    var showShadow: Boolean
        get() = toolbarShadow.isVisible
        set(value) {
            toolbarShadow.isVisible = value
        }
}
