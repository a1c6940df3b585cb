/*
 * Extension functions for EditText: one tints the background to signal an error, and the other
 * adds a right-side clear icon that shows while there is text and empties the field when tapped.
 */
package de.lanrovo.coreandroid.ui.extensions

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import de.lanrovo.coreandroid.R
import de.lanrovo.coreandroid.extensions.asWeakReference
import de.lanrovo.coreandroid.extensions.getDrawableCompat
import de.lanrovo.ui.getColorCompat
import de.lanrovo.ui.extensions.resolveColorAttribute

/**
 * Tints the background red when isError is true, otherwise with the theme's colorSecondary;
 * setBackgroundTint requires the view to have a background.
 */
fun EditText.setErrorState(isError: Boolean) {
    setBackgroundTint(
        if (isError) this.getColorCompat(R.color.red)
        else this.resolveColorAttribute(R.attr.colorSecondary)
    )
}

/**
 * Sets up a cross button inside the [EditText] which when clicked makes it clear its text.
 */
fun EditText.setupClearButtonWithAction() {
    // Both listeners reach the field only through this reference, and each use allows for get()
    // returning null.
    val weakEditText = this.asWeakReference()

    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(editable: Editable?) {
            // The icon resource is chosen only for non-empty text; otherwise the id is 0.
            val clearIcon = if (editable != null && editable.isNotEmpty()) R.drawable.ic_clear else 0
            val clearIconDrawable = weakEditText.get()?.context?.getDrawableCompat(clearIcon)?.mutate()
            // The icon is square and sized to the text size in pixels, so a textSize of 42.0 gives
            // 0,0,42,42 bounds. setCompoundDrawables draws with these bounds.
            val clearIconSize = weakEditText.get()?.textSize?.toInt() ?: 0
            clearIconDrawable?.setBounds(0, 0, clearIconSize, clearIconSize)

            // The four-null fallback keeps indices 0 to 3 valid when the reference is cleared.
            val compoundDrawables = weakEditText.get()?.compoundDrawables ?: arrayOf<Drawable?>(null, null, null, null)

            // Only the right slot (index 2 of left, top, right, bottom) is replaced, so any other
            // compound drawables are kept.
            weakEditText.get()?.setCompoundDrawables(
                compoundDrawables[0], compoundDrawables[1],
                clearIconDrawable, compoundDrawables[3]
            )
        }
    })

    setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val editText = weakEditText.get()
                // A release counts as a tap on the icon when rawX is at or beyond right minus the
                // right compound padding. For example, with right 500 and padding 60, any rawX of
                // 440 or more clears the text.
                if (event.rawX >= (editText?.right ?: 0) - (editText?.compoundPaddingRight ?: 0)) {
                    editText?.setText("")
                    // The click is reported and the touch is consumed. Other events return false,
                    // so normal editing continues.
                    this@setupClearButtonWithAction.performClick()
                    return true
                }
            }
            return false
        }
    })
}
