/*
 * Builds GetCustomerCountryUseCase instances for Dagger from a provider of an Android Context and
 * a provider of a PreferenceRepository. The factory keeps both providers for its lifetime. On each
 * call, get resolves both providers and hands the results to newInstance. Callers that already
 * hold the two values can call newInstance directly.
 */
package de.lanrovo.presentation.viewmodels.registration.intro;

import android.content.Context;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;

import javax.inject.Provider;

public final class GetCustomerCountryUseCase_Factory implements Factory<GetCustomerCountryUseCase> {
  /**
   * Resolved on every get call, before the preference repository provider, because Java evaluates
   * arguments left to right.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GetCustomerCountryUseCase_Factory(Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GetCustomerCountryUseCase get() {
    return newInstance(contextProvider.get(), preferenceRepositoryProvider.get());
  }

  public static GetCustomerCountryUseCase_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new GetCustomerCountryUseCase_Factory(contextProvider, preferenceRepositoryProvider);
  }

  public static GetCustomerCountryUseCase newInstance(Context context,
      PreferenceRepository preferenceRepository) {
    return new GetCustomerCountryUseCase(context, preferenceRepository);
  }
}
