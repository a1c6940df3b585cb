/*
 * Dagger factory that yields a JurisdictionSetterUseCase by taking a JurisdictionUseCase from its
 * provider on each get() and handing it, with the module, to the static provide method. The
 * constructor and create() only store those two inputs. The static method rejects a null use case
 * through Dagger's provides check, which throws NullPointerException, and then casts that same
 * object to the setter type.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.registration.JurisdictionSetterUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionUseCase;

import javax.inject.Provider;

public final class JurisdictionModule_ProvideJurisdictionSetterUseCaseFactory implements Factory<JurisdictionSetterUseCase> {
  private final JurisdictionModule module;

  private final Provider<JurisdictionUseCase> jurisdictionUseCaseProvider;

  public JurisdictionModule_ProvideJurisdictionSetterUseCaseFactory(JurisdictionModule module,
      Provider<JurisdictionUseCase> jurisdictionUseCaseProvider) {
    this.module = module;
    this.jurisdictionUseCaseProvider = jurisdictionUseCaseProvider;
  }

  @Override
  public JurisdictionSetterUseCase get() {
    // A fresh value is asked of the provider on every call, so any reuse or scoping comes from
    // that provider and not from this factory.
    return provideJurisdictionSetterUseCase(module, jurisdictionUseCaseProvider.get());
  }

  public static JurisdictionModule_ProvideJurisdictionSetterUseCaseFactory create(
      JurisdictionModule module, Provider<JurisdictionUseCase> jurisdictionUseCaseProvider) {
    return new JurisdictionModule_ProvideJurisdictionSetterUseCaseFactory(module, jurisdictionUseCaseProvider);
  }

  public static JurisdictionSetterUseCase provideJurisdictionSetterUseCase(JurisdictionModule instance,
      JurisdictionUseCase jurisdictionUseCase) {
    // The module hands back the same use case, exposed through its setter interface
    instance.provideJurisdictionSetterUseCase(jurisdictionUseCase);
    Preconditions.checkNotNullFromProvides(jurisdictionUseCase);
    // The cast throws ClassCastException when the supplied use case does not implement
    // JurisdictionSetterUseCase.
    return (JurisdictionSetterUseCase) jurisdictionUseCase;
  }
}
