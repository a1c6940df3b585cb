/*
 * Dagger factory for MessageOfTheDayUseCase. Each get() pulls a PreferenceRepository from its
 * provider and passes it to the use case constructor through newInstance, so every call yields a
 * new use case.
 */
package de.lanrovo.waitinglist.domain.interactor;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;

import javax.inject.Provider;

public final class MessageOfTheDayUseCase_Factory implements Factory<MessageOfTheDayUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public MessageOfTheDayUseCase_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public MessageOfTheDayUseCase get() {
    return newInstance(preferenceRepositoryProvider.get());
  }

  public static MessageOfTheDayUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new MessageOfTheDayUseCase_Factory(preferenceRepositoryProvider);
  }

  /**
   * Constructs the use case directly, with no checkNotNullFromProvides step like the one in the
   * module-backed factories.
   */
  public static MessageOfTheDayUseCase newInstance(PreferenceRepository preferenceRepository) {
    return new MessageOfTheDayUseCase(preferenceRepository);
  }
}
