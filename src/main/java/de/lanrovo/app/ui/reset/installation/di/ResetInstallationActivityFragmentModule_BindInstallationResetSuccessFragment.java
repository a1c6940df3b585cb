/*
 * Gives InstallationResetSuccessFragment its own injector subcomponent and binds that
 * subcomponent's Factory into the multibound map under the fragment class. Requests to inject the
 * fragment are resolved through this entry.
 */
package de.lanrovo.app.ui.reset.installation.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.reset.installation.InstallationResetSuccessFragment;

/**
 * Maps InstallationResetSuccessFragment to the factory of its injector, ResetInstallationActivityFragmentModule_BindInstallationResetSuccessFragment$InstallationResetSuccessFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ResetInstallationActivityFragmentModule_BindInstallationResetSuccessFragment$InstallationResetSuccessFragmentSubcomponent.class)
public abstract class ResetInstallationActivityFragmentModule_BindInstallationResetSuccessFragment {
  /**
   * The constructor is private because the module is read for its binding alone and Dagger never
   * instantiates it.
   */
  private ResetInstallationActivityFragmentModule_BindInstallationResetSuccessFragment() {
  }

  /**
   * Dagger obtains the Factory from the subcomponent named on the module and records it as the map
   * value. Because the map shares one value type, the factory is exposed as
   * AndroidInjector.Factory<?>.
   */
  @Binds
  @IntoMap
  @ClassKey(InstallationResetSuccessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetInstallationActivityFragmentModule_BindInstallationResetSuccessFragment$InstallationResetSuccessFragmentSubcomponent.Factory builder);
}
