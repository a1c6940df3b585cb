/*
 * Produces MessageOfTheDayUseCase objects via Dagger's Factory interface: on each get() it
 * resolves a PreferenceRepository from the stored Provider and passes it to newInstance.
 */
package de.lanrovo.domain.interactor.preferences;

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
    // Every call returns a separate use case object, and this factory keeps no reference to
    // earlier ones.
    return newInstance(preferenceRepositoryProvider.get());
  }

  public static MessageOfTheDayUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new MessageOfTheDayUseCase_Factory(preferenceRepositoryProvider);
  }

  public static MessageOfTheDayUseCase newInstance(PreferenceRepository preferenceRepository) {
    return new MessageOfTheDayUseCase(preferenceRepository);
  }
}
