package de.lanrovo.kyc.fourthline.presentation.check.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.check.CheckActivity;

/**
 * Maps CheckActivity to the factory of its injector, CheckModule_BindActivity$CheckActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = CheckModule_BindActivity$CheckActivitySubcomponent.class)
public abstract class CheckModule_BindActivity {
  private CheckModule_BindActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(CheckActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckModule_BindActivity$CheckActivitySubcomponent.Factory builder);
}
