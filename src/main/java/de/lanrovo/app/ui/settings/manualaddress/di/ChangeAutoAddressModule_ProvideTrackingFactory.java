/*
 * Factory for AddressClickTracker that needs only ChangeAutoAddressModule. get() delegates to the
 * static provideTracking with the stored module.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.registration.address.AddressClickTracker;

public final class ChangeAutoAddressModule_ProvideTrackingFactory implements Factory<AddressClickTracker> {
  private final ChangeAutoAddressModule module;

  public ChangeAutoAddressModule_ProvideTrackingFactory(ChangeAutoAddressModule module) {
    this.module = module;
  }

  @Override
  public AddressClickTracker get() {
    return provideTracking(module);
  }

  public static ChangeAutoAddressModule_ProvideTrackingFactory create(
      ChangeAutoAddressModule module) {
    return new ChangeAutoAddressModule_ProvideTrackingFactory(module);
  }

  public static AddressClickTracker provideTracking(ChangeAutoAddressModule instance) {
    AddressClickTracker provided = instance.provideTracking();
    // A null tracker from the module fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
