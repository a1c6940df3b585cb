/*
 * Shows a headline, a content text, an optional info text with an indicator, and an optional
 * colored tag. Each constructor inflates the layout and then reads the three strings from XML
 * attributes. Every property setter writes straight into its child view, which is looked up by id
 * each time. The property defaults are backing-field values only, so a setter runs only when it is
 * assigned.
 */
package de.lanrovo.app.ui.views.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import de.lanrovo.app.R
import de.lanrovo.ui.components.InformativeTagView
import android.view.View

class LabeledTextView : FrameLayout {

    var headlineText: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.textHeadline).text = value
        }
    var contentText: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.textContent).text = value
        }
    var infoText: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.textAdditionalInfo).text = value
        }

    /**
     * The default of 1 is never pushed to the view, so textContent keeps the layout's own max
     * lines until this is assigned.
     */
    var contentMaxLines: Int = 1
        set(value) {
            field = value
            findViewById<TextView>(R.id.textContent).maxLines = value
        }

    // The getter is renamed on the JVM so that it does not clash with View.getTag()
    @get:JvmName("getLabelTag")
    var tag: Tag = Tag.None
        set(value) {
            // Until a tag is first assigned, the tag view's visibility comes from the layout,
            // because the None default does not run this setter.
            field = value
            updateTagLabel(value)
        }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.labeled_text_view, this)
        handleAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.labeled_text_view, this)
        handleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.labeled_text_view, this)
        handleAttributes(attrs)
    }

    /**
     * The indicator and the info text are always shown or hidden together.
     */
    fun toggleAdditionalInfoVisibility(isVisible: Boolean) {
        findViewById<View>(R.id.indicator).visibility = if (isVisible) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.textAdditionalInfo).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun handleAttributes(attrs: AttributeSet?) {
        // getString gives null for any attribute that is not set, and that becomes an empty
        // string. So all three texts are always assigned, which clears any text the layout itself
        // declares.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabeledTextView)

        try {
            // Indices into R.styleable.LabeledTextView
            headlineText = typedArray.getString(R.styleable.LabeledTextView_headline) ?: ""
            contentText = typedArray.getString(R.styleable.LabeledTextView_content) ?: ""
            infoText = typedArray.getString(R.styleable.LabeledTextView_info) ?: ""
        } finally {
            // Recycling inside finally returns the TypedArray even when a read throws.
            typedArray.recycle()
        }
    }

    private fun updateTagLabel(tag: Tag) {
        // Matching over the sealed Tag has to cover every subclass. None only hides the view and
        // leaves its earlier text and style in place.
        when (tag) {
            is Tag.None -> {
                findViewById<InformativeTagView>(R.id.textTag).visibility = View.GONE
            }
            is Tag.Informative -> updateTag(tag.text, InformativeTagView.ColorStyle.Informative)
            is Tag.Error -> updateTag(tag.text, InformativeTagView.ColorStyle.Red)
        }
    }

    /**
     * The text and color style are set before the view is made visible, so it never shows with the
     * previous tag's content.
     */
    private fun updateTag(tagText: String, colorStyle: InformativeTagView.ColorStyle) {
        findViewById<InformativeTagView>(R.id.textTag).apply {
            text = tagText
            setStyle(colorStyle)
            visibility = View.VISIBLE
        }
    }

    sealed class Tag {
        object None : Tag()
        data class Informative(val text: String) : Tag()
        data class Error(val text: String) : Tag()
    }
}
