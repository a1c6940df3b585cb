package de.lanrovo.app.ui.breakdown.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.breakdown.BreakdownListFragment;

/**
 * The factory creates the injector for one BreakdownListFragment instance.
 */
public interface BreakdownListFragmentModule_BindBreakdownListFragment$BreakdownListFragmentSubcomponent extends AndroidInjector<BreakdownListFragment> {
    interface Factory extends AndroidInjector.Factory<BreakdownListFragment> {
    }
}
