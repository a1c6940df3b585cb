/*
 * Inflates the selfie layout into this ConstraintLayout and switches it between three visual
 * states: a capture step in progress, an error with a retry option, and success. Each state setter
 * tints the mask, sets and recolours the title, and sets the visibility of the subtitle, warning,
 * progress and retry views, so the setters can be called in any order without earlier state
 * showing through. setWarning changes only the warning text, so it can be layered on top of the
 * current step. The close and retry buttons call replaceable lambda properties, and selfieMaskRect
 * exposes the mask's current bounds.
 */
package de.lanrovo.kyc.fourthline.presentation.selfie

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import de.lanrovo.coreandroid.extensions.setImageTint
import de.lanrovo.coreandroid.extensions.setTextColorRes
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.databinding.FourthlineOverlaySelfieBinding
import de.lanrovo.ui.getColorCompat
import java.util.Optional

/**
 * An overlay view showing the current selfie step, warning, error or success state.
 */
class SelfieOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding's views are attached to this overlay, and init reads binding.root to set the
     * background.
     */
    private val binding = FourthlineOverlaySelfieBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The default empty lambda is never attached to the button; the click listener is installed
     * only when this property is assigned.
     */
    var onCloseListener: () -> Unit = {}
        set(value) {
            field = value
            binding.selfieCloseButton.setOnClickListener { value() }
        }
    var onRetryListener: () -> Unit = {}
        set(value) {
            field = value
            binding.selfieRetryButton.setOnClickListener { value() }
        }

    /**
     * A new Rect is built on each read from the mask's position relative to its parent, so it is
     * all zeros until layout has run.
     */
    val selfieMaskRect: Rect
        get() = Rect(
            binding.selfieMask.left,
            binding.selfieMask.top,
            binding.selfieMask.right,
            binding.selfieMask.bottom
        )

    init {
        binding.root.setBackgroundColor(getColorCompat(R.color.fourthline_overlay_background))
        // The view's haptic flag is turned on here so the performHapticFeedback calls made on each
        // state change are not suppressed.
        isHapticFeedbackEnabled = true
    }

    fun setStep(step: SelfieStep) {
        with(binding) {
            selfieMask.setImageTint(R.color.fourthline_initial_state)
            selfieTitle.text = step.title.resolve(selfieTitle.resources)
            selfieTitle.setTextColorRes(R.color.fourthline_initial_state)
            selfieSubtitle.isVisible = false
            selfieWarning.isVisible = false
            selfieProgress.isVisible = true
            selfieRetryButton.isVisible = false
        }
        performHapticFeedback()
    }

    /**
     * An empty Optional hides the view but keeps its previous text. The TextView is returned so
     * the caller can style it further.
     */
    fun setWarning(warning: Optional<Text>): TextView = binding.selfieWarning.apply {
        isVisible = warning.isPresent
        warning.ifPresent { text = it.resolve(resources) }
    }

    /**
     * Error is the only state that shows the subtitle and the retry button, and it hides the
     * progress view.
     */
    fun setError(error: SelfieError) {
        with(binding) {
            selfieMask.setImageTint(R.color.fourthline_error_state)
            selfieTitle.text = error.title.resolve(selfieTitle.resources)
            selfieTitle.setTextColorRes(R.color.fourthline_error_state)
            selfieSubtitle.isVisible = true
            selfieSubtitle.text = error.subtitle.resolve(selfieSubtitle.resources)
            selfieWarning.isVisible = false
            selfieProgress.isVisible = false
            selfieRetryButton.isVisible = true
        }
        performHapticFeedback()
    }

    fun setSuccess(success: Text) {
        with(binding) {
            selfieMask.setImageTint(R.color.fourthline_success_state)
            selfieTitle.text = success.resolve(selfieTitle.resources)
            selfieTitle.setTextColorRes(R.color.fourthline_success_state)
            selfieSubtitle.isVisible = false
            selfieWarning.isVisible = false
            selfieProgress.isVisible = false
            selfieRetryButton.isVisible = false
        }
        performHapticFeedback()
    }

    /**
     * All three state setters share this haptic feedback, while setWarning changes the text
     * without vibrating.
     */
    private fun performHapticFeedback() {
        performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
    }
}
