/*
 * Bottom sheet that offers camera, gallery, files and cancel actions. Each source button runs its
 * callback and then dismisses the sheet, while cancel only dismisses. The caller assigns the
 * callbacks after creating the sheet with newInstance.
 */
package de.lanrovo.app.ui.registration.addressverification.documentupload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseBottomSheetDialogFragment

class DocumentUploadBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * These callbacks default to doing nothing and are not saved in the fragment's arguments or
     * state. A sheet the system recreates therefore comes back with no-op callbacks.
     */
    var cameraClicked: () -> Unit = {}
    var galleryClicked: () -> Unit = {}
    var filesClicked: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_document_upload, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.buttonCancel).setOnClickListener { dismiss() }
        view.findViewById<Button>(R.id.textButtonCamera).setOnClickListener {
            // The callback runs before dismiss, so it executes while the sheet is still attached.
            cameraClicked.invoke()
            dismiss()
        }
        view.findViewById<Button>(R.id.textButtonGallery).setOnClickListener {
            galleryClicked.invoke()
            dismiss()
        }
        view.findViewById<Button>(R.id.textButtonFiles).setOnClickListener {
            filesClicked.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Creates the sheet with no arguments, so every behaviour comes from the callback
         * properties.
         */
        fun newInstance() = DocumentUploadBottomSheetDialogFragment()
    }
}
