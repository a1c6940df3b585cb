/*
 * Bottom sheet that offers camera, gallery and file sources for a new attachment. The host assigns
 * the three callback properties. Each option runs its callback and then dismisses the sheet, while
 * cancel only dismisses.
 */
package de.lanrovo.customersupport.contact.attachment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import de.lanrovo.coreandroid.ui.BaseBottomSheetDialogFragment
import de.lanrovo.customersupport.R

class AttachmentBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * The defaults are no-ops, so a tap before the host assigns a callback just closes the sheet.
     * The callbacks are plain properties, so a fragment recreated by the framework starts again
     * with these no-ops.
     */
    var cameraClicked: () -> Unit = {}
    var galleryClicked: () -> Unit = {}
    var filesClicked: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_attachment_upload, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four buttons are looked up as TextViews in the layout inflated in onCreateView.
        requireView().findViewById<TextView>(R.id.buttonCancel).setOnClickListener {dismiss()}
        requireView().findViewById<TextView>(R.id.textButtonCamera).setOnClickListener {
            cameraClicked()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.textButtonGallery).setOnClickListener {
            galleryClicked()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.textButtonFiles).setOnClickListener {
            filesClicked()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = AttachmentBottomSheetDialogFragment()
    }
}
