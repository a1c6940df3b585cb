package de.lanrovo.kyc.webid.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.webid.check.KycCheckActivity;

/**
 * Maps KycCheckActivity to the factory of its injector, KycWebIdActivitiesModule_BindKycCheckActivity$KycCheckActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = KycWebIdActivitiesModule_BindKycCheckActivity$KycCheckActivitySubcomponent.class)
public abstract class KycWebIdActivitiesModule_BindKycCheckActivity {
  private KycWebIdActivitiesModule_BindKycCheckActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(KycCheckActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycWebIdActivitiesModule_BindKycCheckActivity$KycCheckActivitySubcomponent.Factory builder);
}
