/*
 * Dagger module for the KYC intro screen that supplies a KycNavigator and registers
 * KycIntroViewModel in the ViewModel map.
 */
package de.lanrovo.kyc.webid.intro.di

import androidx.lifecycle.ViewModel
import de.lanrovo.kyc.webid.KycNavigator
import de.lanrovo.kyc.webid.intro.KycIntroViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class KycIntroFragmentModule {
    /**
     * Unscoped, so every injection request gets a new KycNavigator.
     */
    @Provides
    fun providesKycNavigator() = KycNavigator()

    @Provides
    @IntoMap
    @ViewModelKey(KycIntroViewModel::class)
    fun bindViewModel(viewModel: KycIntroViewModel): ViewModel = viewModel
}
