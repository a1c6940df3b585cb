/*
 * Registers the injector for FourthlineIntroActivity. The subcomponent named in @Module is
 * installed in whichever component includes this module, and its factory becomes the map value.
 */
package de.lanrovo.kyc.fourthline.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroActivity;

/**
 * Maps FourthlineIntroActivity to the factory of its injector, KycFourthlineActivitiesModule_BindIntroActivity$FourthlineIntroActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = KycFourthlineActivitiesModule_BindIntroActivity$FourthlineIntroActivitySubcomponent.class)
public abstract class KycFourthlineActivitiesModule_BindIntroActivity {
  /**
   * Never instantiated; Dagger reads only the annotations.
   */
  private KycFourthlineActivitiesModule_BindIntroActivity() {
  }

  /**
   * The map value is the subcomponent factory itself. A second FourthlineIntroActivity key in the
   * same component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(FourthlineIntroActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycFourthlineActivitiesModule_BindIntroActivity$FourthlineIntroActivitySubcomponent.Factory builder);
}
