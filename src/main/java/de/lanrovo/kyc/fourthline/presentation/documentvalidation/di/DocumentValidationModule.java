package de.lanrovo.kyc.fourthline.presentation.documentvalidation.di;

import dagger.Module;

/**
 * The injectors that DocumentValidationModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    DocumentValidationModule_BindActivity.class
})
public abstract class DocumentValidationModule {
  private DocumentValidationModule() {
  }
}
