/*
 * Declares a Dagger subcomponent that injects a FourthlineIntroActivity, drawing the activity's
 * extra bindings from FourthlineIntroActivityModule.
 */
package de.lanrovo.kyc.fourthline.di;

import de.lanrovo.kyc.fourthline.presentation.intro.di.FourthlineIntroActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroActivity;

@Subcomponent(modules = FourthlineIntroActivityModule.class)
public interface KycFourthlineActivitiesModule_BindIntroActivity$FourthlineIntroActivitySubcomponent extends AndroidInjector<FourthlineIntroActivity> {
  /**
   * Dagger supplies this factory's implementation; create takes the activity instance and returns
   * the injector that fills its fields.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FourthlineIntroActivity> {
  }
}
