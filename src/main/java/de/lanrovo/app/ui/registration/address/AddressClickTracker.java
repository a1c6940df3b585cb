/*
 * Tracking hooks for the address screen: the screen's name and a click on manual entry.
 */
package de.lanrovo.app.ui.registration.address;

public interface AddressClickTracker {
  String getScreenName();

  void manualEntryClicked();
}
