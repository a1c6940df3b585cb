/*
 * Row view for a registration progress list, showing a step label, a check icon once the step is
 * finished, and a horizontal border whose anchoring follows the entry type. The three properties
 * can come from XML attributes read once in init, or be set later in code. Each setter immediately
 * updates the inflated child views.
 */
package de.lanrovo.app.ui.registration.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import de.lanrovo.app.R
import de.lanrovo.ui.extensions.textColorPrimary
import de.lanrovo.ui.extensions.textColorSecondary
import kotlinx.android.synthetic.main.registration_progress_row.view.*

class RegistrationProgressRow @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	var successfullyFinished: Boolean = false
		set(value) {
			field = value
			updateStepState(value)
		}

	var progressText: String = ""
		set(value) {
			field = value
			textProgressStep?.text = value
		}

	// 0 and 2 reposition the border relative to the wrapper, any other type keeps the layout's constraints
	var entryType: Int = 1
		set(value) {
			field = value

			val set = ConstraintSet()
			// Cloning copies the wrapper's current constraints, so the connect call changes one
			// edge of the border and applyTo writes the full set back.
			set.clone(wrapperProgressRow)

			when (value) {
				0 -> {
					set.connect(R.id.viewProgressRowHorizBorder, ConstraintSet.TOP, R.id.viewProgressWrapper, ConstraintSet.BOTTOM)
				}
				2 -> {
					set.connect(R.id.viewProgressRowHorizBorder, ConstraintSet.BOTTOM, R.id.viewProgressWrapper, ConstraintSet.TOP)
				}
			}

			set.applyTo(wrapperProgressRow)
		}

	init {
		// Inflation must come before the attribute reads below, because each assignment runs a
		// setter that touches the inflated child views.
		inflate(context, R.layout.registration_progress_row, this)
		val attributes = context.obtainStyledAttributes(attrs, R.styleable.RegistrationProgressRow)

		try {
			progressText = attributes.getString(R.styleable.RegistrationProgressRow_progressText) ?: ""
			successfullyFinished = attributes.getBoolean(R.styleable.RegistrationProgressRow_successfullyFinished, false)
			entryType = attributes.getInt(R.styleable.RegistrationProgressRow_entryType, 1)
		} finally {
			// Recycling in finally returns the TypedArray even when a read throws.
			attributes.recycle()
		}
	}

	private fun updateStepState(finished: Boolean) {
		iconProgressStepCheck.visibility = if (finished) View.VISIBLE else View.GONE

		val textColor = if (finished) {
			textProgressStep.textColorPrimary()
		} else {
			textProgressStep.textColorSecondary()
		}

		textProgressStep.setTextColor(textColor)
	}
}
