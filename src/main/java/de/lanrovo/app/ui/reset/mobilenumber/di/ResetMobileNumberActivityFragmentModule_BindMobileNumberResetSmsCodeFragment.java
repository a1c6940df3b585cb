/*
 * Registers MobileNumberResetSmsCodeFragment for injection through a dedicated subcomponent whose
 * Factory is bound into the class-keyed map. The dispatching injector finds this factory by the
 * fragment's class and uses it to create the subcomponent that performs the injection.
 */
package de.lanrovo.app.ui.reset.mobilenumber.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.mobilenumber.MobileNumberResetSmsCodeFragment;

/**
 * Maps MobileNumberResetSmsCodeFragment to the factory of its injector, ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSmsCodeFragment$MobileNumberResetSmsCodeFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSmsCodeFragment$MobileNumberResetSmsCodeFragmentSubcomponent.class)
public abstract class ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSmsCodeFragment {
  /**
   * The constructor is private because the module is abstract and stateless, so Dagger has no
   * reason to instantiate it.
   */
  private ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSmsCodeFragment() {
  }

  /**
   * Dagger generates the code that puts this Factory into the map under
   * MobileNumberResetSmsCodeFragment.class. Deleting the method would leave the fragment with no
   * entry to be injected through.
   */
  @Binds
  @IntoMap
  @ClassKey(MobileNumberResetSmsCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSmsCodeFragment$MobileNumberResetSmsCodeFragmentSubcomponent.Factory builder);
}
