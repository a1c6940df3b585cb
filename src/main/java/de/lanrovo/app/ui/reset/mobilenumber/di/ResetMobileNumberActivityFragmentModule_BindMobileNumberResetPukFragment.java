/*
 * Contributes MobileNumberResetPukFragment to the class-keyed injector map by declaring a
 * subcomponent for it and binding that subcomponent's Factory under the fragment class. Injecting
 * the fragment resolves to this factory, which builds the subcomponent.
 */
package de.lanrovo.app.ui.reset.mobilenumber.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.mobilenumber.MobileNumberResetPukFragment;

/**
 * Maps MobileNumberResetPukFragment to the factory of its injector, ResetMobileNumberActivityFragmentModule_BindMobileNumberResetPukFragment$MobileNumberResetPukFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ResetMobileNumberActivityFragmentModule_BindMobileNumberResetPukFragment$MobileNumberResetPukFragmentSubcomponent.class)
public abstract class ResetMobileNumberActivityFragmentModule_BindMobileNumberResetPukFragment {
  /**
   * The constructor is private because this module only carries an abstract binding and Dagger
   * never creates an instance of it.
   */
  private ResetMobileNumberActivityFragmentModule_BindMobileNumberResetPukFragment() {
  }

  /**
   * The parameter comes from the listed subcomponent; returning it widened lets it share the map.
   * The key must not repeat within that map.
   */
  @Binds
  @IntoMap
  @ClassKey(MobileNumberResetPukFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetMobileNumberActivityFragmentModule_BindMobileNumberResetPukFragment$MobileNumberResetPukFragmentSubcomponent.Factory builder);
}
