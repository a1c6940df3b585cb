package de.lanrovo.kyc.fourthline.presentation.documentupload.di;

import dagger.Module;

/**
 * The injectors that DocumentUploadModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    DocumentUploadModule_BindActivity.class
})
public abstract class DocumentUploadModule {
  private DocumentUploadModule() {
  }
}
