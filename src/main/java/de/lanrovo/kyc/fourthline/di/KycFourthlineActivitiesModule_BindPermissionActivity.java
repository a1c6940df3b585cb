/*
 * Registers the injector for FourthlinePermissionActivity. Including this module installs the
 * listed subcomponent, and its factory is bound into the class-keyed injector map.
 */
package de.lanrovo.kyc.fourthline.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.permission.FourthlinePermissionActivity;

/**
 * Maps FourthlinePermissionActivity to the factory of its injector, KycFourthlineActivitiesModule_BindPermissionActivity$FourthlinePermissionActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = KycFourthlineActivitiesModule_BindPermissionActivity$FourthlinePermissionActivitySubcomponent.class)
public abstract class KycFourthlineActivitiesModule_BindPermissionActivity {
  /**
   * Abstract with a private constructor, so no instance exists; only the annotations matter to
   * Dagger.
   */
  private KycFourthlineActivitiesModule_BindPermissionActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(FourthlinePermissionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycFourthlineActivitiesModule_BindPermissionActivity$FourthlinePermissionActivitySubcomponent.Factory builder);
}
