/*
 * Builds the registration flow's injection setup. Each included module adds one fragment's
 * injector factory to the class-keyed map, so every registration fragment can be injected through
 * the dispatching injector. The five @Binds methods below add view models to the map keyed by
 * ViewModelKey, from which an injected ViewModelProvider.Factory can create them by class. Dagger
 * merges entries from all included modules into one map per key type, so a class bound twice, here
 * or in an included module, fails the build.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import de.lanrovo.coreandroid.di.ViewModelKey;
import de.lanrovo.presentation.viewmodels.registration.realname.RealNameViewModel;
import de.lanrovo.presentation.viewmodels.registration.fatca.RegistrationFatcaViewModel;
import de.lanrovo.presentation.viewmodels.registration.citizenship.RegistrationCitizenshipViewModel;
import de.lanrovo.presentation.viewmodels.email.RegistrationEmailViewModel;
import de.lanrovo.presentation.viewmodels.registration.personaldatareview.PersonalDataReviewViewModel;

/**
 * The injectors that RegistrationActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory; and the view models of its screens that Dagger's @Binds left no trace of.
 */
@Module(includes = {
    RegistrationActivityFragmentModule_BindPersonalDataReviewFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationAddressFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationAddressVerificationDocumentDateFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationAddressVerificationDocumentTypesFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationAddressVerificationDocumentUploadFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationBankaccountFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationBirthdayFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationBirthplaceFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationCitizenshipFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationCitizenshipSelectionFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationEmailFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationEnterNameFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationExperienceFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationFatcaFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationIntroFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationManualAddressFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationManualBirthplaceFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationPhoneNumberFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationPinConfirmFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationPinFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationProgressFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationSmsCodeFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationSoftFlaggedFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationTaxResidenciesFragment.class,
    RegistrationActivityFragmentModule_BindRegistrationTermsFragment.class
})
public abstract class RegistrationActivityFragmentModule {
  // The module is abstract and has a private constructor; Dagger reads its bindings but never
  // creates an instance.
  private RegistrationActivityFragmentModule() {
  }

  // Binds RealNameViewModel into the ViewModel map under its own class. Because viewModels asks
  // the factory by class, the key must be the concrete class the fragment requests, not a
  // supertype or a contract interface.
  @Binds
  @IntoMap
  @ViewModelKey(RealNameViewModel.class)
  abstract ViewModel bindRealNameViewModel(RealNameViewModel viewModel);

  // Makes RegistrationFatcaViewModel available by its class. Dagger builds it through its own
  // injectable constructor, so its dependencies must be reachable from this graph.
  @Binds
  @IntoMap
  @ViewModelKey(RegistrationFatcaViewModel.class)
  abstract ViewModel bindRegistrationFatcaViewModel(RegistrationFatcaViewModel viewModel);

  // Adds RegistrationCitizenshipViewModel under its class key; the factory looks it up when a
  // fragment requests that class.
  @Binds
  @IntoMap
  @ViewModelKey(RegistrationCitizenshipViewModel.class)
  abstract ViewModel bindRegistrationCitizenshipViewModel(RegistrationCitizenshipViewModel viewModel);

  // RegistrationEmailViewModel lives in the email package rather than under registration, but it
  // joins the same map keyed by its class.
  @Binds
  @IntoMap
  @ViewModelKey(RegistrationEmailViewModel.class)
  abstract ViewModel bindRegistrationEmailViewModel(RegistrationEmailViewModel viewModel);

  // Registers PersonalDataReviewViewModel by its class key. Binding it again anywhere else in this
  // graph would produce a duplicate-key error.
  @Binds
  @IntoMap
  @ViewModelKey(PersonalDataReviewViewModel.class)
  abstract ViewModel bindPersonalDataReviewViewModel(PersonalDataReviewViewModel viewModel);
}
