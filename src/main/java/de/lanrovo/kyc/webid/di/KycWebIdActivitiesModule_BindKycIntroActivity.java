package de.lanrovo.kyc.webid.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.webid.intro.KycIntroActivity;

/**
 * Maps KycIntroActivity to the factory of its injector, KycWebIdActivitiesModule_BindKycIntroActivity$KycIntroActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = KycWebIdActivitiesModule_BindKycIntroActivity$KycIntroActivitySubcomponent.class)
public abstract class KycWebIdActivitiesModule_BindKycIntroActivity {
  private KycWebIdActivitiesModule_BindKycIntroActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(KycIntroActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycWebIdActivitiesModule_BindKycIntroActivity$KycIntroActivitySubcomponent.Factory builder);
}
