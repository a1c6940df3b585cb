package de.lanrovo.kyc.fourthline.presentation.documentupload.di;

import dagger.Module;

/**
 * The injectors that DocumentUploadActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    DocumentUploadActivityModule_BindFragment.class
})
public abstract class DocumentUploadActivityModule {
  private DocumentUploadActivityModule() {
  }
}
