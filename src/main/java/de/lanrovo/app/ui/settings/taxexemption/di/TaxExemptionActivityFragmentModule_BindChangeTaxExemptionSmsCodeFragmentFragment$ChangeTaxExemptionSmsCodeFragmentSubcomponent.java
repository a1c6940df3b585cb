/*
 * Declares an injector for ChangeTaxExemptionSmsCodeFragment whose graph adds SmsCodeModule's
 * bindings to those of the parent.
 */
package de.lanrovo.app.ui.settings.taxexemption.di;

import de.lanrovo.app.ui.shared.smscode.SmsCodeModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxexemption.ChangeTaxExemptionSmsCodeFragment;

@Subcomponent(modules = SmsCodeModule.class)
public interface TaxExemptionActivityFragmentModule_BindChangeTaxExemptionSmsCodeFragmentFragment$ChangeTaxExemptionSmsCodeFragmentSubcomponent extends AndroidInjector<ChangeTaxExemptionSmsCodeFragment> {
  /**
   * Creates one injector per fragment, and that fragment is the one whose members get set.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeTaxExemptionSmsCodeFragment> {
  }
}
