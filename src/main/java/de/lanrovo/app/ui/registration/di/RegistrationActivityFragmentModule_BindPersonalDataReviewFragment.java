/*
 * Adds PersonalDataReviewFragment to the registration injector map. When the fragment requests
 * injection, the dispatching injector finds this subcomponent factory by its class and creates a
 * subcomponent for that instance to supply its dependencies.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.personaldatareview.PersonalDataReviewFragment;

/**
 * Maps PersonalDataReviewFragment to the factory of its injector, RegistrationActivityFragmentModule_BindPersonalDataReviewFragment$PersonalDataReviewFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindPersonalDataReviewFragment$PersonalDataReviewFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindPersonalDataReviewFragment {
  /**
   * The private constructor means Dagger only reads this module's abstract binding.
   */
  private RegistrationActivityFragmentModule_BindPersonalDataReviewFragment() {
  }

  /**
   * The key is the fragment's exact class, and the value is the subcomponent's Factory viewed as
   * AndroidInjector.Factory. The same key appearing again in this map is a Dagger build error.
   */
  @Binds
  @IntoMap
  @ClassKey(PersonalDataReviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindPersonalDataReviewFragment$PersonalDataReviewFragmentSubcomponent.Factory builder);
}
