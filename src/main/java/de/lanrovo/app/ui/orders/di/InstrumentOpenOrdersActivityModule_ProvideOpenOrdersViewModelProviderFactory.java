/*
 * Builds the ViewModelProvider that the open-orders screen uses. Each get() pulls the activity and
 * then the OpenOrderViewModelFactory from their providers and passes both to the module's
 * provideOpenOrdersViewModelProvider. The static create wraps the three inputs in a factory, and
 * the static provide method can be called directly once both values are at hand.
 */
package de.lanrovo.app.ui.orders.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.orders.InstrumentOpenOrdersActivity;
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderViewModelFactory;

import javax.inject.Provider;

public final class InstrumentOpenOrdersActivityModule_ProvideOpenOrdersViewModelProviderFactory implements Factory<ViewModelProvider> {
  private final InstrumentOpenOrdersActivityModule module;

  private final Provider<InstrumentOpenOrdersActivity> activityProvider;

  private final Provider<OpenOrderViewModelFactory> viewModelFactoryProvider;

  public InstrumentOpenOrdersActivityModule_ProvideOpenOrdersViewModelProviderFactory(
      InstrumentOpenOrdersActivityModule module,
      Provider<InstrumentOpenOrdersActivity> activityProvider,
      Provider<OpenOrderViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // Both providers are queried, and the module method runs, on every call. This class keeps no
    // result of its own, so any reuse of a ViewModelProvider depends on the module or the
    // providers.
    return provideOpenOrdersViewModelProvider(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static InstrumentOpenOrdersActivityModule_ProvideOpenOrdersViewModelProviderFactory create(
      InstrumentOpenOrdersActivityModule module,
      Provider<InstrumentOpenOrdersActivity> activityProvider,
      Provider<OpenOrderViewModelFactory> viewModelFactoryProvider) {
    return new InstrumentOpenOrdersActivityModule_ProvideOpenOrdersViewModelProviderFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static ViewModelProvider provideOpenOrdersViewModelProvider(
      InstrumentOpenOrdersActivityModule instance, InstrumentOpenOrdersActivity activity,
      OpenOrderViewModelFactory viewModelFactory) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here rather
    // than handing null to whatever depends on this ViewModelProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenOrdersViewModelProvider(activity, viewModelFactory));
  }
}
