/*
 * Builds a GetCustomerCountryUseCase by asking the module's bindCountryLookupService for one,
 * giving it a Context and a PreferenceRepository taken from their providers. The constructor only
 * stores the providers. Each get call fetches both dependencies and passes them to the static
 * method, which throws if the module returns null.
 */
package de.lanrovo.app.ui.registration.intro;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.presentation.viewmodels.registration.intro.GetCustomerCountryUseCase;

import javax.inject.Provider;

public final class RegistrationIntroModule_BindCountryLookupServiceFactory implements Factory<GetCustomerCountryUseCase> {
  private final RegistrationIntroModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public RegistrationIntroModule_BindCountryLookupServiceFactory(RegistrationIntroModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GetCustomerCountryUseCase get() {
    // Providers are read in argument order, context first, on every call; nothing is cached here,
    // so any reuse of instances depends on how the providers themselves are scoped.
    return bindCountryLookupService(module, contextProvider.get(), preferenceRepositoryProvider.get());
  }

  public static RegistrationIntroModule_BindCountryLookupServiceFactory create(
      RegistrationIntroModule module, Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new RegistrationIntroModule_BindCountryLookupServiceFactory(module, contextProvider, preferenceRepositoryProvider);
  }

  public static GetCustomerCountryUseCase bindCountryLookupService(
      RegistrationIntroModule module, Context context, PreferenceRepository preferenceRepository) {
    // checkNotNullFromProvides throws if the module returns null, so this method never returns a
    // null use case.
    return Preconditions.checkNotNullFromProvides(module.bindCountryLookupService(context, preferenceRepository));
  }
}
