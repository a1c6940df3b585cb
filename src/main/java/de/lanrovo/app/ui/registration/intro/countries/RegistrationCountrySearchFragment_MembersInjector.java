/*
 * Sets the environmentUseCase field of a RegistrationCountrySearchFragment from outside to a
 * GetEnvironmentUseCase supplied by the caller; the field must be assignable from this package.
 */
package de.lanrovo.app.ui.registration.intro.countries;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.common.feature.domain.environment.GetEnvironmentUseCase;

public final class RegistrationCountrySearchFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.intro.countries.RegistrationCountrySearchFragment.environmentUseCase")
  public static void injectEnvironmentUseCase(RegistrationCountrySearchFragment instance,
      GetEnvironmentUseCase environmentUseCase) {
    instance.environmentUseCase = environmentUseCase;
  }
}
