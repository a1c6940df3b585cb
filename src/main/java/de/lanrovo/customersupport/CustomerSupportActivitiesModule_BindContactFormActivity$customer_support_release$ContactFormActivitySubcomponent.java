/*
 * Dagger subcomponent that injects a ContactFormActivity with bindings from
 * ContactFormActivityModule. Its nested Factory receives the activity instance and builds the
 * injector from it.
 */
package de.lanrovo.customersupport;

import de.lanrovo.customersupport.contact.di.ContactFormActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.customersupport.contact.ContactFormActivity;

@Subcomponent(modules = ContactFormActivityModule.class)
public interface CustomerSupportActivitiesModule_BindContactFormActivity$customer_support_release$ContactFormActivitySubcomponent extends AndroidInjector<ContactFormActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ContactFormActivity> {}
}
