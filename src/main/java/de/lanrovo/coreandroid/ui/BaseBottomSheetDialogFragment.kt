/*
 * Base bottom-sheet fragment that builds a plain BottomSheetDialog and lets subclasses hold at
 * most one visible info dialog at a time.
 */
package de.lanrovo.coreandroid.ui

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.CallSuper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.properties.Delegates

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    // A new dialog is shown only while the previous one is no longer showing
    protected var infoDialog: Dialog? by Delegates.vetoable(null) { _, oldValue, newValue ->
        when {
            // Accepts and shows the new value only if no held dialog is showing; while one is
            // showing, every assignment, null included, is vetoed and the old dialog is kept.
            oldValue == null || !oldValue.isShowing -> newValue?.show().let { true }
            else -> false
        }
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext())

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
