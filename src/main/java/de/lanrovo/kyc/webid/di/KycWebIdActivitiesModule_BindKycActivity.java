package de.lanrovo.kyc.webid.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.webid.KycActivity;

/**
 * Maps KycActivity to the factory of its injector, KycWebIdActivitiesModule_BindKycActivity$KycActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = KycWebIdActivitiesModule_BindKycActivity$KycActivitySubcomponent.class)
public abstract class KycWebIdActivitiesModule_BindKycActivity {
  private KycWebIdActivitiesModule_BindKycActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(KycActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycWebIdActivitiesModule_BindKycActivity$KycActivitySubcomponent.Factory builder);
}
