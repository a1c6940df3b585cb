/*
 * Dagger module that puts TransferInformationViewModel into the multibound map of view models
 * under its class key. A factory that reads this map can then create it for the activity.
 */
package de.lanrovo.securitiestransfer.ui.information

import androidx.lifecycle.ViewModel
import de.lanrovo.securitiestransfer.presentation.TransferInformationViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
internal class TransferInformationActivityModule {

    @Provides
    @IntoMap
    @ViewModelKey(TransferInformationViewModel::class)
    fun bindViewModel(viewModel: TransferInformationViewModel): ViewModel = viewModel
}
