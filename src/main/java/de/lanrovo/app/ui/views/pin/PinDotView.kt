/*
 * Draws a horizontal row of dots showing how many PIN digits were entered, and can switch all dots
 * to error or success styling. Changing numberOfDots rebuilds the children. The other methods
 * address dots by child index, so they assume the child count equals numberOfDots. The error state
 * also shakes the row, vibrates and calls onErrorListener once the shake ends.
 */
package de.lanrovo.app.ui.views.pin

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.dpToPx
import de.lanrovo.app.core.kotlinextensions.vibration
import de.lanrovo.coreandroid.extensions.shakeAnimation

class PinDotView : LinearLayout {

    /**
     * The initializer writes the backing field without calling the setter. Dots therefore first
     * appear when handleAttributes assigns the attribute value, which defaults to 4.
     */
    var numberOfDots = 4
        set(value) {
            field = value
            recreateDots()
        }

    constructor(context: Context) : super(context) {
        handleAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        handleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        handleAttributes(attrs)
    }

    /**
     * Called from the shake animation's end callback, not at the moment errorState is entered.
     */
    var onErrorListener: () -> Unit = {}

    private fun handleAttributes(attrs: AttributeSet?) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val attributeArray =
            context.obtainStyledAttributes(attrs, R.styleable.PinDotView)
        try {
            // first attribute of the styleable: the number of dots
            numberOfDots =
                attributeArray.getInt(R.styleable.PinDotView_numberOfDots, 4)
        } finally {
            attributeArray.recycle()
        }

    }

    fun recreateDots() {
        removeAllViews()
        for (i in 0 until numberOfDots) {
            createDot()
        }
    }

    /**
     * Fills dots from the left. Counts above numberOfDots are clamped, so 6 of 4 selects all four,
     * while 0 or a negative count leaves every dot unselected.
     */
    fun selectedDots(numberOfSelectedDots: Int) {
        var selectedDots = numberOfSelectedDots
        if (selectedDots > numberOfDots) {
            selectedDots = numberOfDots
        }
        for (i in 0 until numberOfDots) {
            if (i < selectedDots) {
                getChildAt(i).setBackgroundResource(R.drawable.pin_dot_selected)
            } else {
                getChildAt(i).setBackgroundResource(R.drawable.pin_dot_unselected)
            }
        }
    }

    fun errorState() {
        for (i in 0 until numberOfDots) {
            getChildAt(i).setBackgroundResource(R.drawable.pin_dot_error)
        }
        shakeOnError()
    }

    fun successState() {
        for (i in 0 until numberOfDots) {
            getChildAt(i).setBackgroundResource(R.drawable.pin_dot_success)
        }
    }

    private fun createDot() {
        val dot = View(context)
        val layout = LayoutParams(
            resources.getDimension(R.dimen.pin_pad_dot_size).toInt(),
            resources.getDimension(R.dimen.pin_pad_dot_size).toInt()
        )
        // Horizontal margin only: 16.dpToPx() on each side of the dot, none above or below.
        layout.setMargins(16.dpToPx(), 0, 16.dpToPx(), 0)
        dot.layoutParams = layout
        dot.setBackgroundResource(R.drawable.pin_dot_unselected)
        addView(dot)
    }

    /**
     * The shake and the vibration start together, and the listener waits for the animation to end.
     */
    private fun shakeOnError() {
        this.shakeAnimation(listener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                onErrorListener()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        context.vibration(240)
    }
}
