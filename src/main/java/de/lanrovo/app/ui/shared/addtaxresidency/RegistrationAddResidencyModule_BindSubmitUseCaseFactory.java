/*
 * Supplies a RegistrationSubmitTaxResidencyUseCase by taking an AddTaxResidencyUseCase from the
 * stored provider and passing it to the module's bindSubmitUseCase. There is no caching: every
 * get() reads the provider and calls the module again.
 */
package de.lanrovo.app.ui.shared.addtaxresidency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.domain.interactor.registration.taxresedencies.AddTaxResidencyUseCase;
import de.lanrovo.presentation.viewmodels.addtaxresidencies.RegistrationSubmitTaxResidencyUseCase;

import javax.inject.Provider;

public final class RegistrationAddResidencyModule_BindSubmitUseCaseFactory implements Factory<RegistrationSubmitTaxResidencyUseCase> {
  private final RegistrationAddResidencyModule module;

  private final Provider<AddTaxResidencyUseCase> addTaxResidencyUseCaseProvider;

  public RegistrationAddResidencyModule_BindSubmitUseCaseFactory(
      RegistrationAddResidencyModule module,
      Provider<AddTaxResidencyUseCase> addTaxResidencyUseCaseProvider) {
    this.module = module;
    this.addTaxResidencyUseCaseProvider = addTaxResidencyUseCaseProvider;
  }

  @Override
  public RegistrationSubmitTaxResidencyUseCase get() {
    return bindSubmitUseCase(module, addTaxResidencyUseCaseProvider.get());
  }

  public static RegistrationAddResidencyModule_BindSubmitUseCaseFactory create(
      RegistrationAddResidencyModule module,
      Provider<AddTaxResidencyUseCase> addTaxResidencyUseCaseProvider) {
    return new RegistrationAddResidencyModule_BindSubmitUseCaseFactory(module, addTaxResidencyUseCaseProvider);
  }

  /**
   * Static, so the same module call can be made with an AddTaxResidencyUseCase the caller already
   * has.
   */
  public static RegistrationSubmitTaxResidencyUseCase bindSubmitUseCase(
      RegistrationAddResidencyModule instance, AddTaxResidencyUseCase addTaxResidencyUseCase) {
    // A null return from the module becomes an exception here instead of reaching whoever asked
    // for the use case.
    return Preconditions.checkNotNullFromProvides(instance.bindSubmitUseCase(addTaxResidencyUseCase));
  }
}
