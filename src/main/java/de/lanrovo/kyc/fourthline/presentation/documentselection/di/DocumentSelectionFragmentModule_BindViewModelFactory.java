/*
 * Supplies the ViewModel for the document selection fragment: get() takes the fragment from its
 * provider and passes it to the module's bindViewModel, and the static bindViewModel refuses a
 * null result.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionFragment;

import javax.inject.Provider;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
public final class DocumentSelectionFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final DocumentSelectionFragmentModule module;

  /**
   * This stays an unresolved provider, so the fragment is looked up only when get() is called, on
   * each call.
   */
  private final Provider<DocumentSelectionFragment> fragmentProvider;

  public DocumentSelectionFragmentModule_BindViewModelFactory(DocumentSelectionFragmentModule module,
      Provider<DocumentSelectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, fragmentProvider.get());
  }

  public static DocumentSelectionFragmentModule_BindViewModelFactory create(
      DocumentSelectionFragmentModule module,
      Provider<DocumentSelectionFragment> fragmentProvider) {
    return new DocumentSelectionFragmentModule_BindViewModelFactory(module, fragmentProvider);
  }

  public static ViewModel bindViewModel(DocumentSelectionFragmentModule instance,
      DocumentSelectionFragment fragment) {
    // Throws a NullPointerException if the module returns null, so a null ViewModel is never
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.bindViewModel(fragment));
  }
}
