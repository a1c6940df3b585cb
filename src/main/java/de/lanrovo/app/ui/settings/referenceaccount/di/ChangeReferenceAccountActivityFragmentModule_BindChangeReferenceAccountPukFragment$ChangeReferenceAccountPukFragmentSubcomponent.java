package de.lanrovo.app.ui.settings.referenceaccount.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.referenceaccount.ChangeReferenceAccountPukFragment;

/**
 * Injector for ChangeReferenceAccountPukFragment; its Factory creates one for each fragment
 * instance being injected.
 */
public interface ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountPukFragment$ChangeReferenceAccountPukFragmentSubcomponent extends AndroidInjector<ChangeReferenceAccountPukFragment> {
  interface Factory extends AndroidInjector.Factory<ChangeReferenceAccountPukFragment> {
  }
}
