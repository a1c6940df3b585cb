/*
 * Supplies the price alarm view model to Dagger as a plain ViewModel. Each get takes a fresh
 * PriceAlarmViewModel from the provider, passes it through the module's bindViewModel hook, and
 * returns that same instance. create and the constructor only store the module and provider, and
 * the static bindViewModel can be used without a factory instance.
 */
package de.lanrovo.app.ui.pricealarms.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.pricealarm.PriceAlarmViewModel;

import javax.inject.Provider;

public final class PriceAlarmBottomSheetModule_BindViewModelFactory implements Factory<ViewModel> {
  private final PriceAlarmBottomSheetModule module;

  private final Provider<PriceAlarmViewModel> viewModelProvider;

  public PriceAlarmBottomSheetModule_BindViewModelFactory(PriceAlarmBottomSheetModule module,
      Provider<PriceAlarmViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static PriceAlarmBottomSheetModule_BindViewModelFactory create(
      PriceAlarmBottomSheetModule module, Provider<PriceAlarmViewModel> viewModelProvider) {
    return new PriceAlarmBottomSheetModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(PriceAlarmBottomSheetModule instance,
      PriceAlarmViewModel viewModel) {
    // The module's return value is ignored and the incoming viewModel is returned itself, after a
    // null check that throws NullPointerException so a null from the provider fails here.
    instance.bindViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
