/*
 * Registers the injector for DocumentSelectionActivity. The subcomponent named in @Module is
 * installed in any component that includes this module, and its factory fills the map entry.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionActivity;

/**
 * Maps DocumentSelectionActivity to the factory of its injector, DocumentSelectionModule_BindActivity$DocumentSelectionActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = DocumentSelectionModule_BindActivity$DocumentSelectionActivitySubcomponent.class)
public abstract class DocumentSelectionModule_BindActivity {
  /**
   * Never instantiated; Dagger reads only the annotations.
   */
  private DocumentSelectionModule_BindActivity() {
  }

  /**
   * The map value is the subcomponent factory itself. A duplicate DocumentSelectionActivity key in
   * the same component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(DocumentSelectionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DocumentSelectionModule_BindActivity$DocumentSelectionActivitySubcomponent.Factory builder);
}
