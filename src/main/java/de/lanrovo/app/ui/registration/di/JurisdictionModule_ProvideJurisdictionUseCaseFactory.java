/*
 * Dagger factory for JurisdictionUseCase that depends only on the module. Each get() calls the
 * module's provideJurisdictionUseCase() and passes the result through Dagger's provides null
 * check, which throws NullPointerException on null. What it yields matches the
 * Provider<JurisdictionUseCase> input that the getter and setter factories take.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.registration.JurisdictionUseCase;

public final class JurisdictionModule_ProvideJurisdictionUseCaseFactory implements Factory<JurisdictionUseCase> {
  private final JurisdictionModule module;

  public JurisdictionModule_ProvideJurisdictionUseCaseFactory(JurisdictionModule module) {
    this.module = module;
  }

  @Override
  public JurisdictionUseCase get() {
    return provideJurisdictionUseCase(module);
  }

  public static JurisdictionModule_ProvideJurisdictionUseCaseFactory create(JurisdictionModule module) {
    return new JurisdictionModule_ProvideJurisdictionUseCaseFactory(module);
  }

  public static JurisdictionUseCase provideJurisdictionUseCase(JurisdictionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJurisdictionUseCase());
  }
}
