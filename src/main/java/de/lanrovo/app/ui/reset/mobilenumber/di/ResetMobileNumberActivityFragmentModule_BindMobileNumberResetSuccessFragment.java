/*
 * Declares the subcomponent that injects MobileNumberResetSuccessFragment and exposes its Factory
 * as a map entry keyed by the fragment class. Lookup by the fragment's class during injection
 * returns this factory, which builds the subcomponent.
 */
package de.lanrovo.app.ui.reset.mobilenumber.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.mobilenumber.MobileNumberResetSuccessFragment;

/**
 * Maps MobileNumberResetSuccessFragment to the factory of its injector, ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSuccessFragment$MobileNumberResetSuccessFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSuccessFragment$MobileNumberResetSuccessFragmentSubcomponent.class)
public abstract class ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSuccessFragment {
  /**
   * The constructor is private because Dagger reads only the abstract binding below and never
   * instantiates this module.
   */
  private ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSuccessFragment() {
  }

  /**
   * The Factory is passed through without a wrapper and typed as AndroidInjector.Factory<?> so it
   * matches the shared map. The class key must be unique within that map, or the build fails.
   */
  @Binds
  @IntoMap
  @ClassKey(MobileNumberResetSuccessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSuccessFragment$MobileNumberResetSuccessFragmentSubcomponent.Factory builder);
}
