/*
 * Writes dependencies straight into fields of a DocumentUploadFragment, with one static setter per
 * field. Each setter takes the fragment and a value and assigns it with no checks, so a null value
 * is stored as given. Because the fields are assigned directly, they cannot be private. The
 * setters can run in any order.
 */
package de.lanrovo.kyc.fourthline.presentation.documentupload;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

/**
 * This is dagger generated code, it was generated from an annotation processor.
 */
public final class DocumentUploadFragment_MembersInjector {
  /**
   * The annotation names the exact fragment field that this setter fills.
   */
  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadFragment.customerSupportMenuItem")
  public static void injectCustomerSupportMenuItem(DocumentUploadFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadFragment.viewModelFactory")
  public static void injectViewModelFactory(DocumentUploadFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadFragment.simpleTrackingManager")
  public static void injectSimpleTrackingManager(DocumentUploadFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }

  /**
   * Only the upload injector sets a customer support navigator. The validation fragment's injector
   * has no setter for one.
   */
  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadFragment.customerSupportNavigator")
  public static void injectCustomerSupportNavigator(DocumentUploadFragment instance,
      CustomerSupportNavigator customerSupportNavigator) {
    instance.customerSupportNavigator = customerSupportNavigator;
  }
}
