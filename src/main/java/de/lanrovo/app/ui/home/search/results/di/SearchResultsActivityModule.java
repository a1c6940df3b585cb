package de.lanrovo.app.ui.home.search.results.di;

import dagger.Module;

/**
 * The injectors that SearchResultsActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    SearchResultsActivityModule_SearchResultsFragment.class
})
public abstract class SearchResultsActivityModule {
  private SearchResultsActivityModule() {
  }
}
