package de.lanrovo.app.ui.home;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.home.profile.ProfileFragment;

/**
 * Maps ProfileFragment to the factory of its injector, HomeActivityFragmentModule_BindProfileFragment$ProfileFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = HomeActivityFragmentModule_BindProfileFragment$ProfileFragmentSubcomponent.class)
public abstract class HomeActivityFragmentModule_BindProfileFragment {
  private HomeActivityFragmentModule_BindProfileFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivityFragmentModule_BindProfileFragment$ProfileFragmentSubcomponent.Factory builder);
}
