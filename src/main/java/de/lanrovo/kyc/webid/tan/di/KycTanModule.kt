/*
 * Dagger module that adds KycTanViewModel to the multibound ViewModel map, keyed by its class.
 */
package de.lanrovo.kyc.webid.tan.di

import androidx.lifecycle.ViewModel
import de.lanrovo.kyc.webid.tan.KycTanViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class KycTanModule {
    @Provides
    @IntoMap
    @ViewModelKey(KycTanViewModel::class)
    fun bindViewModel(viewModel: KycTanViewModel): ViewModel = viewModel
}
