package de.lanrovo.app.ui.settings.referenceaccount.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.referenceaccount.ChangeReferenceAccountSmsCodeFragment;

/**
 * Injector for ChangeReferenceAccountSmsCodeFragment; its Factory creates one for each fragment
 * instance that gets injected.
 */
public interface ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountSmsCodeFragment$ChangeReferenceAccountSmsCodeFragmentSubcomponent extends AndroidInjector<ChangeReferenceAccountSmsCodeFragment> {
  interface Factory extends AndroidInjector.Factory<ChangeReferenceAccountSmsCodeFragment> {
  }
}
