/*
 * Dagger factory that builds the IntroDataUseCase through the module method
 * provideIntroDateUseCase. The constructor or create stores the module and four providers: a
 * jurisdiction getter, a start repository, a registration repository and a supported documents
 * repository. Each get resolves all four providers and forwards them, in that order, to the static
 * provideIntroDateUseCase. That method calls the module and rejects a null result. The
 * IntroDataUseCase provider passed to the ViewModel factory in this package can be this class.
 */
package de.lanrovo.kyc.fourthline.presentation.intro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.repository.user.RegistrationRepository;
import de.lanrovo.kyc.fourthline.domain.FourthlineStartRepository;
import de.lanrovo.kyc.fourthline.domain.SupportedDocumentsRepository;
import de.lanrovo.kyc.fourthline.presentation.intro.IntroDataUseCase;

import javax.inject.Provider;

public final class FourthlineIntroModule_ProvideIntroDateUseCaseFactory implements Factory<IntroDataUseCase> {
  private final FourthlineIntroModule module;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  private final Provider<FourthlineStartRepository> startRepositoryProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<SupportedDocumentsRepository> supportedDocumentsRepositoryProvider;

  public FourthlineIntroModule_ProvideIntroDateUseCaseFactory(FourthlineIntroModule module,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider,
      Provider<FourthlineStartRepository> startRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<SupportedDocumentsRepository> supportedDocumentsRepositoryProvider) {
    this.module = module;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
    this.startRepositoryProvider = startRepositoryProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.supportedDocumentsRepositoryProvider = supportedDocumentsRepositoryProvider;
  }

  @Override
  public IntroDataUseCase get() {
    // All four providers are resolved on every get, so any dependency that is not scoped in the
    // graph is a new instance for each use case built.
    return provideIntroDateUseCase(module, jurisdictionGetterUseCaseProvider.get(), startRepositoryProvider.get(), registrationRepositoryProvider.get(), supportedDocumentsRepositoryProvider.get());
  }

  public static FourthlineIntroModule_ProvideIntroDateUseCaseFactory create(
      FourthlineIntroModule module,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider,
      Provider<FourthlineStartRepository> startRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<SupportedDocumentsRepository> supportedDocumentsRepositoryProvider) {
    // create only wraps the constructor, so callers can build this factory without naming the
    // class directly.
    return new FourthlineIntroModule_ProvideIntroDateUseCaseFactory(module, jurisdictionGetterUseCaseProvider, startRepositoryProvider, registrationRepositoryProvider, supportedDocumentsRepositoryProvider);
  }

  public static IntroDataUseCase provideIntroDateUseCase(FourthlineIntroModule instance,
      JurisdictionGetterUseCase jurisdictionGetterUseCase,
      FourthlineStartRepository startRepository,
      RegistrationRepository registrationRepository,
      SupportedDocumentsRepository supportedDocumentsRepository) {
    // A null result from the module throws here, which stops injection before a missing use case
    // can reach the ViewModel.
    return Preconditions.checkNotNullFromProvides(instance.provideIntroDateUseCase(jurisdictionGetterUseCase, startRepository, registrationRepository, supportedDocumentsRepository));
  }
}
