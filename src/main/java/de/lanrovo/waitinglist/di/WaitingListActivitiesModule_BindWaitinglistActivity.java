/*
 * Dagger module that declares the injector subcomponent for WaitinglistActivity.
 * WaitingListActivitiesModule includes it, so the component installing that module gets the
 * subcomponent as a child along with the map entry below.
 */
package de.lanrovo.waitinglist.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.waitinglist.presentation.intro.WaitinglistActivity;

/**
 * Maps WaitinglistActivity to the factory of its injector, WaitingListActivitiesModule_BindWaitinglistActivity$waiting_list_release$WaitinglistActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = WaitingListActivitiesModule_BindWaitinglistActivity$waiting_list_release$WaitinglistActivitySubcomponent.class)
public abstract class WaitingListActivitiesModule_BindWaitinglistActivity {
  private WaitingListActivitiesModule_BindWaitinglistActivity() {
  }

  /**
   * Keys the entry by the activity class; a second binding for the same class key in this map
   * would fail Dagger's graph check.
   */
  @Binds
  @IntoMap
  @ClassKey(WaitinglistActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WaitingListActivitiesModule_BindWaitinglistActivity$waiting_list_release$WaitinglistActivitySubcomponent.Factory builder);
}
