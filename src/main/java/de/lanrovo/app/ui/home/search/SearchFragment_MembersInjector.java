/*
 * Dagger members injector for SearchFragment. Each static method writes one dependency straight
 * into a field of the given fragment instance, with no null check, so those fields must be
 * reachable from this package.
 */
package de.lanrovo.app.ui.home.search;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.home.search.controller.SearchListController;

public final class SearchFragment_MembersInjector {
  /**
   * The annotation records which fragment field this method fills, the list controller here and
   * the view-model factory below.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.home.search.SearchFragment.searchListController")
  public static void injectSearchListController(SearchFragment instance,
      SearchListController searchListController) {
    instance.searchListController = searchListController;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.home.search.SearchFragment.viewModelFactory")
  public static void injectViewModelFactory(SearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
