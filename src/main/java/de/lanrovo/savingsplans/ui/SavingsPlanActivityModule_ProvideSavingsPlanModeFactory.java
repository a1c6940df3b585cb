/*
 * Supplies the SavingsPlanMode for the savings plan activity. get() resolves the activity and a
 * Gson instance and passes them, with the module, to provideSavingsPlanMode. That method delegates
 * to the module's own method, which decides how the mode is derived from the activity and Gson.
 */
package de.lanrovo.savingsplans.ui;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavingsPlanActivityModule_ProvideSavingsPlanModeFactory implements Factory<SavingsPlanMode> {
  private final SavingsPlanActivityModule module;

  private final Provider<SavingsPlanActivity> activityProvider;

  private final Provider<Gson> gsonProvider;

  public SavingsPlanActivityModule_ProvideSavingsPlanModeFactory(
      SavingsPlanActivityModule module, Provider<SavingsPlanActivity> activityProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SavingsPlanMode get() {
    return provideSavingsPlanMode(module, activityProvider.get(), gsonProvider.get());
  }

  public static SavingsPlanActivityModule_ProvideSavingsPlanModeFactory create(
      SavingsPlanActivityModule module, Provider<SavingsPlanActivity> activityProvider,
      Provider<Gson> gsonProvider) {
    return new SavingsPlanActivityModule_ProvideSavingsPlanModeFactory(module, activityProvider, gsonProvider);
  }

  public static SavingsPlanMode provideSavingsPlanMode(SavingsPlanActivityModule instance,
      SavingsPlanActivity activity, Gson gson) {
    // Unlike the manager binding, the module's result is returned here; a null result throws
    // rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSavingsPlanMode(activity, gson));
  }
}
