package de.lanrovo.app.core.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.lockscreen.LockScreenActivity;

/**
 * Injector for LockScreenActivity; Factory creates one subcomponent per activity instance.
 */
@Subcomponent
public interface BuildersModule_BindLockScreenActivity$LockScreenActivitySubcomponent extends AndroidInjector<LockScreenActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LockScreenActivity> {
  }
}
