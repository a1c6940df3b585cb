/*
 * Container around an inflated image button that has two states. Setting state toggles the inner
 * button's enabled flag, and a tap anywhere on the container passes the current state to
 * clickListener. The inner button is made non-clickable so that touches reach the container.
 * Clicks still arrive in the Disabled state, so callers decide how to react.
 */
package de.lanrovo.coreandroid.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

import de.lanrovo.coreandroid.R
import de.lanrovo.coreandroid.extensions.exhaustive
import de.lanrovo.coreandroid.extensions.getDrawableCompat

class TRFabButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    sealed class FabButtonState {
        object Normal : FabButtonState()
        object Disabled : FabButtonState()
    }

    /**
     * The initializer does not run the setter, so handleAttributes assigns state again after
     * inflation to apply it.
     */
    var state: FabButtonState = FabButtonState.Disabled
        set(value) {
            field = value
            // Every assignment reapplies the state, even when the value is unchanged.
            updateState(value)
        }

    private fun updateState(value: FabButtonState) {
        when (value) {
            FabButtonState.Disabled -> {
                findViewById<AppCompatImageButton>(R.id.fabButton)?.isEnabled = false
            }
            FabButtonState.Normal -> {
                findViewById<AppCompatImageButton>(R.id.fabButton)?.isEnabled = true
            }
        }.exhaustive
    }

    /**
     * Defaults to a no-op until a caller replaces it.
     */
    var clickListener: (FabButtonState) -> Unit = {}

    init {
        handleAttributes()
    }

    private fun handleAttributes() {
        inflate(context, R.layout.tr_fab_button, this)

        findViewById<AppCompatImageButton>(R.id.fabButton).background = context.getDrawableCompat(R.drawable.background_blue_fake_fab)

        state = FabButtonState.Disabled

        // Clicks on the whole view report the current state
        isClickable = true
        // The lambda reads state when the click happens, not when it is registered.
        setOnClickListener { clickListener(state) }

        // Make sure the image button is not clickable so it only triggers the Parent View Click Listener
        findViewById<AppCompatImageButton>(R.id.fabButton).isClickable = false
    }
}
