/*
 * Adds KycCheckViewModel to the Dagger multibound ViewModel map under its class key, so a
 * map-based factory can create it by class.
 */
package de.lanrovo.kyc.webid.check.di

import androidx.lifecycle.ViewModel

import de.lanrovo.kyc.webid.check.KycCheckViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class KycCheckFragmentModule {

    @Provides
    @IntoMap
    @ViewModelKey(KycCheckViewModel::class)
    fun bindViewModel(viewModel: KycCheckViewModel): ViewModel {
        return viewModel
    }
}
