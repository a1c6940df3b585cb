/*
 * Lets dagger-android inject SearchResultsFragment: the subcomponent listed in the module
 * annotation is built through its Factory, which the one binding below exposes under the
 * fragment's class.
 */
package de.lanrovo.app.ui.home.search.results.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.home.search.results.SearchResultsFragment;

/**
 * Maps SearchResultsFragment to the factory of its injector, SearchResultsActivityModule_SearchResultsFragment$SearchResultsFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = SearchResultsActivityModule_SearchResultsFragment$SearchResultsFragmentSubcomponent.class)
public abstract class SearchResultsActivityModule_SearchResultsFragment {
  private SearchResultsActivityModule_SearchResultsFragment() {
  }

  /**
   * Binds needs no body, since Dagger hands over the subcomponent's Factory as the map value and
   * ClassKey makes the fragment's class its key.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchResultsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchResultsActivityModule_SearchResultsFragment$SearchResultsFragmentSubcomponent.Factory builder);
}
