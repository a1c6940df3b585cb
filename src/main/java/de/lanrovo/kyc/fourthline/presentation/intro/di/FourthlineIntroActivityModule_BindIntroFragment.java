/*
 * Registers the injector for FourthlineIntroFragment. The subcomponent named in @Module is
 * installed in any component that includes this module, and its factory fills the class-keyed map
 * entry.
 */
package de.lanrovo.kyc.fourthline.presentation.intro.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroFragment;

/**
 * Maps FourthlineIntroFragment to the factory of its injector, FourthlineIntroActivityModule_BindIntroFragment$FourthlineIntroFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = FourthlineIntroActivityModule_BindIntroFragment$FourthlineIntroFragmentSubcomponent.class)
public abstract class FourthlineIntroActivityModule_BindIntroFragment {
  /**
   * Abstract with a private constructor; nothing creates an instance, and Dagger reads only the
   * annotations.
   */
  private FourthlineIntroActivityModule_BindIntroFragment() {
  }

  /**
   * The map value is the subcomponent factory itself. A duplicate FourthlineIntroFragment key in
   * the same component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(FourthlineIntroFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FourthlineIntroActivityModule_BindIntroFragment$FourthlineIntroFragmentSubcomponent.Factory builder);
}
