package de.lanrovo.app.ui.settings.taxid.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxid.TaxIdFragment;

/**
 * Injector for one TaxIdFragment; its Factory creates an injector for each fragment instance it
 * receives.
 */
public interface TaxIdActivityFragmentModule_BindTaxIdFragment$TaxIdFragmentSubcomponent
        extends AndroidInjector<TaxIdFragment> {
    interface Factory extends AndroidInjector.Factory<TaxIdFragment> {
    }
}
