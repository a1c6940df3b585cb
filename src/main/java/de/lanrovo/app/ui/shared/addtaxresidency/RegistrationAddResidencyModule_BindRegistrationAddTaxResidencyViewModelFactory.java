/*
 * Builds the registration add-tax-residency ViewModel for dependency injection. The constructor
 * stores the module and three providers. Each get() call takes one value from every provider,
 * passes them to the module's bind method and returns the result. Nothing is cached, so every
 * get() calls the module again. Whether the tracking and submit use cases are shared between
 * ViewModels depends on how the providers passed in are scoped. create() wraps the constructor as
 * a static entry point.
 */
package de.lanrovo.app.ui.shared.addtaxresidency;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.presentation.viewmodels.addtaxresidencies.RegistrationSubmitTaxResidencyUseCase;

import javax.inject.Provider;

public final class RegistrationAddResidencyModule_BindRegistrationAddTaxResidencyViewModelFactory implements Factory<ViewModel> {
  private final RegistrationAddResidencyModule module;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<RegistrationSubmitTaxResidencyUseCase> registrationSubmitTaxResidencyUseCaseProvider;

  public RegistrationAddResidencyModule_BindRegistrationAddTaxResidencyViewModelFactory(
      RegistrationAddResidencyModule module,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<RegistrationSubmitTaxResidencyUseCase> registrationSubmitTaxResidencyUseCaseProvider) {
    this.module = module;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.registrationSubmitTaxResidencyUseCaseProvider = registrationSubmitTaxResidencyUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are read only here, when a ViewModel is requested, not when the factory is
    // constructed.
    return bindRegistrationAddTaxResidencyViewModel(module, trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), registrationSubmitTaxResidencyUseCaseProvider.get());
  }

  public static RegistrationAddResidencyModule_BindRegistrationAddTaxResidencyViewModelFactory create(
      RegistrationAddResidencyModule module,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<RegistrationSubmitTaxResidencyUseCase> registrationSubmitTaxResidencyUseCaseProvider) {
    return new RegistrationAddResidencyModule_BindRegistrationAddTaxResidencyViewModelFactory(module, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider, registrationSubmitTaxResidencyUseCaseProvider);
  }

  /**
   * Static so the module call can be made with dependencies that are already resolved, without any
   * providers.
   */
  public static ViewModel bindRegistrationAddTaxResidencyViewModel(
      RegistrationAddResidencyModule instance, TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase,
      RegistrationSubmitTaxResidencyUseCase registrationSubmitTaxResidencyUseCase) {
    // checkNotNullFromProvides throws if the module's bind method returns null, so get() cannot
    // hand a null ViewModel to its caller.
    return Preconditions.checkNotNullFromProvides(instance.bindRegistrationAddTaxResidencyViewModel(trackClickEventUseCase, trackErrorEventUseCase, registrationSubmitTaxResidencyUseCase));
  }
}
