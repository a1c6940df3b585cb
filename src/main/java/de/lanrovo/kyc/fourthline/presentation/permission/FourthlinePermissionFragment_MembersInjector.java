/*
 * Static setters that write a SimpleTrackingManager and a CustomerSupportMenuItem straight into
 * FourthlinePermissionFragment fields. The assignments compile only while those fields stay
 * non-private, since this class reaches them from the same package. Each InjectedFieldSignature
 * names its field, so renaming a field means updating the matching string; the two setters are
 * independent of each other.
 */
package de.lanrovo.kyc.fourthline.presentation.permission;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

public final class FourthlinePermissionFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.permission.FourthlinePermissionFragment.simpleTrackingManager")
  public static void injectSimpleTrackingManager(FourthlinePermissionFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.permission.FourthlinePermissionFragment.customerSupportMenuItem")
  public static void injectCustomerSupportMenuItem(FourthlinePermissionFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }
}
