/*
 * Assigns the given ViewModelProvider.Factory to the viewModelFactory field of a
 * TrackingConfigActivity, which the annotation names; the value is written as given, with no null
 * check.
 */
package de.lanrovo.app.ui.settings.trackingconfig;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class TrackingConfigActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.trackingconfig.TrackingConfigActivity.viewModelFactory")
  public static void injectViewModelFactory(TrackingConfigActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
