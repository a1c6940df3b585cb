/*
 * Clickable vertical LinearLayout that inflates a title and subtitle layout, applies a fixed blue
 * background, and passes its current state to clickListener on each tap. All three constructors
 * run the same setup, so every instance starts Disabled. Assigning state also sets isEnabled, and
 * only Normal enables the view. The title and subtitle setters look up child views, so they depend
 * on the inflation done during construction.
 */
package de.lanrovo.coreandroid.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.lanrovo.coreandroid.R

class TRSubmitSubtitleButton : LinearLayout {

    var titleText: String? = null
        set(value) {
            field = value
            // Works only after handleAttributes has inflated the layout. Every constructor does
            // this, so it is always the case once the object exists.
            findViewById<TextView>(R.id.button_title).text = value
        }

    var clickListener: (SubmitButtonState) -> Unit = {}

    var state: SubmitButtonState = SubmitButtonState.Disabled
        set(value) {
            field = value
            // Loading disables the view just as Disabled does, so taps are blocked while an action
            // is running.
            isEnabled = when (value) {
                SubmitButtonState.Normal -> true
                SubmitButtonState.Disabled, SubmitButtonState.Loading -> false
            }
        }

    constructor(context: Context) : super(context) {
        handleAttributes()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        handleAttributes()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        handleAttributes()
    }

    fun setSubtitleVisible(value: Boolean) {
        findViewById<TextView>(R.id.button_subtitle).visibility = if (value) View.VISIBLE else GONE
    }

    private fun handleAttributes() {
        inflate(context, R.layout.tr_submit_subtitle_button, this)

        orientation = VERTICAL
        gravity = Gravity.CENTER

        // Goes through the setter, so isEnabled is false from the start.
        state = SubmitButtonState.Disabled

        background = ContextCompat.getDrawable(context, R.drawable.background_button_blue)

        isClickable = true
        setOnClickListener {
            // Reads state at click time, not at registration time, so the listener always receives
            // the latest value.
            clickListener(state)
        }
    }

    enum class SubmitButtonState {
        Normal, Disabled, Loading
    }
}
