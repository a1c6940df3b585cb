/*
 * Builds TermsViewModel instances from six dependencies: use cases to get and add terms, one to
 * send the completed registration, and three trackers for general, click and error events. The
 * constructor and create only store the providers. get() resolves all six on every call and passes
 * them, in constructor order, to newInstance, which calls the view model constructor. Each get()
 * therefore yields a new view model, while whether its use cases are shared depends on their
 * bindings.
 */
package de.lanrovo.presentation.viewmodels.terms;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.domain.interactor.registration.SendCompleteRegistration;
import de.lanrovo.domain.interactor.registration.terms.AddTerms;
import de.lanrovo.domain.interactor.registration.terms.GetTerms;

import javax.inject.Provider;

public final class TermsViewModel_Factory implements Factory<TermsViewModel> {
  private final Provider<GetTerms> getTermsProvider;

  /**
   * Holds the provider for AddTerms. Its value becomes the second constructor argument, which
   * newInstance names addTerms.
   */
  private final Provider<AddTerms> addTermsModelProvider;

  private final Provider<SendCompleteRegistration> sendCompleteRegistrationProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  public TermsViewModel_Factory(Provider<GetTerms> getTermsProvider,
      Provider<AddTerms> addTermsModelProvider,
      Provider<SendCompleteRegistration> sendCompleteRegistrationProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.getTermsProvider = getTermsProvider;
    this.addTermsModelProvider = addTermsModelProvider;
    this.sendCompleteRegistrationProvider = sendCompleteRegistrationProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  @Override
  public TermsViewModel get() {
    // Each provider is called once per get(). Repeated calls to this factory query the providers
    // again rather than reusing earlier results.
    return newInstance(getTermsProvider.get(), addTermsModelProvider.get(), sendCompleteRegistrationProvider.get(), trackEventUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  public static TermsViewModel_Factory create(Provider<GetTerms> getTermsProvider,
      Provider<AddTerms> addTermsModelProvider,
      Provider<SendCompleteRegistration> sendCompleteRegistrationProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new TermsViewModel_Factory(getTermsProvider, addTermsModelProvider, sendCompleteRegistrationProvider, trackEventUseCaseProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Can be called directly with prebuilt dependencies, skipping the providers. The argument order
   * must stay aligned with get() and create.
   */
  public static TermsViewModel newInstance(GetTerms getTerms, AddTerms addTerms,
      SendCompleteRegistration sendCompleteRegistration, TrackEventUseCase trackEventUseCase,
      TrackClickEventUseCase trackClickEventUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase) {
    return new TermsViewModel(getTerms, addTerms, sendCompleteRegistration, trackEventUseCase, trackClickEventUseCase, trackErrorEventUseCase);
  }
}
