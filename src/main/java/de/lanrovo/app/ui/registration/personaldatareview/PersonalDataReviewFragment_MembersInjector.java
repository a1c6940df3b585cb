package de.lanrovo.app.ui.registration.personaldatareview;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Assigns the fragment's fields directly, so those fields must stay visible to this package and
 * must not be final.
 */
public final class PersonalDataReviewFragment_MembersInjector {
  public static void injectViewModelFactory(PersonalDataReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorDialogCreator(PersonalDataReviewFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
