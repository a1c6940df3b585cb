package de.lanrovo.kyc.fourthline.presentation.documentselection.di;

import dagger.Module;

/**
 * The injectors that DocumentSelectionActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    DocumentSelectionActivityModule_BindFragment.class
})
public abstract class DocumentSelectionActivityModule {
  private DocumentSelectionActivityModule() {
  }
}
