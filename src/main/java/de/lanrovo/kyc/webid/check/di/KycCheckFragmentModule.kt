package de.lanrovo.kyc.webid.check.di

import androidx.lifecycle.ViewModel

import de.lanrovo.kyc.webid.check.KycCheckViewModel

class KycCheckFragmentModule {

    /**
     * Exposes the check view model under the generic ViewModel type; the same instance is
     * returned.
     */
    fun bindViewModel(viewModel: KycCheckViewModel): ViewModel {
        return viewModel
    }
}
