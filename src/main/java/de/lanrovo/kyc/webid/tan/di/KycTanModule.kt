package de.lanrovo.kyc.webid.tan.di

import androidx.lifecycle.ViewModel
import de.lanrovo.kyc.webid.tan.KycTanViewModel

class KycTanModule {
    /**
     * Exposes the injected KycTanViewModel under the plain ViewModel type.
     */
    fun bindViewModel(viewModel: KycTanViewModel): ViewModel = viewModel
}
