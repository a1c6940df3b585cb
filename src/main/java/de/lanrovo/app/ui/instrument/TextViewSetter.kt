/*
 * Wraps a TextView as a function that replaces its text with each value passed in.
 */
package de.lanrovo.app.ui.instrument

import android.widget.TextView

internal class TextViewSetter(val view: TextView) : Function1<CharSequence, Unit> {
    override fun invoke(text: CharSequence) {
        view.text = text
    }
}
