/*
 * Dagger factory that exposes a TradeReviewViewModel as a plain ViewModel. get() pulls a view
 * model from the held provider, then passes it together with the held module to the static
 * providesViewModel.
 */
package de.lanrovo.app.ui.trade.review;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.trade.review.TradeReviewViewModel;

import javax.inject.Provider;

public final class TradeReviewModule_ProvidesViewModelFactory implements Factory<ViewModel> {
  private final TradeReviewModule module;

  private final Provider<TradeReviewViewModel> viewModelProvider;

  public TradeReviewModule_ProvidesViewModelFactory(TradeReviewModule module,
      Provider<TradeReviewViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return providesViewModel(module, viewModelProvider.get());
  }

  public static TradeReviewModule_ProvidesViewModelFactory create(TradeReviewModule module,
      Provider<TradeReviewViewModel> viewModelProvider) {
    return new TradeReviewModule_ProvidesViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel providesViewModel(TradeReviewModule instance,
      TradeReviewViewModel viewModel) {
    // The module method is called only for its effect; its return value is dropped, and the
    // incoming view model itself is returned after a null check, which throws if the provider gave
    // null.
    instance.providesViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
