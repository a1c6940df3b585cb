/*
 * Registers the injector for DocumentValidationFragment. The subcomponent named in @Module joins
 * whichever component includes this module, and its factory becomes the fragment's injector
 * factory in the map.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationFragment;

/**
 * Maps DocumentValidationFragment to the factory of its injector, DocumentValidationActivityModule_BindFragment$DocumentValidationFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = DocumentValidationActivityModule_BindFragment$DocumentValidationFragmentSubcomponent.class)
public abstract class DocumentValidationActivityModule_BindFragment {
  /**
   * Abstract with a private constructor, so no instance exists; Dagger reads only the annotations.
   */
  private DocumentValidationActivityModule_BindFragment() {
  }

  /**
   * The map value is the subcomponent factory itself. A duplicate DocumentValidationFragment key
   * in the same component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(DocumentValidationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DocumentValidationActivityModule_BindFragment$DocumentValidationFragmentSubcomponent.Factory builder);
}
