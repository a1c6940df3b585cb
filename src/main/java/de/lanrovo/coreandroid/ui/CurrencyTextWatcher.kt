/*
 * Shows an edit text's contents as a fixed-scale currency amount that is reformatted on every
 * edit. afterTextChanged detaches the watcher, keeps only the digits, divides them by ten to the
 * power of the scale, writes back the formatted number followed by the currency, and then restores
 * the cursor. The cursor is saved in beforeTextChanged and limited to just after the last digit.
 * Setting currency runs the same reformatting on the current text, and a zero result clears the
 * field.
 */
package de.lanrovo.coreandroid.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import kotlin.math.pow
import kotlin.properties.Delegates

class CurrencyTextWatcher(private val editText: WeakReference<AppCompatEditText?>) : TextWatcher {

    private var decimalFormatter: DecimalFormat = DecimalFormat()

    private var cursorPosition: Int = 0

    private var maxDigits: Int = Int.MAX_VALUE

    internal val weakEditText get() = editText.get()

    /**
     * Any assignment reformats the field's current text right away, so the new currency shows
     * without waiting for an edit.
     */
    var currency: String by Delegates.observable("") { _, _, _ ->
        val currentText = editText.get()?.text?.toString().orEmpty()
        updateText(currentText)
    }

    init {
        decimalFormatter.minimumIntegerDigits = 1
        decimalFormatter.minimumFractionDigits = 2
        decimalFormatter.maximumFractionDigits = 2
        decimalFormatter.negativePrefix = "-"
        decimalFormatter.maximumFractionDigits = 2
        decimalFormatter.minimumFractionDigits = 2
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // unused
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Remember cursor position
        cursorPosition = editText.get()?.selectionStart ?: 0
    }

    override fun afterTextChanged(editable: Editable?) {
        // Detaching first keeps the setText in updateText from calling this method again while it
        // rewrites the text.
        editText.get()?.removeTextChangedListener(this)
        updateText(editable.toString())
        editText.get()?.addTextChangedListener(this)
    }

    internal fun updateText(text: String) {
        val rawValue = getRawValue(text)

        // Empty input, input with no digits, and input that cannot be parsed all give 0.0, so the
        // field is emptied instead of showing a formatted zero.
        if (rawValue == 0.0) {
            editText.get()?.setText(null)
        } else {
            val formattedText = getFormattedText(rawValue)
            editText.get()?.setText(formattedText)
            // Restore cursor position
            updateSelectorPosition(formattedText)
        }
    }

    private fun updateSelectorPosition(formattedText: String) {
        // For example, "12.34 EUR" has its last digit at index 4, so the cursor can go no further
        // than 5, before the currency.
        val maxCursorPosition = indexOfLastDigit(formattedText) + 1 // position right after the last digit
        if (cursorPosition > maxCursorPosition) {
            editText.get()?.setSelection(maxCursorPosition)
        } else {
            editText.get()?.setSelection(cursorPosition)
        }
    }

    private fun getFormattedText(number: Double) =
        "${decimalFormatter.format(number)} $currency"

    /**
     * Also sets the divisor used by getRawValue. Text already in the field is not reformatted
     * until it is next edited.
     */
    fun setScale(scale: Int) {
        decimalFormatter.maximumFractionDigits = scale
        decimalFormatter.minimumFractionDigits = scale
    }

    fun setMaxDigits(maxDigits: Int) {
        this.maxDigits = maxDigits
    }

    /**
     * Keeps digits only, so a minus sign is dropped and the result is never negative. For example,
     * at scale 2, "12.34 EUR" gives "1234", and 1234 / 100 = 12.34. With maxDigits 3 it keeps
     * "123", giving 1.23. A digit string too long for a Long gives 0.0.
     */
    fun getRawValue(text: String): Double {
        return try {
            var numberString = text.replace(Regex("[\\D]"), "")

            if (numberString.isNotBlank()) {
                if (numberString.length >= maxDigits) {
                    numberString = numberString.substring(0, maxDigits)
                }
                numberString.toLong() / 10.0.pow(decimalFormatter.maximumFractionDigits)
            } else {
                0.0
            }
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    fun getFormattedZero() = "${decimalFormatter.format(0L)} $currency"

    @Suppress("SameParameterValue")
    private tailrec fun indexOfLastDigit(formattedText: String?, lastIndex: Int = formattedText?.lastIndex ?: 0): Int =
        when {
            lastIndex == 0 -> lastIndex
            formattedText?.getOrNull(lastIndex)?.isDigit() == true -> lastIndex
            else -> indexOfLastDigit(formattedText, lastIndex - 1)
        }
}
