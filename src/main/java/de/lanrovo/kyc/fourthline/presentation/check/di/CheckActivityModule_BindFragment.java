package de.lanrovo.kyc.fourthline.presentation.check.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.check.CheckFragment;

/**
 * Maps CheckFragment to the factory of its injector, CheckActivityModule_BindFragment$CheckFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = CheckActivityModule_BindFragment$CheckFragmentSubcomponent.class)
public abstract class CheckActivityModule_BindFragment {
  private CheckActivityModule_BindFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(CheckFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckActivityModule_BindFragment$CheckFragmentSubcomponent.Factory builder);
}
