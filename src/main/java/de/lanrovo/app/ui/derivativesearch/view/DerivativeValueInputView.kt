/*
 * A whole-number quantity field with plus and minus buttons around an edit text. A text watcher
 * rewrites each edit as the locale's grouped integer followed by " x", or clears the field when
 * the value is zero. A selection listener keeps the cursor just after the last digit. The buttons
 * and `observeTextChanges` read the number back through `getRawValue`, which drops every
 * non-digit, so "1,234 x" reads as 1234.
 */
package de.lanrovo.app.ui.derivativesearch.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.app.R
import de.lanrovo.app.ui.views.edittext.SelectionEditText
import io.reactivex.rxjava3.core.Observable
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

class DerivativeValueInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val editText: SelectionEditText
    private val plusButton: ImageView
    private val minusButton: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_view_derivative_search_value_input, this, true)

        editText = findViewById(R.id.derivative_search_value_input)
        plusButton = findViewById(R.id.derivative_search_plus_icon)
        minusButton = findViewById(R.id.derivative_search_minus_icon)

        plusButton.setOnClickListener { incrementValue() }
        minusButton.setOnClickListener { decrementValue() }
        editText.addTextChangedListener(IntegerInputTextWatcher())
        editText.setOnSelectionChangedListener { _, _ -> onSelectionChanged() }
    }

    private fun onSelectionChanged() {
        val text = editText.text.toString()

        // Empty text has no digit for the cursor to follow.
        if (text.isNotEmpty()) {
            val selectionEnd = indexOfLastDigit(text)
            // For "12 x" the last digit is at index 1, so the cursor goes to 2, before " x".
            editText.setSelection(selectionEnd + 1)
        }
    }

    private fun decrementValue() {
        val current = getRawValue(editText.text.toString())
        val next = current - 1

        // Results of zero or less clear the field instead of showing 0. For example, pressing
        // minus on "1 x" empties the field.
        if (next > 0) {
            editText.setText(next.toString())
        } else {
            editText.setText(null)
        }
    }

    fun observeTextChanges(): Observable<Int> {
        // The watcher's own rewrite of the text produces a second change right after the user's
        // edit. The 10 ms debounce merges these into one value, and empty text maps to 0.
        return editText.textChanges()
                .debounce(10, TimeUnit.MILLISECONDS)
                .map { text -> getRawValue(text.toString()) }
    }

    private fun incrementValue() {
        val current = getRawValue(editText.text.toString())
        val next = current + 1
        // From an empty field this sets "1", which the watcher then formats as "1 x".
        editText.setText(next.toString())
    }

    private fun getRawValue(text: String): Int {
        // Removes grouping separators, the " x" suffix and any minus sign, leaving only digits.
        val digits = text.replace("[\\D]".toRegex(), "")

        // `toInt` fails on an empty string and on more digits than an Int holds; both cases give
        // 0.
        return try {
            digits.toInt()
        } catch (exception: NumberFormatException) {
            0
        }
    }

    /**
     * Walks backwards recursively from the last index. It returns 0 when it reaches index 0, even
     * if that character is not a digit. For "1,234 x" it checks 'x' at 6 and ' ' at 5, then
     * returns 4.
     */
    private fun indexOfLastDigit(
            text: String?,
            index: Int = text?.lastIndex ?: 0
    ): Int {
        if (index == 0) {
            return 0
        }

        if (text?.getOrNull(index)?.isDigit() == true) {
            return index
        }

        return indexOfLastDigit(text, index - 1)
    }

    /**
     * Text set here passes through the watcher, so it is formatted like typed input.
     */
    fun setText(text: String?) {
        editText.setText(text)
    }

    inner class IntegerInputTextWatcher : TextWatcher {

        init {
            editText.selectionStart
        }

        /**
         * Groups by the default locale, so 1234 becomes "1,234" in English and "1.234" in German.
         */
        private val numberFormatter: NumberFormat = NumberFormat.getIntegerInstance()

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            val cursorPosition = editText.selectionStart
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            // Removing the watcher stops the `setText` calls below from running this method again.
            // It is added back after every branch.
            editText.removeTextChangedListener(this)

            val raw = getRawValue(editable.toString())

            // Zero covers empty text as well as text with no usable digits.
            if (raw == 0) {
                editText.setText(null)
            } else if (raw < 0) {
                editText.setText(null)
            } else {
                val formatted = numberFormatter.format(raw) + " x"

                editText.setText(formatted)
                // For "1,234 x" the cursor moves to 5, just after the 4.
                updateCursorPosition(formatted)
            }

            editText.addTextChangedListener(this)
        }

        private fun updateCursorPosition(formatted: String) {
            val selection = indexOfLastDigit(formatted) + 1
            editText.setSelection(selection)
        }
    }
}
