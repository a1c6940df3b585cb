/*
 * Dagger subcomponent that injects a CheckActivity with CheckActivityModule's bindings, created
 * through its Factory for each activity instance.
 */
package de.lanrovo.kyc.fourthline.presentation.check.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.check.CheckActivity;

@Subcomponent(modules = CheckActivityModule.class)
public interface CheckModule_BindActivity$CheckActivitySubcomponent extends AndroidInjector<CheckActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CheckActivity> {
  }
}
