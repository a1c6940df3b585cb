/*
 * Wraps an inflated Button in a FrameLayout that takes taps itself and reports them, together with
 * the current state, to clickListener. The state setter enables the inner button only for Normal
 * and disables it for Disabled and Loading, and construction leaves the state at Disabled. The
 * extension at the end maps a stream of booleans to states, true to Normal and false to Disabled.
 */
package de.lanrovo.app.ui.views.button

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import de.lanrovo.app.R
import io.reactivex.rxjava3.core.Observable

class SubmitButton : FrameLayout {

    sealed class SubmitButtonState {
        object Normal : SubmitButtonState()
        object Disabled : SubmitButtonState()
        object Loading : SubmitButtonState()
    }

    var state: SubmitButtonState = SubmitButtonState.Disabled
        set(value) {
            field = value
            // Loading disables the button exactly as Disabled does; the two differ only in the
            // value passed to clickListener.
            if(value == SubmitButtonState.Disabled || value == SubmitButtonState.Loading){
                findViewById<Button>(R.id.neonSubmitButton).isEnabled = false
            }else{
                findViewById<Button>(R.id.neonSubmitButton).isEnabled = true
            }
        }

    var buttonText : String? = null
        set(value) {
            field = value
            findViewById<Button>(R.id.neonSubmitButton).text = value
        }

    /**
     * The default does nothing, so taps are ignored until a listener is assigned.
     */
    var clickListener: (SubmitButtonState) -> (Unit) = {}

    constructor(context: Context) : super(context) {
        handleAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        handleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,attrs, defStyleAttr) {
        handleAttributes(attrs)
    }

    private fun handleAttributes(attrs: AttributeSet?){
        // Inflation must come first, because the buttonText and state setters look up the inner
        // button by id.
        inflate(context, R.layout.neon_submit_button, this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.SubmitButton)
        try {
            buttonText = a.getString(R.styleable.SubmitButton_submitButtonText)
        } finally {
            a.recycle()
        }
        state = SubmitButtonState.Disabled
        isClickable = true
        // The frame's listener is installed regardless of state, so clickListener also receives
        // Disabled or Loading and must check the value itself.
        setOnClickListener {
            clickListener.invoke(state)
        }

        findViewById<Button>(R.id.neonSubmitButton).also {
            it.text = buttonText
            // The inner button is made non-clickable so that taps are handled by the frame's
            // listener.
            it.isClickable = false
        }
    }
}

fun Observable<Boolean>.toSubmitButtonState(): Observable<SubmitButton.SubmitButtonState> {
    return this.map { if(it) SubmitButton.SubmitButtonState.Normal else SubmitButton.SubmitButtonState.Disabled }
}
