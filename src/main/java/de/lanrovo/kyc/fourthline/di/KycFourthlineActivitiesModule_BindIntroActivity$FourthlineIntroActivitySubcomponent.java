package de.lanrovo.kyc.fourthline.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroActivity;

/**
 * Member injector for FourthlineIntroActivity; its Factory creates one for each activity instance.
 */
public interface KycFourthlineActivitiesModule_BindIntroActivity$FourthlineIntroActivitySubcomponent extends AndroidInjector<FourthlineIntroActivity> {
  interface Factory extends AndroidInjector.Factory<FourthlineIntroActivity> {
  }
}
