package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.payout.PayoutActivity;

/**
 * Maps PayoutActivity to the factory of its injector, BuildersModule_BindCashManagerActivity$PayoutActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindCashManagerActivity$PayoutActivitySubcomponent.class)
public abstract class BuildersModule_BindCashManagerActivity {
  private BuildersModule_BindCashManagerActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(PayoutActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindCashManagerActivity$PayoutActivitySubcomponent.Factory builder);
}
