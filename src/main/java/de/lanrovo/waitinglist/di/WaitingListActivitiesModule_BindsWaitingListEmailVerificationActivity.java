/*
 * Dagger module that declares the injector subcomponent for WaitingListEmailVerificationActivity.
 * WaitingListActivitiesModule includes it, so the component installing that module gets the
 * subcomponent as its child.
 */
package de.lanrovo.waitinglist.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.waitinglist.presentation.verification.WaitingListEmailVerificationActivity;

/**
 * Maps WaitingListEmailVerificationActivity to the factory of its injector, WaitingListActivitiesModule_BindsWaitingListEmailVerificationActivity$WaitingListEmailVerificationActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = WaitingListActivitiesModule_BindsWaitingListEmailVerificationActivity$WaitingListEmailVerificationActivitySubcomponent.class)
public abstract class WaitingListActivitiesModule_BindsWaitingListEmailVerificationActivity {
  /**
   * Never instantiated; Dagger only reads the abstract binding.
   */
  private WaitingListActivitiesModule_BindsWaitingListEmailVerificationActivity() {
  }

  /**
   * Puts the subcomponent's factory into the injector map under the activity class; a duplicate
   * key for that class would fail the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(WaitingListEmailVerificationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WaitingListActivitiesModule_BindsWaitingListEmailVerificationActivity$WaitingListEmailVerificationActivitySubcomponent.Factory builder);
}
