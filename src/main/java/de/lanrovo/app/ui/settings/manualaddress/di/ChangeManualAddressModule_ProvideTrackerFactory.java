/*
 * Factory for ChangeManualAddressTracker that needs only ChangeManualAddressModule. get()
 * delegates to the static provideTracker with the module stored at construction.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressTracker;

public final class ChangeManualAddressModule_ProvideTrackerFactory implements Factory<ChangeManualAddressTracker> {
  private final ChangeManualAddressModule module;

  public ChangeManualAddressModule_ProvideTrackerFactory(ChangeManualAddressModule module) {
    this.module = module;
  }

  @Override
  public ChangeManualAddressTracker get() {
    return provideTracker(module);
  }

  public static ChangeManualAddressModule_ProvideTrackerFactory create(
      ChangeManualAddressModule module) {
    return new ChangeManualAddressModule_ProvideTrackerFactory(module);
  }

  public static ChangeManualAddressTracker provideTracker(ChangeManualAddressModule instance) {
    ChangeManualAddressTracker provided = instance.provideTracker();
    // A null tracker from the module fails here with a NullPointerException, so the presenter
    // factory always receives a tracker instance.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
