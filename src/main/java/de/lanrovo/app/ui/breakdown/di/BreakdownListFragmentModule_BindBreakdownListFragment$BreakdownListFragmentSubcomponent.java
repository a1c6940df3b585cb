/*
 * Dagger subcomponent that injects a BreakdownListFragment; it declares no modules of its own.
 */
package de.lanrovo.app.ui.breakdown.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.breakdown.BreakdownListFragment;

@Subcomponent
public interface BreakdownListFragmentModule_BindBreakdownListFragment$BreakdownListFragmentSubcomponent extends AndroidInjector<BreakdownListFragment> {
    /**
     * Builds this subcomponent for the one fragment instance that is passed to create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BreakdownListFragment> {
    }
}
