/*
 * Row that pairs a LabeledTextView with a switch, inflated from switch_labeled_text_view into this
 * layout. Its text properties forward to the inner label, which is found by id on each access, so
 * they only work after inflation. Each constructor therefore inflates before handleAttributes
 * assigns them. The switch's checked state and listener are exposed through setChecked and
 * setOnCheckedChangeListener.
 */
package de.lanrovo.app.ui.views.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.res.use
import com.google.android.material.switchmaterial.SwitchMaterial
import de.lanrovo.app.R

/**
 * A [LinearLayout] with the layout switch_labeled_text_view.xml
 *
 * @property headlineText Headline text of the inner [LabeledTextView].
 * @property contentText Content text of the inner [LabeledTextView].
 * @property infoText Info text of the inner [LabeledTextView].
 * @property tag Tag of the inner [LabeledTextView].
 */
class SwitchLabeledTextView : LinearLayout {

  var headlineText: String
    get() = findViewById<LabeledTextView>(R.id.label).headlineText
    set(value) {
      findViewById<LabeledTextView>(R.id.label).headlineText = value
    }

  var contentText: String
    get() = findViewById<LabeledTextView>(R.id.label).contentText
    set(value) {
      findViewById<LabeledTextView>(R.id.label).contentText = value
    }

  var infoText: String
    get() = findViewById<LabeledTextView>(R.id.label).infoText
    set(value) {
      findViewById<LabeledTextView>(R.id.label).infoText = value
    }

  /**
   * Unlike the text properties, the tag is not read from XML attributes and must be set in code.
   */
  var tag: LabeledTextView.Tag
    get() = findViewById<LabeledTextView>(R.id.label).tag
    set(value) = findViewById<LabeledTextView>(R.id.label).setTag(value)



  constructor(context: Context) : super(context) {
    super.onFinishInflate()
    inflate(context, R.layout.switch_labeled_text_view, this)
    handleAttributes(null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    super.onFinishInflate()
    inflate(context, R.layout.switch_labeled_text_view, this)
    handleAttributes(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
      super(context, attrs, defStyleAttr) {
    super.onFinishInflate()
    inflate(context, R.layout.switch_labeled_text_view, this)
    handleAttributes(attrs)
  }

  /**
   * Setting the state through the switch notifies any listener set with setOnCheckedChangeListener
   * when the value changes.
   */
  fun setChecked(value : Boolean) {
    findViewById<SwitchMaterial>(R.id.toggle).isChecked = value
  }




  private fun handleAttributes(attrs: AttributeSet?) {
    context.obtainStyledAttributes(attrs, R.styleable.SwitchLabeledTextView).use {
      // A missing attribute gives null from getString, which is stored as an empty string because
      // the properties are non-null.
      headlineText = it.getString(R.styleable.SwitchLabeledTextView_headline) ?: ""
      contentText = it.getString(R.styleable.SwitchLabeledTextView_content) ?: ""
      infoText = it.getString(R.styleable.SwitchLabeledTextView_info) ?: ""
    }
  }
  /**
   * Wraps the Kotlin function in the platform listener; passing null clears the switch's listener.
   */
  fun setOnCheckedChangeListener(listener: ((CompoundButton, Boolean) -> Unit)?) {
    findViewById<SwitchMaterial>(R.id.toggle).setOnCheckedChangeListener(listener?.let { l ->
      CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> l(buttonView, isChecked) }
    })
  }
}
