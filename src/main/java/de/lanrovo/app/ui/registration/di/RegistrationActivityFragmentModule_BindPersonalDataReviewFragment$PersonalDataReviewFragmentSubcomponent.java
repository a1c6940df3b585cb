/*
 * Dagger-android subcomponent that injects the members of a PersonalDataReviewFragment. It names
 * no modules, so every binding the fragment needs must come from the enclosing component.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.personaldatareview.PersonalDataReviewFragment;

@Subcomponent
public interface RegistrationActivityFragmentModule_BindPersonalDataReviewFragment$PersonalDataReviewFragmentSubcomponent extends AndroidInjector<PersonalDataReviewFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PersonalDataReviewFragment> {
  }
}
