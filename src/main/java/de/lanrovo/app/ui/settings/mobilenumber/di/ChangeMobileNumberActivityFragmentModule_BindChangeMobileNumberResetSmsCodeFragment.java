/*
 * Included by ChangeMobileNumberActivityFragmentModule. The module's name says ResetSmsCode, but
 * the key it adds is ChangeMobileNumberSmsCodeFragment, and that key is what the dispatcher
 * matches.
 */
package de.lanrovo.app.ui.settings.mobilenumber.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberSmsCodeFragment;

/**
 * Maps ChangeMobileNumberSmsCodeFragment to the factory of its injector, ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberResetSmsCodeFragment$ChangeMobileNumberSmsCodeFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberResetSmsCodeFragment$ChangeMobileNumberSmsCodeFragmentSubcomponent.class)
public abstract class ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberResetSmsCodeFragment {
  /**
   * The constructor is private because Dagger reads only the annotations.
   */
  private ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberResetSmsCodeFragment() {
  }

  /**
   * The lookup uses the exact runtime class, so only ChangeMobileNumberSmsCodeFragment instances
   * receive this Factory, and subclasses do not.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeMobileNumberSmsCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberResetSmsCodeFragment$ChangeMobileNumberSmsCodeFragmentSubcomponent.Factory builder);
}
