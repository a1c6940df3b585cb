/*
 * Builds the change-address ViewModel. get() pulls a GetFlagUrl and a JurisdictionGetterUseCase
 * from their providers and hands them, with the module stored at construction, to the static
 * provideChangeManualAddressViewModel. That static method calls ChangeAddressModule and
 * null-checks the result. The static create builds the same factory as the constructor does, and
 * the static provide method can also be called directly by code that already holds both
 * dependencies.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;

import javax.inject.Provider;

public final class ChangeAddressModule_ProvideChangeManualAddressViewModelFactory implements Factory<ViewModel> {
  private final ChangeAddressModule module;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public ChangeAddressModule_ProvideChangeManualAddressViewModelFactory(ChangeAddressModule module,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.module = module;
    this.getFlagUrlProvider = getFlagUrlProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  /**
   * Each call asks both providers again, so whether instances are shared between ViewModels
   * depends on how those providers are bound, not on this factory.
   */
  @Override
  public ViewModel get() {
    return provideChangeManualAddressViewModel(module, getFlagUrlProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static ChangeAddressModule_ProvideChangeManualAddressViewModelFactory create(
      ChangeAddressModule module, Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new ChangeAddressModule_ProvideChangeManualAddressViewModelFactory(module, getFlagUrlProvider, jurisdictionGetterUseCaseProvider);
  }

  public static ViewModel provideChangeManualAddressViewModel(ChangeAddressModule instance,
      GetFlagUrl getFlagUrl, JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    ViewModel provided = instance.provideChangeManualAddressViewModel(getFlagUrl, jurisdictionGetterUseCase);
    // A null returned by the module method fails here with a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
