/*
 * Included by SavingsPlanSearchActivityModule. It lets a SearchResultsFragment, a class from the
 * home search package, be injected by whichever component installs that parent module.
 */
package de.lanrovo.app.ui.savingsplansearch.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.home.search.results.SearchResultsFragment;

/**
 * Maps SearchResultsFragment to the factory of its injector, SavingsPlanSearchActivityModule_SearchResultsFragment$SearchResultsFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = SavingsPlanSearchActivityModule_SearchResultsFragment$SearchResultsFragmentSubcomponent.class)
public abstract class SavingsPlanSearchActivityModule_SearchResultsFragment {
  /**
   * The constructor is private because Dagger uses only the annotations.
   */
  private SavingsPlanSearchActivityModule_SearchResultsFragment() {
  }

  /**
   * The dispatcher looks up an instance by its exact runtime class. An instance of a
   * SearchResultsFragment subclass therefore has a different key and finds no factory here.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchResultsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavingsPlanSearchActivityModule_SearchResultsFragment$SearchResultsFragmentSubcomponent.Factory builder);
}
