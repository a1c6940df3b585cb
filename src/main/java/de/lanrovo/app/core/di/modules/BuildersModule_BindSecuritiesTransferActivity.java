/*
 * Despite the module's name, the key and the subcomponent both belong to
 * SecuritiesTransferOverviewActivity. Injection looks up that overview activity's class and
 * receives the Factory declared here.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.securitiestransfer.ui.overview.SecuritiesTransferOverviewActivity;

/**
 * Maps SecuritiesTransferOverviewActivity to the factory of its injector, BuildersModule_BindSecuritiesTransferActivity$SecuritiesTransferOverviewActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindSecuritiesTransferActivity$SecuritiesTransferOverviewActivitySubcomponent.class)
public abstract class BuildersModule_BindSecuritiesTransferActivity {
  /**
   * Private, so no instance or outside subclass can exist.
   */
  private BuildersModule_BindSecuritiesTransferActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(SecuritiesTransferOverviewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindSecuritiesTransferActivity$SecuritiesTransferOverviewActivitySubcomponent.Factory builder);
}
