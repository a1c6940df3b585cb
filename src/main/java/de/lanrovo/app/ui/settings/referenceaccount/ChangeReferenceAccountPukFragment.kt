/*
 * PUK entry screen for the reference account change, reusing BasePukFragment and supplying it the
 * matching view model and a back-press dialog.
 */
package de.lanrovo.app.ui.settings.referenceaccount

import android.os.Bundle

import androidx.fragment.app.viewModels

import de.lanrovo.app.core.kotlinextensions.createChangeReferenceAccountCancelDialog
import de.lanrovo.app.ui.shared.puk.BasePukFragment
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.presentation.viewmodels.puk.ChangeReferenceAccountPukViewModel
import de.lanrovo.presentation.viewmodels.puk.PukViewModelContract

/**
 * This fragment corresponds to [ChangeReferenceAccountPukViewModel].
 */
class ChangeReferenceAccountPukFragment : BasePukFragment() {

    override val trackingScreenName: String = javaClass.simpleName

    companion object {
        /**
         * Only the process id goes into the arguments, under the key extra.string.process_id.
         */
        fun newInstance(processId: String) = ChangeReferenceAccountPukFragment().apply {
            arguments = Bundle().apply {
                putString("extra.string.process_id", processId)
            }
        }
    }

    private val lazyViewModel: ChangeReferenceAccountPukViewModel by viewModels { viewModelFactory }

    /**
     * Exposes the lazily created view model through the contract type the base class works with;
     * viewModelFactory creates it on first access.
     */
    override val viewModel: PukViewModelContract
        get() = lazyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On back press, the dialog built from the host activity is stored in infoDialog.
        registerBackPressBehavior {
            infoDialog = requireActivity().createChangeReferenceAccountCancelDialog()
        }
    }
}
