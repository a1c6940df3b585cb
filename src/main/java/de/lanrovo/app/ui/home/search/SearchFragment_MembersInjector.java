package de.lanrovo.app.ui.home.search;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.home.search.controller.SearchListController;

/**
 * Writes the fragment's injected fields directly. Neither setter checks for null, so a null
 * argument is stored as is.
 */
public final class SearchFragment_MembersInjector {
  public static void injectSearchListController(SearchFragment instance,
      SearchListController searchListController) {
    instance.searchListController = searchListController;
  }

  public static void injectViewModelFactory(SearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
