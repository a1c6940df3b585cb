package de.lanrovo.kyc.fourthline.presentation.permission;

import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

/**
 * Assigns fields directly, so the target fields must stay visible from this package. A field
 * renamed or made private breaks these setters.
 */
public final class FourthlinePermissionFragment_MembersInjector {
  /**
   * Runs after the fragment is constructed. The field is unset until then, so it must not be read
   * from the constructor.
   */
  public static void injectSimpleTrackingManager(FourthlinePermissionFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }

  public static void injectCustomerSupportMenuItem(FourthlinePermissionFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }
}
