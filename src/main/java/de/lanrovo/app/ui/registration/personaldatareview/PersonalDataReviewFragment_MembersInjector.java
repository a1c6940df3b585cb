/*
 * Sets the two injected dependencies of a PersonalDataReviewFragment by writing its fields
 * directly. Each static method handles one field, and its InjectedFieldSignature annotation names
 * the field it targets.
 */
package de.lanrovo.app.ui.registration.personaldatareview;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class PersonalDataReviewFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.personaldatareview.PersonalDataReviewFragment.viewModelFactory")
  public static void injectViewModelFactory(PersonalDataReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain assignment overwrites any earlier value, and a null instance throws
    // NullPointerException.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.personaldatareview.PersonalDataReviewFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(PersonalDataReviewFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
