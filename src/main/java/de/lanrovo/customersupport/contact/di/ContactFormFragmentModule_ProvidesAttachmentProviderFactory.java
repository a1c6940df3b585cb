/*
 * Supplies an AttachmentProvider by calling providesAttachmentProvider on the module held since
 * construction. Each get() calls the module again, so this class caches nothing.
 */
package de.lanrovo.customersupport.contact.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.customersupport.contact.attachment.AttachmentProvider;

public final class ContactFormFragmentModule_ProvidesAttachmentProviderFactory implements Factory<AttachmentProvider> {
  private final ContactFormFragmentModule module;

  public ContactFormFragmentModule_ProvidesAttachmentProviderFactory(ContactFormFragmentModule module) {
    this.module = module;
  }

  @Override
  public AttachmentProvider get() {
    return providesAttachmentProvider(module);
  }

  public static ContactFormFragmentModule_ProvidesAttachmentProviderFactory create(ContactFormFragmentModule module) {
    return new ContactFormFragmentModule_ProvidesAttachmentProviderFactory(module);
  }

  public static AttachmentProvider providesAttachmentProvider(ContactFormFragmentModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null AttachmentProvider.
    return Preconditions.checkNotNullFromProvides(instance.providesAttachmentProvider());
  }
}
