package de.lanrovo.app.ui.views.textview

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.use
import com.google.android.material.textview.MaterialTextView
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.orPlaceholder

/**
 * Shows an empty string as the placeholder string if set text is empty or null.
 *
 * @property placeholderText The placeholder string.
 */
class PlaceholderTextView : MaterialTextView {
  var placeholderText: String = context.getString(R.string.default_placeholder)

  constructor(context: Context) : super(context) {
    handleAttributes(null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    handleAttributes(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
      super(context, attrs, defStyleAttr) {
    handleAttributes(attrs)
  }

  private fun handleAttributes(attrs: AttributeSet?) {
    context.obtainStyledAttributes(attrs, R.styleable.PlaceholderTextView).use {
      // The XML placeholder attribute wins; without it, the default placeholder string is used.
      placeholderText =
          it.getString(R.styleable.PlaceholderTextView_placeholder)
              ?: context.getString(R.string.default_placeholder)
    }
  }

  override fun setText(text: CharSequence?, type: BufferType) {
    // Null and blank text (e.g. "  ") are both turned into null first, so
    // orPlaceholder(placeholderText) substitutes the placeholder for either.
    super.setText((if (!text.isNullOrBlank()) text else null)?.orPlaceholder(placeholderText), type)
  }
}
