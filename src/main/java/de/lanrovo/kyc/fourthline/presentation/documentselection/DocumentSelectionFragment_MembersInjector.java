package de.lanrovo.kyc.fourthline.presentation.documentselection;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

public final class DocumentSelectionFragment_MembersInjector {
  public static void injectCustomerSupportMenuItem(DocumentSelectionFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }

  public static void injectViewModelFactory(DocumentSelectionFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSimpleTrackingManager(DocumentSelectionFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }
}
