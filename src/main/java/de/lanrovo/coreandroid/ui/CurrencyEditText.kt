/*
 * EditText for currency input that hands formatting and parsing to a CurrencyTextWatcher. Each
 * constructor applies the maxDigits attribute, input type, filter and watcher, then sets the hint.
 * Changing scale or currency updates the watcher and the hint, while changing maxDigits updates
 * only the watcher. Values are parsed from the current text on demand or as a debounced stream.
 */
package de.lanrovo.coreandroid.ui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.coreandroid.R
import de.lanrovo.coreandroid.extensions.asWeakReference
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class CurrencyEditText : androidx.appcompat.widget.AppCompatEditText {

    internal val textWatcher = CurrencyTextWatcher(this.asWeakReference())

    constructor(context: Context) : super(context) {
        handleAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        handleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        handleAttributes(attrs)
    }

    /**
     * Observers run only on assignment, so these defaults reach the watcher only when a value is
     * set explicitly.
     */
    var scale: Int by Delegates.observable(2) { _, _, newValue ->
        textWatcher.setScale(newValue)
        updateHint()
    }

    var currency: String by Delegates.observable("") { _, _, newValue ->
        textWatcher.currency = newValue
        updateHint()
    }

    var maxDigits: Int by Delegates.observable(18) { _, _, newValue ->
        textWatcher.setMaxDigits(newValue)
    }

    /**
     * Built from the Double's shortest decimal form, so 0.1 gives 0.1.
     */
    val value: BigDecimal
        get() = BigDecimal.valueOf(rawValue)

    private fun handleAttributes(attrs: AttributeSet?) {
        applyMaxDigitsAttribute(attrs)
        isCursorVisible = false
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Replaces any filters set earlier, such as one from an XML maxLength.
        filters = arrayOf(LeadingZeroFilter())
        addTextChangedListener(textWatcher)
        updateHint()
    }

    private fun applyMaxDigitsAttribute(attrs: AttributeSet?) {
        val context = context
        val theme = context.theme
        val styleable = R.styleable.CurrencyEditText
        val array = theme.obtainStyledAttributes(attrs, styleable, 0, 0)
        try {
            // The assignment runs the maxDigits observer, so the watcher gets the attribute, or 18
            // when it is absent.
            maxDigits = array.getInteger(R.styleable.CurrencyEditText_maxDigits, 18)
        } finally {
            array.recycle()
        }
    }

    internal fun updateHint() {
        hint = textWatcher.getFormattedZero()
    }

    val rawValue: Double
        get() = textWatcher.getRawValue(text.toString())

    /**
     * Debounce waits 10 ms without a new change before parsing, and by RxJava's default it emits
     * on the computation scheduler.
     */
    fun observeTextChanges(): Observable<Double> =
        textChanges()
            .debounce(10, TimeUnit.MILLISECONDS)
            .map { textWatcher.getRawValue(it.toString()) }

    // Keeps the cursor at the end of the line when tapping on the text
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val text = text.toString()
        if (text.isEmpty()) return
        // Example: for "12.50 EUR" the last digit is at index 4, so the cursor goes to 5, before
        // the suffix.
        setSelection(text.indexOfLastDigit() + 1)
    }

    /**
     * Scans backward from the end; at index 0 it stops and returns 0 even if that character is not
     * a digit, so text with no digits puts the cursor at 1.
     */
    private fun String?.indexOfLastDigit(index: Int = this?.lastIndex ?: 0): Int =
        when {
            index <= 0 -> index
            this?.getOrNull(index)?.isDigit() == true -> index
            else -> indexOfLastDigit(index - 1)
        }
}
