/*
 * Rewrites an EditText's number with grouping separators after each edit and keeps the cursor at
 * the end. The field is held through a weak reference, so the watcher does nothing once the view
 * is gone.
 */
package de.lanrovo.app.ui.views.edittext.textwatcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.text.DecimalFormat

class IntegerSeparatorTextWatcher(
    private val editText: WeakReference<EditText>,
) : TextWatcher {

    companion object {
        /**
         * Keeps only the digits and parses them. For example, "1,234" gives 1234. Text with no
         * digits gives 0. So do digits beyond the Int range, because the parse error is caught.
         */
        fun getRawValue(text: String): Int {
            val digits = text.replace("[\\D]".toRegex(), "")
            var value = 0
            if (digits.isNotBlank()) {
                try {
                    value = digits.toInt()
                } catch (e: NumberFormatException) {
                    // out of Int range: fall back to 0
                }
            }
            return value
        }
    }

    private val weakEditText: EditText? get() = editText.get()
    /**
     * The "#,###" pattern groups thousands with the default locale's separator. With comma
     * grouping, 12345 becomes "12,345".
     */
    private val formatter: DecimalFormat = DecimalFormat("#,###").apply {
        isDecimalSeparatorAlwaysShown = false
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // No op
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // No op
    }

    /**
     * The watcher is detached while setText runs. Otherwise setting the text would call
     * afterTextChanged again without end.
     */
    override fun afterTextChanged(editable: Editable) {
        weakEditText?.removeTextChangedListener(this)
        updateText(editable.toString())
        weakEditText?.addTextChangedListener(this)
    }

    private fun updateText(s: String) {
        val value = getRawValue(s)
        val currentText = formatter.format(value)
        // setText resets the cursor, so it is moved back to the end.
        weakEditText?.setText(currentText)
        updateSelectorPosition(currentText)
    }

    private fun updateSelectorPosition(s: String) {
        if (s.isNotEmpty()) {
            weakEditText?.setSelection(s.length)
        }
    }
}
