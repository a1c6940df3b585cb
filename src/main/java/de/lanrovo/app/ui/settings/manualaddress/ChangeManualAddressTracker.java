/*
 * ManualAddressTracker whose next-button and action-button callbacks are both empty, so calls to
 * them have no effect.
 */
package de.lanrovo.app.ui.settings.manualaddress;

import de.lanrovo.app.ui.shared.manualaddress.ManualAddressTracker;

public final class ChangeManualAddressTracker implements ManualAddressTracker {
  @Override
  public void trackNextButtonClicked() {

  }

  @Override
  public void trackActionButtonClicked() {

  }
}
