package de.lanrovo.app.core.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.mobilenumber.ResetMobileNumberActivity;

/**
 * Subcomponent injecting ResetMobileNumberActivity; Factory creates one for each activity instance
 * passed in.
 */
@Subcomponent
public interface BuildersModule_BindResetMobileNumberActivity$ResetMobileNumberActivitySubcomponent extends AndroidInjector<ResetMobileNumberActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResetMobileNumberActivity> {
  }
}
