/*
 * Factory for the view-model map entry. It keeps the module passed to create, and on each get it
 * calls that module's bindViewModel and rejects a null result.
 */
package de.lanrovo.payment.presentation.list.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentListFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  /**
   * Held so that every get calls back into the same module instance.
   */
  private final PaymentListFragmentModule module;

  public PaymentListFragmentModule_BindViewModelFactory(PaymentListFragmentModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module);
  }

  public static PaymentListFragmentModule_BindViewModelFactory create(
      PaymentListFragmentModule module) {
    return new PaymentListFragmentModule_BindViewModelFactory(module);
  }

  /**
   * Static, so a caller that already holds a module can provision without a factory.
   * checkNotNullFromProvides throws if the provider returns null.
   */
  public static ViewModel bindViewModel(PaymentListFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindViewModel());
  }
}
