package de.lanrovo.kyc.fourthline.presentation.documentupload;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
public final class DocumentUploadFragment_MembersInjector {
  /**
   * Each method assigns one field directly, so these fields cannot be private in
   * DocumentUploadFragment. No null check is made, and a null argument is stored as it is.
   */
  public static void injectCustomerSupportMenuItem(DocumentUploadFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }

  public static void injectViewModelFactory(DocumentUploadFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSimpleTrackingManager(DocumentUploadFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }

  public static void injectCustomerSupportNavigator(DocumentUploadFragment instance,
      CustomerSupportNavigator customerSupportNavigator) {
    instance.customerSupportNavigator = customerSupportNavigator;
  }
}
