/*
 * Forwards each selection change of an AppCompatEditText to one settable Kotlin listener.
 */
package de.lanrovo.app.ui.views.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that reports each change of its selection (start, end) to a listener.
 */
class SelectionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Holds one listener at a time, and setting another replaces it.
     */
    private var onSelectionChangedListener: ((Int, Int) -> Unit)? = null

    fun setOnSelectionChangedListener(listener: (selStart: Int, selEnd: Int) -> Unit) {
        onSelectionChangedListener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // The superclass handles the change first, and until a listener is set nothing is called.
        onSelectionChangedListener?.invoke(selStart, selEnd)
    }
}
