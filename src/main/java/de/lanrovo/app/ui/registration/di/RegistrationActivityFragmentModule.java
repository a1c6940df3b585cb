package de.lanrovo.app.ui.registration.di;

import dagger.Module;

/**
 * The injectors that RegistrationActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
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
  private RegistrationActivityFragmentModule() {
  }
}
