/*
 * Creates a RegistrationExperienceViewModel from a registration repository, three tracking use
 * cases and a feature flag provider. The constructor or create stores one Provider for each
 * dependency. get() resolves all five and hands them to newInstance, which calls the view model
 * constructor. Code that already has the five objects can call newInstance directly.
 */
package de.lanrovo.presentation.viewmodels.registration.experience;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

/**
 * As a Dagger Factory, it lets the injector request a view model through get() while it holds only
 * Providers, not built objects.
 */
public final class RegistrationExperienceViewModel_Factory implements Factory<RegistrationExperienceViewModel> {
  /**
   * No Provider is resolved at construction time; resolution waits for each get() call.
   */
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public RegistrationExperienceViewModel_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  /**
   * The five Providers are asked in argument order, left to right. Each get() builds a new view
   * model, but its dependencies may be shared, depending on how each Provider is bound.
   */
  @Override
  public RegistrationExperienceViewModel get() {
    return newInstance(registrationRepositoryProvider.get(), trackEventUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), featureFlagProvider.get());
  }

  /**
   * Returns a new factory for every call, with the same effect as the public constructor.
   */
  public static RegistrationExperienceViewModel_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    return new RegistrationExperienceViewModel_Factory(registrationRepositoryProvider, trackEventUseCaseProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider, featureFlagProvider);
  }

  /**
   * Parameters go positionally into the view model constructor. Because every parameter has a
   * different type, reordering them causes a compile error instead of a silent miswiring.
   */
  public static RegistrationExperienceViewModel newInstance(
      RegistrationRepository registrationRepository, TrackEventUseCase trackEventUseCase,
      TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase, FeatureFlagProvider featureFlagProvider) {
    return new RegistrationExperienceViewModel(registrationRepository, trackEventUseCase, trackClickEventUseCase, trackErrorEventUseCase, featureFlagProvider);
  }
}
