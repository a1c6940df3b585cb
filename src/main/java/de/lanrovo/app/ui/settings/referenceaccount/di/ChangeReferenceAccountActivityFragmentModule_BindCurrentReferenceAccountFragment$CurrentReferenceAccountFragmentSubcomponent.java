/*
 * Declares an injector for CurrentReferenceAccountFragment that installs
 * CurrentReferenceAccountModule, the module whose view model binding the matching factory in this
 * package wraps.
 */
package de.lanrovo.app.ui.settings.referenceaccount.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.referenceaccount.CurrentReferenceAccountFragment;

@Subcomponent(modules = CurrentReferenceAccountModule.class)
public interface ChangeReferenceAccountActivityFragmentModule_BindCurrentReferenceAccountFragment$CurrentReferenceAccountFragmentSubcomponent extends AndroidInjector<CurrentReferenceAccountFragment> {
  /**
   * Builds the injector for a given fragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CurrentReferenceAccountFragment> {
  }
}
