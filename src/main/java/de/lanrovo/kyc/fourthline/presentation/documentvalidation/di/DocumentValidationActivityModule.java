package de.lanrovo.kyc.fourthline.presentation.documentvalidation.di;

import dagger.Module;

/**
 * The injectors that DocumentValidationActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    DocumentValidationActivityModule_BindFragment.class
})
public abstract class DocumentValidationActivityModule {
  private DocumentValidationActivityModule() {
  }
}
