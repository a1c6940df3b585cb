/*
 * Builds a DefaultLocaleManager from a GetAcceptedLanguagesUseCase and an array of supported
 * locale strings. Each value is taken from its own provider when get runs.
 */
package de.lanrovo.local.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLocaleManager_Factory implements Factory<DefaultLocaleManager> {
  private final Provider<GetAcceptedLanguagesUseCase> getAcceptedLanguagesUseCaseProvider;

  /**
   * The array from this provider is passed to the manager as received; this factory makes no copy.
   */
  private final Provider<String[]> supportedLocalesProvider;

  public DefaultLocaleManager_Factory(
      Provider<GetAcceptedLanguagesUseCase> getAcceptedLanguagesUseCaseProvider,
      Provider<String[]> supportedLocalesProvider) {
    this.getAcceptedLanguagesUseCaseProvider = getAcceptedLanguagesUseCaseProvider;
    this.supportedLocalesProvider = supportedLocalesProvider;
  }

  @Override
  public DefaultLocaleManager get() {
    // Both providers are called on every get, the use case first and then the locales.
    return newInstance(getAcceptedLanguagesUseCaseProvider.get(), supportedLocalesProvider.get());
  }

  public static DefaultLocaleManager_Factory create(
      Provider<GetAcceptedLanguagesUseCase> getAcceptedLanguagesUseCaseProvider,
      Provider<String[]> supportedLocalesProvider) {
    return new DefaultLocaleManager_Factory(getAcceptedLanguagesUseCaseProvider, supportedLocalesProvider);
  }

  public static DefaultLocaleManager newInstance(
      GetAcceptedLanguagesUseCase getAcceptedLanguagesUseCase, String[] supportedLocales) {
    // Static entry point for callers that already hold resolved arguments, so the providers are
    // skipped.
    return new DefaultLocaleManager(getAcceptedLanguagesUseCase, supportedLocales);
  }
}
