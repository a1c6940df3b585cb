package de.lanrovo.kyc.fourthline.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.permission.FourthlinePermissionActivity;

/**
 * Member injector for FourthlinePermissionActivity; its Factory creates one bound to each given
 * activity instance.
 */
public interface KycFourthlineActivitiesModule_BindPermissionActivity$FourthlinePermissionActivitySubcomponent extends AndroidInjector<FourthlinePermissionActivity> {
  interface Factory extends AndroidInjector.Factory<FourthlinePermissionActivity> {
  }
}
