/*
 * Compound view that inflates a headline and description layout and fills it from XML attributes.
 * Each property stores its text and pushes it to the matching inflated TextView on every set.
 */
package de.lanrovo.coreandroid.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import de.lanrovo.coreandroid.R

class HeaderDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var headline = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.textHeadline)?.text = value
        }

    var description = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.textDescription)?.text = value
        }

    init {
        // This must run before the assignments below, because the setters look up the text views
        // that this layout adds.
        inflate(context, R.layout.registration_header, this)

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.HeaderDescriptionView)
        try {
            // A missing attribute returns null, which becomes an empty string.
            headline = styledAttrs.getString(R.styleable.HeaderDescriptionView_registrationHeadline).orEmpty()
            description = styledAttrs.getString(R.styleable.HeaderDescriptionView_registrationDescription).orEmpty()
        } finally {
            // Recycling in finally releases the TypedArray even if reading throws.
            styledAttrs.recycle()
        }
    }
}
