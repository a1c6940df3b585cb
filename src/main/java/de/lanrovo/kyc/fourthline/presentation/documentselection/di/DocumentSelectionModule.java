package de.lanrovo.kyc.fourthline.presentation.documentselection.di;

import dagger.Module;

/**
 * The injectors that DocumentSelectionModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    DocumentSelectionModule_BindActivity.class
})
public abstract class DocumentSelectionModule {
  private DocumentSelectionModule() {
  }
}
