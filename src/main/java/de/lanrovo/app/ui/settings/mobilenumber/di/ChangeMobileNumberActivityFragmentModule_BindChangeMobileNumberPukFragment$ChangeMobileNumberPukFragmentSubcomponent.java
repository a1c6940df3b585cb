/*
 * Declares a Dagger subcomponent that injects ChangeMobileNumberPukFragment. It lists no modules,
 * so apart from the fragment itself it relies on bindings from its parent component. The nested
 * Factory creates it for each fragment.
 */
package de.lanrovo.app.ui.settings.mobilenumber.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberPukFragment;

@Subcomponent
public interface ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberPukFragment$ChangeMobileNumberPukFragmentSubcomponent extends AndroidInjector<ChangeMobileNumberPukFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ChangeMobileNumberPukFragment> {}
}
