/*
 * Declares an injector for ChangeReferenceAccountPukFragment that installs no modules of its own,
 * so the fragment can draw only on bindings from the enclosing graph.
 */
package de.lanrovo.app.ui.settings.referenceaccount.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.referenceaccount.ChangeReferenceAccountPukFragment;

@Subcomponent
public interface ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountPukFragment$ChangeReferenceAccountPukFragmentSubcomponent extends AndroidInjector<ChangeReferenceAccountPukFragment> {
  /**
   * Builds this injector for one fragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeReferenceAccountPukFragment> {
  }
}
