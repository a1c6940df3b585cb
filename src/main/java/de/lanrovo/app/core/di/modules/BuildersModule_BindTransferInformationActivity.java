/*
 * Dagger processes this module to install the TransferInformationActivity subcomponent under the
 * including component. It then exposes that subcomponent's Factory in the class-keyed injector map
 * used for activity injection.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.securitiestransfer.ui.information.TransferInformationActivity;

/**
 * Maps TransferInformationActivity to the factory of its injector, BuildersModule_BindTransferInformationActivity$TransferInformationActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindTransferInformationActivity$TransferInformationActivitySubcomponent.class)
public abstract class BuildersModule_BindTransferInformationActivity {
  /**
   * Private, so nothing constructs this abstract holder.
   */
  private BuildersModule_BindTransferInformationActivity() {
  }

  /**
   * One entry per class key: a duplicate of TransferInformationActivity in the same component
   * stops the build.
   */
  @Binds
  @IntoMap
  @ClassKey(TransferInformationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindTransferInformationActivity$TransferInformationActivitySubcomponent.Factory builder);
}
