package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.home.search.results.SearchResultsActivity;

/**
 * Maps SearchResultsActivity to the factory of its injector, BuildersModule_BindSearchResultsActivity$SearchResultsActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindSearchResultsActivity$SearchResultsActivitySubcomponent.class)
public abstract class BuildersModule_BindSearchResultsActivity {
  private BuildersModule_BindSearchResultsActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(SearchResultsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindSearchResultsActivity$SearchResultsActivitySubcomponent.Factory builder);
}
