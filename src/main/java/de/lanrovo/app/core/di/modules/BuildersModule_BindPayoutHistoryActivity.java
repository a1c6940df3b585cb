package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.payouthistory.PayoutHistoryActivity;

/**
 * Maps PayoutHistoryActivity to the factory of its injector, BuildersModule_BindPayoutHistoryActivity$PayoutHistoryActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindPayoutHistoryActivity$PayoutHistoryActivitySubcomponent.class)
public abstract class BuildersModule_BindPayoutHistoryActivity {
  private BuildersModule_BindPayoutHistoryActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(PayoutHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindPayoutHistoryActivity$PayoutHistoryActivitySubcomponent.Factory builder);
}
