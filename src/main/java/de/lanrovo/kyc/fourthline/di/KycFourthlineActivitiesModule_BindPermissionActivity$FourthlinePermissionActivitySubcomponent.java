/*
 * Declares a Dagger subcomponent that injects a FourthlinePermissionActivity, drawing the
 * activity's extra bindings from FourthlinePermissionActivityModule.
 */
package de.lanrovo.kyc.fourthline.di;

import de.lanrovo.kyc.fourthline.presentation.permission.di.FourthlinePermissionActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.permission.FourthlinePermissionActivity;

@Subcomponent(modules = FourthlinePermissionActivityModule.class)
public interface KycFourthlineActivitiesModule_BindPermissionActivity$FourthlinePermissionActivitySubcomponent extends AndroidInjector<FourthlinePermissionActivity> {
  /**
   * Dagger supplies this factory's implementation; create takes the permission activity instance
   * and returns the injector that fills its fields.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FourthlinePermissionActivity> {
  }
}
