/*
 * Declares the Dagger Android subcomponent that injects a TaxIdFragment using bindings from
 * TaxIdModule. Its nested Factory builds one subcomponent for a given fragment instance.
 */
package de.lanrovo.app.ui.settings.taxid.di;

import de.lanrovo.app.ui.settings.taxid.TaxIdModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxid.TaxIdFragment;

@Subcomponent(modules = TaxIdModule.class)
public interface TaxIdActivityFragmentModule_BindTaxIdFragment$TaxIdFragmentSubcomponent
        extends AndroidInjector<TaxIdFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaxIdFragment> {
    }
}
