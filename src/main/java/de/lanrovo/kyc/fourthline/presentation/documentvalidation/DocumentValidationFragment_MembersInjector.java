/*
 * Assigns dependencies directly to fields of a DocumentValidationFragment through static setters.
 * Each setter is a plain field write with no null check, and the setters can run in any order.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
public final class DocumentValidationFragment_MembersInjector {
  /**
   * The annotation records the exact fragment field that this setter writes.
   */
  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationFragment.customerSupportMenuItem")
  public static void injectCustomerSupportMenuItem(DocumentValidationFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationFragment.viewModelFactory")
  public static void injectViewModelFactory(DocumentValidationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Unlike the upload injector, this one has no customer support navigator setter. This fragment
   * gets only the menu item, the view model factory and the tracking manager.
   */
  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationFragment.simpleTrackingManager")
  public static void injectSimpleTrackingManager(DocumentValidationFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }
}
