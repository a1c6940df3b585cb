/*
 * Draws the document-scan overlay, inflates its own layout and switches between scan, success and
 * error states. setStep picks the mask tint, texts, preview and buttons from a DocumentStep, and
 * setError shows an error with only the retry button. setWarning toggles a warning line on its
 * own, but setStep and setError both hide it, so a warning must be set again after either call.
 * Each listener property wires its button when assigned, and documentType resizes the mask whose
 * bounds documentMaskRect reports.
 */
package de.lanrovo.kyc.fourthline.presentation.documentscanner

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import de.lanrovo.coreandroid.extensions.setImageTint
import de.lanrovo.coreandroid.extensions.setTextColorRes
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.databinding.FourthlineOverlayDocumentBinding
import de.lanrovo.kyc.fourthline.domain.SupportedDocument
import de.lanrovo.ui.getColorCompat
import java.util.Optional

internal class DocumentScannerOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this overlay as parent places the layout's views inside this view.
     */
    private val binding: FourthlineOverlayDocumentBinding =
        FourthlineOverlayDocumentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The ratio is applied only in the setter, so the initial value does not reach the mask until
     * documentType is assigned.
     */
    var documentType: SupportedDocument.DocumentType = SupportedDocument.DocumentType.RESIDENCE_PERMIT
        set(value) {
            field = value
            binding.documentMask.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // DocumentTypeMapper gives the mask's ratio, which is stored as a string
                // constraint ratio.
                dimensionRatio = with(DocumentTypeMapper) { value.mapToMaskRatio() }.toString()
            }
        }

    /**
     * The setter runs only on assignment, so the default no-op lambda is never attached. Each
     * button has no click handler until its listener is set, and the same holds for the four
     * listeners below.
     */
    var onCloseListener: () -> Unit = {}
        set(listener) {
            field = listener
            binding.documentCloseButton.setOnClickListener { listener.invoke() }
        }

    var onRetakeStepListener: () -> Unit = {}
        set(listener) {
            field = listener
            binding.documentRetakeButton.setOnClickListener { listener.invoke() }
        }

    var onConfirmStepListener: () -> Unit = {}
        set(listener) {
            field = listener
            binding.documentContinueButton.setOnClickListener { listener.invoke() }
        }

    var onManualSnapshotListener: () -> Unit = {}
        set(listener) {
            field = listener
            binding.documentManualSnapshotButton.setOnClickListener { listener.invoke() }
        }

    var onRetryListener: () -> Unit = {}
        set(listener) {
            field = listener
            binding.documentRetryButton.setOnClickListener { listener.invoke() }
        }

    init {
        binding.root.setBackgroundColor(getColorCompat(R.color.fourthline_overlay_background))
    }

    /**
     * The bounds are in the parent's coordinates and are all zero before the first layout pass.
     */
    val documentMaskRect: Rect
        get() = with(binding.documentMask) {
            Rect(left, top, right, bottom)
        }

    fun setStep(step: DocumentStep) {
        binding.apply {
            // Success switches the mask tint, title colour and background together. Any other step
            // uses the initial-state colours.
            val colorRes =
                if (step.isSuccess) R.color.fourthline_success_state else R.color.fourthline_initial_state
            val backgroundRes = if (step.isSuccess)
                R.color.fourthline_document_preview_background else R.color.fourthline_overlay_background

            documentMask.setImageTint(colorRes)
            documentTitle.apply {
                text = step.title.resolve(resources)
                setTextColorRes(colorRes)
            }

            documentSubtitle.apply {
                isVisible = step.subtitle != null
                // When the subtitle is null, the old text stays in the hidden view.
                step.subtitle?.let { text = it.resolve(resources) }
            }

            documentPreview.apply {
                // The bitmap is set even when it is not a success, and the preview is then hidden.
                setImageBitmap(step.image)
                clipToOutline = true
                isVisible = step.isSuccess
            }

            documentWarning.isVisible = false

            // A success step shows continue and retake. A manual step shows the snapshot button. A
            // step that is neither shows only the progress indicator.
            documentContinueButton.isVisible = step.isSuccess
            documentRetakeButton.isVisible = step.isSuccess
            // Progress is only shown while the automatic scan is still running
            documentProgress.isVisible = !(step.isSuccess || step.isManual)
            documentManualSnapshotButton.isVisible = step.isManual
            documentRetryButton.isVisible = false

            root.setBackgroundColor(this@DocumentScannerOverlay.getColorCompat(backgroundRes))
        }
    }

    /**
     * The warning view is returned so the caller can act on it further. An empty Optional hides it
     * but keeps its previous text.
     */
    fun setWarning(warning: Optional<Text>): TextView {
        binding.apply {
            documentWarning.apply {
                isVisible = warning.isPresent
                warning.ifPresent { text = it.resolve(resources) }
            }

            return documentWarning
        }
    }

    fun setError(error: DocumentError) {
        binding.apply {
            documentMask.setImageTint(R.color.fourthline_error_state)
            documentTitle.apply {
                text = error.title.resolve(resources)
                setTextColorRes(R.color.fourthline_error_state)
            }
            documentSubtitle.apply {
                isVisible = true
                text = error.subtitle.resolve(resources)
            }

            documentPreview.apply {
                // The previous bitmap is dropped so a failed capture is not kept in the preview.
                setImageDrawable(null)
                isVisible = false
            }

            documentWarning.isVisible = false

            documentContinueButton.isVisible = false
            documentRetakeButton.isVisible = false
            documentProgress.isVisible = false
            documentManualSnapshotButton.isVisible = false
            documentRetryButton.isVisible = true

            root.setBackgroundColor(this@DocumentScannerOverlay.getColorCompat(R.color.fourthline_overlay_background))
        }
    }
}
