/*
 * Builds the contact form's ViewModel by resolving a CustomerServiceManager,
 * ExtraTicketInformation, JurisdictionGetterUseCase and FeatureFlagProvider from their providers
 * and handing them to the module's providesViewModel. The dependencies are stored only as
 * providers and are resolved when get() runs. The result is typed as the base androidx ViewModel.
 */
package de.lanrovo.customersupport.contact.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager;
import de.lanrovo.customersupport.contact.ExtraTicketInformation;

import javax.inject.Provider;

public final class ContactFormFragmentModule_ProvidesViewModelFactory implements Factory<ViewModel> {
  private final ContactFormFragmentModule module;

  private final Provider<CustomerServiceManager> customerServiceManagerProvider;

  private final Provider<ExtraTicketInformation> extraTicketInformationProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public ContactFormFragmentModule_ProvidesViewModelFactory(ContactFormFragmentModule module,
      Provider<CustomerServiceManager> customerServiceManagerProvider,
      Provider<ExtraTicketInformation> extraTicketInformationProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    this.module = module;
    this.customerServiceManagerProvider = customerServiceManagerProvider;
    this.extraTicketInformationProvider = extraTicketInformationProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public ViewModel get() {
    // Each call resolves all four providers in the order that providesViewModel takes them, then
    // invokes it. Whether the instances are new on every call depends on the module and on how the
    // providers are scoped.
    return providesViewModel(module, customerServiceManagerProvider.get(), extraTicketInformationProvider.get(), jurisdictionGetterUseCaseProvider.get(), featureFlagProvider.get());
  }

  public static ContactFormFragmentModule_ProvidesViewModelFactory create(ContactFormFragmentModule module,
      Provider<CustomerServiceManager> customerServiceManagerProvider,
      Provider<ExtraTicketInformation> extraTicketInformationProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    // create does the same as the constructor: it only stores the module and providers and
    // resolves none of them.
    return new ContactFormFragmentModule_ProvidesViewModelFactory(module, customerServiceManagerProvider, extraTicketInformationProvider, jurisdictionGetterUseCaseProvider, featureFlagProvider);
  }

  public static ViewModel providesViewModel(ContactFormFragmentModule instance,
      CustomerServiceManager customerServiceManager,
      ExtraTicketInformation extraTicketInformation,
      JurisdictionGetterUseCase jurisdictionGetterUseCase, FeatureFlagProvider featureFlagProvider) {
    // A null from the module method becomes an exception here, so no null ViewModel reaches
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(customerServiceManager, extraTicketInformation, jurisdictionGetterUseCase, featureFlagProvider));
  }
}
