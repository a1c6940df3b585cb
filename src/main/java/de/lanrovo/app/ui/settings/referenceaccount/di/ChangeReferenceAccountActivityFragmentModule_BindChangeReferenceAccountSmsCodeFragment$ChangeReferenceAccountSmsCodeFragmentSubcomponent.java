/*
 * Declares an injector for ChangeReferenceAccountSmsCodeFragment that adds the bindings of
 * SmsCodeModule to those inherited from its parent graph.
 */
package de.lanrovo.app.ui.settings.referenceaccount.di;

import de.lanrovo.app.ui.shared.smscode.SmsCodeModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.referenceaccount.ChangeReferenceAccountSmsCodeFragment;

@Subcomponent(modules = SmsCodeModule.class)
public interface ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountSmsCodeFragment$ChangeReferenceAccountSmsCodeFragmentSubcomponent extends AndroidInjector<ChangeReferenceAccountSmsCodeFragment> {
  /**
   * Creates one injector per fragment, and the fragment passed in is the one whose members get
   * set.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeReferenceAccountSmsCodeFragment> {
  }
}
