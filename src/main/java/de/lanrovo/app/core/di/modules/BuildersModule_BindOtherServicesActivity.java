package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.otherservices.OtherServicesActivity;

/**
 * Maps OtherServicesActivity to the factory of its injector, BuildersModule_BindOtherServicesActivity$OtherServicesActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindOtherServicesActivity$OtherServicesActivitySubcomponent.class)
public abstract class BuildersModule_BindOtherServicesActivity {
  private BuildersModule_BindOtherServicesActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(OtherServicesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindOtherServicesActivity$OtherServicesActivitySubcomponent.Factory builder);
}
