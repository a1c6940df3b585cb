package de.lanrovo.kyc.fourthline.presentation.documentvalidation;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
public final class DocumentValidationFragment_MembersInjector {
  /**
   * Each method assigns one field directly and does no null check. The target field cannot be
   * private, and it takes whatever value is passed.
   */
  public static void injectCustomerSupportMenuItem(DocumentValidationFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }

  public static void injectViewModelFactory(DocumentValidationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSimpleTrackingManager(DocumentValidationFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }
}
