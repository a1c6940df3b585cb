/*
 * Dagger factory for the ViewModel that DocumentValidationFragmentModule binds. The constructor or
 * create stores the module and three providers. Each get call then pulls a Clock, a data
 * collection repository and a tracking manager from those providers and passes them to the static
 * bindViewModel. That method delegates to the module and rejects a null result.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository;

import java.time.Clock;

import javax.inject.Provider;

public final class DocumentValidationFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final DocumentValidationFragmentModule module;

  private final Provider<Clock> clockProvider;

  private final Provider<FourthlineDataCollectionRepository> dataCollectionRepositoryProvider;

  private final Provider<SimpleTrackingManager> simpleTrackingManagerProvider;

  public DocumentValidationFragmentModule_BindViewModelFactory(
      DocumentValidationFragmentModule module, Provider<Clock> clockProvider,
      Provider<FourthlineDataCollectionRepository> dataCollectionRepositoryProvider,
      Provider<SimpleTrackingManager> simpleTrackingManagerProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.dataCollectionRepositoryProvider = dataCollectionRepositoryProvider;
    this.simpleTrackingManagerProvider = simpleTrackingManagerProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are resolved on each call rather than at construction, so whether a dependency is
    // shared or new is decided by the graph that supplied the provider.
    return bindViewModel(module, clockProvider.get(), dataCollectionRepositoryProvider.get(), simpleTrackingManagerProvider.get());
  }

  public static DocumentValidationFragmentModule_BindViewModelFactory create(
      DocumentValidationFragmentModule module, Provider<Clock> clockProvider,
      Provider<FourthlineDataCollectionRepository> dataCollectionRepositoryProvider,
      Provider<SimpleTrackingManager> simpleTrackingManagerProvider) {
    return new DocumentValidationFragmentModule_BindViewModelFactory(module, clockProvider, dataCollectionRepositoryProvider, simpleTrackingManagerProvider);
  }

  public static ViewModel bindViewModel(DocumentValidationFragmentModule instance, Clock clock,
      FourthlineDataCollectionRepository dataCollectionRepository,
      SimpleTrackingManager simpleTrackingManager) {
    // checkNotNullFromProvides throws if the module method returns null, so a module that yields
    // null fails here at injection instead of later inside the fragment.
    return Preconditions.checkNotNullFromProvides(instance.bindViewModel(clock, dataCollectionRepository, simpleTrackingManager));
  }
}
