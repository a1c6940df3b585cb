/*
 * Shows a bottom sheet with an icon, a headline, a description and an OK button. newInstance packs
 * the texts and an optional icon id into the arguments bundle. onCreate reads them back into
 * fields, and onViewCreated puts them into the views. Pressing OK calls successListener and then
 * dismisses the sheet. successListener is a plain field, not an argument, so it has to be set on
 * the instance after newInstance.
 */
package de.lanrovo.app.ui.shared.infobottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.ViewModelBottomSheetDialogFragment
import kotlinx.android.synthetic.main.bottom_sheet_info.*

class InfoBottomSheetDialogFragment : ViewModelBottomSheetDialogFragment() {

    companion object {
        fun newInstance(title: String, description: String, iconId: Int? = null) =
            InfoBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("extra.string.title", title)
                    putString("extra.string.description", description)
					// The icon key is only written when an id is given, so onCreate then falls
					// back to the success drawable.
					iconId?.let { putInt("extra.int.icon_id", iconId) }
                }
            }
    }

	var successListener: () -> Unit = {}
    private var title: String = ""
    private var description: String = ""
	private var iconId = R.drawable.ic_dialog_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("extra.string.title") ?: ""
        description = arguments?.getString("extra.string.description") ?: ""
		// getInt returns the default when the key is missing, and the elvis covers arguments being
		// null.
		iconId = arguments?.getInt("extra.int.icon_id", R.drawable.ic_dialog_success) ?: R.drawable.ic_dialog_success
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // dialog may be null here, and the window settings are applied only when it exists.
        dialog?.apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        return inflater.inflate(R.layout.bottom_sheet_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

		imageBottomSheet.setImageResource(iconId)
        textHeadline.text = title
        textDescription.text = description

        buttonOk.setOnClickListener {
            successListener.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
