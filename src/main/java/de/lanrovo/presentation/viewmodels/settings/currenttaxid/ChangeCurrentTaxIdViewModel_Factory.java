/*
 * Creates ChangeCurrentTaxIdViewModel, which takes no dependencies. create hands out one lazily
 * held factory instance, while get makes a new view model on every call.
 */
package de.lanrovo.presentation.viewmodels.settings.currenttaxid;

import dagger.internal.Factory;

public final class ChangeCurrentTaxIdViewModel_Factory implements Factory<ChangeCurrentTaxIdViewModel> {
  @Override
  public ChangeCurrentTaxIdViewModel get() {
    return newInstance();
  }

  public static ChangeCurrentTaxIdViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeCurrentTaxIdViewModel newInstance() {
    return new ChangeCurrentTaxIdViewModel();
  }

  /**
   * This class is initialized only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ChangeCurrentTaxIdViewModel_Factory INSTANCE = new ChangeCurrentTaxIdViewModel_Factory();
  }
}
