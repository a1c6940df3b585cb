/*
 * Builds a ViewModel through ChangeAddResidencyModule.bindChangeAddTaxResidencyViewModel from a
 * click-tracking use case, an error-tracking use case and a ChangeSubmitTaxResidencyUseCase. The
 * constructor and create() only store the module and the three providers, so no dependency is
 * resolved until get(). Each get() reads all three providers in that order, passes the values to
 * the module, and null-checks the result.
 */
package de.lanrovo.app.ui.settings.addtaxresidency;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;

import javax.inject.Provider;

public final class ChangeAddResidencyModule_BindChangeAddTaxResidencyViewModelFactory implements Factory<ViewModel> {
  private final ChangeAddResidencyModule module;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  /**
   * ChangeAddResidencyModule_BindSubmitUseCaseFactory supplies this type by building it from a
   * TaxResidenciesRepository.
   */
  private final Provider<ChangeSubmitTaxResidencyUseCase> changeSubmitTaxResidencyUseCaseProvider;

  public ChangeAddResidencyModule_BindChangeAddTaxResidencyViewModelFactory(
      ChangeAddResidencyModule module,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<ChangeSubmitTaxResidencyUseCase> changeSubmitTaxResidencyUseCaseProvider) {
    this.module = module;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.changeSubmitTaxResidencyUseCaseProvider = changeSubmitTaxResidencyUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The providers are read on every call, so whether each use case is shared or new depends on
    // how they are scoped, not on this factory.
    return bindChangeAddTaxResidencyViewModel(module, trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), changeSubmitTaxResidencyUseCaseProvider.get());
  }

  public static ChangeAddResidencyModule_BindChangeAddTaxResidencyViewModelFactory create(
      ChangeAddResidencyModule module,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<ChangeSubmitTaxResidencyUseCase> changeSubmitTaxResidencyUseCaseProvider) {
    return new ChangeAddResidencyModule_BindChangeAddTaxResidencyViewModelFactory(module, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider, changeSubmitTaxResidencyUseCaseProvider);
  }

  /**
   * A static entry point that needs no factory instance; its arguments follow the order of the
   * module method's parameters.
   */
  public static ViewModel bindChangeAddTaxResidencyViewModel(ChangeAddResidencyModule instance,
      TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase,
      ChangeSubmitTaxResidencyUseCase changeSubmitTaxResidencyUseCase) {
    // If the module method yields null, this throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.bindChangeAddTaxResidencyViewModel(trackClickEventUseCase, trackErrorEventUseCase, changeSubmitTaxResidencyUseCase));
  }
}
