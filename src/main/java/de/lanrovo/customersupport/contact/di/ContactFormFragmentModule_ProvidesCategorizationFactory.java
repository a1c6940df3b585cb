/*
 * Supplies ExtraTicketInformation by passing a ContactFormFragment, taken from its provider, to
 * the module's providesCategorization. The fragment is resolved on each get() and not at
 * construction, so it is needed only when a value is requested.
 */
package de.lanrovo.customersupport.contact.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.customersupport.contact.ContactFormFragment;
import de.lanrovo.customersupport.contact.ExtraTicketInformation;

import javax.inject.Provider;

public final class ContactFormFragmentModule_ProvidesCategorizationFactory implements Factory<ExtraTicketInformation> {
  private final ContactFormFragmentModule module;

  private final Provider<ContactFormFragment> fragmentProvider;

  public ContactFormFragmentModule_ProvidesCategorizationFactory(ContactFormFragmentModule module,
      Provider<ContactFormFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExtraTicketInformation get() {
    return providesCategorization(module, fragmentProvider.get());
  }

  public static ContactFormFragmentModule_ProvidesCategorizationFactory create(ContactFormFragmentModule module,
      Provider<ContactFormFragment> fragmentProvider) {
    return new ContactFormFragmentModule_ProvidesCategorizationFactory(module, fragmentProvider);
  }

  /**
   * The static form is for callers that already hold the fragment. If the module returns null, it
   * throws instead of passing null on.
   */
  public static ExtraTicketInformation providesCategorization(ContactFormFragmentModule instance,
      ContactFormFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.providesCategorization(fragment));
  }
}
