package de.lanrovo.kyc.fourthline.presentation.check.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.check.CheckActivity;

/**
 * Injector for one CheckActivity. Its Factory creates one per activity instance.
 */
public interface CheckModule_BindActivity$CheckActivitySubcomponent extends AndroidInjector<CheckActivity> {
  interface Factory extends AndroidInjector.Factory<CheckActivity> {
  }
}
