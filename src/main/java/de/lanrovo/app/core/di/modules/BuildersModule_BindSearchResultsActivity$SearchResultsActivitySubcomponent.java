/*
 * Dagger subcomponent for injecting a SearchResultsActivity, drawing extra bindings from
 * SearchResultsActivityModule on top of the parent graph.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.home.search.results.di.SearchResultsActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.search.results.SearchResultsActivity;

@Subcomponent(modules = SearchResultsActivityModule.class)
public interface BuildersModule_BindSearchResultsActivity$SearchResultsActivitySubcomponent extends AndroidInjector<SearchResultsActivity> {
  /**
   * The factory binds the given activity into this subcomponent before returning its injector.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchResultsActivity> {
  }
}
