package de.lanrovo.kyc.webid.intro.di

import androidx.lifecycle.ViewModel
import de.lanrovo.kyc.webid.KycNavigator
import de.lanrovo.kyc.webid.intro.KycIntroViewModel

class KycIntroFragmentModule {
    /**
     * Each call builds a new KycNavigator, so nothing here shares one instance.
     */
    fun providesKycNavigator() = KycNavigator()

    fun bindViewModel(viewModel: KycIntroViewModel): ViewModel = viewModel
}
