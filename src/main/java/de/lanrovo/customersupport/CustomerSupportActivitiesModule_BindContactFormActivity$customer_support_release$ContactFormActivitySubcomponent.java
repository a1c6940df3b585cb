package de.lanrovo.customersupport;

import dagger.android.AndroidInjector;

import de.lanrovo.customersupport.contact.ContactFormActivity;

/**
 * Subcomponent that injects a ContactFormActivity. Its Factory is given the activity instance to
 * inject.
 */
public interface CustomerSupportActivitiesModule_BindContactFormActivity$customer_support_release$ContactFormActivitySubcomponent extends AndroidInjector<ContactFormActivity> {
  interface Factory extends AndroidInjector.Factory<ContactFormActivity> {}
}
