/*
 * One of the three modules that ChangeReferenceAccountActivityFragmentModule includes. It
 * registers ChangeReferenceAccountSmsCodeFragment so that fragment can be injected through the
 * component installing that parent.
 */
package de.lanrovo.app.ui.settings.referenceaccount.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.referenceaccount.ChangeReferenceAccountSmsCodeFragment;

/**
 * Maps ChangeReferenceAccountSmsCodeFragment to the factory of its injector, ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountSmsCodeFragment$ChangeReferenceAccountSmsCodeFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountSmsCodeFragment$ChangeReferenceAccountSmsCodeFragmentSubcomponent.class)
public abstract class ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountSmsCodeFragment {
  /**
   * The constructor is private because Dagger reads only the annotations.
   */
  private ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountSmsCodeFragment() {
  }

  /**
   * The key is the fragment class itself. A second binding with the same
   * ChangeReferenceAccountSmsCodeFragment key in one component makes Dagger stop the build with a
   * duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeReferenceAccountSmsCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountSmsCodeFragment$ChangeReferenceAccountSmsCodeFragmentSubcomponent.Factory builder);
}
