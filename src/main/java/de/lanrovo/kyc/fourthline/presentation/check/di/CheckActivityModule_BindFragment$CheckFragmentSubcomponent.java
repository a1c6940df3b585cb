package de.lanrovo.kyc.fourthline.presentation.check.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.fourthline.presentation.check.CheckFragment;

/**
 * Injector for one CheckFragment. Its Factory creates one per fragment instance.
 */
public interface CheckActivityModule_BindFragment$CheckFragmentSubcomponent extends AndroidInjector<CheckFragment> {
  interface Factory extends AndroidInjector.Factory<CheckFragment> {
  }
}
