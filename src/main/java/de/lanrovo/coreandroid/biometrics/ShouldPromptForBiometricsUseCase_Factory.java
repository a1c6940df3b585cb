/*
 * Dagger factory that builds a ShouldPromptForBiometricsUseCase from a BiometricsActivatedUseCase
 * and a BiometricsHelper. create() only wraps the two providers and resolves neither. Each get()
 * call then pulls one value from each provider and passes both to newInstance, so every call
 * constructs a new use case object.
 */
package de.lanrovo.coreandroid.biometrics;

import dagger.internal.Factory;

import de.lanrovo.common.core.biometrics.BiometricsActivatedUseCase;

import javax.inject.Provider;

public final class ShouldPromptForBiometricsUseCase_Factory implements Factory<ShouldPromptForBiometricsUseCase> {
  private final Provider<BiometricsActivatedUseCase> biometricsActivatedUseCaseProvider;

  private final Provider<BiometricsHelper> biometricsHelperProvider;

  public ShouldPromptForBiometricsUseCase_Factory(
      Provider<BiometricsActivatedUseCase> biometricsActivatedUseCaseProvider,
      Provider<BiometricsHelper> biometricsHelperProvider) {
    this.biometricsActivatedUseCaseProvider = biometricsActivatedUseCaseProvider;
    this.biometricsHelperProvider = biometricsHelperProvider;
  }

  @Override
  public ShouldPromptForBiometricsUseCase get() {
    return newInstance(biometricsActivatedUseCaseProvider.get(), biometricsHelperProvider.get());
  }

  public static ShouldPromptForBiometricsUseCase_Factory create(
      Provider<BiometricsActivatedUseCase> biometricsActivatedUseCaseProvider,
      Provider<BiometricsHelper> biometricsHelperProvider) {
    return new ShouldPromptForBiometricsUseCase_Factory(biometricsActivatedUseCaseProvider, biometricsHelperProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without providers. get()
   * goes through this method too, so both paths construct the use case the same way.
   */
  public static ShouldPromptForBiometricsUseCase newInstance(
      BiometricsActivatedUseCase biometricsActivatedUseCase, BiometricsHelper biometricsHelper) {
    return new ShouldPromptForBiometricsUseCase(biometricsActivatedUseCase, biometricsHelper);
  }
}
