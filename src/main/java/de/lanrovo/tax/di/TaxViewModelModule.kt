/*
 * Dagger multibinding module that puts five tax view models into a map of ViewModel keyed by
 * class. Each method only maps a view model's injected constructor to its class key, so a new
 * screen's view model needs one more method with the same three annotations. The nodes ask
 * ViewModelProvider for a class such as AddTaxViewModel::class.java, using the factory injected
 * through TaxComponent, which includes this module.
 */
package de.lanrovo.tax.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.tax.presentation.add.AddTaxViewModel
import de.lanrovo.tax.presentation.entry.EntryViewModel
import de.lanrovo.tax.presentation.information.TaxInformationViewModel
import de.lanrovo.tax.presentation.overview.entry.MainScreenViewModel
import de.lanrovo.tax.presentation.overview.submit.ExemptionOrderSubmitViewModel

/**
 * The view models of the tax screens.
 */
@Module
abstract class TaxViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(AddTaxViewModel::class)
    abstract fun bindAddTaxViewModel(viewModel: AddTaxViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EntryViewModel::class)
    abstract fun bindEntryViewModel(viewModel: EntryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TaxInformationViewModel::class)
    abstract fun bindTaxInformationViewModel(viewModel: TaxInformationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainScreenViewModel::class)
    abstract fun bindMainScreenViewModel(viewModel: MainScreenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ExemptionOrderSubmitViewModel::class)
    abstract fun bindExemptionOrderSubmitViewModel(viewModel: ExemptionOrderSubmitViewModel): ViewModel
}
