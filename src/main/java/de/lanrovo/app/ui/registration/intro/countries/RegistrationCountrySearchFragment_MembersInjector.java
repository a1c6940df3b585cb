package de.lanrovo.app.ui.registration.intro.countries;

import de.lanrovo.common.feature.domain.environment.GetEnvironmentUseCase;

public final class RegistrationCountrySearchFragment_MembersInjector {
  public static void injectEnvironmentUseCase(RegistrationCountrySearchFragment instance,
      GetEnvironmentUseCase environmentUseCase) {
    // Assigns the field directly, so environmentUseCase must stay non-private and is null before
    // this call.
    instance.environmentUseCase = environmentUseCase;
  }
}
