/*
 * Dagger factory that yields a JurisdictionGetterUseCase by taking a JurisdictionUseCase from its
 * provider on each get() and handing it, with the module, to the static provide method. The
 * constructor and create() only store those two inputs. The static method rejects a null use case
 * through Dagger's provides check, which throws NullPointerException, and then casts that same
 * object to the getter type.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionUseCase;

import javax.inject.Provider;

public final class JurisdictionModule_ProvideJurisdictionGetterUseCaseFactory implements Factory<JurisdictionGetterUseCase> {
  private final JurisdictionModule module;

  private final Provider<JurisdictionUseCase> jurisdictionUseCaseProvider;

  public JurisdictionModule_ProvideJurisdictionGetterUseCaseFactory(JurisdictionModule module,
      Provider<JurisdictionUseCase> jurisdictionUseCaseProvider) {
    this.module = module;
    this.jurisdictionUseCaseProvider = jurisdictionUseCaseProvider;
  }

  @Override
  public JurisdictionGetterUseCase get() {
    // A fresh value is asked of the provider on every call, so any reuse or scoping comes from
    // that provider and not from this factory.
    return provideJurisdictionGetterUseCase(module, jurisdictionUseCaseProvider.get());
  }

  public static JurisdictionModule_ProvideJurisdictionGetterUseCaseFactory create(
      JurisdictionModule module, Provider<JurisdictionUseCase> jurisdictionUseCaseProvider) {
    return new JurisdictionModule_ProvideJurisdictionGetterUseCaseFactory(module, jurisdictionUseCaseProvider);
  }

  public static JurisdictionGetterUseCase provideJurisdictionGetterUseCase(JurisdictionModule instance,
      JurisdictionUseCase jurisdictionUseCase) {
    // The module hands back the same use case, exposed through its getter interface
    instance.provideJurisdictionGetterUseCase(jurisdictionUseCase);
    Preconditions.checkNotNullFromProvides(jurisdictionUseCase);
    // The cast throws ClassCastException when the supplied use case does not implement
    // JurisdictionGetterUseCase.
    return (JurisdictionGetterUseCase) jurisdictionUseCase;
  }
}
