/*
 * Declares the injector subcomponent for InstallationResetSmsCodeFragment and contributes its
 * Factory to the class-keyed map. When the fragment is injected, the dispatching injector looks up
 * this entry by class and uses the factory to build the subcomponent.
 */
package de.lanrovo.app.ui.reset.installation.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.installation.InstallationResetSmsCodeFragment;

/**
 * Maps InstallationResetSmsCodeFragment to the factory of its injector, ResetInstallationActivityFragmentModule_BindInstallationResetSmsCodeFragment$InstallationResetSmsCodeFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ResetInstallationActivityFragmentModule_BindInstallationResetSmsCodeFragment$InstallationResetSmsCodeFragmentSubcomponent.class)
public abstract class ResetInstallationActivityFragmentModule_BindInstallationResetSmsCodeFragment {
  /**
   * The constructor is private because Dagger uses only this module's abstract declaration and
   * never needs an instance of it.
   */
  private ResetInstallationActivityFragmentModule_BindInstallationResetSmsCodeFragment() {
  }

  /**
   * The subcomponent Factory becomes the map value unchanged apart from its static type. Reusing
   * InstallationResetSmsCodeFragment.class as a key elsewhere in the same map would fail the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(InstallationResetSmsCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetInstallationActivityFragmentModule_BindInstallationResetSmsCodeFragment$InstallationResetSmsCodeFragmentSubcomponent.Factory builder);
}
