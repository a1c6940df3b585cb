/*
 * Input takes loadTrending and executeSearch calls from the view. Output exposes
 * SearchModel.SearchState values through an Observable named searchState.
 */
package de.lanrovo.presentation.viewmodels.search.preview;

import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel;

import io.reactivex.rxjava3.core.Observable;

public interface SearchViewModelContract {

  interface Input {

  void loadTrending();

  void executeSearch(String query);
}


  interface Output {

  Observable<SearchModel.SearchState> searchState();
}


  Input getInput();

  Output getOutput();
}
