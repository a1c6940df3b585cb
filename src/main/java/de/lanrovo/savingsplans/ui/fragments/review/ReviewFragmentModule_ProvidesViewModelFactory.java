/*
 * Supplies the review screen's ViewModel. Each get pulls a ReviewViewModel from its provider and
 * passes it to ReviewFragmentModule.providesViewModel, and the result comes back typed as a plain
 * ViewModel.
 */
package de.lanrovo.savingsplans.ui.fragments.review;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.savingsplans.presentation.review.ReviewViewModel;
import javax.inject.Provider;

/**
 * Dagger's factory of ReviewFragmentModule.providesViewModel, in the form of the generated ones beside it.
 */
public final class ReviewFragmentModule_ProvidesViewModelFactory implements Factory<ViewModel> {
  private final ReviewFragmentModule module;
  private final Provider<ReviewViewModel> viewModelProvider;

  public ReviewFragmentModule_ProvidesViewModelFactory(ReviewFragmentModule module, Provider<ReviewViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is asked on every get, so whether the ReviewViewModel is new or shared depends
    // on how that provider is scoped.
    return providesViewModel(module, viewModelProvider.get());
  }

  public static ReviewFragmentModule_ProvidesViewModelFactory create(ReviewFragmentModule module, Provider<ReviewViewModel> viewModelProvider) {
    return new ReviewFragmentModule_ProvidesViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel providesViewModel(ReviewFragmentModule instance, ReviewViewModel viewModel) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(viewModel));
  }
}
