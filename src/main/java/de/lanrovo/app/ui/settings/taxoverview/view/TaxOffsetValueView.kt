/*
 * Custom layout that inflates a title, description and value row, exposes each as a String
 * property, and fills the title and description from XML attributes at construction.
 */
package de.lanrovo.app.ui.settings.taxoverview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.lanrovo.app.R

class TaxOffsetValueView : ConstraintLayout {
    // The layout has to be inflated before the child views are looked up
    init {
        inflate(context, R.layout.tax_overview_offset_value_view, this)
    }

    private val titleView: TextView = findViewById(R.id.tax_offset_title)
    private val descriptionView: TextView = findViewById(R.id.tax_offset_description)
    private val valueView: TextView = findViewById(R.id.tax_offset_value)

    /**
     * Each constructor body runs after the init block and view lookups, so handleAttributes can
     * already write to the child views.
     */
    constructor(context: Context) : super(context) {
        handleAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        handleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        handleAttributes(attrs)
    }

    var title: String?
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    var description: String?
        get() = descriptionView.text.toString()
        set(value) {
            descriptionView.text = value
        }

    var value: String?
        get() = valueView.text.toString()
        set(value) {
            valueView.text = value
        }

    /**
     * Without an attribute set, nothing is applied. The value is never read from XML, and a
     * missing attribute sets that text to null, leaving it empty.
     */
    private fun handleAttributes(attrs: AttributeSet?) {
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.TaxOffsetValueView).apply {
                title = getString(R.styleable.TaxOffsetValueView_title)
                description = getString(R.styleable.TaxOffsetValueView_description)

                // Recycling comes last, releasing the typed array once both strings are read.
                recycle()
            }
        }
    }
}
