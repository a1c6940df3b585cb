/*
 * Declares the Dagger Android subcomponent that injects a TaxOverviewFragment with bindings from
 * TaxOverviewFragmentModule. The nested Factory creates it for a specific fragment.
 */
package de.lanrovo.app.ui.settings.taxoverview.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxoverview.TaxOverviewFragment;

@Subcomponent(modules = TaxOverviewFragmentModule.class)
public interface TaxOverviewActivityFragmentModule_ContributesTaxOverviewFragment$TaxOverviewFragmentSubcomponent
        extends AndroidInjector<TaxOverviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaxOverviewFragment> {
    }
}
