/*
 * Compound view for one intro row that inflates a layout with a description text and an icon. It
 * then copies the matching XML attributes into two properties whose setters push each value into
 * the child views.
 */
package de.lanrovo.kyc.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import de.lanrovo.kyc.common.R

class KycIntroItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var descriptionText: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.textDescription)?.text = value
        }

    var descriptionIcon: Int = 0
        set(value) {
            field = value
            findViewById<ImageView>(R.id.iconType)?.apply {
                setBackgroundResource(value)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }

    init {
        // Inflation must come first, because the setters look up the child views and do nothing
        // when these are absent.
        inflate(context, R.layout.kyc_intro_item, this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.KycIntroItem)

        attributes.getString(R.styleable.KycIntroItem_descriptionText)?.let {
            descriptionText = it
        }

        // A missing attribute yields 0, and the setter still applies it, which clears the icon
        // background.
        descriptionIcon =
            attributes.getResourceId(R.styleable.KycIntroItem_descriptionIcon, 0)

        attributes.recycle()
    }
}
