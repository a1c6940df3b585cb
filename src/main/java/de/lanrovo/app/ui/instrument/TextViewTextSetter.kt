/*
 * Function object that writes the given text, null included, into the wrapped TextView.
 */
package de.lanrovo.app.ui.instrument

import android.widget.TextView

internal class TextViewTextSetter(private val view: TextView) : (CharSequence?) -> Unit {
    override fun invoke(text: CharSequence?) {
        view.text = text
    }
}
