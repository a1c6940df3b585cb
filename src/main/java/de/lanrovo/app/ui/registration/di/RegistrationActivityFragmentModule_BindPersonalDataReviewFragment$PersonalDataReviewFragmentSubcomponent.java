package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.personaldatareview.PersonalDataReviewFragment;

/**
 * Injector for PersonalDataReviewFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindPersonalDataReviewFragment$PersonalDataReviewFragmentSubcomponent extends AndroidInjector<PersonalDataReviewFragment> {
  interface Factory extends AndroidInjector.Factory<PersonalDataReviewFragment> {
  }
}
