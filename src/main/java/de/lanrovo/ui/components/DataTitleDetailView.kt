/*
 * Shows a title above a detail text in a vertical, padded layout, with both texts settable from
 * XML attributes or in code. Each constructor inflates the layout, sets orientation and padding,
 * and looks up the two text views. Only after that does it read attributes, because applying
 * titleText and detailText writes straight into those views.
 */
package de.lanrovo.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import de.lanrovo.ui.R
import de.lanrovo.ui.getPixels

class DataTitleDetailView : LinearLayout {

    private val titleView: TextView
    private val detailView: TextView

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.item_data_title_detail, this)
        setupLayoutProperties()

        titleView = findViewById(R.id.title)
        detailView = findViewById(R.id.detail)

        handleAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.item_data_title_detail, this)
        setupLayoutProperties()

        titleView = findViewById(R.id.title)
        detailView = findViewById(R.id.detail)

        handleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.item_data_title_detail, this)
        setupLayoutProperties()

        titleView = findViewById(R.id.title)
        detailView = findViewById(R.id.detail)

        handleAttributes(attrs)
    }

    private fun setupLayoutProperties() {
        this.orientation = LinearLayout.VERTICAL

        // getPixels scales by the system display density, so at a density of 2.0 the 12 dp padding
        // becomes 24 px on every side.
        val padding = getPixels(12)
        setPadding(padding, padding, padding, padding)
    }

    private fun handleAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DataTitleDetailView)
        // Without an attribute set nothing is applied, and the texts stay as the inflated layout
        // defines them; with one, a missing attribute yields null and clears that text.
        if (attrs != null) {
            titleText = a.getString(R.styleable.DataTitleDetailView_titleText)
            detailText = a.getString(R.styleable.DataTitleDetailView_detailText)
        }

        a.recycle()
    }


    /**
     * Reads back as a plain String, so a cleared text returns an empty string rather than null.
     */
    var titleText: String?
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    var detailText: String?
        get() = detailView.text.toString()
        set(value) {
            detailView.text = value
        }
}
