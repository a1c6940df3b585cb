package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.cashaccount.CashAccountActivity;

/**
 * Maps CashAccountActivity to the factory of its injector, BuildersModule_BindCashAccountActivity$CashAccountActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindCashAccountActivity$CashAccountActivitySubcomponent.class)
public abstract class BuildersModule_BindCashAccountActivity {
  private BuildersModule_BindCashAccountActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(CashAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindCashAccountActivity$CashAccountActivitySubcomponent.Factory builder);
}
