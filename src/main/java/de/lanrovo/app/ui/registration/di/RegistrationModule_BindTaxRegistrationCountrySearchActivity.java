/*
 * Supplies injection for RegistrationTaxResidencyCountrySearchActivity. The module declares a
 * subcomponent for that activity and binds its Factory into the class-keyed map, so the
 * dispatching injector can find it by the activity's class. The map key is the activity class, not
 * a class named in the module's own name.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.taxresidency.taxresidencycountrysearch.RegistrationTaxResidencyCountrySearchActivity;

/**
 * Maps RegistrationTaxResidencyCountrySearchActivity to the factory of its injector, RegistrationModule_BindTaxRegistrationCountrySearchActivity$RegistrationTaxResidencyCountrySearchActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationModule_BindTaxRegistrationCountrySearchActivity$RegistrationTaxResidencyCountrySearchActivitySubcomponent.class)
public abstract class RegistrationModule_BindTaxRegistrationCountrySearchActivity {
  /**
   * The constructor is private because only the abstract binding is used and Dagger never needs an
   * object of this module.
   */
  private RegistrationModule_BindTaxRegistrationCountrySearchActivity() {
  }

  /**
   * Dagger provides the Factory of the listed subcomponent. The key is
   * RegistrationTaxResidencyCountrySearchActivity.class, and it must be unique within the map.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationTaxResidencyCountrySearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationModule_BindTaxRegistrationCountrySearchActivity$RegistrationTaxResidencyCountrySearchActivitySubcomponent.Factory builder);
}
