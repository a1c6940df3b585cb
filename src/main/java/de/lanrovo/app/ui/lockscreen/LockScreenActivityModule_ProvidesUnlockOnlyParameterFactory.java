/*
 * Yields the unlock-only flag for the lock screen by asking LockScreenActivityModule to read it
 * from the LockScreenActivity supplied by the provider on each get().
 */
package de.lanrovo.app.ui.lockscreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenActivityModule_ProvidesUnlockOnlyParameterFactory implements Factory<Boolean> {
  private final LockScreenActivityModule module;

  private final Provider<LockScreenActivity> lockScreenActivityProvider;

  public LockScreenActivityModule_ProvidesUnlockOnlyParameterFactory(
      LockScreenActivityModule module, Provider<LockScreenActivity> lockScreenActivityProvider) {
    this.module = module;
    this.lockScreenActivityProvider = lockScreenActivityProvider;
  }

  @Override
  public Boolean get() {
    return providesUnlockOnlyParameter(module, lockScreenActivityProvider.get());
  }

  public static LockScreenActivityModule_ProvidesUnlockOnlyParameterFactory create(
      LockScreenActivityModule module, Provider<LockScreenActivity> lockScreenActivityProvider) {
    return new LockScreenActivityModule_ProvidesUnlockOnlyParameterFactory(module, lockScreenActivityProvider);
  }

  /**
   * The primitive boolean result needs no null check; get() autoboxes it to satisfy
   * Factory<Boolean>.
   */
  public static boolean providesUnlockOnlyParameter(LockScreenActivityModule instance,
      LockScreenActivity lockScreenActivity) {
    return instance.providesUnlockOnlyParameter(lockScreenActivity);
  }
}
