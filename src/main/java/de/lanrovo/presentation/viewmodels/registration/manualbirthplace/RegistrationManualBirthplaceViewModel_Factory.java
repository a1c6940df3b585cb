/*
 * Supplies RegistrationManualBirthplaceViewModel to Dagger from five providers: the birthplace
 * send use case, three tracking use cases for plain, click and error events, and the flag URL
 * lookup. Construction stores the providers untouched. get resolves them in parameter order and
 * hands the values to newInstance, which invokes the view model constructor. Calling create gives
 * the same factory as calling the public constructor with the same providers.
 */
package de.lanrovo.presentation.viewmodels.registration.manualbirthplace;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.interactor.registration.birthplace.SendBirthplaceUseCase;

import javax.inject.Provider;

public final class RegistrationManualBirthplaceViewModel_Factory implements Factory<RegistrationManualBirthplaceViewModel> {
  private final Provider<SendBirthplaceUseCase> sendBirthplaceUseCaseProvider;

  /**
   * The three tracking providers each have a distinct type parameter, and Provider is invariant,
   * so swapping two of them in create or the constructor would not compile.
   */
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  public RegistrationManualBirthplaceViewModel_Factory(
      Provider<SendBirthplaceUseCase> sendBirthplaceUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetFlagUrl> getFlagUrlProvider) {
    this.sendBirthplaceUseCaseProvider = sendBirthplaceUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
  }

  @Override
  public RegistrationManualBirthplaceViewModel get() {
    // Each call resolves all five providers anew, left to right. An exception from any of them
    // propagates, and no view model is created.
    return newInstance(sendBirthplaceUseCaseProvider.get(), trackEventUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), getFlagUrlProvider.get());
  }

  public static RegistrationManualBirthplaceViewModel_Factory create(
      Provider<SendBirthplaceUseCase> sendBirthplaceUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<GetFlagUrl> getFlagUrlProvider) {
    return new RegistrationManualBirthplaceViewModel_Factory(sendBirthplaceUseCaseProvider, trackEventUseCaseProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider, getFlagUrlProvider);
  }

  /**
   * Takes already resolved values in the same order as the constructor fields, for callers that
   * build the view model outside the injection graph.
   */
  public static RegistrationManualBirthplaceViewModel newInstance(
      SendBirthplaceUseCase sendBirthplaceUseCase, TrackEventUseCase trackEventUseCase,
      TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase, GetFlagUrl getFlagUrl) {
    return new RegistrationManualBirthplaceViewModel(sendBirthplaceUseCase, trackEventUseCase, trackClickEventUseCase, trackErrorEventUseCase, getFlagUrl);
  }
}
