/*
 * Registers the onboarding screens' view models in Dagger's map of ViewModel providers, one entry
 * per class named in @ViewModelKey. A lookup by class finds a view model only under the exact
 * class in its key; DocumentTypesNode, for one, asks for DocumentTypesViewModel::class.java.
 * SingleUploadViewModel has no entry here; it is built through its assisted factory.
 */
package de.lanrovo.onboarding.v2.impl.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.addressinput.presentation.autocomplete.AddressAutocompleteViewModel
import de.lanrovo.addressinput.presentation.autocomplete.BirthplaceAutocompleteViewModel
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.onboarding.v2.impl.address.manual.OnboardingManualAddressViewModel
import de.lanrovo.onboarding.v2.impl.birthplace.presentation.manual.ManualBirthplaceViewModel
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.documenttypes.DocumentTypesViewModel
import de.lanrovo.onboarding.v2.impl.experience.presentation.ExperienceLevelViewModelImpl
import de.lanrovo.onboarding.v2.impl.taxresidency.navigation.TaxResidencyViewModelImpl
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.list.TaxResidencyListViewModel
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.entertin.EnterTinViewModel

/**
 * The view models of the onboarding screens.
 */
@Module
abstract class OnboardingViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingManualAddressViewModel::class)
    abstract fun bindOnboardingManualAddressViewModel(viewModel: OnboardingManualAddressViewModel): ViewModel

    /**
     * The two autocomplete view models come from the addressinput package; these entries let the
     * onboarding graph create them.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddressAutocompleteViewModel::class)
    abstract fun bindAddressAutocompleteViewModel(viewModel: AddressAutocompleteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BirthplaceAutocompleteViewModel::class)
    abstract fun bindBirthplaceAutocompleteViewModel(viewModel: BirthplaceAutocompleteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ManualBirthplaceViewModel::class)
    abstract fun bindManualBirthplaceViewModel(viewModel: ManualBirthplaceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DocumentTypesViewModel::class)
    abstract fun bindDocumentTypesViewModel(viewModel: DocumentTypesViewModel): ViewModel

    /**
     * Keyed by the implementation class, so it must be requested as ExperienceLevelViewModelImpl,
     * not by any interface it implements; the same holds for TaxResidencyViewModelImpl.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ExperienceLevelViewModelImpl::class)
    abstract fun bindExperienceLevelViewModelImpl(viewModel: ExperienceLevelViewModelImpl): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TaxResidencyViewModelImpl::class)
    abstract fun bindTaxResidencyViewModelImpl(viewModel: TaxResidencyViewModelImpl): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EnterTinViewModel::class)
    abstract fun bindEnterTinViewModel(viewModel: EnterTinViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TaxResidencyListViewModel::class)
    abstract fun bindTaxResidencyListViewModel(viewModel: TaxResidencyListViewModel): ViewModel
}
