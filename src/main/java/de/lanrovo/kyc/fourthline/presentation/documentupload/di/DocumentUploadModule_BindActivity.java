package de.lanrovo.kyc.fourthline.presentation.documentupload.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadActivity;

/**
 * Maps DocumentUploadActivity to the factory of its injector, DocumentUploadModule_BindActivity$DocumentUploadActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = DocumentUploadModule_BindActivity$DocumentUploadActivitySubcomponent.class)
public abstract class DocumentUploadModule_BindActivity {
  private DocumentUploadModule_BindActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(DocumentUploadActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DocumentUploadModule_BindActivity$DocumentUploadActivitySubcomponent.Factory builder);
}
