/*
 * Keeps an edit text's content formatted while the user types. A styled attribute picks the output
 * format when the view is built. Each text change goes through onTextChanged, which strips spaces,
 * formats the result, and writes it back into the field. A flag stops that rewrite from formatting
 * itself again.
 */
package de.lanrovo.app.ui.views.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import de.lanrovo.app.R
import de.lanrovo.common.tooling.kotlinextensions.removeSpaces
import de.lanrovo.common.utils.StringValueFormatter
import de.lanrovo.common.utils.StringValueFormatter.FormatType
import java.util.Locale

class FormattedEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        handleAttributes(null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        handleAttributes(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        handleAttributes(attrs)
    }

    /**
     * Read from the outputFormat attribute, 0 when not set: 1 formats as IBAN, 2 as tax id, and
     * any other value only removes spaces.
     */
    private var outputFormat = 0

    /**
     * Swaps the whole content for its formatted form. Clearing and appending fire this callback
     * again, and changeOngoing makes those nested calls return at once.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        if (changeOngoing) return

        changeOngoing = true
        text?.toString()?.let {
            // The cursor index is read before the text is cleared, because clearing moves it.
            val end = selectionEnd
            val cursorAtTheEnd = it.length == end
            val formattedText = formatText(it)
            this.text?.clear()
            append(formattedText)
            // append() already leaves the cursor at the end, so only a cursor in the middle is put
            // back at its old index, limited to the new text length.
            if (!cursorAtTheEnd) {
                this.setSelection(end.coerceAtMost(length()))
            }
        }
        changeOngoing = false
    }

    /**
     * True only while onTextChanged is rewriting the text.
     */
    private var changeOngoing = false

    private fun handleAttributes(attributeSet: AttributeSet?) {
        // With no attributes the styled array still gives defaults, so outputFormat stays 0. The
        // array is recycled in finally even if reading it throws.
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.FormattedEditText,
        ).let {
            try {
                outputFormat = it.getInt(R.styleable.FormattedEditText_outputFormat, 0)
            } finally {
                it.recycle()
            }
        }
    }

    private fun formatText(text: String): String {
        // Spaces are removed first, so text that was already formatted is formatted again from its
        // bare characters.
        val raw = text.removeSpaces()
        return when (outputFormat) {
            1 -> format(raw, FormatType.Iban).uppercase(Locale.getDefault())
            2 -> format(raw, FormatType.TaxId)
            else -> raw
        }
    }

    private fun format(output: String, type: FormatType): String {
        return StringValueFormatter.format(output, type)
    }
}
