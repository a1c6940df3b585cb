/*
 * Registers the injector for DocumentSelectionFragment. Including this module installs the listed
 * subcomponent, whose factory becomes the entry under the fragment's class key.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionFragment;

/**
 * Maps DocumentSelectionFragment to the factory of its injector, DocumentSelectionActivityModule_BindFragment$DocumentSelectionFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = DocumentSelectionActivityModule_BindFragment$DocumentSelectionFragmentSubcomponent.class)
public abstract class DocumentSelectionActivityModule_BindFragment {
  /**
   * Abstract with a private constructor; nothing creates an instance, and Dagger reads only the
   * annotations.
   */
  private DocumentSelectionActivityModule_BindFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(DocumentSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DocumentSelectionActivityModule_BindFragment$DocumentSelectionFragmentSubcomponent.Factory builder);
}
