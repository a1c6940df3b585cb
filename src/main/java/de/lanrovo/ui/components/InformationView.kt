/*
 * Shows an icon, a title and a description from one inflated layout, filled from XML attributes or
 * in code. Each constructor inflates the layout, looks up the three views, and then applies
 * attributes, since the property setters write directly into those views. The description view is
 * public, so callers can style it directly. The icon and title can be reached only through the
 * properties.
 */
package de.lanrovo.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import de.lanrovo.ui.R

/**
 * A view that can be used to show additional information on a screen.
 *
 * It shows an icon + title + description layout.
 */
class InformationView : ConstraintLayout {

    private val iconView: ImageView
    private val titleView: TextView
    val descriptionView: TextView

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.item_information, this)

        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
        descriptionView = findViewById(R.id.description)

        handleAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.item_information, this)

        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
        descriptionView = findViewById(R.id.description)

        handleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.item_information, this)

        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
        descriptionView = findViewById(R.id.description)

        handleAttributes(attrs)
    }

    private fun handleAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.InformationView)
        // With no attribute set nothing is applied. With one, every missing attribute resolves to
        // null, which clears the icon and the description and hides the title.
        if (attrs != null) {
            icon = a.getDrawable(R.styleable.InformationView_icon)
            title = a.getString(R.styleable.InformationView_titleText)
            description = a.getString(R.styleable.InformationView_descriptionText)
        }

        a.recycle()
    }


    var icon: Drawable?
        get() = iconView.drawable
        set(value) {
            iconView.setImageDrawable(value)
        }

    var title: String?
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value

            // A null title hides the view as GONE, while an empty string still leaves it visible.
            titleView.isVisible = value != null
        }

    /**
     * Accepts any CharSequence, including styled text, but the getter converts it to a plain
     * String, so spans are lost on read.
     */
    var description: CharSequence?
        get() = descriptionView.text.toString()
        set(value) {
            descriptionView.text = value
        }
}
