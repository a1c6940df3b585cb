/*
 * Dagger factory for SavingsPlanManagerImpl, which needs four dependencies: a SavingsPlanMode, a
 * SavingsPlanRepository, an InstrumentRepository and an EndpointManager. The factory keeps one
 * provider per dependency, and get() resolves all four and builds a new manager. create() bundles
 * providers into a factory, and newInstance() builds the manager from values the caller already
 * holds.
 */
package de.lanrovo.savingsplans.presentation;

import dagger.internal.Factory;

import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository;
import de.lanrovo.data.managers.EndpointManager;
import de.lanrovo.domain.repository.instrument.InstrumentRepository;
import de.lanrovo.savingsplans.ui.SavingsPlanMode;

import javax.inject.Provider;

public final class SavingsPlanManagerImpl_Factory implements Factory<SavingsPlanManagerImpl> {
  private final Provider<SavingsPlanMode> savingsPlanModeProvider;

  private final Provider<SavingsPlanRepository> savingsPlanRepositoryProvider;

  private final Provider<InstrumentRepository> instrumentRepositoryProvider;

  /**
   * Typed as the EndpointManager interface, so which implementation arrives depends on the binding
   * that supplies this provider.
   */
  private final Provider<EndpointManager> httpEndpointManagerProvider;

  public SavingsPlanManagerImpl_Factory(
      Provider<SavingsPlanMode> savingsPlanModeProvider,
      Provider<SavingsPlanRepository> savingsPlanRepositoryProvider,
      Provider<InstrumentRepository> instrumentRepositoryProvider,
      Provider<EndpointManager> httpEndpointManagerProvider) {
    this.savingsPlanModeProvider = savingsPlanModeProvider;
    this.savingsPlanRepositoryProvider = savingsPlanRepositoryProvider;
    this.instrumentRepositoryProvider = instrumentRepositoryProvider;
    this.httpEndpointManagerProvider = httpEndpointManagerProvider;
  }

  @Override
  public SavingsPlanManagerImpl get() {
    // The providers are queried in argument order, mode first. If one throws, the later ones are
    // not called and no manager is made. Each successful call yields a separate manager.
    return newInstance(savingsPlanModeProvider.get(), savingsPlanRepositoryProvider.get(), instrumentRepositoryProvider.get(), httpEndpointManagerProvider.get());
  }

  public static SavingsPlanManagerImpl_Factory create(
      Provider<SavingsPlanMode> savingsPlanModeProvider,
      Provider<SavingsPlanRepository> savingsPlanRepositoryProvider,
      Provider<InstrumentRepository> instrumentRepositoryProvider,
      Provider<EndpointManager> httpEndpointManagerProvider) {
    return new SavingsPlanManagerImpl_Factory(savingsPlanModeProvider, savingsPlanRepositoryProvider, instrumentRepositoryProvider, httpEndpointManagerProvider);
  }

  /**
   * Parameter order mirrors create() and the constructor call, so callers outside Dagger pass the
   * dependencies in the same order.
   */
  public static SavingsPlanManagerImpl newInstance(SavingsPlanMode savingsPlanMode,
      SavingsPlanRepository savingsPlanRepository, InstrumentRepository instrumentRepository,
      EndpointManager httpEndpointManager) {
    return new SavingsPlanManagerImpl(savingsPlanMode, savingsPlanRepository, instrumentRepository, httpEndpointManager);
  }
}
