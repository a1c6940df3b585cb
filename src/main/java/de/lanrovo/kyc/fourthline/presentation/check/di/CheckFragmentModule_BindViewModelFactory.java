/*
 * Dagger factory that builds the check screen's ViewModel from CheckFragmentModule. The
 * constructor only stores the module and three providers, and get() resolves each provider and
 * hands the results to the module's bindViewModel, so every get() call yields whatever that module
 * method returns for the current provider values. The static create and bindViewModel helpers let
 * callers build the factory or run the binding without an instance.
 */
package de.lanrovo.kyc.fourthline.presentation.check.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.repository.PushNotificationRepository;
import de.lanrovo.kyc.fourthline.domain.FourthlineStatusRepository;

import javax.inject.Provider;

public final class CheckFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final CheckFragmentModule module;

  private final Provider<FourthlineStatusRepository> statusRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  public CheckFragmentModule_BindViewModelFactory(CheckFragmentModule module,
      Provider<FourthlineStatusRepository> statusRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    this.module = module;
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are resolved here on each call, not in the constructor, so dependencies are
    // fetched only when a ViewModel is actually requested.
    return bindViewModel(module, statusRepositoryProvider.get(), schedulerProvider.get(), pushNotificationRepositoryProvider.get());
  }

  public static CheckFragmentModule_BindViewModelFactory create(CheckFragmentModule module,
      Provider<FourthlineStatusRepository> statusRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    return new CheckFragmentModule_BindViewModelFactory(module, statusRepositoryProvider, schedulerProvider, pushNotificationRepositoryProvider);
  }

  public static ViewModel bindViewModel(CheckFragmentModule instance,
      FourthlineStatusRepository statusRepository, SchedulerProvider schedulerProvider,
      PushNotificationRepository pushNotificationRepository) {
    // Throws a NullPointerException if the module method returns null, because this binding is
    // declared non-null.
    return Preconditions.checkNotNullFromProvides(instance.bindViewModel(statusRepository, schedulerProvider, pushNotificationRepository));
  }
}
