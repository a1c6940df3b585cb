package de.lanrovo.app.ui.home;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.home.search.SearchFragment;

/**
 * Maps SearchFragment to the factory of its injector, HomeActivityFragmentModule_BindSearchFragment$SearchFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = HomeActivityFragmentModule_BindSearchFragment$SearchFragmentSubcomponent.class)
public abstract class HomeActivityFragmentModule_BindSearchFragment {
  private HomeActivityFragmentModule_BindSearchFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivityFragmentModule_BindSearchFragment$SearchFragmentSubcomponent.Factory builder);
}
