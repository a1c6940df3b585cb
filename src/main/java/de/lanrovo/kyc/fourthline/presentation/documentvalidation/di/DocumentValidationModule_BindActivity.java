/*
 * Registers the injector for DocumentValidationActivity. Including this module installs the listed
 * subcomponent, whose factory is bound under the activity's class key.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationActivity;

/**
 * Maps DocumentValidationActivity to the factory of its injector, DocumentValidationModule_BindActivity$DocumentValidationActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = DocumentValidationModule_BindActivity$DocumentValidationActivitySubcomponent.class)
public abstract class DocumentValidationModule_BindActivity {
  /**
   * Never instantiated; Dagger uses only the annotations.
   */
  private DocumentValidationModule_BindActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(DocumentValidationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DocumentValidationModule_BindActivity$DocumentValidationActivitySubcomponent.Factory builder);
}
