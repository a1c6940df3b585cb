/*
 * Factory that exposes TimelineDetailBottomSheetViewModel as a plain androidx ViewModel. get()
 * takes a view model from the injected provider and passes it to bindViewModel. That method calls
 * the module's bindViewModel only for its effect, then returns the same instance after a null
 * check. Each get() asks the provider again rather than reusing an earlier result.
 */
package de.lanrovo.app.ui.home.timelinedetail.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.timelinedetail.TimelineDetailBottomSheetViewModel;

import javax.inject.Provider;

public final class TimelineDetailBottomSheetModule_BindViewModelFactory implements Factory<ViewModel> {
  private final TimelineDetailBottomSheetModule module;

  private final Provider<TimelineDetailBottomSheetViewModel> viewModelProvider;

  public TimelineDetailBottomSheetModule_BindViewModelFactory(TimelineDetailBottomSheetModule module,
      Provider<TimelineDetailBottomSheetViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static TimelineDetailBottomSheetModule_BindViewModelFactory create(
      TimelineDetailBottomSheetModule module,
      Provider<TimelineDetailBottomSheetViewModel> viewModelProvider) {
    return new TimelineDetailBottomSheetModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(TimelineDetailBottomSheetModule module,
      TimelineDetailBottomSheetViewModel viewModel) {
    // The module call's return value is discarded, so the method always returns the view model it
    // was given, never something the module substitutes.
    module.bindViewModel(viewModel);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
