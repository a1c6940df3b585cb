/*
 * Dagger factory for the intro screen ViewModel bound by FourthlineIntroModule. The constructor or
 * create keeps the module and providers for a tracking manager, an IntroDataUseCase and a data
 * collection repository. On each get it resolves those three providers in that order and passes
 * the values to the static bindViewModel, which calls the module and refuses a null result.
 */
package de.lanrovo.kyc.fourthline.presentation.intro.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository;
import de.lanrovo.kyc.fourthline.presentation.intro.IntroDataUseCase;

import javax.inject.Provider;

public final class FourthlineIntroModule_BindViewModelFactory implements Factory<ViewModel> {
  private final FourthlineIntroModule module;

  private final Provider<SimpleTrackingManager> trackingManagerProvider;

  private final Provider<IntroDataUseCase> introDataUseCaseProvider;

  private final Provider<FourthlineDataCollectionRepository> dataCollectionRepositoryProvider;

  public FourthlineIntroModule_BindViewModelFactory(FourthlineIntroModule module,
      Provider<SimpleTrackingManager> trackingManagerProvider,
      Provider<IntroDataUseCase> introDataUseCaseProvider,
      Provider<FourthlineDataCollectionRepository> dataCollectionRepositoryProvider) {
    this.module = module;
    this.trackingManagerProvider = trackingManagerProvider;
    this.introDataUseCaseProvider = introDataUseCaseProvider;
    this.dataCollectionRepositoryProvider = dataCollectionRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // The IntroDataUseCase comes from a provider, which can be the factory for
    // provideIntroDateUseCase in this package, so each get may trigger building that use case and
    // its repositories.
    return bindViewModel(module, trackingManagerProvider.get(), introDataUseCaseProvider.get(), dataCollectionRepositoryProvider.get());
  }

  public static FourthlineIntroModule_BindViewModelFactory create(FourthlineIntroModule module,
      Provider<SimpleTrackingManager> trackingManagerProvider,
      Provider<IntroDataUseCase> introDataUseCaseProvider,
      Provider<FourthlineDataCollectionRepository> dataCollectionRepositoryProvider) {
    return new FourthlineIntroModule_BindViewModelFactory(module, trackingManagerProvider, introDataUseCaseProvider, dataCollectionRepositoryProvider);
  }

  public static ViewModel bindViewModel(FourthlineIntroModule instance,
      SimpleTrackingManager trackingManager, IntroDataUseCase introDataUseCase,
      FourthlineDataCollectionRepository dataCollectionRepository) {
    // checkNotNullFromProvides throws when the module returns null, so a null ViewModel is caught
    // at injection time and not when the fragment first uses it.
    return Preconditions.checkNotNullFromProvides(instance.bindViewModel(trackingManager, introDataUseCase, dataCollectionRepository));
  }
}
