/*
 * Builds a settings row with a name, an optional description and a check icon. The init block
 * inflates the layout into this ConstraintLayout and caches the three child views. It then passes
 * the XML attribute values through the same setters and setChecked that callers use later, so the
 * visibility rules apply the same way in both cases.
 */
package de.lanrovo.app.ui.settings.appearance.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.setSelectableBackground

class PreferenceCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val nameView: TextView
    private val descriptionView: TextView
    private val checkView: ImageView

    var preferenceName: String
        get() = nameView.text.toString()
        set(value) {
            nameView.text = value
        }

    var preferenceDescription: String
        get() = descriptionView.text.toString()
        set(value) {
            descriptionView.text = value
            // A blank description such as " " sets the view to GONE, so it takes no layout space.
            descriptionView.visibility = if (value.isNotBlank()) View.VISIBLE else View.GONE
        }

    init {
        // With attachToRoot true, the children are added to this view and inflate returns this
        // view, so the lookups below search this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_custom_preference_check, this, true)
        nameView = view.findViewById(R.id.preference_name)
        descriptionView = view.findViewById(R.id.preference_description)
        checkView = view.findViewById(R.id.preference_check_icon)

        // Styleable indices: 0 = checked, 1 = description, 2 = name
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PreferenceCheckView,0,0)
        preferenceName = typedArray.getString(R.styleable.PreferenceCheckView_preferenceName) ?: ""
        preferenceDescription = typedArray.getString(R.styleable.PreferenceCheckView_preferenceDescription) ?: ""
        setChecked(typedArray.getBoolean(R.styleable.PreferenceCheckView_preferenceChecked, false))
        typedArray.recycle()

        setSelectableBackground()
    }

    fun setChecked(isChecked: Boolean) {
        // INVISIBLE keeps the icon's space, so the row's layout does not shift when the checked
        // state changes.
        checkView.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
    }
}
