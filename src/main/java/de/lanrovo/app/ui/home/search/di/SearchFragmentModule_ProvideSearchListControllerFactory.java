/*
 * Dagger factory that supplies the search screen's list controller. It delegates to the module it
 * was created with and rejects a null result.
 */
package de.lanrovo.app.ui.home.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.home.search.controller.SearchListController;

public final class SearchFragmentModule_ProvideSearchListControllerFactory implements Factory<SearchListController> {
  private final SearchFragmentModule module;

  public SearchFragmentModule_ProvideSearchListControllerFactory(SearchFragmentModule module) {
    this.module = module;
  }

  @Override
  public SearchListController get() {
    // Each call asks the module again, so a new controller is made per call unless the module
    // itself reuses one.
    return provideSearchListController(module);
  }

  public static SearchFragmentModule_ProvideSearchListControllerFactory create(
      SearchFragmentModule module) {
    return new SearchFragmentModule_ProvideSearchListControllerFactory(module);
  }

  public static SearchListController provideSearchListController(SearchFragmentModule instance) {
    // A null from the module fails here with NullPointerException instead of reaching the
    // fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchListController());
  }
}
