/*
 * Registers the injector for DocumentUploadFragment. Including this module installs the listed
 * subcomponent and binds its factory under the fragment's class key.
 */
package de.lanrovo.kyc.fourthline.presentation.documentupload.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadFragment;

/**
 * Maps DocumentUploadFragment to the factory of its injector, DocumentUploadActivityModule_BindFragment$DocumentUploadFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = DocumentUploadActivityModule_BindFragment$DocumentUploadFragmentSubcomponent.class)
public abstract class DocumentUploadActivityModule_BindFragment {
  /**
   * Never instantiated; only the annotations are read by Dagger.
   */
  private DocumentUploadActivityModule_BindFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(DocumentUploadFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DocumentUploadActivityModule_BindFragment$DocumentUploadFragmentSubcomponent.Factory builder);
}
