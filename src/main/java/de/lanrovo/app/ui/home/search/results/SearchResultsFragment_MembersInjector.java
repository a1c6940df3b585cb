/*
 * Sets the viewModelFactory field of a SearchResultsFragment to the given
 * ViewModelProvider.Factory by direct assignment, and the annotation names that field by its full
 * path.
 */
package de.lanrovo.app.ui.home.search.results;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class SearchResultsFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.home.search.results.SearchResultsFragment.viewModelFactory")
  public static void injectViewModelFactory(SearchResultsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
