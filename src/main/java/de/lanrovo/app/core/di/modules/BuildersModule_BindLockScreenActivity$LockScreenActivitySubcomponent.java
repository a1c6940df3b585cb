/*
 * Declares the Dagger subcomponent that injects a LockScreenActivity. It installs
 * LockScreenActivityModule, and the nested Factory builds the injector for the specific activity
 * it receives.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.lockscreen.LockScreenActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.lockscreen.LockScreenActivity;

@Subcomponent(modules = LockScreenActivityModule.class)
public interface BuildersModule_BindLockScreenActivity$LockScreenActivitySubcomponent extends AndroidInjector<LockScreenActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LockScreenActivity> {
  }
}
