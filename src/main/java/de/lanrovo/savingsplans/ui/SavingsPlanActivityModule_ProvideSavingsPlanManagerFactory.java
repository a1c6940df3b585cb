/*
 * Supplies the SavingsPlanManager binding for the savings plan activity by handing out a
 * SavingsPlanManagerImpl. get() resolves the implementation from its provider and passes it,
 * together with the module, to provideSavingsPlanManager, which returns that same object as the
 * interface type.
 */
package de.lanrovo.savingsplans.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.savingsplans.presentation.SavingsPlanManager;
import de.lanrovo.savingsplans.presentation.SavingsPlanManagerImpl;

import javax.inject.Provider;

public final class SavingsPlanActivityModule_ProvideSavingsPlanManagerFactory implements Factory<SavingsPlanManager> {
  private final SavingsPlanActivityModule module;

  private final Provider<SavingsPlanManagerImpl> savingsPlanManagerProvider;

  public SavingsPlanActivityModule_ProvideSavingsPlanManagerFactory(
      SavingsPlanActivityModule module,
      Provider<SavingsPlanManagerImpl> savingsPlanManagerProvider) {
    this.module = module;
    this.savingsPlanManagerProvider = savingsPlanManagerProvider;
  }

  @Override
  public SavingsPlanManager get() {
    return provideSavingsPlanManager(module, savingsPlanManagerProvider.get());
  }

  public static SavingsPlanActivityModule_ProvideSavingsPlanManagerFactory create(
      SavingsPlanActivityModule module,
      Provider<SavingsPlanManagerImpl> savingsPlanManagerProvider) {
    return new SavingsPlanActivityModule_ProvideSavingsPlanManagerFactory(module, savingsPlanManagerProvider);
  }

  public static SavingsPlanManager provideSavingsPlanManager(SavingsPlanActivityModule instance,
      SavingsPlanManagerImpl savingsPlanManager) {
    // The module method is called only for its effect; its return value is dropped and the
    // implementation passed in is returned instead, so whatever the module returns never reaches
    // injection sites.
    instance.provideSavingsPlanManager(savingsPlanManager);
    // Throws if the resolved implementation is null, so this binding never hands out null.
    Preconditions.checkNotNullFromProvides(savingsPlanManager);
    return savingsPlanManager;
  }
}
