/*
 * Supplies a PDFViewModel under the ViewModel type: get() resolves a PDFViewModel from its
 * provider and passes it through providesViewModel.
 */
package de.lanrovo.securitiestransfer.pdf;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.securitiestransfer.pdf.presentation.PDFViewModel;

import javax.inject.Provider;

public final class PDFActivityModule_ProvidesViewModelFactory implements Factory<ViewModel> {
  private final PDFActivityModule module;

  private final Provider<PDFViewModel> viewModelProvider;

  public PDFActivityModule_ProvidesViewModelFactory(PDFActivityModule module,
      Provider<PDFViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return providesViewModel(module, viewModelProvider.get());
  }

  public static PDFActivityModule_ProvidesViewModelFactory create(PDFActivityModule module,
      Provider<PDFViewModel> viewModelProvider) {
    return new PDFActivityModule_ProvidesViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel providesViewModel(PDFActivityModule instance,
      PDFViewModel viewModel) {
    // The module method is still invoked, but its return value is dropped; the instance handed in
    // is what callers receive.
    instance.providesViewModel(viewModel);
    // Null-checks the passed-in view model, throwing NullPointerException if the provider gave
    // null, then widens it to ViewModel.
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
