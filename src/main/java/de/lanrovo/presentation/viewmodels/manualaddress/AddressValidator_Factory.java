/*
 * Dagger factory that creates an AddressValidator from a SchedulerProvider. get() resolves the
 * provider on each call, so every call returns a new validator; newInstance() builds one from an
 * already resolved SchedulerProvider.
 */
package de.lanrovo.presentation.viewmodels.manualaddress;

import dagger.internal.Factory;

import de.lanrovo.common.tooling.rx.SchedulerProvider;

import javax.inject.Provider;

public final class AddressValidator_Factory implements Factory<AddressValidator> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public AddressValidator_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AddressValidator get() {
    return newInstance(schedulerProvider.get());
  }

  public static AddressValidator_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new AddressValidator_Factory(schedulerProvider);
  }

  public static AddressValidator newInstance(SchedulerProvider schedulerProvider) {
    return new AddressValidator(schedulerProvider);
  }
}
