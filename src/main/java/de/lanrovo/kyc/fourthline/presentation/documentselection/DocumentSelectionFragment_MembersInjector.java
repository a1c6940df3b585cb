/*
 * Dagger members-injection helpers for DocumentSelectionFragment: each static method writes one
 * dependency, the customer support menu item, ViewModel factory or tracking manager, directly into
 * that field of the given fragment. They share no state and do no null checks, so their order
 * doesn't matter.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

public final class DocumentSelectionFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionFragment.customerSupportMenuItem")
  public static void injectCustomerSupportMenuItem(DocumentSelectionFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionFragment.viewModelFactory")
  public static void injectViewModelFactory(DocumentSelectionFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // The field must be reachable from this package, so it can't be made private on the fragment.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionFragment.simpleTrackingManager")
  public static void injectSimpleTrackingManager(DocumentSelectionFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }
}
