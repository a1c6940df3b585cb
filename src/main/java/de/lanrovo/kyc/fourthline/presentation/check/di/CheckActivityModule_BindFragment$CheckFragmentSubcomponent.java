/*
 * Dagger subcomponent that injects a CheckFragment using CheckFragmentModule's bindings; its
 * Factory creates one subcomponent for each fragment instance passed in.
 */
package de.lanrovo.kyc.fourthline.presentation.check.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.check.CheckFragment;

@Subcomponent(modules = CheckFragmentModule.class)
public interface CheckActivityModule_BindFragment$CheckFragmentSubcomponent extends AndroidInjector<CheckFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CheckFragment> {
  }
}
